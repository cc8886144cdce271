package co._2cs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import co._2cs.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the host would (see README): the stub backend, then the launcher Activity named by
 * -Dlauncher (WelcomeActivity, StartActivity, TaxiServiceActivity or WifiSpotsActivity), following the Activities it starts to the first screen
 * that stays; prints that screen's texts and saves it as target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        StubBackend.start();
        Activity screen = Host.launch(System.getProperty("launcher", "WelcomeActivity"));
        for (Activity next = screen; next != null; next = Host.follow(screen)) {
            screen = next;
            Activity shown = screen;
            // The main looper's clock moves on with real time (the splash's logo GIF waits out its frame delays).
            Host.settle(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return shown.isFinishing();
            });
        }
        View decor = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getName());
        Host.texts(decor).forEach(text -> System.out.println(text));
        Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        new File("target").mkdirs();
        try (FileOutputStream png = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
