// Stand-in for the host platform's Application: hands itself to JdSdk and offers a main-thread handler.
package com.weltetia.common;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.weltetia.jdsdk.JdSdk;

public class BaseApplication extends Application {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        JdSdk.getInstance().setApplication(this);
    }

    /** A handler on the main thread. */
    public static Handler getHandler() {
        return HANDLER;
    }
}
