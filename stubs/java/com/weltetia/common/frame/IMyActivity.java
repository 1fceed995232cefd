// Stand-in for the host platform's activity interface: the request pool and the activity itself.
package com.weltetia.common.frame;

import android.app.Activity;

import com.weltetia.jdsdk.network.toolbox.HttpGroup;

public interface IMyActivity {

    /** The activity's request group; the same object on every call. */
    HttpGroup getHttpGroupaAsynPool();

    Activity getThisActivity();
}
