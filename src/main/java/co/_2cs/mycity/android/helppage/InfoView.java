/*
 * What the info presenter needs from its view: a page loader and the device language.
 */
package co._2cs.mycity.android.helppage;

public interface InfoView {
    void loadUrl(String url);

    String getLocale();
}
