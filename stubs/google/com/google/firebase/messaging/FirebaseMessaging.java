// Stand-in for firebase-messaging's FirebaseMessaging: topic calls go through Google Play services and Google's servers, which this machine lacks.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

/** Keeps the app's topic subscriptions in memory; the tasks complete at once. */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final Set<String> topics = new TreeSet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return change(topic, true);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return change(topic, false);
    }

    /** Test hook (the real API has no such getter): the topics subscribed to now. */
    public Set<String> getSubscribedTopics() {
        return Collections.unmodifiableSet(topics);
    }

    private Task<Void> change(String topic, boolean subscribe) {
        // As in the real client, a topic name outside this pattern fails the task.
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        if (subscribe) {
            topics.add(topic);
        } else {
            topics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
