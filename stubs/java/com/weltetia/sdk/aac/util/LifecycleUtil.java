// Stand-in for the host platform's registry of live activities by manager key.
package com.weltetia.sdk.aac.util;

import com.weltetia.common.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LifecycleUtil {

    private static final LifecycleUtil INSTANCE = new LifecycleUtil();

    private final Map<String, WeakReference<BaseActivity>> activities = new HashMap<>();

    public static LifecycleUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String key, BaseActivity activity) {
        activities.put(key, new WeakReference<>(activity));
    }

    public synchronized void unregister(String key) {
        activities.remove(key);
    }

    /** The live activity registered under key, or null. */
    public synchronized BaseActivity getActivity(String key) {
        WeakReference<BaseActivity> ref = key == null ? null : activities.get(key);
        return ref == null ? null : ref.get();
    }
}
