package com.jd.lib.address.activity;

import android.text.TextUtils;

import com.weltetia.common.entity.settlement.AddressSearchAllData;

/**
 * Receives the location page's keyword search answer: fills the relation list (state 3) or shows
 * "no result" (state 1). An answer for a keyword that is no longer in the search box is dropped.
 */
final class SearchTaskHandler implements NewAddressBaseActivityNew.AddressSearchCallback {
    final LocationPickerActivity activity;

    SearchTaskHandler(LocationPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearched(AddressSearchAllData data) {
        // The stale check runs only when the answer has a key and the search box exists; a null
        // answer or key goes on to the "no result" branch. The key is compared with the trimmed
        // box text.
        if (data != null && data.key != null && activity.searchEditText != null
                && !TextUtils.equals(data.key, activity.searchEditText.getText().toString().trim())) {
            return;
        }
        if (data == null || data.getData() == null || data.getData().isEmpty()) {
            activity.post(new ShowSearchStateRunnable(this));
        } else {
            activity.post(new SearchResultsUpdateRunnable(this, data));
        }
    }
}
