/*
 * Shows the list of cities and reports taps to the presenter. The adapter is bound to the cities
 * field once in onCreateView, and setCities refills that same list in place and notifies the
 * adapter, so the list must exist before the presenter delivers cities. A tap passes the row
 * position, which the presenter uses as an index into its own responses.
 */
package co._2cs.mycity.android.selectcitypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import co._2cs.mycity.android.MyCityBaseView;
import co._2cs.mycity.android.menupage.MenuActivity;
import co._2cs.mycity.android.model.City;
import co.pelmelio.base.mycity.android.R;
import co.pelmelio.base.mycity.android.databinding.SelectCityFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class SelectCityFragment extends MyCityBaseView<SelectCityPresenter> implements SelectCityView {

    private SelectCityFragmentBinding binding;

    List<City> cities;
    ArrayAdapter<City> cityAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = SelectCityFragmentBinding.inflate(inflater, container, false);
        initCitySpinner();
        return binding.getRoot();
    }

    private void initCitySpinner() {
        cities = new ArrayList<>();
        // ArrayAdapter shows each City through its toString in the item layout's text view.
        cityAdapter = new ArrayAdapter<>(getContext(), R.layout.select_city_spinner_item, cities);
        binding.selectCityFragmentListview.setAdapter(cityAdapter);
        binding.selectCityFragmentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                presenter.onCitySelected(position);
            }
        });
    }

    @Override
    public void setCities(List<City> cities) {
        // The list is cleared and refilled rather than replaced, because the adapter keeps a
        // reference to this list.
        this.cities.clear();
        this.cities.addAll(cities);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToMenuPage() {
        Intent intent = new Intent(getContext(), MenuActivity.class);
        // Clears activities above an existing menu instance and finishes this one, so back does
        // not return to city selection.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void showInActiveCityMessage() {
        Toast.makeText(getContext(), R.string.select_city_inactive, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGetCityProgressingDialog() {
        showProgressDialog(false, getString(R.string.getting_city));
    }
}
