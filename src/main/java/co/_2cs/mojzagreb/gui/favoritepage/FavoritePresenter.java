/*
 * Feeds the favorites screen from internal storage instead of the base presenter's category
 * sources. getEServices reads the stored favorites for a language and marks each one as a
 * favorite. getDynamicEServiceConfigs returns an empty list in place of the base lookup. A
 * favorite-change event is handed to the base class, and updateFavoriteEService reloads the list
 * with the saved language and pushes it to the view. The constructor arguments are stored again
 * here because these overrides use them.
 */
package co._2cs.mojzagreb.gui.favoritepage;

import android.content.Context;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.baseeservicemenupage.BaseEServiceMenuPresenter;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.FavoriteEServiceChangedEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FavoritePresenter extends BaseEServiceMenuPresenter<FavoriteView> {
    UUID categoryId;
    ResourcesProvider resourcesProvider;
    MojZagrebInternalStorage internalStorage;
    AndroidLogger log;
    Context context;
    public FavoritePresenter(UUID categoryId,
                             MojZagrebInternalStorage internalStorage,
                             ResourcesProvider resourcesProvider,
                             AndroidLogger log,
                             Context context) {
        super(categoryId, internalStorage, resourcesProvider, log, context);
        this.categoryId = categoryId;
        this.internalStorage = internalStorage;
        this.resourcesProvider = resourcesProvider;
        this.log = log;
        this.context = context;
    }

    @Override
    public void attachView(FavoriteView view) {
        super.attachView(view);
        // The header shows the category for the id this presenter was built with.
        view.setCategory(resourcesProvider.getCategory(categoryId));
    }

    @Override
    protected List<BaseEServiceConfig> getEServices(String language) {
        // Starts empty, so a failed read yields an empty list instead of an exception.
        List<BaseEServiceConfig> favoriteEServices = new ArrayList<>();
        try {
            favoriteEServices.addAll(internalStorage.getFavoriteEServices(language));

            // Stored entries are marked as favorites here so their rows render as checked,
            // whatever flag they were saved with.
            for (BaseEServiceConfig service : favoriteEServices)
                service.setFavorite(true);

        } catch (IOException | ClassNotFoundException e) {
            // On a failed read the list stays empty, and the error is only logged.
            log.e("get favorite e-services: ", e);
        }

        return favoriteEServices;
    }

    @Override
    protected List<DynamicEServiceConfig> getDynamicEServiceConfigs(String language) {
        // Favorites come only from storage, so no dynamic configs are supplied.
        return new ArrayList<>();
    }

    @Override
    public void onFavoriteEServiceChangedEvent(FavoriteEServiceChangedEvent event) {
        // Handling is passed to the base class's change routine.
        super.setEServiceFavoriteChanged();
    }

    @Override
    protected void updateFavoriteEService() {
        // Rebuilds the list through the base obtainEServices, using the language saved by
        // LocaleManager, and replaces the view's rows.
        view.setServices(obtainEServices(LocaleManager.getSavedLanguage(context)));
    }
}
