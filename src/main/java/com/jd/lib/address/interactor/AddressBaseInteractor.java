/*
 * Wraps an AddressServiceModel built from the activity and address, and turns each public call
 * into one model request. Each result comes back through one of the callback fields declared at
 * the bottom. Each callback keeps a reference to this interactor and posts an AddressBaseEvent
 * through it, so subclasses inherit search, tag lookup, text parsing and the four sync steps. The
 * run*Task methods build a fresh inner SyncTask from the shared model each time, so every task is
 * bound to the same model instance.
 */
package com.jd.lib.address.interactor;

import com.jd.lib.address.activity.LocationPickerActivity;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.request.AddressServiceModel;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.frame.IMyActivity;

public class AddressBaseInteractor extends BaseInteractor {

    /**
     * Protected so subclasses such as HttpAddressInteractor can issue their own requests on the
     * same model.
     */
    protected AddressServiceModel addressModel;

    public AddressBaseInteractor(IMyActivity activity, JDAddress jdAddress) {
        addressModel = new AddressServiceModel(activity, jdAddress);
    }

    public void cancleIO() {

    }

    @Override
    public void clearState(int state) {

    }

    public final void searchAddress(AddressSearch addressSearch) {
        addressModel.searchAddress(addressSearch, searchCallback);
    }

    public final void runAddressTask(int position) {
        // Inner-class instantiation ties the task to this interactor's model. Type 1 is the only
        // step that takes the caller's position, and it leaves flag unset.
        AddressServiceModel.SyncTask task = addressModel.new SyncTask();
        task.taskType = 1;
        task.setListener(syncCallback);
        task.setPosition(position);
        task.start();
    }

    public final void runSecondAddressTask() {
        AddressServiceModel.SyncTask task = addressModel.new SyncTask();
        task.taskType = 2;
        // Steps two to four set flag to 1 and never set a position.
        task.flag = 1;
        task.setListener(syncCallback);
        task.start();
    }

    public final void runThirdAddressTask() {
        AddressServiceModel.SyncTask task = addressModel.new SyncTask();
        task.taskType = 3;
        task.flag = 1;
        task.setListener(syncCallback);
        task.start();
    }

    public final void runFourthAddressTask() {
        AddressServiceModel.SyncTask task = addressModel.new SyncTask();
        task.taskType = 4;
        task.flag = 1;
        task.setListener(syncCallback);
        task.start();
    }

    public final void fetchSearchTag(String keyWord) {
        addressModel.searchAddressTag(keyWord,tagCallback);
    }

    public final void getIntelligentTextParse(String text, boolean isClean) {
        addressModel.intelligentTextParse(text, isClean, intelligentCallback);
    }

    public final void coordinateToRegion(String lat, String lng, int mapSource) {
        addressModel.reportSearchClick(lat, lng, mapSource);
    }

    /**
     * These field initializers run before the constructor body, so every callback exists before
     * any request can be sent.
     */
    private NewAddressBaseActivityNew.AddressSearchCallback searchCallback = new SearchCallback(this);
    private LocationPickerActivity.RegionResultCallback coordinateCallback = new LocationCallback(this);
    private AddressServiceModel.SyncListener syncCallback = new SyncConsigneeCallback(this);
    private NewAddressBaseActivityNew.AddressTagListener tagCallback = new AddressTagCallback(this);
    private NewAddressBaseActivityNew.IntelligentCallback intelligentCallback = new IntelligentParseCallback(this);
}
