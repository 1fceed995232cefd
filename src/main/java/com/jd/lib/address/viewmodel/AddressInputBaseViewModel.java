/*
 * Holds the data of the input rows and serves the region picker. onEvent takes the entity, a
 * picked contact, the suggestion flag and loaded region levels from the bus, and sends two
 * tracking events. queryAddressData starts a load task on a lazily created AddressServiceModel
 * that shares jdAddress. The task's RegionSyncListener posts the result back under this view
 * model's action name, and onRegionsLoaded converts it for onAddressLoadCompletedListener. The
 * listener and selectAddressType must be set before the answer arrives, since onRegionsLoaded
 * reads both at that moment.
 */
package com.jd.lib.address.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.entity.AddressContactsData;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.request.AddressServiceModel;
import com.jd.lib.address.util.AddressMtaReporter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressBaseMode;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.AddressInfo;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.ui.JDAddressSelectView;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.util.LifecycleUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * View model of the name / mobile / region / detail rows: their entity, the contact pick, the
 * suggestion switch and the level-by-level region loading of the region picker.
 */
public class AddressInputBaseViewModel extends BaseAddressMvvmViewModel<AddressInputEntity> {

    /**
     * When this is null, a loaded level is dropped silently, and a missing service model reports
     * nothing.
     */
    public JDAddressSelectView.OnAddressLoadCompletedListener onAddressLoadCompletedListener;
    /**
     * Level the picker asked for last: 2 provinces, 3 cities, 4 counties, 5 towns.
     */
    public int selectAddressType;
    public boolean isCloseBottomView;
    /**
     * The same object is passed to the AddressServiceModel built in getServiceModel;
     * queryAddressData writes the current province, city or area id into it before each task.
     */
    public JDAddress jdAddress = new JDAddress();

    private BaseLiveData<String> receiverName = new BaseLiveData<>();
    private BaseLiveData<String> receiverMobile = new BaseLiveData<>();
    /**
     * Starts true, so suggestions are on until an event turns them off.
     */
    private boolean inputAssociation = true;
    private AddressServiceModel serviceModel;

