/*
 * Shows the city district and local committee contacts for an address the user builds up in two
 * dropdowns. The presenter fills the street dropdown. Picking a street asks the presenter for that
 * street's buildings and districts, and picking a building narrows the list to one district.
 * Clearing the street field empties the list, while clearing the building field repeats the street
 * lookup. Transition names come in through the fragment arguments via setSharedElements and are
 * applied in onViewCreated, and a flag from newInstance decides whether the footer contact block
 * is shown.
 */
package co._2cs.mojzagreb.gui.committeecontacteservices;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.gui.eservicemenupage.EServiceMenuFragment;
import co._2cs.mojzagreb.gui.mainpage.tab.TabFragment;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.LocalCommittee;
import co._2cs.mojzagreb.model.contact.Street;
import co._2cs.mojzagreb.utils.KeyboardUtils;
import co._2cs.mojzagreb.utils.ViewUtils;
import co.pelmelio.mojzagreb.R;
import co.pelmelio.mojzagreb.databinding.FragmentCommitteeContactEserviceBinding;
import co.pelmelio.mojzagreb.databinding.ItemCityDistrictBinding;
import co.pelmelio.mojzagreb.databinding.ItemLocalCommitteeBinding;

import java.util.ArrayList;
import java.util.List;

public class CommitteeContactEServiceFragment extends TabFragment<CommitteeContactEServicePresenter> implements CommitteeContactEServiceView {

    /**
     * Argument key for the footer flag; onCreate reads it with a default of false when it is
     * absent.
     */
    static final String IS_FOOTER_VISIBLE = "is_footer_visible";
    /**
     * Argument keys written by setSharedElements and read back by setupTransition to name the
     * shared views.
     */
    public final static String CATEGORY_CONTAINER_TRANSITION_NAME_KEY = "container_transition";
    public final static String CATEGORY_NAME_TRANSITION_NAME_KEY = "name_transition";

    private FragmentCommitteeContactEserviceBinding binding;
    /**
     * Created together with the binding in the first onCreateView, so it must exist before the
     * presenter delivers city districts.
     */
    ContactAdapter contactAdapter;
    boolean isFooterVisible;

