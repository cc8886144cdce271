/*
 * Shows a splash screen that plays the bundled logo GIF once and then routes the user onward, or
 * routes at once when the application reports its UI is already fully started. Routing goes to the
 * terms-of-use screen until the tutorial flag is set, and otherwise to the main page, carrying
 * over a notification id from the launching intent if one is present. On the splash path it also
 * sets, a single time per installation's preferences, a flag asking the app to resubscribe to
 * notification topics.
 */
package co._2cs.mojzagreb.gui.welcompage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import co._2cs.mojzagreb.MojZagrebApp;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.localdatasource.MojZagrebSharedPreferencesImpl;
import co._2cs.mojzagreb.gui.mainpage.MainPageActivity;
import co._2cs.mojzagreb.gui.termofuse.TermOfUseActivity;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.ActivityWelcomeBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class WelcomeActivity extends AppCompatActivity {

    /**
     * Preferences file and key for a one-time marker; once the key is true,
     * reSubscribeNotificationTopic returns early on every later launch.
     */
    private static String SUBSCRIBE_NOTIFICATION_SHARED_PREFERENCE_FILE = "reSubscribe";
    private static String SUBSCRIBE_NOTIFICATION_FROM_NEW_FIREBASE_SINCE_68_KEY = "subscribe_new_firebase";

    private ActivityWelcomeBinding binding;

    /**
     * Set only when Glide delivers the decoded GIF, so it stays null on the fast path or if
     * loading fails; onDestroy checks for that.
     */
    GifDrawable gifDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On the fast path no layout is inflated and no GIF is loaded; navigateToMainPage finishes
        // this activity straight away.
        if (((MojZagrebApp) getApplication()).isUIFullyStarted()) {
            navigateToMainPage();
        } else {
            ActivityWelcomeBinding binding = ActivityWelcomeBinding.inflate(getLayoutInflater());

            setContentView(binding.getRoot());

            // Both caches are turned off, so the GIF is decoded from the raw resource on each
            // splash load.
            Glide.with(this)
                    .asGif()
                    .load(R.raw.logo)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false leaves the failure to Glide's default handling; no
                            // end-of-animation callback is registered on this path.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {

                            gifDrawable = resource;

                            // A loop count of 1 makes the animation end after one play, which is
                            // what fires onAnimationEnd and so the navigation.
                            gifDrawable.setLoopCount(1);

                            gifDrawable.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    navigateToMainPage();
                                }
                            });

                            // Returning false lets Glide still put the drawable into the image
                            // view and start it.
                            return false;
                        }
                    })
                    .optionalCenterInside()
                    .into(binding.welcomeImage);

            reSubscribeNotificationTopic();
        }
    }

    /**
     * Reads the marker, which defaults to false when absent; on the first run it sets the app-wide
     * subscribe flag and then stores the marker with apply(), which writes asynchronously.
     */
    private void reSubscribeNotificationTopic() {
        SharedPreferences sharedPreferences = getSharedPreferences(SUBSCRIBE_NOTIFICATION_SHARED_PREFERENCE_FILE, MODE_PRIVATE);
        boolean alreadySubscribedFromNewFirebaseSince68 = sharedPreferences.getBoolean(SUBSCRIBE_NOTIFICATION_FROM_NEW_FIREBASE_SINCE_68_KEY, false);
        if (alreadySubscribedFromNewFirebaseSince68) {
            return;
        }

        MojZagrebSharedPreferencesImpl mojZagrebSharedPreferences = MojZagrebSharedPreferencesImpl.getInstance(getApplicationContext());
        mojZagrebSharedPreferences.setShouldSubscribeNotificationTopics(true);
        sharedPreferences.edit().putBoolean(SUBSCRIBE_NOTIFICATION_FROM_NEW_FIREBASE_SINCE_68_KEY, true).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (gifDrawable != null) {
            // Drops the end callback so an animation finishing after destruction cannot start
            // navigation from a dead activity.
            gifDrawable.clearAnimationCallbacks();
        }
    }

    /**
     * finish() after startActivity removes the splash from the back stack, so Back from the next
     * screen does not return here.
     */
    private void navigateToMainPage() {
        Intent intent;

        if (!Injection.provideMojZagrebSharedPreferences(getApplicationContext()).isShownTutorial()) {
            intent = new Intent(WelcomeActivity.this, TermOfUseActivity.class);
        } else {
            intent = new Intent(WelcomeActivity.this, MainPageActivity.class);

            // The lookup runs twice, and both calls parse the same extra from the same intent.
            if (getMojZGInfoIdFromNotification() != null) {
                intent.putExtra(getString(R.string.poll_notification_key), getMojZGInfoIdFromNotification());
            }
        }

        startActivity(intent);

        finish();
    }

    /**
     * Converts whatever object is stored under the key through its string form; for example an
     * Integer 42 or a String "42" both yield 42L, while a non-numeric string makes Long.valueOf
     * throw NumberFormatException.
     */
    private Long getMojZGInfoIdFromNotification() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return null;
        }

        Object value = extras.get(getString(R.string.poll_notification_key));
        if (value == null) {
            return null;
        }

        return Long.valueOf(value.toString());
    }
}
