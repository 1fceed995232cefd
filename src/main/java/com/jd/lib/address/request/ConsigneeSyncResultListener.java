/*
 * Receives the consignee sync result from ConsigneeSyncer and posts it on the main thread through
 * the SyncEventBus instance scoped to the syncer's activity key.
 */
package com.jd.lib.address.request;

import android.os.Bundle;

import com.jd.lib.address.event.AddressBaseEvent;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class ConsigneeSyncResultListener implements ConsigneeSyncer.ConsigneeSyncCallback {
    final ConsigneeSyncer source;
    ConsigneeSyncResultListener(ConsigneeSyncer source) {
        this.source = source;
    }

    @Override
    public void onConsigneeAddressSynced(JDAddress address, int resultCode) {
        AddressBaseEvent baseEvent = new AddressBaseEvent("syncConsigneeAddressFinish");
        Bundle bundle = new Bundle();
        // isSucceed is always true here, whatever resultCode holds, so receivers must inspect
        // resultCode to tell outcomes apart.
        bundle.putBoolean("isSucceed", true);
        bundle.putInt("resultCode", resultCode);
        bundle.putSerializable("jdAddressPart", address);
        baseEvent.setBundle(bundle);
        // The bundle is what gets posted; it is tagged with the view-model action names that
        // receivers match on.
        SyncEventBus.getInstances(source.activityKey).postToMainThread("addressInputBaseViewModelAction", "addressInputBaseSyncConsigneeAddressViewModelAction", bundle);
    }
}
