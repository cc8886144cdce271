/*
 * Menu screen view. It inflates the menu layout through view binding and forwards each tap to the
 * presenter. It then carries out the presenter's decisions by starting the matching activity or by
 * showing the saved city name. Taps on the city name, report, nearby-complaints and help buttons
 * call onCityClicked, onReportMenuClicked, onMapMenuClicked and onHelpMenuClicked. The presenter
 * answers through the MenuView methods implemented here.
 */
package co._2cs.mycity.android.menupage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.helppage.HelpActivity;
import co._2cs.mycity.android.obtainphotopage.ObtainPhotoActivity;
import co._2cs.mycity.android.reportmappage.ReportMapActivity;
import co._2cs.mycity.android.selectcitypage.SelectCityActivity;
import co.pelmelio.base.mycity.android.databinding.MenuFragmentBinding;

public class MenuFragment extends MyCityBaseView<MenuPresenter> implements MenuView {

    /**
     * Assigned in onCreateView. setCityName dereferences it, so that call must come only after the
     * view has been created.
     */
    private MenuFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = MenuFragmentBinding.inflate(inflater, container, false);

        // Each listener only delegates to the presenter field inherited from MyCityBaseView; no
        // navigation decision is made in the fragment.
        binding.menuFragmentCityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onCityClicked();
            }
        });
        binding.mainFragmentReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onReportMenuClicked();
            }
        });

        binding.mainFragmentComplaintNearbyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onMapMenuClicked();
            }
        });

        binding.mainFragmentHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onHelpMenuClicked();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void navigateToPhotoSourcePage() {
        // Each navigation method starts a new activity without finishing this one, so the menu
        // stays on the back stack and Back returns here.
        Intent intent = new Intent(getContext(), ObtainPhotoActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToMapPage() {
        Intent intent = new Intent(getContext(), ReportMapActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToHelpPage() {
        Intent intent = new Intent(getContext(), HelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToSelectCityPage() {
        Intent intent = new Intent(getContext(), SelectCityActivity.class);
        startActivity(intent);
    }

    @Override
    public void setCityName(String cityName) {
        // Called by the presenter from attachView with the city read from shared preferences.
        binding.menuFragmentCityName.setText(cityName);
    }
}
