/*
 * Posts the self-product list loaded by AddressListInteractor.loadSelfProducts as
 * addressListSelfProductFinish. onClear posts addressListSelfProductError with no bundle instead.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.jd.lib.address.listener.ProductListListener;
import com.jd.lib.address.event.EditAddressEvent;

import java.util.ArrayList;
import java.util.List;

final class SelfProductCallback implements ProductListListener {
    final AddressListInteractor owner;

    SelfProductCallback(AddressListInteractor owner) {
        this.owner = owner;
    }

    @Override
    public void onClear() {
        EditAddressEvent addressStatusEvent = new EditAddressEvent("addressListSelfProductError");
        owner.postEvent(addressStatusEvent);
    }

    @Override
    public void onProductsLoaded(List<SelfAddressProductInfo> data) {
        EditAddressEvent selfAddressEvent = new EditAddressEvent("addressListSelfProductFinish");
        Bundle bundle = new Bundle();
        // putParcelableArrayList takes an ArrayList, so the incoming List must be an ArrayList at
        // run time or the cast throws ClassCastException. A null list passes through as null.
        ArrayList<SelfAddressProductInfo> selfProducts = (ArrayList<SelfAddressProductInfo>) data;
        bundle.putParcelableArrayList("selfProductList",selfProducts);
        selfAddressEvent.setBundle(bundle);
        owner.postEvent(selfAddressEvent);
    }
}
