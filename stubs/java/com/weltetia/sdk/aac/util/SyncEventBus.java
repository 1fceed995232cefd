// Stand-in for the host platform's MVVM event bus: one bus per manager key; an event goes to the
// subscribers of that key whose action name matches.
package com.weltetia.sdk.aac.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncEventBus {

    /** A receiver of events posted under its action name. */
    public interface Subscriber {
        String getActionName();

        void onEvent(String eventType, Object data);
    }

    private static final Map<String, SyncEventBus> BUSES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    /** The bus of that key, created on first use. */
    public static synchronized SyncEventBus getInstances(String managerKey) {
        String key = managerKey == null ? "" : managerKey;
        SyncEventBus bus = BUSES.get(key);
        if (bus == null) {
            bus = new SyncEventBus();
            BUSES.put(key, bus);
        }
        return bus;
    }

    public void register(Subscriber subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    /** Delivers now, on the calling thread. */
    public void post(String actionName, String eventType) {
        post(actionName, eventType, null);
    }

    public void post(String actionName, String eventType, Object data) {
        for (Subscriber subscriber : subscribers) {
            if (actionName != null && actionName.equals(subscriber.getActionName())) {
                subscriber.onEvent(eventType, data);
            }
        }
    }

    /** Delivers on the main thread (now, when called there). */
    public void postToMainThread(String actionName, String eventType) {
        postToMainThread(actionName, eventType, null);
    }

    public void postToMainThread(final String actionName, final String eventType, final Object data) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post(actionName, eventType, data);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    post(actionName, eventType, data);
                }
            });
        }
    }
}
