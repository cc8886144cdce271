/*
 * Adapts the shared photo-capture screen to run inside a tab container. It logs the screen on
 * first creation and keeps its inflated view. Once a photo path is chosen, it builds a
 * create-report presenter from Injection-provided sources and swaps the create-report fragment
 * into the parent container. That fragment has this one as its target, so a successful result
 * comes back through onActivityResult. There the result is relayed to this fragment's own target
 * and the container goes back.
 */
package co._2cs.mojzagreb.gui.irregularities.obtainphotopage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.gui.irregularities.createreportpage.MojZagrebCreateReportFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabContainerFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabView;
import co._2cs.mojzagreb.utils.AnalyticsUtils;
import co._2cs.mojzagreb.utils.TabUtils;
import co._2cs.mycity.android.createreportpage.CreateReportPresenter;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCityLocalDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.obtainphotopage.ObtainPhotoFragment;
import co.pelmelio.mojzagreb.R;

public class MojZagrebObtainPhotoFragment extends ObtainPhotoFragment implements TabView {

    /**
     * Set as the create-report fragment's target request code; onActivityResult matches on it to
     * pick out that fragment's result.
     */
    static final int CREATE_REPORT_REQUEST_CODE = 3;

    /**
     * Kept across onCreateView calls so that coming back to this fragment reuses the same view
     * instead of asking the superclass to inflate again.
     */
    View contentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A non-null state means the fragment is being recreated, so analytics are logged only on
        // the first creation.
        if (savedInstanceState != null)
            return;

        AnalyticsUtils.log(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view already has its toolbar set up, so both the superclass inflation and
        // TabUtils setup are skipped.
        if (contentView != null) {
            return contentView;
        }

        contentView = super.onCreateView(inflater, container, savedInstanceState);

        final Toolbar toolbar = contentView.findViewById(R.id.toolbar);
        TabUtils.setupCustomToolbar(this, toolbar);

        return contentView;
    }

    @Override
    public void navigateToReportActivity(String imagePath) {
        // Requires the fragment to be attached, because getActivity returns null otherwise.
        Context context = getActivity().getApplicationContext();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(context);
        MyCityLocalDataSource myCityLocalDataSource = Injection.provideMyCityLocalDataSource(context);

        Presenter.Logger logger = new AndroidLogger("CreateReportPresenter");

        // The city data source is built from the URL stored in preferences at the moment of this
        // call.
        final CreateReportPresenter presenter = new CreateReportPresenter(
                Injection.provideCityDataSource(preferences.getMyCityUrl(), context),
                preferences, myCityLocalDataSource,
                Injection.provideUserStateDataSource(context),
                Injection.provideMapsDataSource(context), logger );
        // The chosen image path is handed to the presenter before the fragment binds it.
        presenter.setImageUri(imagePath);

        final MojZagrebCreateReportFragment createReportFragment = new MojZagrebCreateReportFragment();
        createReportFragment.bindPresenter(presenter);
        // Making this fragment the target routes the create-report result back to onActivityResult
        // below.
        createReportFragment.setTargetFragment(this, CREATE_REPORT_REQUEST_CODE);

        getContainerFragment().replaceFragment(createReportFragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful create-report result is handled here; cancelled results and other
        // request codes stop after the superclass call.
        if ((requestCode == CREATE_REPORT_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
            // The result is passed on under the request code this fragment itself was registered
            // with, and then the container navigates back.
            getTargetFragment().onActivityResult(this.getTargetRequestCode(), resultCode, data);
            getContainerFragment().back();
        }
    }

    @Override
    public TabContainerFragment getContainerFragment() {
        // The cast requires the parent to be a TabContainerFragment; any other parent makes it
        // throw ClassCastException.
        return (TabContainerFragment ) getParentFragment();
    }

    @Override
    public boolean onBackPressedConsumed() {
        // Back presses are never consumed by this fragment.
        return false;
    }

    @Override
    public void onTabVisibilityChanged(boolean visible) {

    }
}
