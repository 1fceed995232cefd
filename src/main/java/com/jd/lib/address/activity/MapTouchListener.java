/*
 * Feeds every touch on the map view to the activity's gesture detector and returns true. Returning
 * true consumes the event, so the view's own onTouchEvent does not receive it.
 */
package com.jd.lib.address.activity;

import android.view.MotionEvent;
import android.view.View;

import com.weltetia.common.utils.JdOnTouchListener;

final class MapTouchListener implements JdOnTouchListener {
    final LocationPickerActivity activity;

    MapTouchListener(LocationPickerActivity locationPickerActivity) {
        this.activity = locationPickerActivity;
    }

    @Override
    // com.weltetia.common.utils.JdOnTouchListener, android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.gestureDetector.onTouchEvent(motionEvent);
        return true;
    }
}
