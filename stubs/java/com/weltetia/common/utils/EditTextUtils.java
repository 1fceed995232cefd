// Stand-in for the host platform's text helper: shows the intent's "title" extra, else the default text.
package com.weltetia.common.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

public class EditTextUtils {

    public static void setTextViewText(TextView textView, Intent intent, String defaultText) {
        if (textView == null) {
            return;
        }
        String title = intent == null ? null : intent.getStringExtra("title");
        textView.setText(TextUtils.isEmpty(title) ? defaultText : title);
    }
}
