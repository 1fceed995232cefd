// Stand-in for the host SDK's font helper: the host's own number font is not available, so a plain sans-serif face is set.
package com.weltetia.jdsdk.utils;

import android.graphics.Typeface;
import android.widget.TextView;

public class FontsUtil {

    public static void changeTextFont(TextView textView, int style) {
        if (textView != null) {
            textView.setTypeface(Typeface.SANS_SERIF);
        }
    }
}
