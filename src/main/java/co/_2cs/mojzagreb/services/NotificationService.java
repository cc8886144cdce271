/*
 * Contract for checking whether notifications are allowed and for subscribing to or unsubscribing
 * from topics, with results sent to a listener.
 */
package co._2cs.mojzagreb.services;

public interface NotificationService {
    boolean isEnableNotification();

    void subscribeTopic(String topic, OnSubscribeTopicListener listener);

    void unsubscribeTopic(String topic, OnSubscribeTopicListener listener);

    interface OnSubscribeTopicListener {
        void onSuccess();

        void onFailure();
    }
}
