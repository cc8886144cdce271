/*
 * Shows the form for a new report and sends its contents to the presenter. The form has a
 * report-type spinner headed by a hint entry, title, address and description fields, a location
 * text, an anonymity switch and a button that validates the input. The presenter drives everything
 * else through the CreateReportView methods. It fills the report types, sets the button label by
 * login state, has the photo compressed on an AsyncTask whose bytes come back to it, shows
 * progress and success dialogs, moves the map, shows the resolved address, and opens the login or
 * created-report page.
 */
package co._2cs.mycity.android.createreportpage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.common.ImageCompressor;
import co._2cs.mycity.android.loginpage.LoginActivity;
import co._2cs.mycity.android.model.ReportType;
import co._2cs.mycity.android.utils.StringUtils;
import co._2cs.mycity.android.viewreportpage.ViewReportActivity;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.CreateReportFragmentBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

public class CreateReportFragment extends MyCityBaseView<CreateReportPresenter> implements CreateReportView{
    static final String TAG = CreateReportFragment.class.getSimpleName();
    /**
     * Drop-down row height in pixels for real report types; the hint row is given height 0
     * instead.
     */
    private int REPORT_SPINNER_HEIGHT = 120;
    protected GoogleMap googleMap;
    /**
     * Set once on the first real selection and never reset; from then on getView passes the closed
     * spinner's view to applyReportTypeSelected.
     */
    boolean isReportTypeSelected;
    ArrayAdapter<ReportType> reportTypeAdapter;
    List<ReportType> reportTypes;
    protected CreateReportFragmentBinding binding;
    /**
     * Hint entry with id 0, kept at index 0 of reportTypes. Matching it with equals is how the
     * code tells "nothing chosen" apart from a real type.
     */
    ReportType dummyReportType;
    static final int PRECISE_ZOOM = 16;
    /**
     * Target size handed to ImageCompressor: 854 by 150.
     */
    private int IMAGE_WIDTH = 854;
    private int IMAGE_HEIGHT = 150;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = CreateReportFragmentBinding.inflate(inflater, container, false);
        binding.reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onReportClicked();
            }
        });

        initReportTypeSpinner();
        return binding.getRoot();
    }

    private void initReportTypeSpinner() {
        dummyReportType = new ReportType(getString(R.string.report_type_hint), 0);
        // The adapter is backed by this very list, so setReportTypes refills it in place and calls
        // notifyDataSetChanged for the spinner to pick up the change.
        reportTypes = new LinkedList<>();

        reportTypeAdapter = new ArrayAdapter<ReportType>(getContext(), R.layout.item_report_types_spinner, reportTypes) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView reportTypeTextView = (TextView) super.getView(position, convertView, parent);
                // Until a real type is chosen, the closed spinner keeps the default look, which is
                // what the hint entry shows.
                if (isReportTypeSelected) {
                    applyReportTypeSelected(reportTypeTextView);
                }
                return reportTypeTextView;
            }
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent){
                TextView reportTypeTextView = (TextView) super.getDropDownView(position, convertView, parent);
                // the hint entry stays hidden in the drop-down list
                if(reportTypes.get(position).equals(dummyReportType)){
                    reportTypeTextView.setHeight(0);
                }else
                    reportTypeTextView.setHeight(REPORT_SPINNER_HEIGHT);
                return reportTypeTextView;
            }
        };
        reportTypeAdapter.setDropDownViewResource(R.layout.item_report_types);

        binding.spinnerType.setAdapter(reportTypeAdapter);
        binding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Once a real type has been picked, later selections return here, so
                // notifyDataSetChanged runs only once. Selecting the hint, as happens initially at
                // position 0, is also ignored.
                if(isReportTypeSelected){
                    return;
                }
                if(((ReportType) binding.spinnerType.getSelectedItem()).equals(dummyReportType)){
                    return;
                }
                isReportTypeSelected = true;
                reportTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onReportClicked() {
        ReportType reportType = getSelectedReportType();
        String title = binding.editTitle.getText().toString();
        String address = binding.editAddress.getText().toString();
        String description = binding.editDescription.getText().toString();
        String location = binding.locationText.getText().toString();
        // On failure the invalid fields are already highlighted and nothing is sent.
        if(!validateReport(reportType, title, address, description, location)){
            return;
        }
        // The switch being checked means anonymous, so the presenter receives its negation. Note
        // that description is passed before address here.
        presenter.onReportClicked(reportType, title, description, address, !binding.switchAnonymous.isChecked());
    }

    protected Location getLocation(LatLng latLng) {
        // The provider name is empty; only latitude and longitude are set, so every other field
        // keeps its default.
        Location targetLocation = new Location("");
        targetLocation.setLatitude(latLng.latitude);
        targetLocation.setLongitude(latLng.longitude);
        return targetLocation;
    }

    private ReportType getSelectedReportType() {
        ReportType reportType = (ReportType) binding.spinnerType.getSelectedItem();
        // Calling equals on the hint rather than on the selection keeps a null selection, as with
        // an empty spinner, from throwing; null is returned in both cases.
        if(dummyReportType.equals(reportType)){
            return null;
        }
        return reportType;
    }

    private boolean validateReport(ReportType reportType, String title, String address, String description, String locationStr) {
        // Every field is highlighted or cleared on each call, so warnings from earlier attempts go
        // away once fixed. Each failed check overwrites focusView, and the checks run from
        // location back to type, so the field that wins comes first in the order type, title,
        // address, description, location. For example, an empty title and an empty description
        // focus the title.
        View focusView = null;
        if(StringUtils.isNullOrEmpty(locationStr)){
            showWarning(binding.locationText);
            focusView = binding.locationText;
        } else {
            clearWarning(binding.locationText);
        }

        if(StringUtils.isNullOrEmpty(description)){
            showWarning(binding.editDescription);
            focusView = binding.editDescription;
        } else {
            clearWarning(binding.editDescription);
        }

        if(StringUtils.isNullOrEmpty(address)){
            showWarning(binding.editAddress);
            focusView = binding.editAddress;
        } else {
            clearWarning(binding.editAddress);
        }

        if(StringUtils.isNullOrEmpty(title)){
            showWarning(binding.editTitle);
            focusView = binding.editTitle;
        } else {
            clearWarning(binding.editTitle);
        }

        if(reportType == null){
            showWarning(binding.spinnerType);
            focusView = binding.spinnerType;
        } else {
            clearWarning(binding.spinnerType);
        }

        if(focusView!= null) {
            focusToInvalidView(focusView);
            return false;
        }
        return true;
    }

    protected void showWarning(View warningView) {
        warningView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_warning_background));
    }

    protected void clearWarning(View view) {
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
    }

    /**
     * Only text fields take focus; other views such as the spinner stay highlighted without being
     * focused.
     */
    protected void focusToInvalidView(View focusView) {
        if(focusView instanceof EditText){
            focusView.requestFocus();
        }
    }

    @Override
    public void setReportTypes(List<ReportType> types) {
        // Before onCreateView has built the adapter, incoming types are dropped.
        if(reportTypeAdapter == null){
            return;
        }
        reportTypes.clear();
        // The hint is put back at index 0 after clear(), so it appears exactly once ahead of the
        // real types.
        reportTypes.add(dummyReportType);
        reportTypes.addAll(types);
        reportTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setFooterButtonDisplayText(boolean isUserLoggedIn) {
        int displayTextResourceId = isUserLoggedIn ? R.string.report : R.string.login;
        binding.reportButton.setText(getString(displayTextResourceId));
    }

    @Override
    public void navigateToLoginPage() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }
    @Override
    public InputStream getFile(String imgPath) throws FileNotFoundException {
        Uri imageUri = Uri.parse(imgPath);
        // A FileNotFoundException from the content resolver propagates to the caller.
        return getContext().getContentResolver().openInputStream(imageUri);
    }

    /**
     * Does nothing here; overriding it is how the closed spinner's view is styled once a real type
     * is chosen.
     */
    protected void applyReportTypeSelected(TextView reportTypeTextView) {    }

    @Override
    public void compressReportImage(String imageUri) {
        CompressingImageAsync task = new CompressingImageAsync(this);
        task.execute(Uri.parse(imageUri));
    }

    /**
     * A static class holding the fragment only weakly, so the pending task does not keep a
     * destroyed fragment in memory.
     */
    static class CompressingImageAsync extends AsyncTask<Uri, Integer, byte[]> {
        WeakReference<CreateReportFragment> fragment;
        /**
         * Taken while the fragment is attached: on the background thread the fragment may be
         * collected or have left its activity.
         */
        Context context;
        int width;
        int height;

        CompressingImageAsync(CreateReportFragment fragment){
            this.fragment = new WeakReference<>(fragment);
            // Requires the fragment to be attached, since getActivity() is dereferenced; the size
            // fields are copied now so the background thread never reads the fragment.
            context = fragment.getActivity().getApplicationContext();
            width = fragment.IMAGE_WIDTH;
            height = fragment.IMAGE_HEIGHT;
        }

        @Override
        protected byte[] doInBackground(Uri... photoPaths) {
            ImageCompressor compressor = new ImageCompressor.Builder()
                    .setContext(context)
                    .setQuality(100)
                    .setSize(width, height)
                    .build();
            try {
                // Only the first URI is compressed; any further ones are ignored.
                return compressor.compressImage(photoPaths[0]);
            } catch (IOException exception) {
                Log.e(TAG, "Compress image: ", exception);
                // The null result still goes through onPostExecute, so the presenter receives null
                // bytes on failure.
                return null;
            }
        }

        @Override
        protected void onPostExecute(byte[] photoBytes) {
            super.onPostExecute(photoBytes);
            // If the fragment has been collected, the result is dropped and the presenter is not
            // told.
            if(fragment.get() != null) {
                fragment.get().presenter.onCompressImageSuccess(photoBytes);
            }
        }
    }

    @Override
    public void showPostReportSuccessful() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.create_report_successfully_title)
                .setMessage(R.string.create_report_successfully)
                .setCancelable(false)
                .setPositiveButton(R.string.login_forgot_password_ok,
                        new DialogInterface.OnClickListener() {
                            // The only button, as the dialog is not cancelable: it opens the
                            // created report's page.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                presenter.onPostReportSuccessClick();
                            }
                        })
                .create()
                .show();
    }

    @Override
    public void setImageUri(String data) {}

    @Override
    public void navigateToViewReportPage(UUID uuid) {
        Intent viewReportIntent = new Intent(getContext(), ViewReportActivity.class);
        // UUID is Serializable, so it is stored as a Serializable extra under "report_key".
        viewReportIntent.putExtra("report_key", uuid);
        startActivity(viewReportIntent);
    }

    @Override
    public void showReportProgressingDialog() {
        showProgressDialog(false, getString(R.string.sending_report));
    }

    @Override
    public void showReportImageProgressingDialog() {
        showProgressDialog(false, getString(R.string.sending_report_image));
    }

    @Override
    public void moveMapTo(Location location) {
        // Location updates that arrive before a map is attached are ignored.
        if(googleMap == null) {
            return;
        }
        moveCameraToLocation(location);
    }

    @Override
    public void showLocationProgress() {
        binding.locationProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocationProgress() {
        binding.locationProgressBar.setVisibility(View.GONE);
    }

    private void moveCameraToLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Jumps without animation, centring the point at zoom level 16.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, PRECISE_ZOOM));
    }
    @Override
    public void showAddress(String address) {
        System.out.println(address);
        // The text filled here is the location that validateReport requires to be non-empty.
        binding.locationText.setText(address);
    }

    @Override
    public void showAddressNotFound() {
        // The "not found" message is also non-empty text, so validateReport accepts it as a
        // location.
        binding.locationText.setText(getString(R.string.address_not_found));
    }
}
