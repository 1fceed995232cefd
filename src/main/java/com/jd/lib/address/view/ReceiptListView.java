/*
 * Keeps the outer ScrollView from stealing a gesture that starts on this list, so the list scrolls
 * on its own inside the page; setScrollView is another name for setParentScrollView.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * A ListView that scrolls inside the page ScrollView: while touched it keeps the ScrollView from
 * taking the gesture.
 */
public class ReceiptListView extends ListView {

    private ScrollView parentScrollView;

    public ReceiptListView(Context context) {
        super(context);
    }

    public ReceiptListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReceiptListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollView(ScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

    public void setScrollView(ScrollView scrollView) {
        setParentScrollView(scrollView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without a parent set, the list behaves as a plain ListView.
        if (parentScrollView != null) {
            int action = ev.getActionMasked();
            // Interception is blocked from the down event and given back on up or cancel, so the
            // ScrollView regains control once the finger lifts.
            if (action == MotionEvent.ACTION_DOWN) {
                parentScrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                parentScrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