    /**
     * Puts the footer flag into the arguments and binds a presenter that reads from the given
     * storage; the fragment needs both before it is shown.
     */
    public static CommitteeContactEServiceFragment newInstance(MojZagrebInternalStorage mojZagrebStorage, boolean isFooterVisible) {

        Bundle args = new Bundle();
        args.putBoolean(IS_FOOTER_VISIBLE, isFooterVisible);
        CommitteeContactEServiceFragment fragment = new CommitteeContactEServiceFragment();
        fragment.setArguments(args);

        fragment.bindPresenter(new CommitteeContactEServicePresenter(mojZagrebStorage));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before any view exists, so the shared-element enter animation applies
        // when the fragment is added.
        setSharedElementEnterTransition(new EServiceMenuFragment.DetailsTransition());
        // getArguments is dereferenced directly because newInstance always attaches a Bundle.
        isFooterVisible = getArguments().getBoolean(IS_FOOTER_VISIBLE, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The binding is kept across view recreation, so the toolbar, adapter and text watchers
        // are set up only the first time.
        if (binding == null) {
            binding = FragmentCommitteeContactEserviceBinding.inflate(inflater, container, false);
            setupToolbar(binding.toolBar);
            contactAdapter = new ContactAdapter();
            binding.contactListView.setAdapter(contactAdapter);
        } else {
            return binding.getRoot();
        }

        binding.streetName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // An emptied street field clears the district list, because onStreetSelected(null)
                // hands the view an empty list; the building dropdown keeps its old items.
                if (s.toString().isEmpty()) {

                    presenter.onStreetSelected(null);
                }
            }
        });

        binding.buildingNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Reacts only when the building field has just been emptied; typing a number does
                // nothing here.
                if (!s.toString().isEmpty()) {

                    return;
                }

                // With no adapter or no buildings there is no street to fall back to, so the list
                // is left as it is.
                if (binding.buildingNumber.getAdapter() == null || binding.buildingNumber.getAdapter().getCount() == 0) {

                    return;
                }

                // The buildings were loaded for one selected street, so the first item's street
                // name brings back the street-wide result. For example, if buildings were loaded
                // for street X, clearing the number calls onStreetSelected(X), which reloads both
                // the buildings and the districts of X.
                Building firstBuilding = (Building) binding.buildingNumber.getAdapter().getItem(0);
                presenter.onStreetSelected(firstBuilding.streetName);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupTransition();

        // The contact footer is shown only when newInstance was given true.
        if (isFooterVisible) {
            binding.contactContainer.setVisibility(View.VISIBLE);
        } else {
            binding.contactContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Missing keys give null transition names, which leaves the views without a name and so
     * without a shared-element pairing.
     */
    private void setupTransition() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        String containerTransitionName = arguments.getString(CATEGORY_CONTAINER_TRANSITION_NAME_KEY);
        ViewCompat.setTransitionName(binding.container, containerTransitionName);
        String nameTransitionName = arguments.getString(CATEGORY_NAME_TRANSITION_NAME_KEY);
        ViewCompat.setTransitionName(binding.title, nameTransitionName);
    }

    /**
     * Must be called before the view is created, because the names are only applied in
     * onViewCreated. It writes into the fragment's argument Bundle.
     */
    public void setSharedElements(View containerView, View nameView) {
        Bundle arguments = obtainArguments();

        arguments.putString(CATEGORY_CONTAINER_TRANSITION_NAME_KEY, containerView.getTransitionName());
        arguments.putString(CATEGORY_NAME_TRANSITION_NAME_KEY, nameView.getTransitionName());
    }

    /**
     * Creates and attaches an empty Bundle when none exists, so setSharedElements can also be used
     * on a fragment not made by newInstance.
     */
    private Bundle obtainArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            return arguments;
        }

        Bundle newArguments = new Bundle();
        setArguments(newArguments);
        return newArguments;
    }

    @Override
    public void setCityDistricts(List<CityDistrict> cityDistricts) {

        contactAdapter.setCityDistricts(cityDistricts);
    }

    @Override
    public void setStreets(List<Street> streets) {

        // Streets can arrive after the fragment has lost its context, and an adapter cannot be
        // built without one, so the result is dropped.
        if (getContext() == null) {
            return;
        }

        // Each call installs a fresh adapter that replaces the earlier suggestions. The click
        // listener captures this adapter so that the clicked position maps into the current list.
        ArrayAdapter<Street> streetsAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_item, streets);
        binding.streetName.setAdapter(streetsAdapter);
        binding.streetName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                KeyboardUtils.hideKeyboard(getActivity());
                presenter.onStreetSelected(streetsAdapter.getItem(position).name);
            }
        });
    }

    @Override
    public void setBuildings(List<Building> buildings) {

        // Like setStreets, this replaces both the adapter and the listener on every street lookup,
        // so old building suggestions never mix with new ones.
        ArrayAdapter<Building> buildingsAdapter = new ArrayAdapter<>(getContext(), R.layout.dropdown_item, buildings);
        binding.buildingNumber.setAdapter(buildingsAdapter);
        binding.buildingNumber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                KeyboardUtils.hideKeyboard(getActivity());
                // A chosen building narrows the list to the one district that holds its local
                // committee.
                presenter.onBuildingSelected(buildingsAdapter.getItem(position));
            }
        });
    }

    /**
     * Shows one row per city district. Each row lists that district's local committees inside it.
     */
    static class ContactAdapter extends RecyclerView.Adapter<CityDistrictViewHolder> {

        List<CityDistrict> cityDistricts = new ArrayList<>();

        public void setCityDistricts(List<CityDistrict> cityDistricts) {

            // A null list is replaced by an empty one so that getItemCount and onBindViewHolder
            // never see null.
            if(cityDistricts == null) {
                this.cityDistricts = new ArrayList<>();
            } else {
                this.cityDistricts = cityDistricts;
            }
            // The whole list is swapped at once, so every row is redrawn.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return cityDistricts.size();
        }

        @NonNull
        @Override
        public CityDistrictViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new CityDistrictViewHolder(ItemCityDistrictBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CityDistrictViewHolder holder, int position) {

            holder.onBind(cityDistricts.get(position));
        }
    }

    static class CityDistrictViewHolder extends RecyclerView.ViewHolder {

        private ItemCityDistrictBinding itemCityDistrictBinding;

        public CityDistrictViewHolder(ItemCityDistrictBinding itemCityDistrictBinding) {
            super(itemCityDistrictBinding.getRoot());
            this.itemCityDistrictBinding = itemCityDistrictBinding;
        }

        public void onBind(CityDistrict cityDistrict) {

            itemCityDistrictBinding.name.setText(cityDistrict.getName());
            itemCityDistrictBinding.telephone.setText(cityDistrict.getPhone());
            itemCityDistrictBinding.email.setText(cityDistrict.getEmail());
            itemCityDistrictBinding.president.setText(cityDistrict.president);
            // Called after setText so that the link handling works on the newly set phone and
            // email text.
            ViewUtils.makeClickableLinks(itemCityDistrictBinding.telephone);
            ViewUtils.makeClickableLinks(itemCityDistrictBinding.email);

            addLocalCommittees(cityDistrict.getLocalCommittees());
        }

        private void addLocalCommittees(List<LocalCommittee> localCommittees) {

            // Recycled holders still hold committee rows from the district they showed before, so
            // the container is emptied before it is refilled.
            itemCityDistrictBinding.localCommitteeContainer.removeAllViews();
            LayoutInflater layoutInflater = LayoutInflater.from(itemView.getContext());
            // Adds one inflated row per committee in list order; an empty list leaves the
            // container empty.
            for (LocalCommittee localCommittee : localCommittees) {

                ItemLocalCommitteeBinding localCommitteeBinding = ItemLocalCommitteeBinding.inflate(layoutInflater, itemCityDistrictBinding.localCommitteeContainer, false);

                localCommitteeBinding.name.setText(localCommittee.name);
                localCommitteeBinding.telephone.setText(localCommittee.phone);
                localCommitteeBinding.email.setText(localCommittee.email);
                localCommitteeBinding.president.setText(localCommittee.president);
                ViewUtils.makeClickableLinks(localCommitteeBinding.telephone);
                ViewUtils.makeClickableLinks(localCommitteeBinding.email);
                itemCityDistrictBinding.localCommitteeContainer.addView(localCommitteeBinding.getRoot());
            }
        }
    }
}
