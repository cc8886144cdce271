/*
 * Manages push-notification topic subscriptions through NotificationService and records progress
 * in shared preferences, so that initialize can retry unfinished work. Every resubscription first
 * unsubscribes all known topic names, then, from that step's listener, subscribes the chosen
 * names. The emergency topic is also subscribed on its own. SubscribeTopicsHandler counts the
 * outstanding answers for one batch and calls its listener when the last one succeeds. Only one
 * subscribe batch and one unsubscribe batch are current at a time: starting a new one cancels the
 * previous batch's listener, so only the latest request's follow-up runs.
 */
package co._2cs.mojzagreb.handlers;

import co._2cs.android.base.mvp.Presenter;
import co._2cs.mojzagreb.data.MojZagrebInternalStorage;
import co._2cs.mojzagreb.data.MojZagrebSharedPreferences;
import co._2cs.mojzagreb.data.ResourcesProvider;
import co._2cs.mojzagreb.model.Topic;
import co._2cs.mojzagreb.services.NotificationService;
import co._2cs.mojzagreb.utils.TopicUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TopicsHandler {
    NotificationService notificationService;
    ResourcesProvider resourcesProvider;
    MojZagrebInternalStorage internalStorage;
    MojZagrebSharedPreferences mojZagrebSharedPreferences;
    /**
     * The current batches; starting a new batch cancels the one stored here before replacing it.
     */
    SubscribeTopicsHandler subscribeTopicsHandler;
    SubscribeTopicsHandler unsubscribeTopicsHandler;
    Presenter.Logger log;

    public interface TopicsSubscribedListener {
        void onSuccess();
    }

    /**
     * Tracks one batch of requests, and the same object is passed as the callback for every topic
     * in the batch.
     */
    private static class SubscribeTopicsHandler implements NotificationService.OnSubscribeTopicListener {
        List<String> topicNames;
        TopicsSubscribedListener listener;
        /**
         * Answers still awaited; the listener fires when this reaches 0.
         */
        int processingTopicsCount;
        NotificationService notificationService;

        SubscribeTopicsHandler(NotificationService notificationService) {
            this.notificationService = notificationService;
        }

        void execute(List<String> topicNames, TopicsSubscribedListener listener, boolean subscribe) {
            processingTopicsCount = topicNames.size();
            this.topicNames = topicNames;
            this.listener = listener;
            // With no topics no answer comes, so the listener hears of success at once.
            if (processingTopicsCount == 0 && listener != null) {
                listener.onSuccess();
            }
            if (subscribe) {
                for (String topicName : topicNames) {
                    notificationService.subscribeTopic(topicName, this);
                }
            } else {
                for (String topicName : topicNames) {
                    notificationService.unsubscribeTopic(topicName, this);
                }
            }
        }

        /**
         * A cancelled batch still counts its answers down, but they reach no listener.
         */
        void cancel() {
            listener = null;
        }

        @Override
        public void onSuccess() {
            // Each successful answer counts down once, so with three topics the listener runs
            // after the third.
            processingTopicsCount--;
            if (processingTopicsCount == 0 && listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onFailure() {}
    }

    public TopicsHandler(NotificationService notificationService, ResourcesProvider resourcesProvider, MojZagrebInternalStorage internalStorage, MojZagrebSharedPreferences mojZagrebSharedPreferences, Presenter.Logger logger) {
        this.notificationService = notificationService;
        this.resourcesProvider = resourcesProvider;
        this.internalStorage = internalStorage;
        this.mojZagrebSharedPreferences = mojZagrebSharedPreferences;
        this.log = logger;
    }

    public void initialize(String language) {
        // The emergency flag is set only on success, so a failed attempt is repeated by the next
        // initialize.
        if (!mojZagrebSharedPreferences.isEmergencyTopicSubscribed()) {
            subscribeEmergencyTopic(language, new TopicsSubscribedListener() {
                @Override
                public void onSuccess() {
                    mojZagrebSharedPreferences.setEmergencyTopicSubscribed();
                }
            });
        }

        // The first run subscribes every topic. Later runs redo the user's selection only if a
        // previous change did not finish.
        if (!mojZagrebSharedPreferences.isNotificationTopicsSubscribed()) {
            subscribeAllTopics(language);
        } else if (mojZagrebSharedPreferences.shouldSubscribeNotificationTopics()) {
            subscribeAppropriateTopics(language, new TopicsSubscribedListener() {
                @Override
                public void onSuccess() {
                    mojZagrebSharedPreferences.setShouldSubscribeNotificationTopics(false);
                }
            });
        }
    }

    private String getTopicName(Topic topic, String language) {
        return TopicUtils.getTopicName(topic, language, resourcesProvider.getCroatianLanguageCode());
    }

    private void subscribeAllTopics(final String language) {
        unsubscribeAllTopics(new TopicsSubscribedListener() {
            @Override
            public void onSuccess() {
                List<String> topicNames = new ArrayList<>();
                final List<Topic> topics = internalStorage.getTopics();
                for (Topic topic : topics) {
                    topicNames.add(getTopicName(topic, language));
                }
                // The emergency topic joins this batch as well as having its own subscription.
                topicNames.add(getTopicName(internalStorage.getEmergencyTopic(), language));

                subscribeTopics(topicNames, new TopicsSubscribedListener() {
                    @Override
                    public void onSuccess() {
                        for (Topic topic : topics) {
                            topic.setSubscribed(true);
                        }
                        // If storing the topics fails, the two preference flags stay as they were,
                        // and the next initialize repeats the full subscription.
                        try {
                            internalStorage.updateSubscriptionTopics(topics);
                        } catch (IOException e) {
                            log.e("update subscribed topic", e);
                            return;
                        }
                        mojZagrebSharedPreferences.setNotificationTopicsSubscribed(true);
                        mojZagrebSharedPreferences.setShouldSubscribeNotificationTopics(false);
                    }
                });
            }
        });

    }

    private void subscribeEmergencyTopic(final String language, final TopicsSubscribedListener listener) {
        final Topic topic = internalStorage.getEmergencyTopic();
        final List<String> topicNames = new ArrayList<String>() {{
            add(getTopicName(topic, language));
        }};
        // A handler of its own, which a later topic subscription does not cancel.
        new SubscribeTopicsHandler(notificationService).execute(topicNames, listener, true);
    }

    private void subscribeAppropriateTopics(final String language, final TopicsSubscribedListener listener) {
        unsubscribeAllTopics(new TopicsSubscribedListener() {
            @Override
            public void onSuccess() {
                List<String> topicNames = new ArrayList<>();
                // Only the topics stored as subscribed are added back, so deselected topics stay
                // unsubscribed after the unsubscribe step.
                List<Topic> topics = internalStorage.getSubscribedTopics();
                for (Topic topic : topics) {
                    topicNames.add(getTopicName(topic, language));
                }
                subscribeTopics(topicNames, listener);
            }
        });
    }

    /**
     * Cancelling the previous batch means only the listener of the latest call runs.
     */
    private void subscribeTopics(List<String> topicNames, TopicsSubscribedListener listener) {
        if (subscribeTopicsHandler != null) {
            subscribeTopicsHandler.cancel();
        }
        subscribeTopicsHandler = new SubscribeTopicsHandler(notificationService);
        subscribeTopicsHandler.execute(topicNames, listener, true);
    }

    private void unsubscribeAllTopics(TopicsSubscribedListener listener) {
        if (unsubscribeTopicsHandler != null) {
            unsubscribeTopicsHandler.cancel();
        }
        unsubscribeTopicsHandler = new SubscribeTopicsHandler(notificationService);
        // Unsubscribes every topic name that resources list, not just the stored subscribed ones.
        unsubscribeTopicsHandler.execute(resourcesProvider.getAllTopicNames(), listener, false);
    }

    public void changeSubscribedTopics(String language) {
        // Set before the work starts, so if it does not finish, initialize sees the flag at the
        // next start and redoes it.
        mojZagrebSharedPreferences.setShouldSubscribeNotificationTopics(true);
        subscribeAppropriateTopics(language, new TopicsSubscribedListener() {
            @Override
            public void onSuccess() {
                mojZagrebSharedPreferences.setShouldSubscribeNotificationTopics(false);
            }
        });

    }


}
