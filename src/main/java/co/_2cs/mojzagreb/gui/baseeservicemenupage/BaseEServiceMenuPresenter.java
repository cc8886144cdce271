/*
 * Loads one category's e-service configurations from internal storage, marks the stored favorites
 * and gives the list to the view on attach. Selecting a service picks a navigation on the view by
 * its config type. Toggling a favorite persists it and posts sticky EventBus events. While
 * attached, each presenter applies favorite changes for its category from any source to its own
 * list. It redraws only when its tab next becomes visible, tracked by isEServiceFavoriteChanged.
 */
package co._2cs.mojzagreb.gui.baseeservicemenupage;

import android.content.Context;

import co._2cs.android.base.mvp.platform.AndroidLogger;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabPresenter;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.FavoriteEServiceChangedEvent;
import co._2cs.mojzagreb.model.NativeAppEServiceConfig;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co._2cs.mojzagreb.model.POIEServiceConfig;
import co._2cs.mojzagreb.model.SecurityEServicesUpdateEvent;
import co._2cs.mojzagreb.model.WebEServiceConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseEServiceMenuPresenter<V extends BaseEServiceMenuView> extends RootTabPresenter<V> {
    UUID categoryId;
    MojZagrebInternalStorage internalStorage;
    ResourcesProvider resourcesProvider;
    AndroidLogger log;

    /**
     * Filled in attachView; favorite events update these objects in place.
     */
    List<BaseEServiceConfig> eServices;

    boolean isEServiceFavoriteChanged;

    Context context;

    public BaseEServiceMenuPresenter(UUID categoryId, MojZagrebInternalStorage internalStorage, ResourcesProvider resourcesProvider, AndroidLogger log, Context context) {
        this.categoryId = categoryId;
        this.internalStorage = internalStorage;
        this.resourcesProvider = resourcesProvider;
        this.log = log;
        this.context = context;
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // Pairs with the unregister in detachView. The subscriber method is not declared sticky,
        // so sticky events posted earlier are not replayed on registering.
        EventBus.getDefault().register(this);
        String savedLanguage = LocaleManager.getSavedLanguage(context);
        eServices = obtainEServices(savedLanguage);
        view.setServices(eServices);
    }

    protected List<BaseEServiceConfig> obtainEServices(String lang) {
        List<BaseEServiceConfig> eServiceConfigs = getEServices(lang);
        setFavoriteStatus(eServiceConfigs);
        return eServiceConfigs;
    }

    protected List<BaseEServiceConfig> getEServices(String lang) {
        return new ArrayList<>(getDynamicEServiceConfigs(lang));
    }

    protected List<DynamicEServiceConfig> getDynamicEServiceConfigs(String lang) {
        List<DynamicEServiceConfig> dynamicServicesConfig = new ArrayList<>();
        try {
            // The storage returns a map keyed by category, and a missing entry yields a new empty
            // list. A read failure is logged and leaves the initial empty list as the result.
            dynamicServicesConfig = internalStorage.getCategoryConfigs(lang).get(categoryId);
            if (dynamicServicesConfig == null) {
                return new ArrayList<>();
            }
        } catch (IOException | ClassNotFoundException e) {
            log.e("get category config: ", e);
        }
        return dynamicServicesConfig;
    }

    /**
     * Checks every favorite/config pair and sets the flag to true where the ids are equal. It
     * never clears a flag, and a null or empty favorite list changes nothing.
     */
    private void setFavoriteStatus(List<BaseEServiceConfig> eServiceConfigs) {
        try {
            List<BaseEServiceConfig> favoriteEServices = internalStorage.getFavoriteEServices(categoryId);
            if (favoriteEServices == null || favoriteEServices.size() == 0)
                return;

            for (BaseEServiceConfig favorite : favoriteEServices) {
                for (BaseEServiceConfig eService : eServiceConfigs) {
                    if (favorite.getId().equals(eService.getId())) {
                        eService.setFavorite(true);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            log.e("setFavoriteStatus: ", e);
        }
    }

    public void onEServiceSelected(BaseEServiceConfig eService) {
        // Checks run in this order and only the first matching type navigates; a config of none of
        // these types does nothing.
        if (eService instanceof WebEServiceConfig) {
            WebEServiceConfig webEService = (WebEServiceConfig) eService;
            view.navigateToWebviewEService(webEService.getWebUrl(), webEService.getShortName());
        } else if (eService instanceof NativeAppEServiceConfig) {
            NativeAppEServiceConfig appEService = (NativeAppEServiceConfig) eService;
            view.navigateToOtherApp(appEService.getAndroidPackageId());
        } else if (eService instanceof POIEServiceConfig) {
            POIEServiceConfig poi = (POIEServiceConfig) eService;
            view.navigateToPOIEService(poi.getId(), poi.getPointIconUrl(), poi.getShortName());
        } else if (eService instanceof NativeEServiceConfig) {
            NativeEServiceConfig nativeEService = (NativeEServiceConfig) eService;
            view.navigateToNativeEService(nativeEService.getClassName());
        }
    }

    /**
     * The flag already set on eService decides between adding and removing. A storage IOException
     * is only printed, and the events are posted either way.
     */
    public void onFavoriteChange(BaseEServiceConfig eService) {
        try {
            if (eService.isFavorite()) internalStorage.addServiceToFavorite(eService);
            else internalStorage.removeServiceToFavorite(eService);
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyEServiceFavoriteChanged(eService);
    }

    protected void notifyEServiceFavoriteChanged(BaseEServiceConfig eService) {
        // Sticky posts keep the latest event of each type in EventBus, so subscribers that
        // register later can still read it.
        EventBus.getDefault().postSticky(new FavoriteEServiceChangedEvent(eService));
        EventBus.getDefault().postSticky(new SecurityEServicesUpdateEvent(LocaleManager.getSavedLanguage(context)));
    }

    @Override
    public void detachView() {
        // Unregistering first stops event delivery before the view is detached.
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe
    public void onFavoriteEServiceChangedEvent(FavoriteEServiceChangedEvent event) {
        BaseEServiceConfig eServiceChanged = event.getEServiceConfig();
        // Events for other categories are ignored. Within the category, the first config with a
        // matching id is updated and the search stops.
        if (!eServiceChanged.getCategoryId().equals(categoryId)) return;

        for (BaseEServiceConfig service : eServices) {
            if (service.getId().equals(eServiceChanged.getId())) {
                // The dirty flag is set only on a real change, so an event carrying the value the
                // list already holds causes no redraw.
                if (!(service.isFavorite() == eServiceChanged.isFavorite())) {
                    service.setFavorite(eServiceChanged.isFavorite());
                    setEServiceFavoriteChanged();
                }
                break;
            }
        }
    }

    public void onTabViewVisible() {
        // The flag is cleared only after the view has the list, so a pending change waits until
        // the tab is shown.
        if (!isEServiceFavoriteChanged)
            return;

        updateFavoriteEService();

        isEServiceFavoriteChanged = false;
    }

    protected void updateFavoriteEService() {
        view.setServices(eServices);
    }

    @Override
    public void finish() {
    }

    protected void setEServiceFavoriteChanged() {
        isEServiceFavoriteChanged = true;
    }
}
