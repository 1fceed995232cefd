// Stand-in for the map SDK's map controller: records markers and the camera, draws nothing; shows the info window view of a marker inside the MapView; camera moves and loading are reported on the main looper.
package com.tencent.tencentmap.mapsdk.map;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.mapsdk.raster.model.CameraPosition;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.mapsdk.raster.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        void onInfoWindowDettached(Marker marker, View view);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMarkerDraggedListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnMapCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();
    }

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private int nextMarkerId;
    private LatLng center = new LatLng(39.9087, 116.3975);
    private InfoWindowAdapter infoWindowAdapter;
    private OnMapCameraChangeListener cameraChangeListener;
    private Marker infoWindowMarker;
    private View infoWindowView;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void onMarkerRemoved(Marker marker) {
            markers.remove(marker);
            if (marker == infoWindowMarker) {
                hideInfoWindow();
            }
        }

        @Override
        public void onShowInfoWindow(Marker marker) {
            showInfoWindow(marker);
        }

        @Override
        public void onMarkerVisibilityChanged(Marker marker) {
            if (marker == infoWindowMarker && infoWindowView != null) {
                infoWindowView.setVisibility(marker.isVisible() ? View.VISIBLE : View.GONE);
            }
        }
    };

    TencentMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (nextMarkerId++), options, markerOwner);
        markers.add(marker);
        return marker;
    }

    public void animateTo(LatLng target) {
        animateTo(target, 0, null);
    }

    /**
     * durationMs is ignored, unlike in the SDK: the centre jumps at once and the callback runs on
     * the next main-looper turn.
     */
    public void animateTo(LatLng target, long durationMs, final CancelableCallback callback) {
        if (target != null) {
            center = target;
        }
        cameraMoved();
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /**
     * The zoom level is ignored here, and only a camera event is posted, whereas the SDK changes
     * the zoom.
     */
    public void setZoom(int zoom) {
        cameraMoved();
    }

    /** Centres the camera between the two corners. */
    public void zoomToSpan(LatLng first, LatLng second) {
        // Unlike the SDK, no zoom is chosen to fit the span.
        if (first != null && second != null) {
            center = new LatLng((first.getLatitude() + second.getLatitude()) / 2,
                    (first.getLongitude() + second.getLongitude()) / 2);
            cameraMoved();
        }
    }

    public void clearAllOverlays() {
        hideInfoWindow();
        markers.clear();
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public void setOnMapCameraChangeListener(OnMapCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    /** The stand-in map is loaded at once: the listener is called on the main looper. */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    /** Nothing taps the stand-in's markers. */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    // ---- what the stand-in records ----

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    private void cameraMoved() {
        final CameraPosition position = new CameraPosition(center);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    private void showInfoWindow(Marker marker) {
        View view = infoWindowAdapter == null ? null : infoWindowAdapter.getInfoWindow(marker);
        if (view == infoWindowView && marker == infoWindowMarker) {
            return;
        }
        hideInfoWindow();
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        infoWindowMarker = marker;
        infoWindowView = view;
        view.setVisibility(marker.isVisible() ? View.VISIBLE : View.GONE);
        // The info window is centred in the map view, not placed above the marker as the SDK draws
        // it.
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void hideInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeView(infoWindowView);
            if (infoWindowAdapter != null) {
                infoWindowAdapter.onInfoWindowDettached(infoWindowMarker, infoWindowView);
            }
        }
        infoWindowMarker = null;
        infoWindowView = null;
    }
}
