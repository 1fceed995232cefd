/*
 * Forwards address search results to the view layer: each result is wrapped in a Bundle with a
 * success flag and posted to the main thread over the event bus keyed by the list item view
 * model's manager key.
 */
package com.jd.lib.address.viewmodel;

import android.os.Bundle;

import com.jd.lib.address.request.AddressSearchRequester;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class AddressSearchResultNotifier implements AddressSearchRequester.AddressSearchCallback {
    final AddressReceiverAutoCompleteListItemViewModel viewModel;

    AddressSearchResultNotifier(AddressReceiverAutoCompleteListItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResult(AddressSearchAllData addressSearchAllData) {
        Bundle bundle = new Bundle();
        // Readers must use these keys exactly as spelled here.
        bundle.putBoolean("sucess", true);
        bundle.putSerializable("addressSearchAllData", addressSearchAllData);
        // Posting to the main thread lets the receiving view update its UI directly.
        SyncEventBus
            .getInstances(viewModel.getManagerKey())
            .postToMainThread("addressReceiverAutoCompleteListItemViewAction", "addressReceiverAutoCompleteListItemViewShowSearchResultAction", bundle);
    }
}
