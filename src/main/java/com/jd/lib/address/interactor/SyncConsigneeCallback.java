/*
 * Reports each finished SyncTask step as syncConsigneeAddressFinish, carrying the partial
 * JDAddress and the mode under resultCode.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.event.AddressBaseEvent;
import com.jd.lib.address.request.AddressServiceModel;
import com.weltetia.common.entity.JDAddress;

final class SyncConsigneeCallback implements AddressServiceModel.SyncListener {
    final AddressBaseInteractor owner;

    SyncConsigneeCallback(AddressBaseInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onSynced(JDAddress jdAddressPart, int mode) {
        AddressBaseEvent syncConsigneeAddressFinish = new AddressBaseEvent("syncConsigneeAddressFinish");
        Bundle bundle = new Bundle();
        // isSucceed is always true. Every sync step started by AddressBaseInteractor shares this
        // one callback, so receivers can tell the steps apart only by the mode value.
        bundle.putBoolean("isSucceed", true);
        bundle.putInt("resultCode", mode);
        bundle.putSerializable("jdAddressPart", jdAddressPart);
        syncConsigneeAddressFinish.setBundle(bundle);
        owner.postEvent(syncConsigneeAddressFinish);
    }
}
