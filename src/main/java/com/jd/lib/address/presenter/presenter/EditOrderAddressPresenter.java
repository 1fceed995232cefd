/*
 * Links the order address edit screen to EditOrderAddressInteractor for saving and deleting one
 * address. The public methods forward each request unchanged. Once the base presenter has handled
 * an event, onEventMainThread unpacks the "httpSaveAddress" or "httpDelAddress" bundle and reports
 * it to the UI.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.presenter.interactor.EditOrderAddressInteractor;
import com.jd.lib.address.presenter.ui.EditOrderAddressNullUI;
import com.jd.lib.address.presenter.ui.IEditOrderAddressUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AddressAllInfo;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;

import org.json.JSONObject;

public class EditOrderAddressPresenter extends NewAddressBasePresenter<IEditOrderAddressUI> {
	/**
	 * Created in the constructor with the same activity and address as the base presenter.
	 */
	EditOrderAddressInteractor editOrderAddressInteractor;

    public EditOrderAddressPresenter(IMyActivity iBaseActivity, JDAddress address) {
        super(iBaseActivity, address);
		editOrderAddressInteractor = new EditOrderAddressInteractor(iBaseActivity, address);
    }

    @Override
    protected IEditOrderAddressUI createNullObject() {
        return new EditOrderAddressNullUI();
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
		super.onEventMainThread(event);
		switch (event.getType()) {
            case "httpSaveAddress":
                Bundle bundle = event.getBundle();
                AddressAllInfo addressAllInfo = (AddressAllInfo) bundle.getSerializable("addressAllInfo");
                // The save result flag is read under "sucess"; a missing key yields false.
                boolean swwess = bundle.getBoolean("sucess");
                getUI().onHttpSaveAddressFinished(swwess, addressAllInfo);
                break;
            case "httpDelAddress":
                Bundle delAddress = event.getBundle();
                // The delete event carries no success flag, only the DeleteAddress, which is null
                // if the key is absent.
                DeleteAddress deleteAddress = (DeleteAddress) delAddress.getSerializable("deleteAddress");
                getUI().onHttpDelFinished(deleteAddress);
                break;
		}
	}

	public void httpDelAddress(AddressGlobal addressGlobal){
		editOrderAddressInteractor.httpDelAddress(addressGlobal);
	}

	/**
	 * requestSource and the JSON body go to the interactor as given.
	 */
	public void httpSaveAddress(String requestSource, JSONObject object){
		editOrderAddressInteractor.httpSaveAddress(requestSource, object);
	}

    @Override
    protected void onAttach(IEditOrderAddressUI ui) {

    }

    @Override
    protected void onDetach(IEditOrderAddressUI ui) {

    }
}
