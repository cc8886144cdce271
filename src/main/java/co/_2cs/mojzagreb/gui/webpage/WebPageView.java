/*
 * Marks the web page screen's view as a CallPresentingView, adding no methods.
 */
package co._2cs.mojzagreb.gui.webpage;

import co._2cs.android.base.callpresentation.CallPresentingView;

public interface WebPageView extends CallPresentingView {
}
