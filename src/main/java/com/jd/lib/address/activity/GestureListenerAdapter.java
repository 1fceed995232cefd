/*
 * Gesture listener for LocationPickerActivity that ignores every gesture: each boolean callback
 * returns false and both press callbacks are empty.
 */
package com.jd.lib.address.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GestureListenerAdapter implements GestureDetector.OnGestureListener {

    final LocationPickerActivity activity;

    GestureListenerAdapter(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning false here makes the down event count as unhandled by this listener.
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

}
