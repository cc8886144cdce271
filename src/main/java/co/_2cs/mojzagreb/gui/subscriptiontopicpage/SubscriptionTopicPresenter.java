/*
 * Drives the topic-subscription screen: on attach it fills the view with topics from internal
 * storage and the saved font size. Each time the view reaches the foreground, it shows or hides a
 * prompt to turn on app notifications and enables the topic toggles to match. A toggle reaches the
 * notification service as a subscribe or unsubscribe request. The topic is then persisted on
 * success, or reverted and reported to the view on failure.
 */
package co._2cs.mojzagreb.gui.subscriptiontopicpage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.model.FontSizeConfig;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.mojzagreb.services.NotificationService;
import co._2cs.mojzagreb.utils.TopicUtils;

import java.io.IOException;
import java.util.List;

public class SubscriptionTopicPresenter extends BaseCallPresentingPresenter<SubscriptionTopicView> {
    MojZagrebInternalStorage internalStorage;
    NotificationService notificationService;
    ResourcesProvider resourcesProvider;
    MojZagrebSharedPreferences sharedPreferences;
    Presenter.Logger log;

    public SubscriptionTopicPresenter(MojZagrebInternalStorage internalStorage, NotificationService notificationService,
                                      ResourcesProvider resourcesProvider, MojZagrebSharedPreferences sharedPreferences, Presenter.Logger log) {
        this.internalStorage = internalStorage;
        this.notificationService = notificationService;
        this.resourcesProvider = resourcesProvider;
        this.sharedPreferences = sharedPreferences;
        this.log = log;
    }

    @Override
    public void attachView(SubscriptionTopicView view) {
        super.attachView(view);
        List<Topic> topics = internalStorage.getTopics();
        view.populateTopics(topics);
        view.setFontSizeConfig(sharedPreferences.getFontSizeConfig());
    }

    @Override
    public void onViewStateChanged(Presenter.ViewState newViewState) {
        super.onViewStateChanged(newViewState);
        // Only the foreground transition matters; the notification setting is read again on every
        // such transition, so a change made while the screen was away shows on return.
        if (newViewState != Presenter.ViewState.FOREGROUND)
            return;

        boolean isEnableAppNotification = notificationService.isEnableNotification();
        if (isEnableAppNotification) {
            view.hideTurnOnAppNotificationPanel();
        } else {
            view.showTurnOnAppNotificationPanel();
        }
        view.enableSubscriptionTopic(isEnableAppNotification);
    }

    public void onSubscribeToTopicChanged(Topic topic, String languageCode) {
        String topicName = TopicUtils.getTopicName(topic, languageCode, resourcesProvider.getCroatianLanguageCode());
        // The topic's subscribed flag is read as the requested state: true subscribes, false
        // unsubscribes. The failure callback flips it back.
        if (topic.isSubscribed()) {
            notificationService.subscribeTopic(topicName, subscribeTopicCallback(topic));
        } else {
            notificationService.unsubscribeTopic(topicName, subscribeTopicCallback(topic));
        }
    }

    private NotificationService.OnSubscribeTopicListener subscribeTopicCallback(final Topic topic) {
        return new NotificationService.OnSubscribeTopicListener() {
            @Override
            public void onSuccess() {
                try {
                    // Storage is written only after the service confirms, so saved state follows
                    // the remote subscription. A write failure is only logged, and the in-memory
                    // flag keeps the new value.
                    internalStorage.updateSubscriptionTopic(topic);
                } catch (IOException e) {
                    log.e("save subscription topic: ", e);
                }
            }

            @Override
            public void onFailure() {
                // Undo the requested change before telling the view: for example, a failed
                // subscribe turns the flag from true back to false. This runs even with no view,
                // so the Topic object stays consistent.
                topic.setSubscribed(!topic.isSubscribed());
                // The callback can arrive when no view is held, and UI updates are then skipped.
                if (view == null)
                    return;

                view.showUpdateSubscriptionTopicFailure();
                view.updateSubscriptionTopic(topic);
            }
        };
    }

    public void onAppNotificationSettingClicked() {
        view.navigateToSetting();
    }

    public void onApplyFontSizeClick(FontSizeConfig fontSizeConfig) {
        sharedPreferences.setFontSizeConfig(fontSizeConfig);
    }
}
