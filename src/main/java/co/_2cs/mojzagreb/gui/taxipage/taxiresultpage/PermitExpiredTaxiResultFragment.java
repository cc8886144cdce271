/*
 * Fragment shown for a taxi that exists but is not valid; it displays the formatted date from the
 * taxi's valid-date field.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiresultpage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.model.Taxi;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.databinding.TaxiPermitExpiredResultFragmentBinding;

import java.text.ParseException;

public class PermitExpiredTaxiResultFragment extends MojZagrebBaseView<TaxiResultPresenter> implements TaxiResultView {
    private TaxiPermitExpiredResultFragmentBinding binding;

    public PermitExpiredTaxiResultFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TaxiPermitExpiredResultFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void setTaxiInfo(Taxi info) throws ParseException {
        // Needs the binding created in onCreateView. A ParseException from formatting the date is
        // not caught here; it propagates to TaxiResultPresenter, which logs it and leaves the
        // field unset.
        binding.taxiPermitExpiredResultFragmentValidDate.setText(ViewUtils.getFormattedDate(info.getDateValid(), getContext()));
    }
}
