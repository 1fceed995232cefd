// Stand-in for the location SDK's manager: each request reports one fix, asynchronously on the main looper, at the position given by system properties stub.location.latitude / stub.location.longitude (default 39.9087, 116.3975).
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {

    private static final TencentLocationManager INSTANCE = new TencentLocationManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TencentLocationListener> listeners = new ArrayList<>();

    public static TencentLocationManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Returns 0 (accepted); the fix follows on the main looper unless removeUpdates comes first. */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (listener == null) {
            return 0;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        // The request argument is not read, so its level and interval change nothing here. The
        // SDK's manager keeps reporting fixes at the request's interval until removeUpdates, while
        // this stub posts a single fix.
        final Fix fix = new Fix(property("stub.location.latitude", 39.9087), property("stub.location.longitude", 116.3975));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (listeners) {
                    registered = listeners.contains(listener);
                }
                if (registered) {
                    listener.onLocationChanged(fix, TencentLocation.ERROR_OK, "OK");
                }
            }
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static double property(String name, double defaultValue) {
        try {
            return Double.parseDouble(System.getProperty(name, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;

        Fix(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }
    }
}
