/*
 * Handles the by-pin address load for SelfPickInteractor. It converts each UserAddress into an
 * AddressGlobal and posts the raw result and the converted list together in one PinAddressEvent.
 * Only onAddressesLoaded does any work; the other listener methods are empty.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.event.PinAddressEvent;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

import java.util.ArrayList;

final class AllAddressCallback implements AddressSelectListener{

    final SelfPickInteractor interactor;

    AllAddressCallback(SelfPickInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onResult(String message, boolean result) {

    }

    @Override
    public void onAddressesLoaded(int resultCode, AllAddressByPin all) {
        // The result code is ignored; every load posts getAddressByPin_end.
        PinAddressEvent pinAddressEvent = new PinAddressEvent("getAddressByPin_end");
        Bundle bundle = new Bundle();

        ArrayList<UserAddress> addressList = all.getAddressList();

        ArrayList<AddressGlobal> addressGlobals = new ArrayList<>();

        // A null or empty list still posts the event, with an empty addressGlobals list.
        if (addressList !=null && !addressList.isEmpty()) {
            for (UserAddress userAddress : addressList) {
                AddressGlobal addressGlobal = new AddressGlobal();
                addressGlobal.parseUserAddress(userAddress);
                // Coordinates are set after parseUserAddress, so these string forms of latitudeDB
                // and longitudeDB replace whatever the parse left in those fields.
                addressGlobal.setLatitude(String.valueOf(userAddress.latitudeDB));
                addressGlobal.setLongitude(String.valueOf(userAddress.longitudeDB));
                addressGlobals.add(addressGlobal);
            }
        }

        bundle.putSerializable("allAddressByPin", all);
        bundle.putSerializable("addressGlobals", addressGlobals);
        pinAddressEvent.setBundle(bundle);
        interactor.postEvent(pinAddressEvent);
    }

    @Override
    public void onSelect(int status) {

    }

    @Override
    public void onDelete(DeleteAddress address) {

    }

    @Override
    public void onReset() {

    }
}
