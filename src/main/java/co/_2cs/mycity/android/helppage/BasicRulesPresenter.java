/*
 * Presenter that builds the basic rules page address from stored settings and passes it to its
 * view. All the work happens in attachView: the stored base URL gets a path segment plus language
 * and city query parameters, and the result goes to loadUrl.
 */
package co._2cs.mycity.android.helppage;

import android.net.Uri;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCitySharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

public class BasicRulesPresenter extends BasePresenter<BasicRulesView> {

    public static final String AGREEMENT_KEY = "agreement";

    MyCitySharedPreferences sharedPreferences;
    Presenter.Logger log;

    public BasicRulesPresenter(MyCitySharedPreferences sharedPreferences, Presenter.Logger log) {
        this.sharedPreferences = sharedPreferences;
        this.log = log;
    }

    @Override
    public void attachView(BasicRulesView view) {
        super.attachView(view);
        // Uri.Builder appends the segment "agreement" and percent-encodes both query values, so a
        // city name with spaces comes out as %20.
        Uri uri = Uri.parse(sharedPreferences.getMyCityUrl()).buildUpon()
                .appendPath(AGREEMENT_KEY)
                .appendQueryParameter(HelpActivity.LANGUAGE_KEY, view.getLocale())
                .appendQueryParameter(HelpActivity.CITY_KEY, sharedPreferences.getCity())
                .build();
        try {
            // Going through java.net.URL rejects a string with no known protocol, such as a stored
            // base URL without a scheme; that case is only logged and loadUrl is never called.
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
