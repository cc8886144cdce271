/*
 * Opens the details page for a single item inside this tab, given only its id.
 * navigateToDetailMojZGInfo first calls backToRootPage. It then builds a DetailsPresenter from the
 * id, the shared preferences, a data source pointed at the eservices_url string resource, and an
 * info handler backed by internal storage. Finally it binds that presenter to a new
 * DetailsFragment and swaps it in with replaceFragment. Because the presenter gets only an id, it
 * fetches the item from the backend when its view attaches.
 */
package co._2cs.mojzagreb.gui.mojzginfo;

import android.content.Context;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsFragment;
import co._2cs.mojzagreb.gui.mojzginfo.detailspage.DetailsPresenter;
import co.pelmelio.mojzagreb.R;

public class MojZGInfoTabContainerFragment extends TabContainerFragment {

    public void navigateToDetailMojZGInfo(long id) {
        backToRootPage();
        // A single logger, tagged with the presenter's class name, is shared by the presenter and
        // the info handler.
        AndroidLogger logger = new AndroidLogger(DetailsPresenter.class.getSimpleName());
        Context context = this.getActivity().getApplicationContext();
        MojZagrebSharedPreferences sharedPreferences = Injection.provideMojZagrebSharedPreferences(context);

        // The id constructor is the one chosen, so no item data is passed here and loading is left
        // to DetailsPresenter.attachView.
        DetailsPresenter detailsPresenter = new DetailsPresenter(
                id,
                sharedPreferences,
                Injection.provideMojZagrebDataSource(context.getApplicationContext(), getString(R.string.eservices_url)),
                Injection.provideMojZGInfoHandler(Injection.provideMojZagrebInternalStorage(context), sharedPreferences, logger),
                logger
        );

        DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.bindPresenter(detailsPresenter);
        replaceFragment(detailsFragment);
    }
}
