/*
 * Presenter that builds the help info page address and passes it to its view when attached. It
 * adds the segment "help" to the stored base URL, with the view's language and the stored city as
 * query parameters.
 */
package co._2cs.mycity.android.helppage;

import android.net.Uri;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCitySharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

public class InfoPresenter extends BasePresenter<InfoView> {

    public static final String HELP_KEY = "help";

    MyCitySharedPreferences sharedPreferences;
    Presenter.Logger log;

    public InfoPresenter(MyCitySharedPreferences sharedPreferences, Presenter.Logger log) {
        this.sharedPreferences = sharedPreferences;
        this.log = log;
    }

    @Override
    public void attachView(InfoView view) {
        super.attachView(view);
        // The view's getLocale is called here, so the fragment needs a context when it is
        // attached.
        Uri uri = Uri.parse(sharedPreferences.getMyCityUrl()).buildUpon()
                .appendPath(HELP_KEY)
                .appendQueryParameter(HelpActivity.LANGUAGE_KEY, view.getLocale())
                .appendQueryParameter(HelpActivity.CITY_KEY, sharedPreferences.getCity())
                .build();
        try {
            // A string that java.net.URL cannot parse is only logged, and the view loads nothing.
            URL url = new URL(uri.toString());
            String urlString = url.toString();
            view.loadUrl(urlString);
        } catch (MalformedURLException ex) {
            log.e("attachView build url: ", ex);
        }
    }

    @Override
    public void finish() {

    }
}
