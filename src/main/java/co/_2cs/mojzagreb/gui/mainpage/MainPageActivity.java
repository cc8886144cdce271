package co._2cs.mojzagreb.gui.mainpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co._2cs.mojzagreb.ChangingLocaleActivity;
import co._2cs.mojzagreb.MojZagrebApp;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.handlers.StreetContactsHandler;
import co._2cs.mojzagreb.model.ContextUpdatedEvent;
import co._2cs.mojzagreb.services.locationservice.GoogleAPIClientManager;
import co._2cs.mojzagreb.services.locationservice.UpdateLocationActivity;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co.pelmelio.mojzagreb.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the main page. It hands the MyCity library the city's report server before any tab page
 * exists, shares one location manager with the map pages and relaunches itself when the language
 * changes.
 */
public class MainPageActivity extends AppCompatActivity implements ChangingLocaleActivity, UpdateLocationActivity {

    GoogleAPIClientManager googleAPIClientManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((MojZagrebApp) getApplication()).setUIFullyStarted();
        // The report pages read the MyCity server from the library's preferences.
        ResourcesProvider resourcesProvider = Injection.provideResourcesProvider(getApplicationContext());
        MyCitySharedPreferences myCitySharedPreferences = co._2cs.mycity.android.data.Injection.provideMyCitySharedPreferences(getApplicationContext());
        myCitySharedPreferences.setMyCityUrl(resourcesProvider.getIrregularityUrl());
        myCitySharedPreferences.setResolveImageBaseUrl(resourcesProvider.getResolveImageUrl());
        // The committee contacts are brought up to date for the contact page.
        new StreetContactsHandler(getApplicationContext(), Injection.provideMojZagrebSharedPreferences(getApplicationContext()), Injection.provideMojZagrebInternalStorage(getApplicationContext()),
                Injection.provideMojZagrebDataSource(getApplicationContext(), getString(R.string.eservices_url))).updateStreetContacts();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);

        // After recreation the fragment manager restores the main page itself.
        if (savedInstanceState == null) {
            long mojZGInfoId = getIntent().getLongExtra(getString(R.string.poll_notification_key), 0);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_page_frame, MainPageFragment.newInstance(mojZGInfoId))
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        MainPageFragment mainPageFragment = (MainPageFragment) getSupportFragmentManager().findFragmentById(R.id.main_page_frame);
        if (mainPageFragment == null || !mainPageFragment.onBackPressedConsumed()) {
            super.onBackPressed();
        }
    }

    @Override
    public GoogleAPIClientManager getGoogleAPIClientManager() {
        if (googleAPIClientManager == null) {
            googleAPIClientManager = new GoogleAPIClientManager(this);
        }
        return googleAPIClientManager;
    }

    /**
     * Saves the language, applies it to the application's resources and starts the main page
     * anew in it.
     */
    @Override
    public void onLocalChanged(Activity activity, String language) {
        EventBus.getDefault().post(new ContextUpdatedEvent(LocaleManager.setNewLocale(activity.getApplicationContext(), language)));
        Intent intent = new Intent(activity, MainPageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
