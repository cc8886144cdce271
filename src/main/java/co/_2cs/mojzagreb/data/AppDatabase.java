/*
 * Room database holding the contact data: city districts, local committees, streets, the
 * committee-street link and buildings. It also keeps one lazily built shared instance and defines
 * four AsyncTask queries. Each task runs its DAO calls in doInBackground, off the main thread. It
 * then hands the result to a MojZagrebInternalStorage.QueryDataCallback in onPostExecute, on the
 * main thread. Two of the tasks assemble CityDistrict objects by loading each district by id and
 * attaching its LocalCommittee rows through setLocalCommittees.
 */
package co._2cs.mojzagreb.data;

import android.content.Context;
import android.os.AsyncTask;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import co._2cs.mojzagreb.data.contact.BuildingDao;
import co._2cs.mojzagreb.data.contact.CityDistrictDao;
import co._2cs.mojzagreb.data.contact.LocalCommitteeDao;
import co._2cs.mojzagreb.data.contact.LocalCommitteeStreetDao;
import co._2cs.mojzagreb.data.contact.StreetDao;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.LocalCommittee;
import co._2cs.mojzagreb.model.contact.LocalCommitteeStreet;
import co._2cs.mojzagreb.model.contact.Street;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Database(entities = {CityDistrict.class, LocalCommittee.class, Street.class, LocalCommitteeStreet.class, Building.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {
    private static AppDatabase instance;

    // Builds the database file named "database" on the first call and returns that same object
    // afterwards. The context passed on any later call is not used.
    public static AppDatabase getInstance(Context context) {
        return instance != null ? instance : (instance = Room.databaseBuilder(context, AppDatabase.class, "database").build());
    }

    public abstract CityDistrictDao cityDistrictDao();

    public abstract LocalCommitteeDao localCommitteeDao();

    public abstract StreetDao streetDao();

    public abstract BuildingDao buildingDao();

    public abstract LocalCommitteeStreetDao localCommitteeStreetDao();

    // Loads every street row in the background and passes the list to the callback.
    public static class QueryStreetTask extends AsyncTask<Void, Integer, List<Street>> {
        private final AppDatabase appDb;

        private MojZagrebInternalStorage.QueryDataCallback<List<Street>> callback;

        public QueryStreetTask(AppDatabase appDb, MojZagrebInternalStorage.QueryDataCallback<List<Street>> callback) {
            this.appDb = appDb;
            this.callback = callback;
        }

        @Override
        protected List<Street> doInBackground(Void... voids) {
            return appDb.streetDao().getAll();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(List<Street> streets) {
            // onPostExecute runs on the main thread, so the callback can touch the UI directly.
            callback.onResult(streets);
        }
    }

    // Finds the local committees matching a street name and groups them under their city
    // districts. The callback receives one CityDistrict per district, each holding only the
    // matching committees.
    public static class QueryCityDistrictByStreet extends AsyncTask<String, Integer, List<CityDistrict>> {
        private final AppDatabase appDB;

        private MojZagrebInternalStorage.QueryDataCallback<List<CityDistrict>> callback;

        public QueryCityDistrictByStreet(AppDatabase appDB, MojZagrebInternalStorage.QueryDataCallback<List<CityDistrict>> callback) {
            this.appDB = appDB;
            this.callback = callback;
        }

        @Override
        protected List<CityDistrict> doInBackground(String... string) {
            // The name is wrapped in % wildcards and | separators before the DAO call. For
            // example, Ilica becomes %|Ilica|%. Only the first string argument is read.
            List<LocalCommittee> localCommittees = appDB.localCommitteeDao().getByStreet("%|" + string[0] + "|%");
            // Keyed by city district id, so each district appears once and values() comes out in
            // ascending id order.
            Map<Integer, CityDistrict> returnData = new TreeMap<>();
            CityDistrict cityDistrict;
            for (LocalCommittee localCommittee : localCommittees) {
                cityDistrict = returnData.get(localCommittee.cityDistrictId);
                // The first committee seen for a district loads that district and gives it a fresh
                // list, which replaces whatever list it had. Later committees of the same district
                // are appended to that list. Example: committees A (district 3), B (district 1)
                // and C (district 3) yield [district 1 {B}, district 3 {A, C}].
                if (cityDistrict == null) {
                    cityDistrict = appDB.cityDistrictDao().getById(localCommittee.cityDistrictId);
                    cityDistrict.setLocalCommittees(new ArrayList<>());
                    returnData.put(localCommittee.cityDistrictId, cityDistrict);
                }
                cityDistrict.getLocalCommittees().add(localCommittee);
            }
            // Copied into a new list so the caller gets a plain List rather than the map's value
            // view. No matches give an empty list.
            return new ArrayList<>(returnData.values());
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(List<CityDistrict> cityDistrict) {
            callback.onResult(cityDistrict);
        }
    }

    // Loads one local committee by id together with its city district. The callback receives that
    // district with a one-element committee list.
    public static class QueryCityDistrictByLocalCommittee extends AsyncTask<Integer, Integer, CityDistrict> {
        private final AppDatabase appDB;

        private MojZagrebInternalStorage.QueryDataCallback<CityDistrict> callback;

        public QueryCityDistrictByLocalCommittee(AppDatabase appDB, MojZagrebInternalStorage.QueryDataCallback<CityDistrict> callback) {
            this.appDB = appDB;
            this.callback = callback;
        }

        @Override
        protected CityDistrict doInBackground(Integer... integer) {
            // The committee and its district are looked up by id in two separate DAO calls. Only
            // the first integer argument is used.
            LocalCommittee localCommittee = appDB.localCommitteeDao().getById(integer[0]);
            List<LocalCommittee> localCommittees = new ArrayList<>(1);
            localCommittees.add(localCommittee);
            CityDistrict cityDistrict = appDB.cityDistrictDao().getById(localCommittee.cityDistrictId);
            // The district's committee list is replaced with just this committee, not every
            // committee of the district.
            cityDistrict.setLocalCommittees(localCommittees);
            return cityDistrict;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

        }

        @Override
        protected void onPostExecute(CityDistrict cityDistrict) {
            callback.onResult(cityDistrict);
        }
    }

    // Passes the single string argument straight to buildingDao().getAll and returns its list of
    // buildings to the callback.
    public static class QueryBuildingDistrict extends AsyncTask<String, Integer, List<Building>> {
        private final AppDatabase appDB;

        private MojZagrebInternalStorage.QueryDataCallback<List<Building>> callback;

        public QueryBuildingDistrict(AppDatabase appDB, MojZagrebInternalStorage.QueryDataCallback<List<Building>> callback) {
            this.appDB = appDB;
            this.callback = callback;
        }

        @Override
        protected List<Building> doInBackground(String... string) {
            return appDB.buildingDao().getAll(string[0]);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }

        @Override
        protected void onPostExecute(List<Building> buildings) {
            callback.onResult(buildings);
        }
    }
}
