// Stand-in for the map SDK's marker builder.
package com.tencent.mapsdk.raster.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * Icon and anchor are ignored, unlike in the SDK.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
