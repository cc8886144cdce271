/*
 * Fragment shown when the looked-up taxi does not exist; it only inflates its layout.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.model.Taxi;
import co.pelmelio.mojzagreb.databinding.TaxiNonExistResultFragmentBinding;

public class NonExistTaxiResultFragment extends MojZagrebBaseView<TaxiResultPresenter> implements TaxiResultView {
    private TaxiNonExistResultFragmentBinding binding;

    public NonExistTaxiResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TaxiNonExistResultFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The taxi is not displayed here, so the presenter's setTaxiInfo call changes nothing and
     * never throws.
     */
    @Override
    public void setTaxiInfo(Taxi info) {
    }
}
