/*
 * Lets the user pick a report photo from the camera or the gallery and hands the resulting URI to
 * the presenter. A camera tap first passes a runtime permission check through RequestPermission,
 * whose result comes back through onPermissionAcceptedCallback. The presenter then calls
 * navigateToCameraActivity or navigateToGalleryActivity. The camera writes into a FileProvider URI
 * kept in imageUri, which is saved and restored across recreation so onActivityResult can still
 * read it. On a successful result the URI string goes to the presenter, which later calls
 * navigateToReportActivity.
 */
package co._2cs.mycity.android.obtainphotopage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.createreportpage.CreateReportActivity;
import co._2cs.mycity.android.requestpermission.OnPermissionListener;
import co._2cs.mycity.android.requestpermission.RequestPermission;
import co._2cs.mycity.android.requestpermission.RequestPermissionImpl;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.ObtainPhotoFragmentBinding;

import java.io.File;
import java.io.IOException;

/**
 * UI for the user to choose the photo source of a report.
 *
 **/
public class ObtainPhotoFragment extends MyCityBaseView<ObtainPhotoPresenter>
        implements ObtainPhotoView, OnPermissionListener {

    private ObtainPhotoFragmentBinding binding;

    /**
     * Bundle key under which imageUri survives fragment recreation while the camera app is in
     * front.
     */
    static final String IMAGE_FILE_RETAIN_KEY = "imageuri";

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell
     * camera results from gallery results.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    static final int REQUEST_IMAGE_GALLERY = 2;

    /**
     * Every capture targets this same file name in the app's external files directory, so a new
     * photo replaces the previous one.
     */
    public static final String REPORT_IMAGE_FILE = "reportimage.jpg";

    /**
     * Suffix of the FileProvider authority, which is built as the package name plus "." plus this
     * value.
     */
    public static final String FILE_PROVIDER_AUTHORITIES = "fileprovider";

    /**
     * Set just before the camera starts and read when its result arrives; cleared on any non-OK
     * result.
     */
    Uri imageUri;

    RequestPermission requestPermission;

    /**
     * Codes handed to RequestPermission and returned in the accept callback to choose which action
     * to resume.
     */
    static final int CAMERA_PERMISSION = 1;
    static final int GALLERY_PERMISSION = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment both hosts the permission request and receives its accept and deny
        // callbacks.
        requestPermission = new RequestPermissionImpl(getContext(), this);
        requestPermission.setOnPermissionCallback(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        binding = ObtainPhotoFragmentBinding.inflate(inflater, container, false);

        binding.photoSourceFragmentCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Only CAMERA is checked, but a missing grant requests CAMERA and
                    // WRITE_EXTERNAL_STORAGE together under CAMERA_PERMISSION; on acceptance,
                    // onPermissionAcceptedCallback repeats the camera action. Any exception is
                    // printed and the tap does nothing further.
                    if (requestPermission.checkPermission(Manifest.permission.CAMERA)) {
                        presenter.onCameraSourceClicked();
                    } else {
                        requestPermission.requestPermission(
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                CAMERA_PERMISSION
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("Exception occurred while checking permissions: " + e.getMessage());
                }
            }
        });

        binding.photoSourceFragmentGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery path goes straight to the presenter without a permission check.
                presenter.onGallerySourceClicked();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // RequestPermission turns the grant results into the accept or deny callback for the same
        // request code.
        requestPermission.requestPermissionResult(requestCode, grantResults);
    }

    @Override
    public void onPermissionAcceptedCallback(int permissionCode) {
        switch (permissionCode) {
            case CAMERA_PERMISSION:
                presenter.onCameraSourceClicked();
                break;
            case GALLERY_PERMISSION:
                presenter.onGallerySourceClicked();
                break;
        }
    }

    @Override
    public void onPermissionDeniedCallback(int permissionCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, the photo is at imageUri because EXTRA_OUTPUT told the camera where to
        // write, so the result intent is not read. The gallery returns the picked URI in data. Any
        // non-OK result, such as a cancel, drops the pending camera URI.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case REQUEST_IMAGE_CAPTURE:
                    presenter.obtainPhotoSource(imageUri.toString());
                    break;
                case REQUEST_IMAGE_GALLERY:
                    presenter.obtainPhotoSource(data.getData().toString());
                    break;
            }
        else
            imageUri = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending URI is stored; when none is stored, the restore reads back null.
        if (imageUri != null)
            outState.putParcelable(IMAGE_FILE_RETAIN_KEY, imageUri);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null)
            imageUri = savedInstanceState.getParcelable(IMAGE_FILE_RETAIN_KEY);
    }

    @Override
    public void navigateToCameraActivity() {
        // With no camera feature, no app to handle the capture intent or no external files
        // directory, the method returns silently and no photo is taken.
        if(!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
            return;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            if(getContext().getExternalFilesDir(null) == null) {
                return;
            }
            photoFile = new File(getContext().getExternalFilesDir(null),
                    REPORT_IMAGE_FILE);
            // For package "x.y" the authority is "x.y.fileprovider". It must match the
            // FileProvider declared for the app, or getUriForFile throws.
            imageUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + "."
                    + FILE_PROVIDER_AUTHORITIES, photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    public void navigateToGalleryActivity() {
        // Opens a picker over images in external storage; the URI of the picked item comes back in
        // onActivityResult.
        Intent pictureChooser = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pictureChooser, REQUEST_IMAGE_GALLERY);
    }

    @Override
    public void navigateToReportActivity(String imageUri) {
        Intent reportActivity = new Intent(getContext(), CreateReportActivity.class);
        // The report screen receives the URI as a string under the "image_uri" extra.
        reportActivity.putExtra("image_uri", imageUri);
        startActivity(reportActivity);
    }

    @Override
    public double[] getLatLongFromImageSource(String imagePathString) throws IOException {
        // getLatLong returns latitude then longitude, or null when the image has no location tags.
        ExifInterface exifInterface = new ExifInterface(imagePathString);
        return exifInterface.getLatLong();
    }

    @Override
    public void showExceptionReadingImageWarning() {
        Toast.makeText(getContext(), R.string.cannot_select_image, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNonLocationInImageWarning() {
        Toast.makeText(getContext(), R.string.please_choose_image_with_location, Toast.LENGTH_SHORT).show();
    }
}
