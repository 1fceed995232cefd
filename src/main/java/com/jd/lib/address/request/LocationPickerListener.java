/*
 * Relays a coordinate-to-region lookup back to LocationPickerActivity's callback.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.activity.LocationPickerActivity;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class LocationPickerListener implements HttpGroup.OnCommonListener {
    final LocationPickerActivity.RegionResultCallback callback;
    final AddressRequest owner;
    LocationPickerListener(AddressRequest owner,LocationPickerActivity.RegionResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams settingParams) {
    }

    @Override
    public void onError(HttpError error) {
        // A transport error asks the picker to retry rather than reporting a result.
        if (callback != null) {
            callback.onRetry();
        }
    }

    @Override
    public void onEnd(HttpResponse response) {
        // Success and failure of the parsed body are both left to
        // AddressRequest.handleCoordinateToRegion.
        AddressRequest.handleCoordinateToRegion(response, this.callback);
    }
}
