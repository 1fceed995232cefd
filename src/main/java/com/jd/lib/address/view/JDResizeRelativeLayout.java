package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that tells a listener when its height shrinks or grows by more than a threshold
 * (the soft keyboard showing or hiding).
 */
public class JDResizeRelativeLayout extends RelativeLayout {

    public interface KeyboardNotifyListener {
        void onShow();

        void onHide();
    }

    /**
     * The threshold is given in dp and converted at run time; at density 3, 100 dp is 300 px.
     */
    private static final int THRESHOLD_DP = 100;

    /**
     * Largest height seen while the keyboard showed; 0 until then.
     */
    int maxHeight;
    KeyboardNotifyListener notifyListener;

    public JDResizeRelativeLayout(Context context) {
        super(context);
    }

    public JDResizeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // oldh is 0 on the first layout, when there is no earlier height to compare.
        if (oldh != 0) {
            int threshold = (int) (THRESHOLD_DP * getResources().getDisplayMetrics().density);
            // The check is posted, so it runs after the current layout pass instead of inside
            // onSizeChanged.
            post(new KeyboardStateTask(this, oldh, h, threshold));
        }
    }
}
