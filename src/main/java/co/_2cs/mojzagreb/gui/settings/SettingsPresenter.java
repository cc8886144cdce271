/*
 * Handles the settings tab's taps by asking the attached view to navigate or show a tutorial, and
 * passes a chosen language to TopicsHandler. On each attach it checks whether the saved language
 * has changed since the last attach.
 */
package co._2cs.mojzagreb.gui.settings;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.handlers.MojZGInfoHandler;
import co._2cs.mojzagreb.handlers.TopicsHandler;

public class SettingsPresenter extends BasePresenter<SettingsView> {
    ResourcesProvider resourcesProvider;
    MojZagrebInternalStorage internalStorage;
    MojZagrebSharedPreferences sharedPreferences;
    TopicsHandler topicsHandler;
    MojZGInfoHandler mojZGInfoHandler;
    /**
     * Saved language seen at the last attach; null until the first attach.
     */
    String localeLanguage;

    public SettingsPresenter(ResourcesProvider resourcesProvider, MojZagrebInternalStorage internalStorage,
                             MojZagrebSharedPreferences mojZagrebSharedPreferences,
                             TopicsHandler topicsHandler, MojZGInfoHandler mojZGInfoHandler) {
        this.resourcesProvider = resourcesProvider;
        this.internalStorage = internalStorage;
        this.sharedPreferences = mojZagrebSharedPreferences;
        this.topicsHandler = topicsHandler;
        this.mojZGInfoHandler = mojZGInfoHandler;
    }

    @Override
    public void finish() {

    }

    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);
        // The first attach only records the language. A later attach that finds a different saved
        // language, say "en" after "hr", records it and asks MojZGInfoHandler to update unread
        // messages.
        if (localeLanguage == null) {
            localeLanguage = sharedPreferences.getLocaleLanguage();
        } else if (!localeLanguage.equals(sharedPreferences.getLocaleLanguage())) {
            localeLanguage = sharedPreferences.getLocaleLanguage();
            mojZGInfoHandler.updateUnreadMessages();
        }
    }

    public void onNotificationSettingsClick() {
        view.navigateToNotificationSettings();
    }

    public void onPrivacyPolicyClick() {
        view.navigateToPrivacyPolicy();
    }

    /**
     * Only the topic subscriptions are changed here; the fragment tells the activity about the new
     * locale itself.
     */
    public void onChangeLanguage(String locale) {
        topicsHandler.changeSubscribedTopics(locale);
    }

    public void onHomeTutorialClick() {
        view.showTutorial(resourcesProvider.provideGeneralTutorial());
    }

    public void OnCommunalTutorialClick() {
        view.showTutorial(resourcesProvider.provideCommunalTutorial());
    }

}