    public AddressInputBaseViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressInputBaseViewModelAction";
    }

    public BaseLiveData<String> getReceiverName() {
        return receiverName;
    }

    public BaseLiveData<String> getReceiverMobile() {
        return receiverMobile;
    }

    public JDAddressSelectView.AddressHelper getAddressHelper() {
        // A new helper is built on each call, each one wrapping this view model.
        return new AddressInputSelectHelper(this);
    }

    /**
     * The detail-address limit plus one: 51 for domestic and HK/Macau/Taiwan rows, 101 otherwise.
     */
    public int getMaxLength() {
        AddressInputEntity entity = data.getValue();
        AddressData d = entity == null ? null : entity.addressData;
        // A missing entity or address falls back to the larger limit.
        if (d == null || d.isForeignOverSea) {
            return 101;
        }
        // Example: a domestic address with an empty region address gives 101, and the same address
        // once a region is set gives 51.
        return d.isGangAoTai || !TextUtils.isEmpty(d.getRegionAddress()) ? 51 : 101;
    }

    /**
     * Whether typing in the detail field asks for suggestions; off while voice input runs.
     */
    public boolean isInputAssociation() {
        return inputAssociation;
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        switch (type) {
            case "addressInputBaseDataRefreshViewModelAction":
                if (event instanceof AddressInputEntity) {
                    data.setValue((AddressInputEntity) event);
                }
                break;
            case "addressInputBaseContactsDataUpdateViewModelAction":
                if (event instanceof AddressContactsData) {
                    AddressContactsData contacts = (AddressContactsData) event;
                    // The name is always replaced, even by null, but an empty mobile keeps the
                    // previous one.
                    receiverName.setValue(contacts.userName);
                    if (!TextUtils.isEmpty(contacts.mobile)) {
                        receiverMobile.setValue(contacts.mobile);
                    }
                }
                break;
            case "addressInputBaseUpdateAssociationViewModelAction":
                if (event instanceof Boolean) {
                    inputAssociation = (Boolean) event;
                }
                break;
            case "addressInputBaseSyncConsigneeAddressViewModelAction":
                if (event instanceof Bundle) {
                    onRegionsLoaded((Bundle) event);
                }
                break;
            case "addressInputBaseMtaTipViewModelAction":
                AddressMtaReporter.sendExposure("NeworderAddr_DetailTipExpo", "", EditAddressActivity.class.getSimpleName());
                break;
            case "addressInputBaseViewContactsModelAction":
                AddressMtaReporter.sendClick("NeworderAddr_Contacts", "", EditAddressActivity.class.getSimpleName());
                break;
            default:
                break;
        }
    }

    /**
     * Starts loading the region list of the picker's level; the answer comes back as the
     * "addressInputBaseSyncConsigneeAddressViewModelAction" event.
     */
    public void queryAddressData(int addressSelectType, AddressGlobal addressGlobal) {
        AddressServiceModel model = getServiceModel();
        // Without an activity for this manager key no model can be built, so the listener hears a
        // failure at once with no list, and the next call tries again.
        if (model == null) {
            if (onAddressLoadCompletedListener != null) {
                onAddressLoadCompletedListener.onThirdAddressLoadCompleted(false, addressSelectType, null);
            }
            return;
        }
        // A null addressGlobal leaves the stored one untouched and makes the ids set below 0.
        if (addressGlobal != null) {
            jdAddress.setAddressGlobal(addressGlobal);
        }
        AddressServiceModel.SyncTask task = model.new SyncTask();
        // Level 3 sets the current province id with task type 2, level 4 the city id with type 3,
        // and level 5 the area id with type 4; any other level uses type 1 with the position taken
        // from addressGlobal's id.
        switch (addressSelectType) {
            case 3:
                jdAddress.currProvinceId = addressGlobal == null ? 0 : addressGlobal.getIdProvince();
                task.taskType = 2;
                task.flag = 1;
                break;
            case 4:
                jdAddress.currCityId = addressGlobal == null ? 0 : addressGlobal.getIdCity();
                task.taskType = 3;
                task.flag = 1;
                break;
            case 5:
                jdAddress.currAreaId = addressGlobal == null ? 0 : addressGlobal.getIdArea();
                task.taskType = 4;
                task.flag = 1;
                break;
            default:
                task.taskType = 1;
                task.setPosition(addressGlobal == null ? 0 : (int) addressGlobal.getId());
                break;
        }
        // Each task gets its own listener holding only the manager key, so it keeps no reference
        // to this view model.
        task.setListener(new RegionSyncListener(getManagerKey()));
        task.start();
    }

    /**
     * Created at most once; until an activity is registered for the manager key it stays null, and
     * every call looks again.
     */
    private AddressServiceModel getServiceModel() {
        if (serviceModel == null) {
            BaseActivity activity = LifecycleUtil.getInstance().getActivity(getManagerKey());
            if (activity != null) {
                serviceModel = new AddressServiceModel(activity, jdAddress);
            }
        }
        return serviceModel;
    }

    /**
     * resultCode 11 to 14 (or 1 to 4) names the loaded level; a level without children hands the
     * picker no list, which ends the selection.
     */
    private void onRegionsLoaded(Bundle bundle) {
        Serializable part = bundle.getSerializable("jdAddressPart");
        // Returns silently when the bundle holds no JDAddress or nobody is listening.
        if (!(part instanceof JDAddress) || onAddressLoadCompletedListener == null) {
            return;
        }
        JDAddress address = (JDAddress) part;
        // Only the last digit picks the level: resultCode 13 and 3 both read the area list, and
        // any digit other than 1, 2 or 3 reads towns.
        int level = bundle.getInt("resultCode") % 10;
        AddressInfo info;
        switch (level) {
            case 1:
                info = address.getProvices();
                break;
            case 2:
                info = address.getCity();
                break;
            case 3:
                info = address.getArea();
                break;
            default:
                info = address.getTown();
                break;
        }
        jdAddress.changeAddressMsg = address.changeAddressMsg;
        // A null or non-flagged level gives a null list, while a flagged level with no areas gives
        // an empty list instead.
        List<AddressBaseMode> list = info != null && info.Flag ? toBaseModes(info.getAreas()) : null;
        // The level passed on is the selectAddressType field as it stands now, not the one
        // queryAddressData received.
        onAddressLoadCompletedListener.onThirdAddressLoadCompleted(bundle.getBoolean("isSucceed", true),
                selectAddressType, list);
    }

    private static List<AddressBaseMode> toBaseModes(List<AddressInfo.AddressAreas> areas) {
        List<AddressBaseMode> list = new ArrayList<>();
        if (areas != null) {
            for (AddressInfo.AddressAreas area : areas) {
                // Null entries are skipped, so the list can be shorter than the source.
                if (area != null) {
                    AddressBaseMode mode = new AddressBaseMode();
                    mode.id = String.valueOf(area.Id);
                    mode.name = area.getName();
                    mode.isForeignOverSea = area.isForeignOverSea;
                    mode.isGangAoTai = area.isGangAoTai;
                    mode.areaCode = area.areaCode;
                    mode.nameCode = area.nameCode;
                    list.add(mode);
                }
            }
        }
        return list;
    }

    /**
     * Turns a loaded region level into the bus event this view model handles.
     */
    private static final class RegionSyncListener implements AddressServiceModel.SyncListener {
        private final String managerKey;

        RegionSyncListener(String managerKey) {
            this.managerKey = managerKey;
        }

        @Override
        public void onSynced(JDAddress jdAddressPart, int mode) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isSucceed", true);
            bundle.putInt("resultCode", mode);
            bundle.putSerializable("jdAddressPart", jdAddressPart);
            // Sent with postToMainThread under the action name this view model returns, so the
            // result comes back through onEvent as the sync action; isSucceed is always true from
            // here.
            SyncEventBus.getInstances(managerKey).postToMainThread("addressInputBaseViewModelAction",
                    "addressInputBaseSyncConsigneeAddressViewModelAction", bundle);
        }
    }
}
