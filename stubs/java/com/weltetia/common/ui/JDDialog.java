// Stand-in for the host platform's dialog class: a plain Dialog with a title, a message and a left (positive) and right (negative) button, built in code.
package com.weltetia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JDDialog extends Dialog {

    /** Left button; its id is com.weltetia.common.R.id.jd_dialog_pos_button. */
    public Button posButton;
    /** Right button; its id is com.weltetia.common.R.id.jd_dialog_neg_button. */
    public Button negButton;
    protected TextView titleView;
    protected TextView messageView;
    protected LinearLayout rootLayout;

    public JDDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(context, 16);

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);
        rootLayout.setPadding(pad, pad, pad, pad);

        titleView = new TextView(context);
        titleView.setId(com.weltetia.common.R.id.jd_dialog_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        rootLayout.addView(titleView);

        messageView = new TextView(context);
        messageView.setId(com.weltetia.common.R.id.jd_dialog_message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad, 0, pad);
        messageView.setVisibility(View.GONE);
        rootLayout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        posButton = new Button(context);
        posButton.setId(com.weltetia.common.R.id.jd_dialog_pos_button);
        negButton = new Button(context);
        negButton.setId(com.weltetia.common.R.id.jd_dialog_neg_button);
        View.OnClickListener dismissOnClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        // Until a caller sets its own listener, a button just closes the dialog.
        posButton.setOnClickListener(dismissOnClick);
        negButton.setOnClickListener(dismissOnClick);
        buttons.addView(posButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(negButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        rootLayout.addView(buttons);

        setContentView(rootLayout);
    }

    public void setOnLeftButtonClickListener(View.OnClickListener listener) {
        posButton.setOnClickListener(listener);
    }

    public void setOnRightButtonClickListener(View.OnClickListener listener) {
        negButton.setOnClickListener(listener);
    }

    void setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    void setMessageText(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    /** Left text only: one button; left and right texts: two buttons. */
    void setButtons(String leftText, String rightText) {
        posButton.setText(leftText);
        if (rightText == null) {
            negButton.setVisibility(View.GONE);
        } else {
            negButton.setText(rightText);
            negButton.setVisibility(View.VISIBLE);
        }
    }

    static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
