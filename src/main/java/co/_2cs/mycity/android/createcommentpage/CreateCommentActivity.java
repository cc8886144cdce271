/*
 * Activity hosting the comment form. It inflates its layout with view binding and sets up the
 * toolbar with up navigation. Through the base activity's hooks it builds a CreateCommentPresenter
 * for the report id passed in the intent, plus a CreateCommentFragment placed in
 * comment_activity_frame.
 */
package co._2cs.mycity.android.createcommentpage;

import android.view.View;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mycity.android.MyCitySimpleMVPActivity;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.CreateCommentActivityBinding;

import java.util.UUID;

public class CreateCommentActivity extends MyCitySimpleMVPActivity<CreateCommentPresenter, CreateCommentFragment> {
    /**
     * Callers must store a UUID under this key. A missing extra gives a null report id, and a
     * value of another type fails the cast.
     */
    public static final String REPORT_KEY = "reportId";
    private CreateCommentActivityBinding binding;

    @Override
    protected void setContentView() {
        binding = CreateCommentActivityBinding.inflate(getLayoutInflater());
        final View view = binding.getRoot();
        this.setContentView(view);

        setSupportActionBar(binding.commentActivityToolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has been called
        // on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected CreateCommentPresenter createPresenter() {
        MyCitySharedPreferences sharedPreferences = Injection.provideMyCitySharedPreferences(getApplicationContext());
        // The data source is built for the city URL stored in shared preferences, so the comment
        // goes to the backend of the currently chosen city.
        CreateCommentPresenter createCommentPresenter = new CreateCommentPresenter(Injection.provideCityDataSource(sharedPreferences.getMyCityUrl(), this.getApplicationContext()),
                Injection.provideMyCitySharedPreferences(getApplicationContext()),
                Injection.provideUserStateDataSource(getApplicationContext()),
                new AndroidLogger("CreateCommentPresenter"));
        // The report id must be set here, before the presenter is returned, because
        // onCommentClicked copies it into every comment it sends.
        createCommentPresenter.setReportId((UUID) this.getIntent().getSerializableExtra(REPORT_KEY));

        return createCommentPresenter;
    }

    @Override
    protected int getViewId() {
        return R.id.comment_activity_frame;
    }

    @Override
    protected CreateCommentFragment createView() {
        return new CreateCommentFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the binding after destruction releases its references to the inflated views.
        binding = null;
    }
}
