/*
 * What the basic rules presenter needs from its view: a page loader and the device language.
 */
package co._2cs.mycity.android.helppage;

public interface BasicRulesView {
    void loadUrl(String url);

    String getLocale();
}
