/*
 * Adds easy-buy operations on top of AddressBaseInteractor, using a second requester,
 * EasyBuyAddressRequester, alongside the inherited service model. Add, delete, set-go-order and
 * check-go-order each pass their result to a dedicated callback. That callback posts an
 * EasyBuyEvent through this interactor.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.entity.AddressInfo2;
import com.jd.lib.address.listener.AddAddressListener;
import com.jd.lib.address.listener.DeleteAddressListener;
import com.jd.lib.address.listener.LoadingListener;
import com.jd.lib.address.listener.RefreshListener;
import com.jd.lib.address.request.EasyBuyAddressRequester;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.frame.IMyActivity;

public final class EasyBuyAddressInteractor extends AddressBaseInteractor {

    EasyBuyAddressRequester addressModel2;

    public EasyBuyAddressInteractor(IMyActivity activity, JDAddress address) {
        super(activity, address);
        addressModel2 = new EasyBuyAddressRequester(activity);
    }

    //增
    public final void saveAddress(AddressInfo2 addressInfo) {
        addressModel2.addAddress(addressInfo, addressListener);
    }

    //删
    public final void saveEasyBuyAddress(NewEasyBuyAddress newEasyBuyAddress) {
        // Calls the requester's deleteAddress; its result arrives as easyBuyAddressDel.
        addressModel2.deleteAddress(newEasyBuyAddress, easyBuyListener);
    }


    public final void setDefaultAddress(boolean isJump) {
        // The listener's only method, onDone, posts easyBuySetGoOrderError, so that is the only
        // event this call can produce.
        addressModel2.setGoOrder(isJump,goOrderListener);
    }

    public final void checkGoOrder() {
        addressModel2.checkGoOrder(checkListener);
    }

    private AddAddressListener addressListener = new EasyBuyInsertCallback(this);
    private DeleteAddressListener easyBuyListener = new EasyBuyDeleteCallback(this);
    private RefreshListener goOrderListener = new GoOrderErrorCallback(this);
    private LoadingListener checkListener = new GoOrderCheckCallback(this);


}
