// Stand-in for the map SDK's map view: an empty FrameLayout (it draws no map) that owns one TencentMap; marker info windows are shown as its children.
package com.tencent.tencentmap.mapsdk.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final TencentMap map = new TencentMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TencentMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    /** Drops every marker and the info window. */
    public void onDestroy() {
        map.clearAllOverlays();
    }
}
