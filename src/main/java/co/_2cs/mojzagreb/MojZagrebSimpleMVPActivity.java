package co._2cs.mojzagreb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.platform.BaseView;
import co._2cs.android.base.mvp.platform.SimpleMVPActivity;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.services.locationservice.GoogleAPIClientManager;
import co._2cs.mojzagreb.services.locationservice.UpdateLocationActivity;
import co.pelmelio.mojzagreb.R;

/**
 * Base of the city app's screens with one presenter and one view. They show the saved language,
 * the toolbar's Up arrow goes back, the question mark of R.menu.menu opens the instructions, and
 * map views get their location updates from here.
 */
public abstract class MojZagrebSimpleMVPActivity<P extends BasePresenter, V extends BaseView>
        extends SimpleMVPActivity<P, V> implements UpdateLocationActivity {

    GoogleAPIClientManager googleAPIClientManager;

    /**
     * Opens the instructions page in the browser when the item is the question mark. Returns false
     * for any other item, so the caller's default handling (such as Up) still runs.
     */
    public static boolean onQuestionMarkMenuSelected(MenuItem item, Context context) {
        if (item.getItemId() != R.id.action_instructions) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(context.getString(R.string.mojzagreb_web_url) + context.getString(R.string.instructions_path)));
        // The context may be the application's, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return onQuestionMarkMenuSelected(item, getApplicationContext()) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public GoogleAPIClientManager getGoogleAPIClientManager() {
        if (googleAPIClientManager == null) {
            googleAPIClientManager = new GoogleAPIClientManager(this);
        }
        return googleAPIClientManager;
    }
}
