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
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/** R7: place and address from the device and the stub's geocoding, the form's checks, log-in first, report and photo sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateReportTest {
    private static final String MYCITY = "http://localhost:18080/mycity/";
    private final Application app = RuntimeEnvironment.getApplication();
    private CreateReportActivity activity;
    private CreateReportFragment form;

    @Before
    public void saveCity() {
        StubBackend.reset();
        MyCitySharedPreferences preferences = Injection.provideMyCitySharedPreferences(app);
        preferences.SetCity("Zagreb");
        preferences.setMyCityUrl(MYCITY);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs ana in over the app's data source and marks the city logged in, as the log-in screen does. */
    private void logIn() {
        AtomicBoolean done = new AtomicBoolean();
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
        Injection.provideUserStateDataSource(app).setLogged("Zagreb", true);
    }

    /** Opens the form on a camera photo and lets the device report the given place. */
    private void open(double latitude, double longitude) throws IOException {
        File photo = new File(app.getExternalFilesDir(null), "reportimage.jpg");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity = Robolectric.buildActivity(CreateReportActivity.class, new Intent(app, CreateReportActivity.class)
                .putExtra(CreateReportActivity.KEY_PHOTO_PATH, Uri.fromFile(photo).toString())).setup().get();
        form = (CreateReportFragment) activity.getSupportFragmentManager().findFragmentById(R.id.report_frame);
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        assertTrue(Host.settle(() -> form.binding.locationText.length() > 0));
    }

    private void send(int type, String title, String address, String description) {
        form.binding.spinnerType.setSelection(type);
        form.binding.editTitle.setText(title);
        form.binding.editAddress.setText(address);
        form.binding.editDescription.setText(description);
        form.binding.reportButton.performClick();
    }

    private static boolean warned(View field) {
        return field.getBackground() instanceof ColorDrawable && ((ColorDrawable) field.getBackground()).getAlpha() > 0;
    }

    @Test
    public void reportIsSentWithItsPhoto() throws IOException {
        logIn();
        open(45.8127, 15.9739);
        assertEquals("Ilica 10, 10000 Zagreb, Hrvatska", form.binding.locationText.getText().toString());
        assertEquals(app.getString(R.string.report), form.binding.reportButton.getText().toString());

        send(3, "Razbijeno staklo", "Ilica 10", "Staklo na pločniku.");
        assertTrue(Host.settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null && app.getString(R.string.create_report_successfully_title)
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
        String id = form.getPresenter().createdReportId.toString();
        try (InputStream report = new URL(MYCITY + "reports/" + id).openStream();
             InputStream image = new URL(MYCITY + "reportImages/" + id).openStream()) {
            String json = new String(report.readAllBytes(), "UTF-8");
            assertTrue(json, json.contains("\"Title\":\"Razbijeno staklo\"") && json.contains("\"Address\":\"Ilica 10, 10000 Zagreb, Hrvatska\"")
                    && json.contains("\"ReportTypeCode\":3") && json.contains("\"InputAddress\":\"Ilica 10\""));
            assertTrue(json, json.contains("\"Anonymous\":false")); // the "report anonymously" switch was left off
            byte[] jpeg = image.readAllBytes();
            assertTrue(jpeg.length > 2 && (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8);
        }
    }

    @Test
    public void emptyFieldsAreMarkedAndNothingIsSent() throws IOException {
        logIn();
        open(45.8127, 15.9739);
        send(0, "", "", "");
        assertTrue(warned(form.binding.spinnerType) && warned(form.binding.editTitle) && warned(form.binding.editAddress)
                && warned(form.binding.editDescription));
        send(1, "Naslov", "", "Opis");
        assertTrue(!warned(form.binding.spinnerType) && !warned(form.binding.editTitle) && warned(form.binding.editAddress));
        assertTrue(form.binding.editAddress.hasFocus());
        assertNull(ShadowAlertDialog.getLatestAlertDialog()); // no progress: nothing was sent
    }

    @Test
    public void loggedOutReportOpensLogIn() throws IOException {
        open(45.8127, 15.9739);
        assertEquals(app.getString(R.string.login), form.binding.reportButton.getText().toString());
        send(1, "Naslov", "Ilica 10", "Opis");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void endedSessionOpensLogIn() throws IOException {
        Injection.provideUserStateDataSource(app).setLogged("Zagreb", true); // logged in once, but the stub knows no session
        open(45.8127, 15.9739);
        send(1, "Naslov", "Ilica 10", "Opis");
        assertTrue(Host.settle(() -> shadowOf(activity).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placeWithoutStreetShowsAddressNotFound() throws IOException {
        open(45.9000, 16.2000);
        assertEquals(app.getString(R.string.address_not_found), form.binding.locationText.getText().toString());
    }
}
