// Stand-in for Firebase Cloud Messaging (not served here): keeps the install's topic subscriptions.
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Set<String> topics = getSubscribedTopics();
        topics.add(topic);
        save(topics);
        // The task here completes at once, with the topic saved only locally. The library's task
        // completes after the server confirms the subscription.
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        Set<String> topics = getSubscribedTopics();
        topics.remove(topic);
        save(topics);
        return Tasks.forResult(null);
    }

    /** The topics this install is subscribed to (a copy). */
    public Set<String> getSubscribedTopics() {
        return new HashSet<>(prefs().getStringSet("topics", new HashSet<String>()));
    }

    private static void save(Set<String> topics) {
        prefs().edit().putStringSet("topics", topics).apply();
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(FirebaseInstanceId.PREFS, Context.MODE_PRIVATE);
    }
}
