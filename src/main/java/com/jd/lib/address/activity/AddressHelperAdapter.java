/*
 * Bridges the address select view's callbacks to NewAddressBaseActivityNew by writing into the
 * activity's fields and calling its methods. A load request stores the listener and level on the
 * activity before delegating, so the activity can answer the right listener later. A completed
 * selection updates the activity's address and region view.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.ui.JDAddressSelectView;

final class AddressHelperAdapter implements JDAddressSelectView.AddressHelper {

    final NewAddressBaseActivityNew activity;

    AddressHelperAdapter(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void loadAddress(int level, String parentId, AddressGlobal addressGlobal, JDAddressSelectView.OnAddressLoadCompletedListener listener) {
        // Stored before onAddressLevelSelected runs, so that call and any later result find the
        // listener and level already set.
        activity.addressLoadListener = listener;
        activity.loadLevel = level;
        activity.onAddressLevelSelected(level, addressGlobal);
    }

    @Override
    public final boolean onThirdAddressSelected(int level, AddressBaseMode addressBaseMode) {
        return true;
    }

    @Override
    public final boolean onThirdAddressHasNext(int level, AddressBaseMode addressBaseMode) {
        return true;
    }

    @Override
    public final void onAddressSelected(int level, AddressGlobal addressGlobal) {
        // The flag is set for every level, but only level 5 copies the address into jdAddress,
        // refreshes the view and applies the change message.
        activity.regionChanged = true;
        switch (level) {
            case 5:
                activity.jdAddress.setAddressGlobal(addressGlobal);
                activity.refreshRegionView();
                activity.applyRegionChange(activity.jdAddress.changeAddressMsg);
                break;
            default:
                break;
        }
    }

    @Override
    public final void close() {
        activity.refreshRegionView();
    }

}
