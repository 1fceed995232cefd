/*
 * Sizes the location picker's map container to a share of the screen height below it, places it
 * under the search layout, and positions the animation image within it.
 */
package com.jd.lib.address.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.jd.lib.address.R;
import com.jd.lib.address.util.ViewUtils;

final class MapViewLayoutRunnable implements Runnable {
    final LocationPickerActivity activity;
    final float offsetRatio = 0.4f;

    MapViewLayoutRunnable(LocationPickerActivity locationPickerActivity) {
        this.activity = locationPickerActivity;
    }

    @Override
    public final void run() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.activity.rootLayout.getLayoutParams());
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The height is 40% of the screen height below the container's top. For example, a 2000 px
        // screen with the top at 300 gives (2000 - 300) * 0.4 = 680 px.
        layoutParams.height = (int) ((displayMetrics.heightPixels - this.activity.rootLayout.getTop()) * this.offsetRatio);
        // Rule 3 is RelativeLayout.BELOW, so the container sits under the search layout.
        layoutParams.addRule(3, R.id.location_address_search_layout);
        this.activity.rootLayout.setLayoutParams(layoutParams);
        // Measures with size 0 and mode 0 (UNSPECIFIED) to get the height used for placement,
        // because the new params have not been laid out yet.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.activity.rootLayout.measure(makeMeasureSpec, makeMeasureSpec);
        int measuredHeight = this.activity.rootLayout.getMeasuredHeight();
        // Centres the image horizontally and puts its bottom at the measured vertical middle. For
        // example, a container 1080 wide with an 80-wide image gives x = 500.
        ViewUtils.setViewPosition(this.activity.animationImage, (this.activity.rootLayout.getWidth() - ViewUtils.getViewWidth(this.activity.animationImage)) / 2, (measuredHeight / 2) - ViewUtils.getViewHeight(this.activity.animationImage));
    }
}
