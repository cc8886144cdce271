/*
 * Fetches city districts with their local committees, streets and buildings from the remote
 * source, and rebuilds the local street-contacts database from them on a background task. A
 * shared-preferences flag records whether the last rebuild finished: it is cleared when new data
 * arrives and set only after every district is saved. A not-modified reply therefore triggers a
 * rebuild only if the previous one did not complete. Districts are saved first, and their ids are
 * passed to their committees, whose ids in turn go to their streets and buildings.
 */
package co._2cs.mojzagreb.handlers;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import co._2cs.mojzagreb.data.HandlingNotModifiedBackendCallback;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.CityDistrictDTO;
import co._2cs.mojzagreb.model.contact.LocalCommittee;
import co._2cs.mojzagreb.model.contact.LocalCommitteeDTO;
import co._2cs.mojzagreb.model.contact.Street;

import java.util.ArrayList;
import java.util.List;

public class StreetContactsHandler {

    Context context;
    MojZagrebDataSource remoteDataSource;
    MojZagrebInternalStorage internalStorage;
    MojZagrebSharedPreferences sharedPreferences;

    public StreetContactsHandler(Context context, MojZagrebSharedPreferences sharedPreferences, MojZagrebInternalStorage internalStorage, MojZagrebDataSource remoteDataSource) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.internalStorage = internalStorage;
        this.remoteDataSource = remoteDataSource;
    }

    public void updateStreetContacts() {
        // Error and failure replies leave both the stored data and the flag untouched.
        remoteDataSource.getStreetContacts(new HandlingNotModifiedBackendCallback<List<CityDistrictDTO>>() {
            @Override
            public void onNotModified(List<CityDistrictDTO> dtoList, int resultCode) {
                // A not-modified reply still carries a list, and it is used only when the flag
                // shows the database was left incomplete.
                if (!sharedPreferences.isStreetContactStorage()) {
                    new UpdateDBTask().execute(dtoList);
                }
            }

            @Override
            public void onSuccess(List<CityDistrictDTO> dtoList) {
                // Cleared before the rebuild starts, so if the task is interrupted the flag stays
                // false and the next reply rebuilds again.
                sharedPreferences.setStreetContactStorage(false);
                new UpdateDBTask().execute(dtoList);
            }

            @Override
            public void onError(int resultCode, String networkResponse) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    private class UpdateDBTask extends AsyncTask<List<CityDistrictDTO>, Integer, Long> {

        @Override
        protected Long doInBackground(List<CityDistrictDTO>... lists) {
            internalStorage.deleteStreetContactsDB();
            for (CityDistrictDTO cityDistrictDTO : lists[0]) {
                saveCityDistrict(cityDistrictDTO);
            }
            sharedPreferences.setStreetContactStorage(true);
            return 0L;
        }

        @Override
        protected void onPostExecute(Long aLong) {
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
        }
    }

    private void saveCityDistrict(CityDistrictDTO cityDistrictDTO) {
        CityDistrict cityDistrict = new CityDistrict(cityDistrictDTO.getCityDistrict(), cityDistrictDTO.getCityDistrictPresident(), cityDistrictDTO.getCityDistrictPresidentEmail(), cityDistrictDTO.getCityDistrictPresidentTelephone());
        // The returned id becomes the foreign key of every committee in this district.
        int cityDistrictId = internalStorage.saveCityDistrict(cityDistrict);

        for (LocalCommitteeDTO committeeDTO : cityDistrictDTO.getLocalCommitteeInfos()) {
            saveLocalCommittee(cityDistrictId, committeeDTO);
        }

    }

    private void saveLocalCommittee(int cityDistrictId, LocalCommitteeDTO committeeDTO) {
        LocalCommittee localCommittee = new LocalCommittee(cityDistrictId, committeeDTO.getLocalCommittee(), committeeDTO.getLocalCommitteePresident(), committeeDTO.getLocalCommitteePresidentEmail(), committeeDTO.getLocalCommitteePresidentTelephone());
        // The committee is saved once here to obtain the id that its streets and buildings need.
        // It is saved again at the end with the id and the streets column filled in.
        int localCommitteeId = internalStorage.saveLocalCommittee(localCommittee);
        List<Street> streets = new ArrayList<>();
        String[] strings = committeeDTO.getStreetAndBuildingInfos();
        for (String string : strings) {
            // The bar is escaped because split takes a regular expression. For example, "Ilica | 1
            // 3 5" gives street "Ilica" and buildings 1, 3 and 5. "Ilica|" gives only the street,
            // because split drops the trailing empty part.
            String[] parts = string.split("\\|");
            String streetName = parts[0].trim();
            streets.add(new Street(streetName, localCommitteeId));
            if (parts.length > 1) {
                String buildings = parts[1].trim();
                String[] buildingsArray = buildings.split(" ");
                saveBuilding(streetName, localCommitteeId, buildingsArray);
            }
        }
        internalStorage.saveStreets(streets);
        // The street lookup matches the committee's streets column: the names between "|".
        localCommittee.id = localCommitteeId;
        // The leading and trailing bars give the first and last entries a bar on both sides like
        // the rest. join converts each Street with toString.
        localCommittee.streets = "|" + TextUtils.join("|", streets) + "|";
        internalStorage.saveLocalCommittee(localCommittee);
    }

    private void saveBuilding(String streetName, int localCommitteeId, String[] buildingsArray) {
        List<Building> buildings = new ArrayList<>();
        for (String building : buildingsArray) {
            String trimmedBuilding = building.trim();
            // Double spaces leave empty pieces after the split, and these are dropped here.
            if (!trimmedBuilding.isEmpty()) {
                buildings.add(new Building(trimmedBuilding, streetName, localCommitteeId));
            }
        }
        // One call per street saves all of its buildings; the list is empty if every piece was
        // blank.
        internalStorage.saveBuilding(buildings);
    }
}
