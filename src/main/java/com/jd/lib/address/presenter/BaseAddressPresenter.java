/*
 * Forwards the results of address requests from an interactor to an address search view on the
 * main thread. Each instance builds its own AddressBaseInteractor from the activity and address it
 * is given. Requests go out through that interactor and come back as BaseEvent objects: the type
 * string picks a view callback and the Bundle carries the payload. Serializable payloads are
 * checked with instanceof, so a missing or wrong-typed entry reaches the view as null instead of
 * throwing. The lifecycle hooks and the background onEvent do nothing.
 */
package com.jd.lib.address.presenter;

import android.os.Bundle;

import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.jd.lib.address.interactor.AddressBaseInteractor;
import com.jd.lib.address.view2.AddressSearchView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.entity.settlement.CoordinateToRegion;
import com.weltetia.common.frame.IMyActivity;

import java.io.Serializable;

public abstract class BaseAddressPresenter<UI extends AddressSearchView> extends BasePresenter<UI> {

    /**
     * Created once in the constructor and never reassigned here; being public, callers can also
     * issue requests on it directly.
     */
    public AddressBaseInteractor model;

    public BaseAddressPresenter(IMyActivity activity, JDAddress jdAddress) {
        super();
        model = new AddressBaseInteractor(activity, jdAddress);
    }

    @Override
    protected void onAttach(UI ui) {

    }

    @Override
    protected void onDetach(UI ui) {

    }

    @Override
    protected void onSuspend() {

    }


    @Override
    public void onEvent(BaseEvent even) {

    }

    @Override
    public void onEventMainThread(BaseEvent even) {

        // Type strings must match exactly; an unknown type falls to default and is ignored. Every
        // branch except the error case reads the Bundle without a null check, so an event of a
        // handled type must carry one.
        switch (even.getType()) {
            case "getAddressSearchFinish":

                Bundle addressSearchBundle = even.getBundle();
                // Bundle.getBoolean returns false when the "sucess" key is absent, so a missing
                // flag is reported as a failure.
                boolean addressSearchSucess = addressSearchBundle.getBoolean("sucess");
                Serializable addressSearchAllSerializable = addressSearchBundle.getSerializable("addressSearchAllData");
                AddressSearchAllData addressSearchAllData = (addressSearchAllSerializable instanceof AddressSearchAllData ? (AddressSearchAllData) addressSearchAllSerializable : null);
                getUI().onAddressSearched(addressSearchSucess, addressSearchAllData);
                break;
            case "coordinateToRegionFinish":

                Bundle coordinateToRegionBundle = even.getBundle();
                boolean coordinateToRegionSucess = coordinateToRegionBundle.getBoolean("sucess");
                Serializable coordinateToRegionSerializable = coordinateToRegionBundle.getSerializable("coordinateToRegion");
                CoordinateToRegion coordinateToRegionResult = (coordinateToRegionSerializable instanceof CoordinateToRegion ? (CoordinateToRegion) coordinateToRegionSerializable : null);
                getUI().onCoordinateToRegion(coordinateToRegionSucess, coordinateToRegionResult);
                break;
            case "coordinateToRegionError":

                // No payload is read here; the view is always given true for this event.
                getUI().onCoordinateError(true);
                break;
            case "syncConsigneeAddressFinish":

                Bundle consigneeAddressBundle = even.getBundle();
                // This event uses "isSucceed" rather than "sucess"; if "resultCode" is absent,
                // getInt gives 0.
                boolean isSuccess = consigneeAddressBundle.getBoolean("isSucceed");
                int resultCode = consigneeAddressBundle.getInt("resultCode");
                Serializable consigneeAddressSerializable = consigneeAddressBundle.getSerializable("jdAddressPart");
                JDAddress address = (consigneeAddressSerializable instanceof JDAddress) ? (JDAddress) consigneeAddressSerializable : null;
                getUI().onConsigneeAddressSynced(address, resultCode, isSuccess);
                break;
            case "getAddressSearchTagFinish":
                Bundle addressTagBundle = even.getBundle();
                // A missing tag type reads as 0.
                int addressTagType = addressTagBundle.getInt("addressTagType");
                getUI().onAddressTagLoaded(addressTagType);
                break;
            case "getIntelligentTextParseFinish":
                Bundle intelligentBundle = even.getBundle();
                // Defaults to false, so an event without this key is treated as not coming from
                // the clipboard.
                boolean isCommitFromClipboard = intelligentBundle.getBoolean("intelligentAddressIsCommitFromClipboard", false);
                Serializable serializable = intelligentBundle.getSerializable("intelligentAddressResult");
                IntelligentAddressResponse result = (serializable instanceof IntelligentAddressResponse ? (IntelligentAddressResponse) serializable : null);
                getUI().onIntelligentTextParsed(result, isCommitFromClipboard);
                break;

            default:
                break;
        }
    }

    /**
     * Only starts the parse through the interactor; its result comes back later as an event, not
     * as a return value. Final, so subclasses cannot change it.
     */
    public final void requestAddress(String wareIds, boolean isLocation) {
        model.getIntelligentTextParse(wareIds, isLocation);
    }

}
