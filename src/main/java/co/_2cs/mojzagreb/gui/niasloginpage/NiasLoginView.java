/*
 * The NIAS login tab loads whatever URL it is given.
 */
package co._2cs.mojzagreb.gui.niasloginpage;

import co._2cs.mojzagreb.gui.mainpage.tab.RootTabView;

public interface NiasLoginView extends RootTabView {
    void setNiasLoginUrl(String url);
}
