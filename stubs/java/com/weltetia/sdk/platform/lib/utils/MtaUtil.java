// Stand-in for the host platform's click tracking helper; records nothing.
package com.weltetia.sdk.platform.lib.utils;

import android.content.Context;

public class MtaUtil {

    public static void onClick(Context context, String eventId, String pageName, String param) {
    }
}
