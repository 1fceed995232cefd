// Stand-in for the map SDK's marker: a position and visibility, owned by the map that made it.
package com.tencent.mapsdk.raster.model;

public class Marker {

    /** The map side of a marker (implemented by the map). */
    public interface Owner {
        void onMarkerRemoved(Marker marker);

        void onShowInfoWindow(Marker marker);

        void onMarkerVisibilityChanged(Marker marker);
    }

    private final String id;
    private final Owner owner;
    private LatLng position;
    private boolean visible = true;

    public Marker(String id, MarkerOptions options, Owner owner) {
        this.id = id;
        this.owner = owner;
        this.position = options.position;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onMarkerVisibilityChanged(this);
    }

    public void remove() {
        owner.onMarkerRemoved(this);
    }

    public void showInfoWindow() {
        owner.onShowInfoWindow(this);
    }
}
