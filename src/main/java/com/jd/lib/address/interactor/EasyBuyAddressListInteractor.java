/*
 * Drives the address list's network calls. Each method hands the requester a new listener bound to
 * this interactor, and that listener later posts the resulting status event back through the
 * interactor. The requester is built once, in the constructor, from the activity. cancleIO and
 * clearState do nothing.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.request.EasyBuyAddressRequester;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.frame.IMyActivity;

public final class EasyBuyAddressListInteractor extends BaseInteractor {
    private EasyBuyAddressRequester request;

    public EasyBuyAddressListInteractor(IMyActivity myActivity) {
        request = new EasyBuyAddressRequester(myActivity);
    }

    /**
     * 加载收货地址信息列表
     */
    public final void loadAddressList() {
        request.fetchAddress(new AddressListHttpListener(this));
    }

    public final void updateAddress(boolean isUpdate,
                                    NewEasyBuyAddress newEasyBuyAddress) {
        // isUpdate and the address are passed through unchanged. The reply is handled by
        // AddressUpdateListListener, which posts "easyBuyUpdateAddressListEnd".
        request.saveAddress(isUpdate, newEasyBuyAddress, new AddressUpdateListListener(this));
    }

    /**
     * 删除用户收货地址
     */
    public final void deleteAddress(NewEasyBuyAddress newEasyBuyAddress) {
        request.deleteAddress(newEasyBuyAddress, new AddressDeleteListener(this));
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int what) {

    }
}
