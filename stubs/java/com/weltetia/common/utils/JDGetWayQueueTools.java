// Stand-in for the host platform's gateway queue helper; only its cancel callback type is used.
package com.weltetia.common.utils;

public class JDGetWayQueueTools {

    /** Told when a queued request is cancelled instead of answered. */
    public interface OnQueueCancelListener {
        void onCancel();
    }
}
