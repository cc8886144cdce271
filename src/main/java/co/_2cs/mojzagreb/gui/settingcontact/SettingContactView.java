/*
 * View contract for the contact page, adding nothing to CallPresentingView.
 */
package co._2cs.mojzagreb.gui.settingcontact;

import co._2cs.android.base.callpresentation.CallPresentingView;

public interface SettingContactView extends CallPresentingView {
}
