/*
 * Checks that both photo sources of the photo screen lead to the create-report screen with an
 * image_uri extra. A cancelled pick or an interrupted permission request must start nothing. ask()
 * clicks a source button and takes the intent it started; answer() delivers the reply while the
 * screen is stopped, as it would be behind the other app, then brings it back. The camera path
 * needs the CAMERA permission granted and a camera activity registered on the shadow package
 * manager before the click.
 */
package co._2cs.mycity.android.obtainphotopage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import co._2cs.mycity.android.createreportpage.CreateReportActivity;
import co.pelmelio.base.mycity.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** A photo from the camera (through the FileProvider) or the gallery opens create-report with its image_uri. */
@RunWith(RobolectricTestRunner.class)
public class ObtainPhotoTest {
    /**
     * The application whose permissions, package manager and external files dir the tests
     * configure.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<ObtainPhotoActivity> controller;
    private ObtainPhotoActivity activity;

    @Before
    public void openPhotoSource() throws ReflectiveOperationException {
        // FileProvider keeps the first files dir it saw in a static cache; each test here has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it must be made accessible before its map can be read and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // setup() takes the activity through create, start and resume, so the source buttons can
        // be clicked at once.
        controller = Robolectric.buildActivity(ObtainPhotoActivity.class).setup();
        activity = controller.get();
    }

    private Intent ask(int button) {
        activity.findViewById(button).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only what
        // starts afterwards.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The asked app answers from the front, then the photo source screen resumes. */
    private void answer(Intent request, int result, Intent data) {
        // Pausing and stopping before the result, then starting and resuming after it, follows the
        // order in which a result arrives while another app is in front.
        controller.pause().stop();
        shadowOf(activity).receiveResult(request, result, data);
        controller.start().resume();
    }

    /** A device with a camera app. */
    private void installCamera() {
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        // The camera feature flag and an activity answering ACTION_IMAGE_CAPTURE are both
        // registered. The filter lists the DEFAULT category because an implicit intent started as
        // an activity matches only filters that include it.
        packageManager.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        packageManager.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(camera, filter);
    }

    @Test
    public void cameraPhotoOpensCreateReport() throws IOException {
        // With CAMERA granted up front, the click goes straight to the capture intent instead of a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        installCamera();

        Intent capture = ask(R.id.photo_source_fragment_camera);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a content Uri under the app's FileProvider authority.
        assertEquals("co.pelmelio.mojzagreb.fileprovider", output.getAuthority());
        // The camera writes its JPEG into the file behind the Uri it was given.
        try (OutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(null), ObtainPhotoFragment.REPORT_IMAGE_FILE))) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera's result carries no data Intent, since the photo is already in the output
        // file. The screen has to reuse the Uri it handed out, which is why image_uri must equal
        // output.
        answer(capture, Activity.RESULT_OK, null);

        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(output.toString(), report.getStringExtra("image_uri"));
    }

    /** The host's permission dialog is interrupted and answers nothing: no camera is opened. */
    @Test
    public void interruptedPermissionRequestOpensNoCamera() {
        installCamera();
        activity.findViewById(R.id.photo_source_fragment_camera).performClick();
        // No permission was granted, so the click asked for one; its request code is read back so
        // the reply matches that request.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Clearing the queue ensures that a later null reflects the empty permission reply, not
        // anything queued by the click.
        shadowOf(activity).clearNextStartedActivities();
        // Empty permission and result arrays are what Android delivers when a request is
        // interrupted; the screen must treat this as no answer and start no camera.
        activity.onRequestPermissionsResult(request, new String[0], new int[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryPickOpensCreateReport() {
        Uri picked = Uri.parse("content://media/external/images/media/7");
        Intent pick = ask(R.id.photo_source_fragment_gallery);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked content Uri is passed on unchanged, as a string, under image_uri.
        assertEquals(picked.toString(), shadowOf(activity).getNextStartedActivity().getStringExtra("image_uri"));
    }

    @Test
    public void cancelledPickOpensNothing() {
        // A cancelled pick with no data must not start create-report.
        answer(ask(R.id.photo_source_fragment_gallery), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
