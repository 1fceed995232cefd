// Stand-in for the host platform's dialog factory: builds JDDialog objects in the styles callers use; none is shown yet.
package com.weltetia.common.ui;

import android.content.Context;

public class JDDialogFactory {

    private static final JDDialogFactory INSTANCE = new JDDialogFactory();

    public static JDDialogFactory getInstance() {
        return INSTANCE;
    }

    /** A message and one (left) button. */
    public JDDialog createJdDialogWithStyle1(Context context, String message, String button) {
        return build(context, null, message, button, null);
    }

    /** A message, a left and a right button. */
    public JDDialog createJdDialogWithStyle2(Context context, String message, String leftText, String rightText) {
        return build(context, null, message, leftText, rightText);
    }

    /** A title, a message and one (left) button. */
    public JDDialog createJdDialogWithStyle5(Context context, String title, CharSequence message, String button) {
        return build(context, title, message, button, null);
    }

    /** A title, a message, a left and a right button. */
    public JDDialog createJdDialogWithStyle6(Context context, String title, String message, String leftText, String rightText) {
        return build(context, title, message, leftText, rightText);
    }

    private static JDDialog build(Context context, String title, CharSequence message, String leftText, String rightText) {
        JDDialog dialog = new JDDialog(context);
        dialog.setTitleText(title);
        dialog.setMessageText(message);
        dialog.setButtons(leftText, rightText);
        return dialog;
    }
}
