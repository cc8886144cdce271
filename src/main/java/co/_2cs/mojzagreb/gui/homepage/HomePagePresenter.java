/*
 * Drives the home tab: on attach it may show the first-launch tutorial, resets the category config
 * cache if the saved language changed, refills it from internal storage, and then refreshes it
 * from the backend. It also posts the push token if it has not been posted yet and initializes
 * topics for the current language. Backend configs are grouped by category id into
 * categoryConfigs, sorted, saved and announced with a sticky EventBus event. Each request is added
 * to the inherited backendCalls list and removed in its success, error and failure callbacks.
 * Search results are only stored, and are acted on the next time the view state becomes
 * FOREGROUND, which also refreshes the weather.
 */
package co._2cs.mojzagreb.gui.homepage;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.gui.mainpage.LocaleManager;
import co._2cs.mojzagreb.gui.mainpage.tab.RootTabPresenter;
import co._2cs.mojzagreb.handlers.TopicsHandler;
import co._2cs.mojzagreb.model.BaseEServiceConfig;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.DynamicEServiceConfig;
import co._2cs.mojzagreb.model.EServicesConfigDTO;
import co._2cs.mojzagreb.model.NativeAppEServiceConfig;
import co._2cs.mojzagreb.model.NativeEServiceConfig;
import co._2cs.mojzagreb.model.POIEServiceConfig;
import co._2cs.mojzagreb.model.SecurityEServicesUpdateEvent;
import co._2cs.mojzagreb.model.WeatherInfo;
import co._2cs.mojzagreb.model.WeatherInfoDTO;
import co._2cs.mojzagreb.model.WebEServiceConfig;
import co._2cs.mycity.android.data.MyCityDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class HomePagePresenter extends RootTabPresenter<HomePageView> {

    /**
     * Data sources for fetching data that should be fetched for the Home page.
     */
    MyCityDataSource myCityDataSource;
    MojZagrebDataSource mojZagrebDataSource;
    /**
     * A second instance of the same data source type, used here only to send the notification
     * token.
     */
    MojZagrebDataSource pushNotificationDataSource;

    MojZagrebSharedPreferences mojZagrebSharedPreferences;
    ResourcesProvider resourcesProvider;
    TopicsHandler topicsHandler;
    MojZagrebInternalStorage mojZagrebInternalStorage;
    /**
     * Prefix joined to each dynamic service's icon id when configs arrive from the backend, so
     * configs saved to storage already carry it.
     */
    String relativeDynamicServiceIconUrl;
    /**
     * Starts as null, so the first handleChangingLanguage call always adopts the saved language;
     * it then keys both the storage reads and the backend config request.
     */
    String languageCode;
    static final int CATEGORY_INITIAL_CAPACITY = 13;

    BackendCall getWeatherInfoBackendCall;
    BackendCall eServiceConfigBackendCall;
    BackendCall sendNotificationTokenBackCall;

    /**
     * Set by onCategorySearchResult and consumed on the next FOREGROUND; if both this and
     * selectedEService are set, the category wins and the e-service waits for a later FOREGROUND.
     */
    Category selectedCategory;
    BaseEServiceConfig selectedEService;

    static final int GET_CATEGORY_CONFIG_MAX_RETRIES = 2;

    /**
     * Maps a category id to its dynamic e-services; empty means nothing is cached, which makes
     * attachView read storage and show the progress dialog.
     */
    HashMap<UUID, ArrayList<DynamicEServiceConfig>> categoryConfigs = new HashMap<>(CATEGORY_INITIAL_CAPACITY);
    Presenter.Logger log;

    public HomePagePresenter(MyCityDataSource myCityDataSource, MojZagrebSharedPreferences mojZagrebSharedPreferences,
                             ResourcesProvider resourcesProvider, MojZagrebDataSource mojZagrebDataSource,
                             MojZagrebDataSource pushNotificationDataSource, MojZagrebInternalStorage mojZagrebInternalStorage,
                             TopicsHandler topicsHandler, String relativeDynamicServiceIconUrl, Presenter.Logger log) {
        this.myCityDataSource = myCityDataSource;
        this.mojZagrebSharedPreferences = mojZagrebSharedPreferences;
        this.resourcesProvider = resourcesProvider;
        this.mojZagrebDataSource = mojZagrebDataSource;
        this.pushNotificationDataSource = pushNotificationDataSource;
        this.mojZagrebInternalStorage = mojZagrebInternalStorage;
        this.topicsHandler = topicsHandler;
        this.relativeDynamicServiceIconUrl = relativeDynamicServiceIconUrl;
        this.log = log;
    }

    @Override
    public void attachView(final HomePageView view) {
        // Runs before the steps below because they call methods on the view.
        super.attachView(view);

        if (!mojZagrebSharedPreferences.isShownTutorial()) {
            view.showTutorial(resourcesProvider.provideFirstLaunchAppTutorial());
        }

        // Must precede loadStorageCategoryConfigs: a language switch clears the cache, so storage
        // is then read for the new language instead of keeping the old one.
        handleChangingLanguage(view);

        loadStorageCategoryConfigs();

        view.setScrollableCategories(resourcesProvider.getHomePageScrollableCategories());

        // Runs after the storage load, so the progress dialog appears only when neither memory nor
        // storage had configs.
        getDynamicEServiceConfiguration();

        checkAndSendNotificationToken();

        topicsHandler.initialize(languageCode);
    }

    public void onShowTutorialCompleted() {
        mojZagrebSharedPreferences.setShownTutorial();
    }

    private void handleChangingLanguage(HomePageView view) {
        String savedLanguage = LocaleManager.getSavedLanguage(view.getContext());
        // savedLanguage must be non-null; the in-memory configs are kept only while the language
        // stays the same.
        if (!savedLanguage.equals(languageCode)) {
            categoryConfigs.clear();
            languageCode = savedLanguage;
        }
    }

    /**
     * Fills the in-memory cache with category configs persisted in storage, when the cache is empty.
     */
    private void loadStorageCategoryConfigs() {
        // A non-empty cache is left from an earlier attach in the same language, so storage is not
        // read again.
        if (categoryConfigs.size() > 0) {
            return;
        }
        try {
            categoryConfigs.putAll(mojZagrebInternalStorage.getCategoryConfigs(languageCode));
        } catch (IOException | ClassNotFoundException e) {
            log.e("attachView getCategoryConfigs: ", e);
        }
    }

    @Override
    public void onViewStateChanged(ViewState newViewState) {
        super.onViewStateChanged(newViewState);

        // Weather is requested on every return to the foreground, not only on attach.
        if (newViewState == ViewState.FOREGROUND) {
            getWeatherInfo();
            if (selectedCategory != null) {
                handleCategorySelected();
                selectedCategory = null;
            } else if (selectedEService != null) {
                onEServiceSelected(selectedEService);
                selectedEService = null;
            }
        }

    }

    private void handleCategorySelected() {
        // Security and favorite ids get their own navigation; any other id goes through
        // onCategoryClick, which also routes the committee contact id.
        if (selectedCategory.getId().equals(resourcesProvider.getSecurityId())) {
            this.view.navigateToSecurityCategory();
        } else if (selectedCategory.getId().equals(resourcesProvider.getFavoriteId())) {
            this.view.navigateToFavoriteCategory();
        } else {
            this.onCategoryClick(selectedCategory);
        }
    }

    private void getDynamicEServiceConfiguration() {
        if (categoryConfigs.size() == 0) {
            view.showFetchingDataProgressingDialog();
        }

        // Cancels an earlier request that is still tracked, so only the newest response fills the
        // cache; a call already removed by its callback is not cancelled.
        if (eServiceConfigBackendCall != null) {
            if (backendCalls.contains(eServiceConfigBackendCall)) {
                eServiceConfigBackendCall.cancel();
                backendCalls.remove(eServiceConfigBackendCall);
            }
        }

        eServiceConfigBackendCall = mojZagrebDataSource.getEServiceConfigs(languageCode, new RetryingBackendCallback<EServicesConfigDTO>() {
            @Override
            public void onSuccess(EServicesConfigDTO configDto) {
                backendCalls.remove(eServiceConfigBackendCall);

                // Cleared before refilling so categories missing from the new response disappear
                // instead of keeping stale entries.
                categoryConfigs.clear();
                extractDynamicServices(configDto.getWebViewConfigs());
                extractDynamicServices(configDto.getMobileAppConfigs());
                extractDynamicServices(configDto.getPoiConfigs());
                sortDynamicEServices();
                try {
                    // The sticky event is posted only if saving did not throw, so listeners see an
                    // update only once storage holds the new configs.
                    mojZagrebInternalStorage.saveCategoryConfigs(languageCode, categoryConfigs);
                    EventBus.getDefault().postSticky(new SecurityEServicesUpdateEvent(languageCode));
                } catch (IOException e) {
                    log.e("save dynamic service: ", e);
                }

                //if presenter is destroyed
                if (null == view) return;

                // Runs whether or not saving failed, so a storage error does not leave the dialog
                // showing.
                view.hideProgressDialog();
            }

            // Groups configs by category id, creating a list the first time an id appears, and
            // rewrites each icon id in place with the prefix: prefix "icons/" and icon "a.png"
            // give "icons/a.png". A null list is skipped, so a response lacking one config type
            // still fills the others.
            private void extractDynamicServices(List<? extends DynamicEServiceConfig> dynamicEServiceConfigs) {
                if (dynamicEServiceConfigs == null) return;

                for (DynamicEServiceConfig webViewEServiceConfig : dynamicEServiceConfigs) {
                    ArrayList<DynamicEServiceConfig> list = categoryConfigs.get(webViewEServiceConfig.getCategoryId());
                    if (list == null) {
                        list = new ArrayList<>();
                        categoryConfigs.put(webViewEServiceConfig.getCategoryId(), list);
                    }
                    webViewEServiceConfig.setIconId(relativeDynamicServiceIconUrl + webViewEServiceConfig.getIconId());
                    list.add(webViewEServiceConfig);
                }
            }

            @Override
            public void onError(int code, String message) {
                log.e("getEServiceConfigs error: Code = " + code + ", Message = " + message);
                // Removal happens before presentBackendCallFailure, so the failed call is no
                // longer tracked.
                backendCalls.remove(eServiceConfigBackendCall);
                presentBackendCallFailure();
            }

            @Override
            public void onFailure(Throwable t) {
                log.e("getEServiceConfigs failed", t);
                backendCalls.remove(eServiceConfigBackendCall);
                presentBackendCallFailure();
            }

            @Override
            public void onRetry(Throwable t, int retryCount, int retryDelayInMillis) {
            }
        }, GET_CATEGORY_CONFIG_MAX_RETRIES);
        backendCalls.add(eServiceConfigBackendCall);
    }

    private void sortDynamicEServices() {
        for (Map.Entry<UUID, ArrayList<DynamicEServiceConfig>> entry : categoryConfigs.entrySet()) {
            Collections.sort(entry.getValue(), new Comparator<DynamicEServiceConfig>() {
                @Override
                public int compare(DynamicEServiceConfig dynamicEService1, DynamicEServiceConfig dynamicEService2) {
                    // Ascending by sort order: orders 3, 1, 2 become 1, 2, 3 within each category.
                    return Integer.valueOf(dynamicEService1.getSortOrder()).compareTo(dynamicEService2.getSortOrder());
                }
            });
        }
    }

    /**
     * Sends notification token to backend if not sent already.
     */
    private void checkAndSendNotificationToken() {
        // The flag is set only in onSuccess, so after an error or failure the token is sent again
        // on the next attach.
        if (mojZagrebSharedPreferences.getIsPostedNotificationToken()) {
            return;
        }

        sendNotificationTokenBackCall = pushNotificationDataSource.sendNotificationToken(
                mojZagrebSharedPreferences.getNotificationToken(),
                new BackendCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        backendCalls.remove(sendNotificationTokenBackCall);

                        mojZagrebSharedPreferences.setIsPostedNotificationToken(true);
                    }

                    @Override
                    public void onError(int code, String message) {
                        log.e("sendNotificationToken error: Code = " + code + ", Message = " + message);
                        backendCalls.remove(sendNotificationTokenBackCall);
                    }

                    @Override
                    public void onFailure(Throwable reason) {
                        log.e("sendNotificationToken onFailure: ", reason);
                        backendCalls.remove(sendNotificationTokenBackCall);
                    }
                }
        );
        backendCalls.add(sendNotificationTokenBackCall);
    }

    /**
     * Gets current weather information.
     */
    private void getWeatherInfo() {
        // Each call replaces the stored call reference, which the callbacks use to remove it from
        // backendCalls.
        getWeatherInfoBackendCall = mojZagrebDataSource.getWeatherInfo(new BackendCallback<WeatherInfoDTO>() {
            @Override
            public void onSuccess(WeatherInfoDTO response) {
                backendCalls.remove(getWeatherInfoBackendCall);

                //if presenter is destroyed
                if (view == null) return;

                WeatherInfo weatherInfo = new WeatherInfo();
                // A fractional temperature is truncated toward zero, so 21.7 shows as 21 and -3.8
                // as -3.
                weatherInfo.setTemperature((int) response.getTemperature());
                weatherInfo.setIcon(response.getIcon());

                view.setWeatherInfo(weatherInfo);
            }

            @Override
            public void onError(int code, String message) {
                backendCalls.remove(getWeatherInfoBackendCall);
            }

            @Override
            public void onFailure(Throwable reason) {
                backendCalls.remove(getWeatherInfoBackendCall);
            }
        });
        backendCalls.add(getWeatherInfoBackendCall);
    }

    public void onReportIrregularitiesClick() {
        view.navigateToReportNewsFeed();
    }

    public void onLiveChatClick() {
        view.navigateToLiveChat();
    }

    private void navigateEServiceMenuPage(UUID categoryId) {
        view.navigateToEServiceMenuPage(categoryId);
    }

    public void onCategoryClick(Category category) {
        // The committee contact category opens the city district page with its id instead of the
        // e-service menu page.
        if (category.getId().equals(resourcesProvider.getCommitteeContactId())) {
            view.navigateToCityDistrictPage(category.getId());
            return;
        }
        navigateEServiceMenuPage(category.getId());
    }


    public void onUtilitiesClick() {
        navigateEServiceMenuPage(this.resourcesProvider.getUtilitiesId());
    }

    public void onForignersInZagrebClick() {
        navigateEServiceMenuPage(this.resourcesProvider.getForignersInZagrebId());
    }

    public void onSearchClick() {
        view.navigateToSearchPage();
    }

    /**
     * Only stores the result; handleCategorySelected runs it at the next FOREGROUND.
     */
    public void onCategorySearchResult(Category category) {
        selectedCategory = category;
    }

    /**
     * Only stores the result; it is opened at the next FOREGROUND unless a category result is also
     * pending.
     */
    public void onEServicesSearchResult(BaseEServiceConfig eService) {
        selectedEService = eService;
    }

    /**
     * Picks the navigation by the config's runtime type; a config matching none of the four types
     * does nothing.
     */
    public void onEServiceSelected(BaseEServiceConfig eServiceConfig) {
        if (eServiceConfig instanceof WebEServiceConfig) {
            WebEServiceConfig webEService = (WebEServiceConfig) eServiceConfig;
            this.view.navigateToWebViewEService(webEService.getWebUrl(), webEService.getShortName());
        } else if (eServiceConfig instanceof NativeAppEServiceConfig) {
            NativeAppEServiceConfig nativeAppEService = (NativeAppEServiceConfig) eServiceConfig;
            this.view.navigateToOtherApp(nativeAppEService.getAndroidPackageId());
        } else if (eServiceConfig instanceof POIEServiceConfig) {
            POIEServiceConfig poiEService = (POIEServiceConfig) eServiceConfig;
            view.navigateToPOIEService(poiEService.getId(), poiEService.getPointIconUrl(), poiEService.getShortName());
        } else if (eServiceConfig instanceof NativeEServiceConfig) {
            NativeEServiceConfig nativeEService = (NativeEServiceConfig) eServiceConfig;
            view.navigateToNativeEService(nativeEService.getClassName());
        }
    }

}
