/*
 * Taxi lookup screen where the user either types a four-character taxi number or scans a barcode,
 * and both are forwarded to the presenter. A watcher pads the typed field with dots and trims it
 * so it stays at four characters. The check button sends the raw field text, so a number still
 * padded with dots is rejected by the presenter. Scanner results come back through
 * onActivityResult and go to the presenter, which then calls the navigation and dialog methods
 * here.
 */
package co._2cs.mojzagreb.gui.taxipage.taxiservicepage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import co._2cs.mojzagreb.MojZagrebBaseView;
import co._2cs.mojzagreb.gui.taxipage.taxiresultpage.TaxiResultActivity;
import co._2cs.mojzagreb.model.Taxi;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.TaxiServiceFragmentBinding;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import org.parceler.Parcels;

public class TaxiServiceFragment extends MojZagrebBaseView<TaxiServicePresenter> implements TaxiServiceView {

    private TaxiServiceFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = TaxiServiceFragmentBinding.inflate(inflater, container, false);

        binding.taxiServiceFragmentTaxiNumber.addTextChangedListener(new TaxiNumberWatcher(binding.taxiServiceFragmentTaxiNumber));
        binding.taxiServiceFragmentTaxiNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the field shows exactly the hint string, a tap moves the cursor to the
                // start.
                if(binding.taxiServiceFragmentTaxiNumber.getText().toString().equals(getString(R.string.taxi_number_hint))){
                    binding.taxiServiceFragmentTaxiNumber.setSelection(0);
                }
            }
        });

        binding.taxiServiceFragmentCheckLicenseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onCheckLicenseClicked(binding.taxiServiceFragmentTaxiNumber.getText().toString());
            }
        });

        binding.taxiServiceFragmentScanBarcodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onScanBarcodeClicked();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult yields null for results not meant for the scanner, and the contents
        // are null when no code was read, such as after cancelling. Both cases are ignored.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            presenter.onScanBarcodeResult(result.getContents());
        }
    }

    @Override
    public void navigateToTaxiNumberResultPage(Taxi taxi) {
        Intent resultIntent = new Intent(getContext(), TaxiResultActivity.class);
        // The result screen has to read the taxi back under the same "taxi" key and unwrap it with
        // Parceler.
        resultIntent.putExtra("taxi", Parcels.wrap(taxi));
        startActivity(resultIntent);
    }

    @Override
    public void navigateToScanBarcodePage() {
        // forSupportFragment makes the scan result come back to this fragment's onActivityResult.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setPrompt(getString(R.string.scan_barcode_instruction));
        integrator.initiateScan();
    }

    @Override
    public void showInvalidTaxiNumberFormatWarning() {
        Toast.makeText(getContext(), R.string.taxi_number_is_wrong_format, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTaxiProgressingDialog() {
        showProgressDialog(false, getString(R.string.backend_sending_message));
    }

    /**
     * Keeps the field at exactly TAXI_NUMBER_MAXIMUM_LENGTH characters. Changes made to the
     * Editable here fire afterTextChanged again, so each pass adds or removes one character, and
     * the re-entry stops once the length is 4.
     */
    public static class TaxiNumberWatcher implements TextWatcher {

        static final Character SPACE = '.';

        EditText editText;

        public TaxiNumberWatcher(EditText editText){
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With "12.." and the cursor at 2, typing 3 gives "123.." of length 5. The last
            // character is removed, and the re-entry at length 4 changes nothing.
            if(s.length() > TaxiServicePresenter.TAXI_NUMBER_MAXIMUM_LENGTH) {
                s.delete(s.length() - 1, s.length());
            } else {
                if(s.length() < TaxiServicePresenter.TAXI_NUMBER_MAXIMUM_LENGTH) {
                    // Deleting the 3 from "123." leaves "12." of length 3, so a dot is appended,
                    // giving "12..".
                    s.append(SPACE);
                    int cursorPos = editText.getSelectionStart();
                    // A cursor at position 4 would sit after the last character, so it is moved
                    // back by one.
                    if (cursorPos == TaxiServicePresenter.TAXI_NUMBER_MAXIMUM_LENGTH)
                        cursorPos--;
                    editText.setSelection(cursorPos);
                }
            }
        }
    }
}
