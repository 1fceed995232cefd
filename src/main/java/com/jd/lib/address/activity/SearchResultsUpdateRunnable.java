/*
 * Replaces the suggestion list with the data of a finished search, refreshes the adapter, and then
 * switches the search area to state 3.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.entity.settlement.AddressSearchAllData;

final class SearchResultsUpdateRunnable implements Runnable {
    final SearchTaskHandler owner;
    final AddressSearchAllData searchData;

    SearchResultsUpdateRunnable(SearchTaskHandler searchTaskHandler, AddressSearchAllData addressSearchAllData) {
        this.owner = searchTaskHandler;
        this.searchData = addressSearchAllData;
    }

    @Override
    public final void run() {
        // If the list or the adapter is missing, the new data is dropped, but the search state
        // still changes to 3.
        if (this.owner.activity.relationAddresses != null && this.owner.activity.relationAdapter != null) {
            this.owner.activity.relationAddresses.clear();
            this.owner.activity.relationAddresses.addAll(this.searchData.getData());
            this.owner.activity.relationAdapter.notifyDataSetChanged();
        }
        LocationPickerActivity.showSearchState(this.owner.activity, 3);
    }
}
