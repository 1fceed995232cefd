// Stand-in for the host platform's screen-size helper.
package com.weltetia.sdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.weltetia.jdsdk.JdSdk;

public class DPIUtil {

    /** dp to px with the application's screen density, rounded. */
    public static int dip2px(float dp) {
        Context context = JdSdk.getInstance().getApplicationContext();
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }

    /** Screen height in px. */
    public static int getHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Screen width in px. */
    public static int getWidth(Context context) {
        return metrics(context).widthPixels;
    }

    private static DisplayMetrics metrics(Context context) {
        return (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics();
    }
}
