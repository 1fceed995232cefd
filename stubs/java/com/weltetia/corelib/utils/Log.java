// Stand-in for the host platform's log wrapper; hands on to android.util.Log.
package com.weltetia.corelib.utils;

public class Log {

    /** Debug logging on. */
    public static boolean D = true;
    /** Error logging on. */
    public static boolean E = true;

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }
}
