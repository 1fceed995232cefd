// Stand-in for the host platform's common helper: the app's shared preferences and one-time guide flags kept in them.
package com.weltetia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltetia.jdsdk.JdSdk;

public class CommonUtil {

    private static final String PREFERENCES_NAME = "host_shared_preferences";
    private static final String GUIDED_PREFIX = "guided_";

    public static SharedPreferences getJdSharedPreferences() {
        return JdSdk.getInstance().getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** Whether the guide of this page was already shown. */
    public static boolean activityIsGuided(String name) {
        return getJdSharedPreferences().getBoolean(GUIDED_PREFIX + name, false);
    }

    public static void setIsGuided(String name) {
        getJdSharedPreferences().edit().putBoolean(GUIDED_PREFIX + name, true).apply();
    }
}
