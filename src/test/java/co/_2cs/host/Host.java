package co._2cs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.data.retrofitservices.RetrofitMojZagrebDataSource;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mycity.android.data.retrofitservices.RetrofitMyCityDataSource;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Does the host's part in tests: runs the main looper while the stub backend answers, starts what the app starts. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper until the condition holds or ten seconds pass; answers arrive from OkHttp's threads. */
    public static boolean settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** The app's launcher entry whose Activity has that simple name, as the host lists it through the package manager. */
    public static ResolveInfo launcher(String name) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.endsWith("." + name)) {
                return info;
            }
        }
        throw new IllegalArgumentException("no launcher Activity named " + name);
    }

    /** Starts the app's launcher entry of that name, as the host does when it is picked. */
    public static Activity launch(String name) {
        ActivityInfo entry = launcher(name).activityInfo;
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(entry.packageName, entry.name));
    }

    /**
     * Starts the Activity that the given one started, as the host would, or returns null if it started none of the app's
     * (an Intent with no component, such as the host's permission request, leaves the given one on screen).
     */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : start(next);
    }

    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the shown TextViews (buttons and fields included) below the given view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Drops what earlier tests left in the process's singletons, as a new process would: sticky events and the event-bus
     * subscriptions of screens never destroyed (the resources provider stays), the info handler, and the data sources
     * kept per URL with the first test's context and cookie store.
     */
    @SuppressWarnings("unchecked")
    public static void newProcess() {
        EventBus bus = EventBus.getDefault();
        bus.removeAllStickyEvents();
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object subscriber : new ArrayList<>(((Map<Object, ?>) subscribers.get(bus)).keySet())) {
                if (!(subscriber instanceof ResourcesProvider)) {
                    bus.unregister(subscriber);
                }
            }
            Field handler = MojZGInfoHandler.class.getDeclaredField("instance");
            handler.setAccessible(true);
            handler.set(null, null);
            for (Class<?> type : new Class<?>[] {RetrofitMyCityDataSource.class, RetrofitMojZagrebDataSource.class}) {
                Field instances = type.getDeclaredField("instances");
                instances.setAccessible(true);
                ((Map<?, ?>) instances.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
