/*
 * Drives the create-report screen under Robolectric against the stub's mycity service for the city
 * Zagreb. The form opens on a photo from a file or a content Uri, and a simulated GPS fix fills
 * the location text from the stub's geocoding. send fills the form's fields and presses the report
 * button. Successful tests log in over the data source first, wait for the success dialog, take
 * the created report id from the presenter, and read the report and its image back from the stub
 * by URL. Other tests cover the field checks, the logged-out and lost-session paths to log-in,
 * places with no street, and a photo compressed after the screen is gone.
 */
package co._2cs.mycity.android.createreportpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import co._2cs.android.base.data.BackendCallback;
import co._2cs.host.Host;
import co._2cs.mycity.android.data.Injection;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co._2cs.stub.StubBackend;
import co.pelmelio.base.mycity.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

/** Place and address from the device and the stub's geocoding, the form's checks, log-in first, report and photo sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateReportTest {
    /**
     * Base of the stub's mycity service; it is saved as the city's URL and also used to read
     * reports and images back.
     */
    private static final String MYCITY = "http://localhost:18080/mycity/";
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CreateReportActivity> controller;
    private CreateReportActivity activity;
    private CreateReportFragment form;

    @Before
    public void saveCity() {
        // The stub is reseeded before each test. The city and its service URL are then saved where
        // the screen reads them, and fine location is granted so the form accepts the simulated
        // fixes.
        StubBackend.reset();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(app);
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl(MYCITY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs ana in over the app's data source and marks the city logged in, as the log-in screen does. */
    private void logIn() {
        AtomicBoolean done = new AtomicBoolean();
        // The callback only records a true success; errors and failures leave done false, so the
        // wait below fails the test.
        Injection.provideCityDataSource(MYCITY, app).login("ana@example.com", "ana12345", new BackendCallback<Boolean>() {
            public void onSuccess(Boolean ok) {
                done.set(ok);
            }

            public void onError(int code, String message) {
            }

            public void onFailure(Throwable cause) {
            }
        });
        assertTrue(Host.settle(done::get));
        // This per-city flag turns the report button from log-in to report;
        // loggedOutReportOpensLogIn runs without it.
        Injection.provideUserStateDataSource(app).setLogged("Zagreb", true);
    }

    /** A 1600 x 1200 camera photo as JPEG, red above and blue below. */
    private static byte[] photo() {
        // The whole bitmap is filled red, then rows 600 to 1199 are overwritten with blue, so
        // photoSent can recognise the sent image by its blue bottom.
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        int[] blue = new int[1600 * 600];
        Arrays.fill(blue, Color.BLUE);
        bitmap.setPixels(blue, 0, 1600, 0, 600, 1600, 600);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Quality 90 JPEG, so the upload must begin with the JPEG start marker bytes FF D8.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Opens the form on a camera photo and lets the device report the given place. */
    private void open(double latitude, double longitude) throws IOException {
        // The photo is written to reportimage.jpg in the app's external files directory and passed
        // on as a file Uri.
        File photo = new File(app.getExternalFilesDir(null), "reportimage.jpg");
        Files.write(photo.toPath(), photo());
        open(Uri.fromFile(photo), latitude, longitude);
    }

    private void open(Uri photo, double latitude, double longitude) {
        // The photo reaches the activity as a Uri string extra; the form is the fragment held in
        // report_frame.
        controller = Robolectric.buildActivity(CreateReportActivity.class, new Intent(app, CreateReportActivity.class)
                .putExtra(CreateReportActivity.KEY_PHOTO_PATH, photo.toString())).setup();
        activity = controller.get();
        form = (CreateReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.report_frame);
        // Runs the main-thread work queued by setup before the first fix is simulated.
        shadowOf(Looper.getMainLooper()).idle();
        moveTo(latitude, longitude, 0);
    }

    /** The device reports the place, the given minutes after now. */
    private void moveTo(double latitude, double longitude, int minutes) {
        // Cleared first, so the wait below ends only when the text for this fix arrives.
        form.binding.locationText.setText("");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        // Time and elapsed realtime move forward by the same minutes, so a later fix is newer than
        // the first: 2 minutes adds 120000 ms and 120000000000 ns.
        location.setTime(System.currentTimeMillis() + minutes * 60_000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + minutes * 60_000_000_000L);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        assertTrue(Host.settle(() -> form.binding.locationText.length() > 0));
    }

    /** Waits for the success dialog and returns the created report's id. */
    private String sent() {
        // The success dialog is matched by its title, since another dialog may be the latest one
        // before it.
        assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && app.getString(R.string.create_report_successfully_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
        return form.getPresenter().createdReportId.toString();
    }

    /** The report's photo as the stub stores it: its bottom is blue, as the photo's is. */
    private static boolean photoSent(String id) throws IOException {
        // Samples a pixel at mid-width, 5 rows above the bottom; the blue byte must be above 200
        // and the red byte below 60, which a red or unfinished bottom fails.
        BufferedImage image = ImageIO.read(new URL(MYCITY + "reportImages/" + id));
        int bottom = image.getRGB(image.getWidth() / 2, image.getHeight() - 5);
        return (bottom & 0xff) > 200 && (bottom >> 16 & 0xff) < 60;
    }

    private void send(int type, String title, String address, String description) {
        form.binding.spinnerType.setSelection(type);
        form.binding.editTitle.setText(title);
        form.binding.editAddress.setText(address);
        form.binding.editDescription.setText(description);
        form.binding.reportButton.performClick();
    }

    /**
     * A field counts as marked when its background is a ColorDrawable with some alpha; other
     * backgrounds, or a transparent one, count as unmarked.
     */
    private static boolean warned(View field) {
        return field.getBackground() instanceof ColorDrawable && ((ColorDrawable) field.getBackground()).getAlpha() > 0;
    }

    @Test
    public void reportIsSentWithItsPhoto() throws IOException {
        logIn();
        open(45.8127, 15.9739);
        // The stub geocodes 45.8127, 15.9739 to this address.
        assertEquals("Ilica 10, 10000 Zagreb, Hrvatska", form.binding.locationText.getText().toString());
        assertEquals(app.getString(R.string.report), form.binding.reportButton.getText().toString());

        // Type 3 is sent and appears in the report JSON as ReportTypeCode 3.
        send(3, "Razbijeno staklo", "Ilica 10", "Staklo na pločniku.");
        String id = sent();
        try (InputStream report = new URL(MYCITY + "reports/" + id).openStream();
             InputStream image = new URL(MYCITY + "reportImages/" + id).openStream()) {
            String json = new String(report.readAllBytes(), "UTF-8");
            // Address carries the geocoded text, while InputAddress keeps what was typed.
            assertTrue(json, json.contains("\"Title\":\"Razbijeno staklo\"") && json.contains("\"Address\":\"Ilica 10, 10000 Zagreb, Hrvatska\"")
                    && json.contains("\"ReportTypeCode\":3") && json.contains("\"InputAddress\":\"Ilica 10\""));
            assertTrue(json, json.contains("\"Anonymous\":false")); // the "report anonymously" switch was left off
            byte[] jpeg = image.readAllBytes();
            // The stored image starts with the JPEG start marker FF D8.
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    /** The gallery's content Uri streams the photo in two parts: the whole photo is sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo's pixels are decoded and drawn as on a device
    public void photoStreamedInPartsIsSentWhole() throws IOException {
        logIn();
        byte[] jpeg = photo();
        // The content resolver serves the photo as two joined halves, so one read call yields at
        // most the first half; the blue bottom lies in the second half, so photoSent passes only
        // if the stream was read to its end.
        int half = jpeg.length / 2;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(picked, () -> new SequenceInputStream(
                new ByteArrayInputStream(jpeg, 0, half), new ByteArrayInputStream(jpeg, half, jpeg.length - half)));
        open(picked, 45.8127, 15.9739);
        send(3, "Razbijeno staklo", "Ilica 10", "Staklo na pločniku.");
        assertTrue(photoSent(sent()));
    }

    /** The user leaves once the report is created, while its photo waits to be compressed: the photo is still sent. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leavingWhileThePhotoIsCompressedStillSendsIt() throws IOException {
        List<Runnable> compressions = new ArrayList<>();
        // Async tasks are queued in this list instead of being run, so the compression can be held
        // back until the screen is destroyed.
        ShadowPausedAsyncTask.overrideExecutor(compressions::add);
        logIn();
        open(45.8127, 15.9739);
        send(3, "Razbijeno staklo", "Ilica 10", "Staklo na pločniku.");
        assertTrue(Host.settle(() -> !compressions.isEmpty()));
        // The report already exists on the stub before its photo is compressed, so its id is set.
        String id = form.getPresenter().createdReportId.toString();
        activity.finish();
        controller.pause().stop().destroy();
        // The held compression runs only after destroy, and the upload must still reach the stub.
        compressions.get(0).run();
        assertTrue(Host.settle(() -> {
            try {
                return photoSent(id);
            } catch (IOException notYet) {
                return false;
            }
        }));
    }

    /** The device moves on to a place without a street: the report does not carry the earlier place's address. */
    @Test
    public void placeWithoutStreetSendsNoEarlierAddress() throws IOException {
        logIn();
        open(45.8127, 15.9739);
        // Two minutes later the device moves to 45.9, 16.2, which the stub geocodes to no street.
        moveTo(45.9000, 16.2000, 2);
        assertEquals(app.getString(R.string.address_not_found), form.binding.locationText.getText().toString());
        send(3, "Razbijeno staklo", "Ilica 10", "Staklo na pločniku.");
        try (InputStream report = new URL(MYCITY + "reports/" + sent()).openStream()) {
            String json = new String(report.readAllBytes(), "UTF-8");
            // The typed address is kept, but nothing from the first place's geocoded address,
            // which ended in Hrvatska, is sent.
            assertTrue(json, json.contains("\"InputAddress\":\"Ilica 10\"") && !json.contains("Hrvatska"));
        }
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() throws IOException {
        logIn();
        open(45.8127, 15.9739);
        // Type 0 counts as no type chosen, so all four fields are marked.
        send(0, "", "", "");
        assertTrue(warned(form.binding.spinnerType) && warned(form.binding.editTitle) && warned(form.binding.editAddress)
                && warned(form.binding.editDescription));
        // With type, title and description filled, only the address is marked, and it takes focus.
        send(1, "Naslov", "", "Opis");
        assertTrue(!warned(form.binding.spinnerType) && !warned(form.binding.editTitle) && warned(form.binding.editAddress));
        assertTrue(form.binding.editAddress.hasFocus());
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no progress: nothing was sent
    }

    @Test
    public void loggedOutReportOpensLogIn() throws IOException {
        open(45.8127, 15.9739);
        // Without the log-in flag the button reads as log-in, and pressing it opens the log-in
        // screen at once, without a backend call.
        assertEquals(app.getString(R.string.login), form.binding.reportButton.getText().toString());
        send(1, "Naslov", "Ilica 10", "Opis");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endedSessionOpensLogIn() throws IOException {
        Injection.provideUserStateDataSource(app).setLogged("Zagreb", true); // logged in once, but the stub knows no session
        open(45.8127, 15.9739);
        // Here the send reaches the backend, so the log-in screen opens only after its answer,
        // hence the wait.
        send(1, "Naslov", "Ilica 10", "Opis");
        assertTrue(Host.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeWithoutStreetShowsAddressNotFound() throws IOException {
        // The location text resolves without logging in; this place gives the not-found text.
        open(45.9000, 16.2000);
        assertEquals(app.getString(R.string.address_not_found), form.binding.locationText.getText().toString());
    }
}
