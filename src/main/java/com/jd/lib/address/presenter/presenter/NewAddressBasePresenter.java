/*
 * Shared presenter logic for address-entry screens, generic over the concrete UI type that
 * subclasses choose. Search, region-sync, tag, text-parse and click-report requests are delegated
 * to a NewAddressBaseInteractor built from the activity and the JDAddress being edited. Each
 * request method only delegates and returns nothing. Results, where one is reported, come back as
 * BaseEvents, and onEventMainThread maps them by type string onto INewAddressBaseUI callbacks.
 */
package com.jd.lib.address.presenter.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.jd.lib.address.presenter.interactor.NewAddressBaseInteractor;
import com.jd.lib.address.presenter.ui.INewAddressBaseUI;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.CoordinateToRegion;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearch;
import com.weltetia.sdk.lib.settlement.entity.address.AddressSearchAllData;
import com.weltetia.sdk.lib.settlement.entity.address.JDAddress;

public abstract class NewAddressBasePresenter<UI extends INewAddressBaseUI> extends BasePresenter<UI> {
    /**
     * Created once per presenter from the activity and JDAddress. Being public, outside code can
     * also call the interactor without going through the methods below.
     */
    public NewAddressBaseInteractor newAddressBaseInteractor;


    public NewAddressBasePresenter(IMyActivity myActivity, JDAddress jdAddress) {
        newAddressBaseInteractor = new NewAddressBaseInteractor(myActivity, jdAddress);
    }

    public void onEvent(BaseEvent event) {
    }

    public void onEventMainThread(BaseEvent event) {
        // Event types not listed here fall through the switch and are ignored.
        switch (event.getType()) {
            case "getAddressSearchFinish": {
                Bundle bundle = event.getBundle();
                AddressSearchAllData addressSearchAllData = (AddressSearchAllData) bundle.getSerializable("addressSearchAllData");
                // The key is spelled "sucess" here and in the other cases. A missing key reads as
                // false, and a missing search result as null.
                boolean sucess = bundle.getBoolean("sucess");
                getUI().getAddressSearchFinish(sucess, addressSearchAllData);
            }
            break;
            case "coordinateToRegionFinish": {
                Bundle bundle = event.getBundle();
                boolean sucess = bundle.getBoolean("sucess");
                CoordinateToRegion coordinateToRegion = (CoordinateToRegion) bundle.getSerializable("coordinateToRegion");
                getUI().onRegionFinished(sucess, coordinateToRegion);
            }
            break;
            // A failed region lookup makes no onRegionFinished call. Instead, the UI is told to
            // show its GIS view, passing true.
            case "coordinateToRegionError":
                getUI().showGISView(true);
                break;
            case "syncConsigneeAddressFinish": {
                Bundle bundle = event.getBundle();
                JDAddress jdAddressPart = (JDAddress) bundle.getSerializable("jdAddressPart");
                boolean isSucceed = bundle.getBoolean("isSucceed");
                // getInt yields 0 when resultCode is absent from the bundle.
                int resultCode = bundle.getInt("resultCode");
                getUI().syncConsigneeAddressFinish(jdAddressPart, resultCode, isSucceed);
                break;
            }
            case "getAddressSearchTagFinish": {
                int addressTagType = event.getBundle().getInt("addressTagType");
                getUI().getAddressSearchTagFinish(addressTagType);
                break;
            }
            case "getIntelligentTextParseFinish":
                // Unlike the cases above, this bundle is declared without a brace block, so it
                // lives in the switch's scope. A case added below it could not declare another
                // local named bundle.
                Bundle bundle = event.getBundle();
                IntelligentAddressResponse result = (IntelligentAddressResponse) bundle.getSerializable("intelligentAddressResult");
                // Defaults to false when the flag was not put into the bundle.
                boolean isCommitFromClipboard = bundle.getBoolean("intelligentAddressIsCommitFromClipboard", false);
                getUI().getIntelligentTextParseFinish(result, isCommitFromClipboard);
                break;
        }
    }


    public void getAddressSearch(AddressSearch addressSearch) {
        newAddressBaseInteractor.getAddressSearch(addressSearch);
    }

    /**
     * Only the province step passes an id. The city, county and town variants pass nothing to the
     * interactor.
     */
    public void syncConsigneeAddressProvince(int addressProvince) {
        newAddressBaseInteractor.syncConsigneeAddressProvince(addressProvince);
    }

    public void syncConsigneeAddressCity() {
        newAddressBaseInteractor.syncConsigneeAddressCity();
    }

    public void syncConsigneeAddressCounty() {
        newAddressBaseInteractor.syncConsigneeAddressCounty();
    }

    public void syncConsigneeAddressTown() {
        newAddressBaseInteractor.syncConsigneeAddressTown();
    }


    public void getAddressTagSearch(String addressSearchTag) {
        newAddressBaseInteractor.getAddressTagSearch(addressSearchTag);
    }

    protected void onSuspend() {
    }

    @Override
    protected void onAttach(INewAddressBaseUI addressUI) {
    }

    @Override
    protected void onDetach(INewAddressBaseUI addressUI) {
    }

    public void intelligentTextParse(String text, boolean isCommitFromClipboard) {
        newAddressBaseInteractor.intelligentTextParse(text, isCommitFromClipboard);
    }

    /**
     * Forwards the orderId, keyword and clicked position. No event case above handles a reply to
     * this call.
     */
    public void reportAddressSearchClick(String orderId, String keyword, int pos) {
        newAddressBaseInteractor.reportAddressSearchClick(orderId, keyword, pos);
    }
}
