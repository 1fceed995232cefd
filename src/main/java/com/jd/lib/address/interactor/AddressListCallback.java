/*
 * Translates AddressSelectListener results from the request layer into EditAddressEvent objects
 * posted through the owning AddressListInteractor. Each method picks an action string from its
 * input, packs the input into a Bundle and posts it. Codes it does not recognise produce no event.
 * The list interactor routes query, update and delete through one instance of this class, so all
 * three report here.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.event.EditAddressEvent;
import com.weltetia.common.entity.settlement.AllAddressByPin;
import com.weltetia.common.entity.settlement.DeleteAddress;

final class AddressListCallback implements AddressSelectListener {
    final AddressListInteractor owner;

    AddressListCallback(AddressListInteractor owner) {
        this.owner = owner;
    }

    /**
     * Every call posts editDefaultAddress, with the message under message and the boolean under
     * flag.
     */
    @Override
    public void onResult(String message, boolean result) {
        EditAddressEvent defaultAddress = new EditAddressEvent("editDefaultAddress");
        Bundle bundle = new Bundle();
        bundle.putString("message", message);
        bundle.putBoolean("flag", result);
        defaultAddress.setBundle(bundle);
        owner.postEvent(defaultAddress);
    }

    @Override
    public void onAddressesLoaded(int resultCode, AllAddressByPin all) {
        // A null result posts nothing, whatever the code.
        if (all != null) {
            // Codes 10, 11 and 12 map to the delete-finish, by-pin-finish and update-finish
            // events. All three carry the same payload, so receivers can tell them apart only by
            // action string. For example, code 11 posts editAddressListByPinFinish with resultCode
            // 11 in the bundle.
            switch (resultCode) {
                case 10:
                    EditAddressEvent editAddressEvent = new EditAddressEvent("editAddressListDeleteFinish");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("allAddressByPin", all);
                    bundle.putInt("resultCode", resultCode);
                    editAddressEvent.setBundle(bundle);
                    owner.postEvent(editAddressEvent);
                    break;

                case 11:
                    EditAddressEvent editAddressEvent1 = new EditAddressEvent("editAddressListByPinFinish");
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("allAddressByPin", all);
                    bundle1.putInt("resultCode", resultCode);
                    editAddressEvent1.setBundle(bundle1);
                    owner.postEvent(editAddressEvent1);
                    break;

                case 12:
                    EditAddressEvent editAddressEvent2 = new EditAddressEvent("editAddressListUpdateFinish");
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("allAddressByPin", all);
                    bundle2.putInt("resultCode", resultCode);
                    editAddressEvent2.setBundle(bundle2);
                    owner.postEvent(editAddressEvent2);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onSelect(int status) {
        // Status 1, 2 and 3 map to the start, end and error events, each echoing the status in the
        // bundle. Any other value is dropped. Each case breaks, so the order of the cases has no
        // effect.
        switch (status) {
            case 3:
                EditAddressEvent editAddressEvent = new EditAddressEvent("editAddressListStatusError");
                Bundle bundle = new Bundle();
                bundle.putInt("status", status);
                editAddressEvent.setBundle(bundle);
                owner.postEvent(editAddressEvent);
                break;
            case 1:
                EditAddressEvent editAddressEvent1 = new EditAddressEvent("editAddressListStatusStart");
                Bundle bundle1 = new Bundle();
                bundle1.putInt("status", status);
                editAddressEvent1.setBundle(bundle1);
                owner.postEvent(editAddressEvent1);
                break;
            case 2:
                EditAddressEvent editAddressEvent2 = new EditAddressEvent("editAddressListStatusEnd");
                Bundle bundle2 = new Bundle();
                bundle2.putInt("status", status);
                editAddressEvent2.setBundle(bundle2);
                owner.postEvent(editAddressEvent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDelete(DeleteAddress deleteAddress) {
        // Only a non-null delete result is posted. resultCode is fixed at 10, the same code as the
        // delete-finish branch of onAddressesLoaded, but the action string differs.
        if (deleteAddress != null) {
            EditAddressEvent editAddressEvent = new EditAddressEvent("editAddressListFinish");
            Bundle bundle = new Bundle();
            bundle.putSerializable("deleteAddress", deleteAddress);
            bundle.putInt("resultCode", 10);
            editAddressEvent.setBundle(bundle);
            owner.postEvent(editAddressEvent);
        }
    }

    @Override
    public void onReset() {
        // Posts the event with no bundle attached.
        EditAddressEvent cancel = new EditAddressEvent("editAddressListQueueCancel");
        owner.postEvent(cancel);
    }
}
