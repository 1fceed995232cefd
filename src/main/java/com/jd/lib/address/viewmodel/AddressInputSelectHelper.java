/*
 * Connects an address-select view to AddressInputBaseViewModel. loadAddress stores the caller's
 * completion listener and select type on the view model, then asks it to query address data.
 * onAddressSelected acts only for select type 5: it writes the chosen region into the view model's
 * address and posts that address over the event bus keyed by the view model's manager key.
 */
package com.jd.lib.address.viewmodel;

import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.ui.JDAddressSelectView;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class AddressInputSelectHelper implements JDAddressSelectView.AddressHelper {

    final AddressInputBaseViewModel viewModel;

    AddressInputSelectHelper(AddressInputBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void loadAddress(int addressSelectType, String areaCode, AddressGlobal addressGlobal, JDAddressSelectView.OnAddressLoadCompletedListener onAddressLoadCompletedListener) {
        // Listener and type are stored before the query starts, so both are already on the view
        // model when queryAddressData runs.
        viewModel.onAddressLoadCompletedListener = onAddressLoadCompletedListener;
        viewModel.selectAddressType = addressSelectType;
        viewModel.queryAddressData(addressSelectType, addressGlobal);
    }

    @Override
    public final void onAddressSelected(int addressSelectType, AddressGlobal addressGlobal) {
        // Set for every select type, including those the switch below ignores.
        viewModel.isCloseBottomView = true;
        switch (addressSelectType) {
            case 5:
                viewModel.jdAddress.setAddressGlobal(addressGlobal);
                SyncEventBus
                    .getInstances(viewModel.getManagerKey())
                    .post("addressInputBaseViewAction", "addressInputBaseCloseUpdateStateViewAction", viewModel.jdAddress);
                break;
            default:
                break;
        }
    }

    @Override
    public final boolean onThirdAddressSelected(int level, AddressBaseMode addressBaseMode) {
        // Both third-level callbacks return true for any level and mode without reading either
        // argument.
        return true;
    }

    @Override
    public final boolean onThirdAddressHasNext(int level, AddressBaseMode addressBaseMode) {
        return true;
    }

    @Override
    public final void close() {

    }
}
