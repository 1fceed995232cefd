/*
 * Runs an address search for each search event that carries an AddressSearch, and hands the result
 * to an AddressSearchResultNotifier bound to this view model. It also forwards clicks on
 * suggestions for reporting. The LiveData is typed Object.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.request.AddressSearchRequester;
import com.weltetia.common.entity.AddressSearch;

/**
 * View model of the suggestion list: runs the address search and reports the chosen row.
 */
public class AddressReceiverAutoCompleteListItemViewModel extends BaseAddressMvvmViewModel<Object> {

    public AddressReceiverAutoCompleteListItemViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressReceiverAutoCompleteListItemViewModelAction";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        if ("addressReceiverAutoCompleteListItemSearchAddressViewModelAction".equals(type)
                && event instanceof AddressSearch) {
            // A new requester is built for each search; other event types and payloads that are
            // not an AddressSearch start nothing.
            new AddressSearchRequester(getManagerKey()).searchAddress((AddressSearch) event,
                    new AddressSearchResultNotifier(this));
        }
    }

    public void reportAddressSearchClick(String requestId, String dataId, int position) {
        new AddressSearchRequester(getManagerKey()).reportSearchClick(requestId, dataId, position);
    }
}
