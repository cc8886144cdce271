/*
 * Fragment shown for an existing taxi with a valid permit, listing the vehicle's registration,
 * brand and type.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.model.Taxi;
import co.pelmelio.mojzagreb.databinding.TaxiValidResultFragmentBinding;

public class ValidTaxiResultFragment extends MojZagrebBaseView<TaxiResultPresenter> implements TaxiResultView {
    private TaxiValidResultFragmentBinding binding;

    public ValidTaxiResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TaxiValidResultFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setTaxiInfo(Taxi info) {
        // Relies on the binding from onCreateView. Each field is copied as-is from the taxi
        // without formatting, so unlike the permit-expired page nothing here throws
        // ParseException.
        binding.taxiValidResultVehicleRegistration.setText(info.getRegistration());
        binding.taxiValidResultVehicleMark.setText(info.getVehicleBrand());
        binding.taxiValidResultVehicleType.setText(info.getVehicleType());
    }
}
