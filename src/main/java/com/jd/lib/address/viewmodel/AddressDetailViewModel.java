/*
 * Turns the page's AddressInitData into the data of each form section. onEvent stores the data
 * from either the init or the refresh action. postEvent then builds an AddressInputEntity for the
 * input rows and an AddressOtherModel for the lower sections, and sends each over the SyncEventBus
 * of this manager key. The lower model bundles the paste, tag, default-address and easy-buy
 * models, all derived in buildOtherModel from the same AddressData.
 */
package com.jd.lib.address.viewmodel;

import android.text.TextUtils;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInitData;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.model.AddressDefaultModel;
import com.jd.lib.address.model.AddressOtherModel;
import com.jd.lib.address.model.AddressPasteModel;
import com.jd.lib.address.model.AddressTagModel;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * View model of the whole edit form: receives the page state and splits it into the models of the
 * input part and of the lower sections.
 */
public class AddressDetailViewModel extends BaseAddressMvvmViewModel<AddressInitData> {

    public AddressDetailViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "addressDetailViewModelAction";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        switch (type) {
            // Both actions are handled alike: the stored value is replaced, and events of any
            // other type are ignored.
            case "addressDetailInitDataViewModelAction":
            case "addressDetailUIRefreshViewModelAction":
                if (event instanceof AddressInitData) {
                    data.setValue((AddressInitData) event);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hands the input rows their entity and the lower sections their model.
     */
    public void postEvent(AddressInitData initData) {
        // A null argument sends nothing, so the sections keep their previous data.
        if (initData == null) {
            return;
        }
        AddressInputEntity inputEntity = new AddressInputEntity();
        inputEntity.addressData = initData.addressData;
        inputEntity.pageType = initData.pageType;
        inputEntity.isOpenLocate = initData.isOpenLocate;
        inputEntity.isShowDetailAddressTip = initData.isShowDetailAddressTip;
        SyncEventBus.getInstances(getManagerKey()).post("addressInputViewModelAction",
                "addressInputViewModelRefreshAction", inputEntity);

        SyncEventBus.getInstances(getManagerKey()).post("addressOtherViewModelAction",
                "addressOtherViewModelRefreshAction", buildOtherModel(initData));
    }

    /**
     * initData.addressData must not be null here, since its fields are read without a check.
     */
    private AddressOtherModel buildOtherModel(AddressInitData initData) {
        AddressData addressData = initData.addressData;
        AddressOtherModel model = new AddressOtherModel();
        model.pageType = initData.pageType;
        // Overseas takes precedence: an overseas address gives 2 even if isGangAoTai is set, and
        // HK/Macau/Taiwan gives 3. A domestic address gives 0 without a region address and 1 with
        // one.
        model.modelType = addressData.isForeignOverSea ? 2 : addressData.isGangAoTai ? 3
                : TextUtils.isEmpty(addressData.getRegionAddress()) ? 0 : 1;
        // Any source type but 1 counts as an easy-buy source, including 0.
        model.isEasyBuySourceType = initData.sourceType != 1;

        AddressPasteModel pasteModel = new AddressPasteModel();
        pasteModel.mAddressIntelligentReminder = initData.addressIntelligentReminder;
        pasteModel.mIsCloseClipboard = initData.isCloseClipboard;
        pasteModel.sourceType = initData.sourceType;
        model.addressPasteModel = pasteModel;

        AddressTagModel tagModel = new AddressTagModel();
        tagModel.addressTagInfoList = initData.addressTagList;
        tagModel.selectedAddressInfo = addressData.addressTagInfo;
        model.addressTagModel = tagModel;

        // An edited address that already is the default has no default row.
        AddressDefaultModel defaultModel = new AddressDefaultModel();
        // Example: pageType 2 with isDefault true hides the row; pageType 1, or any non-default
        // address, shows it.
        defaultModel.isVisible = !(initData.pageType == 2 && addressData.isDefault);
        // On pageType 1 the box starts checked only when the user has no default address yet; on
        // other pages it mirrors isDefault.
        defaultModel.isChecked = initData.pageType == 1 ? !initData.hasSetDefaultAddress : addressData.isDefault;
        // An empty title from the init data falls back to the bundled string.
        defaultModel.title = TextUtils.isEmpty(initData.defaultAddressTitle)
                ? getCurrentResContext().getString(R.string.fill_order_address_default) : initData.defaultAddressTitle;
        defaultModel.tips = initData.defaultAddressMsg;
        model.addressDefaultModel = defaultModel;

        EasyBuySwitchModel easyBuyModel = new EasyBuySwitchModel();
        easyBuyModel.addressData = addressData;
        easyBuyModel.isDomestic = !addressData.isForeignOverSea && !addressData.isGangAoTai;
        // The switch is shown exactly for domestic addresses, so overseas and HK/Macau/Taiwan
        // addresses never show it.
        easyBuyModel.isSwitchShown = easyBuyModel.isDomestic;
        easyBuyModel.isEasyBuy = addressData.isEasyBuy;
        easyBuyModel.isNewAddress = initData.pageType == 1;
        easyBuyModel.paymentId = addressData.paymentId;
        easyBuyModel.pickId = addressData.pickId;
        easyBuyModel.pickName = addressData.pickName;
        model.easyBuySwitchModel = easyBuyModel;
        return model;
    }
}
