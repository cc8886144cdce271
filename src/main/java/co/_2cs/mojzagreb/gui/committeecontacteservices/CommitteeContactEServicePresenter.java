/*
 * Turns the fragment's selections into storage lookups: all streets when the view attaches,
 * buildings and districts for a chosen street, and a single district for a chosen building's local
 * committee. Each result callback checks that a view is still attached before delivering, so
 * results that arrive after detach are dropped.
 */
package co._2cs.mojzagreb.gui.committeecontacteservices;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;

import java.util.ArrayList;
import java.util.List;

class CommitteeContactEServicePresenter extends BaseCallPresentingPresenter<CommitteeContactEServiceView> {

    MojZagrebInternalStorage internalStorage;

    CommitteeContactEServicePresenter(MojZagrebInternalStorage internalStorage) {
        this.internalStorage = internalStorage;
    }

    @Override
    public void attachView(CommitteeContactEServiceView view) {
        super.attachView(view);

        // Streets are loaded once per attach to fill the street dropdown. The presenter's view, not
        // the one passed here, tells whether the view is still attached.
        internalStorage.getAllStreets(streets -> {

            if (this.view == null) {

                return;
            }

            this.view.setStreets(streets);
        });
    }

    public void onStreetSelected(String streetName) {

        // A null or empty street clears the list without asking storage; the fragment sends null
        // when the street field is emptied.
        if (streetName == null || streetName.isEmpty()) {
            view.setCityDistricts(new ArrayList<>());
            return;
        }

        // Buildings and districts are requested separately, and each callback updates only its own
        // part of the view.
        internalStorage.getBuildings(streetName, buildings -> {

            if (view == null) {

                return;
            }

            view.setBuildings(buildings);
        });

        internalStorage.getCityDistricts(streetName, cityDistricts -> {

            if (view == null) {

                return;
            }

            view.setCityDistricts(cityDistricts);
        });
    }

    public void onBuildingSelected(Building building) {

        // This lookup by committee id yields one district, which is wrapped in a one-element list
        // so the view can show it through the same setCityDistricts.
        internalStorage.getCityDistricts(building.localCommitteeId, cityDistrict -> {

            if (view == null) {

                return;
            }
            List<CityDistrict> cityDistricts = new ArrayList<>(1);
            cityDistricts.add(cityDistrict);
            view.setCityDistricts(cityDistricts);
        });
    }
}
