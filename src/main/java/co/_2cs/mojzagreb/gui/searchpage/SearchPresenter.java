/*
 * Builds the full list the search screen matches against and hands it to the view as soon as it
 * attaches. Categories come first, then native e-services, then the dynamic e-service configs of
 * every category for the view's language. A storage read failure is logged, and the list goes out
 * without dynamic services.
 */
package co._2cs.mojzagreb.gui.searchpage;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.Searchable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SearchPresenter extends BasePresenter<SearchView> {

    MojZagrebInternalStorage internalStorage;
    ResourcesProvider resourcesProvider;
    Presenter.Logger log;

    public SearchPresenter(MojZagrebInternalStorage internalStorage,
                           ResourcesProvider resourcesProvider,
                           Presenter.Logger log) {

        this.internalStorage = internalStorage;
        this.resourcesProvider = resourcesProvider;
        this.log = log;
    }

    @Override
    public void attachView(SearchView view) {
        // The base attach runs first; getSearchableItems reads the inherited view field for the
        // language.
        super.attachView(view);
        view.setSearchableItems(getSearchableItems());
    }

    /**
     * @return one list containing categories, native services and dynamic services.
     */
    private List<Searchable> getSearchableItems() {
        // Starts empty so a failed read still leaves categories and native services.
        List<DynamicEServiceConfig> dynamicEServicesConfig = new ArrayList<>();

        try {
            final Map<UUID, ArrayList<DynamicEServiceConfig>> categoryConfigs =
                    internalStorage.getCategoryConfigs(view.getLanguage());

            for (Map.Entry<UUID, ArrayList<DynamicEServiceConfig>> entry : categoryConfigs.entrySet()) {
                // Configs from all categories are flattened into one list; a config listed under
                // two categories appears twice.
                dynamicEServicesConfig.addAll(entry.getValue());
            }
        } catch (IOException | ClassNotFoundException e) {
            log.e("get category configs: " + e);
        }
        // This order is kept in search results, since filtering only removes items.
        List<Searchable> searchableItems = new ArrayList<>(resourcesProvider.provideCategories());
        searchableItems.addAll(resourcesProvider.getAllNativeEServices());
        searchableItems.addAll(dynamicEServicesConfig);
        return searchableItems;
    }

    @Override
    public void finish() {

    }
}
