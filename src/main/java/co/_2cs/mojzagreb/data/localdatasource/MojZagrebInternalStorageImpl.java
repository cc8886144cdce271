/*
 * Keeps the app's local data in private internal files using Java object serialization, and keeps
 * street-contact data in AppDatabase. E-service category configs are stored in one file per
 * language. Favorites are stored as one shared list and, when read by language, are matched
 * against that language's configs. Notification topics are rebuilt from resource arrays on every
 * read and merged with the saved subscription flags. Each write replaces a whole file, so updates
 * read the full list, change it in memory and rewrite it, while database queries hand their
 * results to a callback and inserts and deletes call DAOs directly.
 */
package co._2cs.mojzagreb.data.localdatasource;

import android.content.Context;
import android.content.res.TypedArray;

import co._2cs.mojzagreb.data.AppDatabase;
import co._2cs.mojzagreb.data.Injection;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.MojZGInfo;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.mojzagreb.model.contact.Building;
import co._2cs.mojzagreb.model.contact.CityDistrict;
import co._2cs.mojzagreb.model.contact.LocalCommittee;
import co._2cs.mojzagreb.model.contact.LocalCommitteeStreet;
import co._2cs.mojzagreb.model.contact.Street;
import co.pelmelio.mojzagreb.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class MojZagrebInternalStorageImpl implements MojZagrebInternalStorage {

    /**
     * Used as a prefix: the language string is appended, so language "en" reads and writes the
     * file "mojzagreb_eservice_configurationen", keeping each language's configs apart.
     */
    final static String FILE_NAME = "mojzagreb_eservice_configuration";

    final static String FAVORITE_FILE_NAME = "favorites";

    final static String TOPIC_FILE = "topic";

    final static String MOJZG_INFO_FILE =  "mojzg_info";

    Context context;

    public MojZagrebInternalStorageImpl(Context context) {
        this.context = context;
    }

    /**
     * @return - HashMap<Id Category, List of config objects in category>
     */
    @Override
    public HashMap<UUID, ArrayList<DynamicEServiceConfig>> getCategoryConfigs(String language) throws IOException,
            ClassNotFoundException {
        // A missing file is not caught here, so openFileInput's FileNotFoundException reaches the
        // caller. The cast is unchecked, so a file holding another type fails with
        // ClassCastException.
        try (FileInputStream fs = context.openFileInput(FILE_NAME + language)) {
            ObjectInputStream os = new ObjectInputStream(fs);
            return (HashMap<UUID, ArrayList<DynamicEServiceConfig>>) os.readObject();
        }
    }

    @Override
    public void saveCategoryConfigs(String language,
                                    HashMap<UUID, ArrayList<DynamicEServiceConfig>> configs)
            throws IOException {
        // MODE_PRIVATE replaces any existing file content. The object stream is closed before the
        // file stream so that its buffered bytes are flushed into the file first.
        FileOutputStream fs = context.openFileOutput(FILE_NAME + language, Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fs);
        os.writeObject(configs);
        os.close();
        fs.close();
    }

    @Override
    public void addServiceToFavorite(BaseEServiceConfig eServiceConfig) throws IOException {
        List<BaseEServiceConfig> favorites = null;
        // Any read failure, such as a corrupt file or a changed class, counts as no favorites. The
        // file is then overwritten with a list holding only the new entry.
        try {
            favorites = getStorageFavoriteEServices();
        } catch (Throwable throwable) {
            // ignore
        }
        if (favorites == null) {
            favorites = new ArrayList<>(2);
        }
        // There is no duplicate check, so adding the same service twice stores two entries.
        favorites.add(eServiceConfig);
        saveFavorite(favorites);
    }

    /**
     * Always writes the complete list, because the favorites file holds a single serialized
     * ArrayList and cannot be appended to.
     */
    private void saveFavorite(List<BaseEServiceConfig> allFavorite) throws IOException {
        FileOutputStream fs = context.openFileOutput(FAVORITE_FILE_NAME, Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fs);
        os.writeObject(allFavorite);
        os.close();
        fs.close();
    }

    @Override
    public void removeServiceToFavorite(BaseEServiceConfig eServiceConfig) throws IOException {
        List<BaseEServiceConfig> favorites = null;
        try {
            favorites = getStorageFavoriteEServices();
        } catch (Throwable throwable) {
            // ignore
        }
        // If nothing is stored or the file can't be read, there is nothing to remove and the file
        // is left untouched.
        if (favorites == null) {
            return;
        }
        // Matches only on getId, so the argument does not need to be the stored instance. The scan
        // runs backwards and stops at the first hit, so only the last matching entry is removed
        // and any earlier duplicates remain. The list is rewritten even when nothing matched.
        for (int i = favorites.size() - 1; i >= 0 ; i--) {
            if (favorites.get(i).getId().equals(eServiceConfig.getId())) {
                favorites.remove(i);
                break;
            }
        }
        saveFavorite(favorites);

    }

    /**
     * Returns a list of all saved favorites.
     * @return null if no favorites have ever been saved.
     */
    private List<BaseEServiceConfig> getStorageFavoriteEServices() throws IOException, ClassNotFoundException {
        // A missing file returns null, which callers treat as "never saved", unlike an empty list.
        // Errors that occur after the file has opened, during deserialization, are thrown.
        FileInputStream fs = null;
        try {
            fs = context.openFileInput(FAVORITE_FILE_NAME);
        } catch (IOException e) {
            return null;
        }
        try {
            ObjectInputStream os = new ObjectInputStream(fs);
            return  (ArrayList<BaseEServiceConfig>) os.readObject();
        } finally {
            fs.close();
        }
    }

    @Override
    public List<BaseEServiceConfig> getFavoriteEServices(String language) throws IOException,
            ClassNotFoundException {
        // Native favorites are returned as stored. All other favorites are replaced by the
        // matching config from this language's category map, so their content follows the
        // language, and any favorite that is no longer in the configs is dropped.
        List<BaseEServiceConfig> favorites = getStorageFavoriteEServices();
        if (favorites == null) {
            return Collections.emptyList();
        }
        List<BaseEServiceConfig> eServices =
                new ArrayList<BaseEServiceConfig>(favorites.size());
        HashMap<UUID, ArrayList<DynamicEServiceConfig>> categoryConfigs = null;
        try {
            categoryConfigs = getCategoryConfigs(language);
        } catch (IOException | ClassNotFoundException e) {
            // ignore
        }
        // If the language's configs can't be read, the result is empty, and native favorites are
        // left out too, because this return comes before the loop.
        if (categoryConfigs == null) {
            return eServices;
        }
        BaseEServiceConfig eServiceConfig;
        for (BaseEServiceConfig favorite : favorites) {
            if (favorite instanceof NativeEServiceConfig) {
                // we can add directly
                eServices.add(favorite);
            } else {
                // getting favorite config from models
                eServiceConfig =
                        getEServiceConfig(categoryConfigs.get(favorite.getCategoryId()),
                                favorite.getId());
                if (eServiceConfig != null) {
                    eServices.add(eServiceConfig);
                }
            }
        }
        return eServices;
    }


    /**
     * Returns the stored copies without looking them up in any category configs. Each stored
     * favorite needs a non-null category id, because equals is called on it.
     */
    @Override
    public List<BaseEServiceConfig> getFavoriteEServices(UUID categoryId) throws IOException,
            ClassNotFoundException {
        List<BaseEServiceConfig> favorites = getStorageFavoriteEServices();
        if (favorites == null) {
            return Collections.emptyList();
        }
        List<BaseEServiceConfig> eServices =
                new ArrayList<BaseEServiceConfig>();
        for(BaseEServiceConfig favorite : favorites){
            if(favorite.getCategoryId().equals(categoryId)){
                eServices.add(favorite);
            }
        }



        return eServices;
    }

    /**
     * A null list means the favorite's category is missing from the map, so null is returned and
     * the caller skips that favorite. Otherwise this is a linear search for the first config with
     * the given id.
     */
    private BaseEServiceConfig getEServiceConfig(List<? extends BaseEServiceConfig> eServiceConfigs,
                                                 UUID eServiceId) {
        if (eServiceConfigs == null) {
            return null;
        }
        for (BaseEServiceConfig eServiceConfig : eServiceConfigs) {
            if (eServiceConfig.getId().equals(eServiceId)) {
                return eServiceConfig;
            }
        }
        return null;
    }

    /**
     * The resource arrays are read in parallel by index i, so every array must be at least as long
     * as notification_topic_ids. The result follows the resource order. A saved topic survives
     * only if its id is still in the resources, and it keeps its saved state but gets a fresh
     * display name. For example, resource ids [a,b,c] and saved topics [b subscribed, d] give [new
     * a, saved b, new c], and d is dropped.
     */
    @Override
    public List<Topic> getTopics() {
        List<Topic> storageTopics = getStorageTopics();
        String[] topicsId =
                context.getResources().getStringArray(R.array.notification_topic_ids);
        String[] displayNames =
                Injection.provideResourcesProvider(context).getTopicDisplayNames();
        String[] topicNames =
                context.getResources().getStringArray(R.array.notification_topic_name);
        String[] topicNamesInEnglish =
                context.getResources().getStringArray(R.array.notification_topic_name_in_english);
        TypedArray icons =
                context.getResources().obtainTypedArray(R.array.notification_topic_icon);
        if (storageTopics != null) {
            List<Topic> newTopics = new ArrayList<>();
            boolean isFound;
            String topicId;
            for (int i = 0; i < topicsId.length; i++) {
                topicId = topicsId[i];
                isFound = false;
                for (Topic storageTopic : storageTopics) {
                    if (topicId.equals(storageTopic.getId())) {
                        // we found the matching topic, update its display name
                        storageTopic.setDisplayName(displayNames[i]);
                        newTopics.add(storageTopic);
                        isFound = true;
                        break;
                    }
                }
                if (!isFound) {
                    // if not found a corresponding saved topic, we create a new one
                    newTopics
                            .add(new Topic(topicId, displayNames[i], icons.getResourceId(i, 0),
                                    topicNames[i], topicNamesInEnglish[i]));
                }
            }
            // A TypedArray must be recycled after use, so both branches recycle it before
            // returning.
            icons.recycle();
            return newTopics;
        } else {
            List<Topic> topics = new ArrayList<>(topicsId.length);
            for (int i = 0; i < topicsId.length; i++) {
                topics.add(new Topic(topicsId[i], displayNames[i], icons.getResourceId(i, 0),
                        topicNames[i], topicNamesInEnglish[i]));
            }
            icons.recycle();
            return topics;
        }
    }

    /**
     * Any failure to open or deserialize the file returns null, which makes getTopics fall back to
     * defaults built purely from resources.
     */
    private List<Topic> getStorageTopics() {
        try (FileInputStream fs = context.openFileInput(TOPIC_FILE)) {
            ObjectInputStream os = new ObjectInputStream(fs);
            return (List<Topic>) os.readObject();
        } catch (IOException | ClassNotFoundException ignore) {
        }
        return null;
    }

    /**
     * Works on the merged list from getTopics, so the file is rewritten with the full current
     * topic list, and this also persists topics that were added to the resources. An unknown id
     * changes nothing, but the file is still rewritten.
     */
    @Override
    public void updateSubscriptionTopic(Topic topicToUpdate) throws IOException {
        List<Topic> topics = getTopics();
        for (Topic topic : topics) {
            if (topic.getId().equals(topicToUpdate.getId())) {
                topic.setSubscribed(topicToUpdate.isSubscribed());
                break;
            }
        }
        FileOutputStream fs = context.openFileOutput(TOPIC_FILE, Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fs);
        os.writeObject(topics);
        os.close();
        fs.close();
    }

    /**
     * Applies each incoming subscription flag to the stored topic with the same id. Incoming
     * topics whose id is not present are ignored, and the whole merged list is written once at the
     * end.
     */
    @Override
    public void updateSubscriptionTopics(List<Topic> topicsToUpdate) throws IOException {
        List<Topic> storedTopics = getTopics();

        for (Topic updatedTopic : topicsToUpdate) {
            for (Topic storedTopic : storedTopics) {
                if(storedTopic.getId().equals(updatedTopic.getId())) {
                    storedTopic.setSubscribed(updatedTopic.isSubscribed());
                    break;
                }
            }
        }

        FileOutputStream fs = context.openFileOutput(TOPIC_FILE, Context.MODE_PRIVATE);
        ObjectOutputStream os = new ObjectOutputStream(fs);
        os.writeObject(storedTopics);
        os.close();
        fs.close();
    }

    /**
     * We need special logic for emergency topic
     * <ul>
     *     <li>The topic is not present in the file</li>
     *     <li>The topic will always be subscribed</li>
     * </ul>
     * @return emergency topic
     */
    @Override
    public Topic getEmergencyTopic() {
        // Built fresh from string and integer resources on every call. It is never written to the
        // topic file or taken from the topic arrays, so getTopics never returns it.
        return new Topic(context.getString(R.string.emergency_topic_id),
                context.getString(R.string.emergency_topic_dispaly_name),
                context.getResources().getInteger(R.integer.emergency_topic_icon),
                context.getString(R.string.emergency_topic_name),
                context.getString(R.string.emergency_topic_name_in_english));
    }

    @Override
    public List<Topic> getSubscribedTopics() {
        // getTopics returns a newly built ArrayList in both branches, so removing items through
        // the iterator does not touch any cached state.
        List<Topic> topics = getTopics();
        Iterator<Topic> iterator = topics.iterator();
        while(iterator.hasNext()) {
            Topic next = iterator.next();
            if(!next.isSubscribed()){
                iterator.remove();
            }
        }
        // add for special handling emergency topic
        Topic emergencyTopic = getEmergencyTopic();
        // The emergency topic is forced to subscribed and appended last, whatever is stored.
        emergencyTopic.setSubscribed(true);
        topics.add(emergencyTopic);
        return topics;
    }

    @Override
    public void saveMojZGInfoList(List<MojZGInfo> mojZGInfoList) throws IOException{
        // Replaces the whole info file with the given list.
        FileOutputStream fileOutputStream = context.openFileOutput(MOJZG_INFO_FILE, Context.MODE_PRIVATE);
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
        objectOutputStream.writeObject(mojZGInfoList);
        objectOutputStream.close();
        fileOutputStream.close();
    }

    /**
     * Never returns null: a missing or unreadable file, or stored null content, all give a new
     * empty list.
     */
    @Override
    public List<MojZGInfo> getMojZGInfoList() {
        List<MojZGInfo> mojZGInfos = null;
        try (FileInputStream fileInputStream = context.openFileInput(MOJZG_INFO_FILE)) {
            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream);
            mojZGInfos = (List<MojZGInfo>) objectInputStream.readObject();
            objectInputStream.close();

            return mojZGInfos != null ? mojZGInfos : new ArrayList<MojZGInfo>();
        } catch (IOException | ClassNotFoundException ignore) {
        }
        return new ArrayList<>();
    }

    @Override
    public void removeStorageTopics() {
        // Once the file is deleted, the next getTopics rebuilds defaults from resources, so every
        // saved subscription flag is lost.
        File file = context.getFileStreamPath(TOPIC_FILE);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void deleteStreetContactsDB() {
        // Empties all five street-contact tables one after another on the calling thread.
        AppDatabase appDatabaseInstance = AppDatabase.getInstance(context);
        appDatabaseInstance.cityDistrictDao().deleteAll();
        appDatabaseInstance.localCommitteeDao().deleteAll();
        appDatabaseInstance.streetDao().deleteAll();
        appDatabaseInstance.localCommitteeStreetDao().deleteAll();
        appDatabaseInstance.buildingDao().deleteAll();
    }

    @Override
    public void getAllStreets(QueryDataCallback<List<Street>> queryDataCallback) {
        // The query methods start an AppDatabase task with execute and pass the given callback to
        // it, so results come back through the callback rather than as a return value.
        new AppDatabase.QueryStreetTask(AppDatabase.getInstance(context), queryDataCallback).execute();
    }

    @Override
    public void getCityDistricts(String street, QueryDataCallback<List<CityDistrict>> queryDataCallback) {
        new AppDatabase.QueryCityDistrictByStreet(AppDatabase.getInstance(context), queryDataCallback).execute(street);
    }

    @Override
    public void getCityDistricts(int localCommitteeId, QueryDataCallback<CityDistrict> queryDataCallback) {
        new AppDatabase.QueryCityDistrictByLocalCommittee(AppDatabase.getInstance(context), queryDataCallback).execute(localCommitteeId);
    }

    @Override
    public void getBuildings(String street, QueryDataCallback<List<Building>> queryDataCallback) {
        new AppDatabase.QueryBuildingDistrict(AppDatabase.getInstance(context), queryDataCallback).execute(street);
    }

    @Override
    public int saveCityDistrict(CityDistrict cityDistrict) {
        // The row id returned by insert is a long and is narrowed to int here.
        return (int) AppDatabase.getInstance(context).cityDistrictDao().insert(cityDistrict);
    }

    @Override
    public int saveLocalCommittee(LocalCommittee localCommittee) {
        return (int) AppDatabase.getInstance(context).localCommitteeDao().insert(localCommittee);
    }

    @Override
    public void saveStreets(List<Street> streets) {
        // Streets are inserted first. Then one LocalCommitteeStreet link row, pairing the
        // committee id with the street name, is inserted for each street, so n streets produce n
        // link rows.
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        appDatabase.streetDao().insert(streets.toArray(new Street[0]));
        List<LocalCommitteeStreet> localCommitteeStreets = new ArrayList<>(streets.size());
        for (Street street : streets) {
            localCommitteeStreets.add(new LocalCommitteeStreet(street.localCommitteeId, street.name));
        }
        appDatabase.localCommitteeStreetDao().insert(localCommitteeStreets.toArray(new LocalCommitteeStreet[0]));
    }

    @Override
    public void saveBuilding(List<Building> building) {
        // toArray with a zero-length Building array lets the list allocate a typed array of the
        // right size for the varargs insert.
        AppDatabase.getInstance(context).buildingDao().insert(building.toArray(new Building[0]));
    }
}
