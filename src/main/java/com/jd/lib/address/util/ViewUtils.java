package com.jd.lib.address.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Places a view inside its parent and reads its size. A null view is ignored (size 0), because the
 * map page lays out before its locate icon exists.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Puts the view's top-left corner at (left, top) in its parent, through its margins. */
    public static void setViewPosition(View view, int left, int top) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Existing margin params are changed in place. Other params are wrapped so their width and
        // height carry over, and a view with none gets wrap-content on both sides.
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params == null
                        ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        : params);
        margins.leftMargin = left;
        margins.topMargin = top;
        view.setLayoutParams(margins);
    }

    public static int getViewWidth(View view) {
        if (view == null) {
            return 0;
        }
        // A zero measured width means no measure pass has run yet, or the view really is empty.
        // The view is then measured unconstrained, so the result is the size it asks for, not the
        // size it was laid out at.
        if (view.getMeasuredWidth() == 0) {
            measure(view);
        }
        return view.getMeasuredWidth();
    }

    public static int getViewHeight(View view) {
        if (view == null) {
            return 0;
        }
        if (view.getMeasuredHeight() == 0) {
            measure(view);
        }
        return view.getMeasuredHeight();
    }

    private static void measure(View view) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
    }
}
