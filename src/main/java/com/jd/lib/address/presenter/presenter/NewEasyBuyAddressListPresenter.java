/*
 * Drives the easy-buy address list screen: it asks NewEasyBuyAddressListInteractor to load, update
 * or delete addresses and turns the returned events into INewEasyBuyAddressListUI calls. A load
 * ends in showList, or in showBlankView on the error event. An update always shows an operation
 * toast and refreshes the list only when the bundle's Flag is true. A delete reports its result
 * through addressDeleterFinished.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.presenter.interactor.NewEasyBuyAddressListInteractor;
import com.jd.lib.address.presenter.ui.INewEasyBuyAddressListUI;
import com.jd.lib.address.presenter.ui.NewEasyBuyAddressNullUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.EasyBuyDeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;

import java.util.ArrayList;

public class NewEasyBuyAddressListPresenter extends BasePresenter<INewEasyBuyAddressListUI> {

    private NewEasyBuyAddressListInteractor mNewEasyBuyAddressListInteractor;

    public NewEasyBuyAddressListPresenter(IMyActivity myActivity) {
        mNewEasyBuyAddressListInteractor = new NewEasyBuyAddressListInteractor(myActivity);
    }

    @Override
    protected INewEasyBuyAddressListUI createNullObject() {
        // Hands BasePresenter the no-op UI implementation through this hook.
        return new NewEasyBuyAddressNullUI();
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread(BaseEvent event) {
        switch (event.getType()) {
            case "easyBuyAddressListEnd": {
                Bundle bundle = event.getBundle();
                // The bundle is passed through unread; the presenter picks no keys out of it in
                // this case.
                getUI().showList(bundle);
            }
            break;
            case "easyBuyUpdateAddressListEnd": {
                Bundle bundle = event.getBundle();
                // This is an unchecked cast, and a missing addressList key gives null, which is
                // counted as 0 below. The keys in this case are capitalised (Flag, Message),
                // unlike the lowercase ones in the other cases.
                ArrayList<NewEasyBuyAddress> addressList = (ArrayList<NewEasyBuyAddress>) bundle.getSerializable("addressList");
                boolean flag = bundle.getBoolean("Flag");
                String errorMesssage = bundle.getString("Message");
                // For example, three updated addresses with Flag true give showOperationToast(3,
                // true, message), followed by showList with the same bundle. With Flag false, only
                // the toast is shown.
                getUI().showOperationToast(addressList != null ? addressList.size() : 0, flag, errorMesssage);
                if (flag) {
                    //更新成功，直接刷新列表
                    getUI().showList(bundle);
                }
            }
            break;
            case "easyBuyAddressListErr":
                getUI().showBlankView();
                break;
            case "easyBuyDeleteAddressListEnd": {

                Bundle bundle = event.getBundle();

                EasyBuyDeleteAddress easyBuyDeleteAddress = (EasyBuyDeleteAddress) bundle.getSerializable("easyBuyDeleteAddress");
                // An absent key reads as false, so a bundle without it reports a failed delete.
                boolean sucess = bundle.getBoolean("sucess");
                getUI().addressDeleterFinished(sucess, easyBuyDeleteAddress);
            }
            break;
        }
    }

    protected void onSuspend() {
    }

    @Override
    protected void onAttach(INewEasyBuyAddressListUI addressUI) {
    }

    @Override
    protected void onDetach(INewEasyBuyAddressListUI addressUI) {
    }


    public void easyBuyGetAddressList() {
        mNewEasyBuyAddressListInteractor.easyBuyGetAddressList();
    }


    public void updateAddressList(boolean isRetail, NewEasyBuyAddress newEasyBuyAddress) {
        mNewEasyBuyAddressListInteractor.updateAddressList(isRetail, newEasyBuyAddress);
    }

    public void deleteAddress(NewEasyBuyAddress newEasyBuyAddress) {
        mNewEasyBuyAddressListInteractor.deleteAddress(newEasyBuyAddress);
    }
}
