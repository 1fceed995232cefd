// Stand-in for the host platform's toast helper: a centred android.widget.Toast on the main thread.
package com.weltetia.sdk.jdtoast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToastInCenter(Context context, String message) {
        showToastInCenter(context, message, Toast.LENGTH_SHORT);
    }

    /** duration: 0 short, 1 long. */
    public static void showToastInCenter(Context context, String message, int duration) {
        show(context, message, duration);
    }

    /** style: 1 normal, 2 error/tick (the stand-in shows the text alone). */
    public static void showToastInCenter(Context context, byte style, String message, int duration) {
        show(context, message, duration);
    }

    /** iconRes: an icon beside the text (the stand-in shows the text alone). */
    public static void showToastInCenter(Context context, int iconRes, String message, int duration) {
        show(context, message, duration);
    }

    private static void show(final Context context, final String message, final int duration) {
        if (context == null) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context.getApplicationContext() == null ? context
                        : context.getApplicationContext(), message,
                        duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
