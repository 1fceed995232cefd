// Stand-in for the host platform's themed title bar: a back icon on the left, the title in the middle and an optional text button on the right.
package com.weltetia.common.unification.title.theme;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class JdThemeTitle extends RelativeLayout {

    private final ImageView leftIv1;
    private final TextView titleView;
    private final TextView rightTv1;

    public JdThemeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setMinimumHeight(pad * 4);

        leftIv1 = new ImageView(context);
        leftIv1.setId(com.weltetia.common.R.id.jd_theme_title_left);
        leftIv1.setImageResource(com.weltetia.common.R.drawable.common_title_back);
        leftIv1.setContentDescription("返回");
        leftIv1.setPadding(pad, pad, pad, pad);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftIv1, leftParams);

        titleView = new TextView(context);
        titleView.setId(com.weltetia.common.R.id.jd_theme_title_text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightTv1 = new TextView(context);
        rightTv1.setId(com.weltetia.common.R.id.jd_theme_title_right);
        rightTv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTv1.setPadding(pad, pad, pad, pad);
        rightTv1.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightTv1, rightParams);

        loadTheme();
    }

    public void setLeftIv1ClickListener(View.OnClickListener listener) {
        leftIv1.setOnClickListener(listener);
    }

    public void setRightTv1ClickListener(View.OnClickListener listener) {
        rightTv1.setOnClickListener(listener);
    }

    public void setRightTv1TextResource(int resId) {
        rightTv1.setText(resId);
        rightTv1.setVisibility(VISIBLE);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    /** The stand-in host has only the default theme. */
    public void setCustomOpen(boolean customOpen) {
    }

    /** Applies the current theme; the stand-in host has only the default light theme. */
    public void loadTheme() {
        int textColor = Color.parseColor("#232326");
        setBackgroundColor(Color.WHITE);
        titleView.setTextColor(textColor);
        rightTv1.setTextColor(textColor);
        leftIv1.setVisibility(VISIBLE);
    }

    /** Called when the theme changed; re-applies it. */
    public void notifyChange() {
        loadTheme();
    }
}
