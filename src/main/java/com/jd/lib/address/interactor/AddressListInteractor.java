/*
 * Sends query, update, delete and product-list requests through one AddressRequest built from the
 * activity. Query, update and delete all report to the same AddressListCallback, which turns
 * results into EditAddressEvent objects. The product list reports to SelfProductCallback instead.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.entity.AddressInfo4;
import com.jd.lib.address.listener.AddressSelectListener;
import com.jd.lib.address.listener.ProductListListener;
import com.jd.lib.address.request.AddressRequest;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.frame.IMyActivity;

import java.util.List;

public final class AddressListInteractor extends BaseInteractor {

    private AddressRequest addressModel;

    public AddressListInteractor(IMyActivity activity) {
        addressModel = new AddressRequest(activity);
    }

    public final void cancleIO() {

    }

    @Override
    public void clearState(int state) {

    }

    //查
    public final void editAddress(AddressInfo4 addressInfo) {
        addressModel.queryAddressByPin(addressCallback,addressInfo);
    }

    /**
     * Same query as editAddress, but also passes the extra type through to the request.
     */
    public final void editAddressWithType(AddressInfo4 addressInfo, int type) {
        addressModel.queryAddressByPinWithType(addressCallback,addressInfo,type);
    }

    //改
    public final void saveAddress(UserAddress dest, AddressInfo4 addressInfo, boolean set_as, boolean rebuild) {
        addressModel.updateAddress(dest,addressInfo,set_as,rebuild,addressCallback);
    }

    //删
    public final void deleteAddress(UserAddress userAddress) {
        addressModel.deleteAddress(userAddress,addressCallback);
    }

    public final void loadSelfProducts(List<Long> wraIdList, String poolId) {
        addressModel.getVoListByParam(wraIdList,poolId,selfProductListener);
    }

    private AddressSelectListener addressCallback = new AddressListCallback(this);
    /**
     * loadSelfProducts reads this field on each call, and the field is public. Reassigning it
     * therefore redirects the results of later product loads.
     */
    public ProductListListener selfProductListener = new SelfProductCallback(this);

}
