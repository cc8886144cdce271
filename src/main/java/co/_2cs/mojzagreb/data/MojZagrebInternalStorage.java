/*
 * Local storage contract for contact data, e-service category configs and favourites per language,
 * MojZG info items, and notification topics. Contact queries are asynchronous and report through
 * QueryDataCallback, while the other reads return directly. Several reads and writes declare
 * IOException, so callers must handle storage failures.
 */
package co._2cs.mojzagreb.data;

import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.LocalCommittee;
import co._2cs.mojzagreb.model.contact.Street;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public interface MojZagrebInternalStorage {
    void deleteStreetContactsDB();

    /**
     * Overloaded by key: a committee id yields a single district, while a street name yields a
     * list of districts.
     */
    void getCityDistricts(int localCommitteeId, QueryDataCallback<CityDistrict> callback);

    void getCityDistricts(String streetName, QueryDataCallback<List<CityDistrict>> callback);

    int saveCityDistrict(CityDistrict cityDistrict);

    int saveLocalCommittee(LocalCommittee localCommittee);

    void saveStreets(List<Street> streets);

    void saveBuilding(List<Building> buildings);

    void getAllStreets(QueryDataCallback<List<Street>> callback);

    void getBuildings(String address, QueryDataCallback<List<Building>> callback);

    /**
     * Both checked exceptions are declared, so a caller must handle a failed read as well as a
     * stored class that cannot be resolved.
     */
    HashMap<UUID, ArrayList<DynamicEServiceConfig>> getCategoryConfigs(String language) throws IOException, ClassNotFoundException;

    void saveCategoryConfigs(String language, HashMap<UUID, ArrayList<DynamicEServiceConfig>> categoryConfigs) throws IOException;

    List<BaseEServiceConfig> getFavoriteEServices(String language) throws IOException, ClassNotFoundException;

    void addServiceToFavorite(BaseEServiceConfig serviceConfig) throws IOException;

    void removeServiceToFavorite(BaseEServiceConfig serviceConfig) throws IOException;

    List<MojZGInfo> getMojZGInfoList();

    void saveMojZGInfoList(List<MojZGInfo> mojZGInfoList) throws IOException;

    /**
     * Same name as the language-based overload, but this one selects favourites by category UUID.
     */
    List<BaseEServiceConfig> getFavoriteEServices(UUID mCategoryId) throws IOException, ClassNotFoundException;

    List<Topic> getSubscribedTopics();

    List<Topic> getTopics();

    void removeStorageTopics();

    void updateSubscriptionTopics(List<Topic> topics) throws IOException;

    void updateSubscriptionTopic(Topic topic) throws IOException;

    Topic getEmergencyTopic();

    /**
     * Receives a query result. The AppDatabase tasks call onResult from onPostExecute, which runs
     * on the main thread.
     */
    interface QueryDataCallback<T> {
        void onResult(T data);
    }
}
