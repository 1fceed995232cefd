/*
 * Keeps the address being added or edited in addressInitData, updates it from events that the
 * screen's views post through SyncEventBus under this view model's manager key, and turns it into
 * save and delete requests. initIntentData has to run first: it parses the intent, picks
 * OrderAddressQueue when sourceType is 1 and EasyBuyAddressRequest otherwise, and publishes the
 * initial screen model. Confirm and the two GIS dialog buttons send an add request when pageType
 * is 1 and an update otherwise, over the order or the easy-buy payload. Save and delete results
 * come back through onEvent, which posts toasts, dialogs and finish events to the activity. Region
 * changes clear fields that no longer fit the new address type.
 */
package com.jd.lib.address.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.lib.address.R;
import com.jd.lib.address.constant.AddressConstants;
import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.activity.EditNewEasyBuyAddressActivity;
import com.jd.lib.address.activity.EditOrderAddressActivityNew;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInfo5;
import com.jd.lib.address.entity.AddressContactsData;
import com.jd.lib.address.entity.AddressInitData;
import com.jd.lib.address.entity.AddressJumpEvent;
import com.jd.lib.address.entity.EasyAddressInfo;
import com.jd.lib.address.entity.EasyAddressResultData;
import com.jd.lib.address.entity.EditAddressSnapshot;
import com.jd.lib.address.entity.IntelligentAddressCustomerInfo;
import com.jd.lib.address.model.AddressModel;
import com.jd.lib.address.request.AddressRequestBase;
import com.jd.lib.address.request.EasyBuyAddressRequest;
import com.jd.lib.address.request.OrderAddressQueue;
import com.jd.lib.address.util.AddressFlowTracker;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.common.entity.JDAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.entity.settlement.AddAddressAllInfo;
import com.weltetia.common.entity.settlement.AddAddressResponseResult;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.AddressResultResponse;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.common.entity.settlement.DeleteAddress;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.common.entity.settlement.RealRegion;
import com.weltetia.common.entity.settlement.UpdateAddressAllInfo;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;

import java.io.Serializable;

public class AddressViewModel extends BaseAddressMvvmViewModel<AddressModel> {

    // 键盘是否显示
    public boolean isKeyboardShow;
    /**
     * Compared with 1000 before a successful location starts an address search. Any other value
     * lets the search run, including the -1 it starts at and that
     * addressActivityResultCodeUpdateAction sets it back to.
     */
    public int activityResultCode = -1;

    /**
     * Assigned in initIntentData according to sourceType. Every add, update and delete call goes
     * through it, so those calls need initIntentData to have run, since the field stays null until
     * then.
     */
    public AddressRequestBase baseEditAddressController;
    /**
     * The one mutable record of the screen. The onEvent handlers write the user's edits into its
     * addressData, and the payload builders, the validation and the edit snapshot all read from
     * it.
     */
    public AddressInitData addressInitData;
    /**
     * Snapshot of the compared fields, taken at construction and again at the end of
     * initIntentData. isEditAddress compares the current fields against it.
     */
    private EditAddressSnapshot startEditAddressData;

    /**
     * One-shot guards, so the associate-address popup exposure and click are each reported at most
     * once for each view model instance.
     */
    private boolean isOnce = true;
    private boolean isOnceClick = true;

    /**
     * Region returned with the last order or easy-buy save response. handleGisRightButton copies
     * it into the address before it submits again.
     */
    private RealRegion realRegion;

    /**
     * Starts with an empty AddressInitData and snapshots it. initIntentData later replaces this
     * snapshot with one taken from the loaded data.
     */
    public AddressViewModel(String managerKey) {
        super(managerKey);
        addressInitData = new AddressInitData();
        startEditAddressData = getEditAddressData();
    }


    @Override
    protected void init() {

    }

    public void onDestroy() {

    }

    /**
     * Parses the intent into addressInitData and chooses the request controller by sourceType: 1
     * gives the order queue and any other value the easy-buy request. It then publishes title and
     * buttons through postDetail. Only after that does it retake the snapshot, so the parsed
     * values, not the empty ones, count as unedited.
     */
    public void initIntentData(Intent initData) {
        addressInitData.paraseIntentData(initData);
        if (addressInitData.sourceType == 1) {
            baseEditAddressController = new OrderAddressQueue(getManagerKey());
        } else {
            baseEditAddressController = new EasyBuyAddressRequest(getManagerKey());
        }
        postDetail(addressInitData);
        startEditAddressData = getEditAddressData();
    }

    //修改地址时查询送货上门开关状态
    private void requestCheck2Order() {
        // Only an edit page (pageType 2) backed by the easy-buy controller asks for the switch
        // state. For the order controller, or on a new-address page, the method does nothing.
        if (addressInitData.pageType == 2
                && baseEditAddressController instanceof EasyBuyAddressRequest) {
            ((EasyBuyAddressRequest) baseEditAddressController).checkGoOrder();
        }
    }
    //修改地址时设置送货上门开关
    private void requestSet2Order(boolean isJump2Order) {
        // Same guard as the check. Setting the switch is skipped on new-address pages and for
        // order addresses, even when confirmButtonClick calls this for an easy-buy address.
        if (addressInitData.pageType == 2
                && baseEditAddressController instanceof EasyBuyAddressRequest) {
            ((EasyBuyAddressRequest) baseEditAddressController).setGoOrder(isJump2Order);
        }
    }

    /**
     * isVerifyAddress becomes validRegion in the payload. confirmButtonClick passes true, and both
     * GIS buttons pass false.
     */
    public void addOrderAddress(boolean isVerifyAddress) {
        baseEditAddressController.onAddressLoaded(getOrderAddressResultData(isVerifyAddress));
    }

    /**
     * Same payload as addOrderAddress, but handed to onAddressChanged for an address that already
     * exists.
     */
    public void updateOrderAddress(boolean isVerifyAddress) {
        baseEditAddressController.onAddressChanged(getOrderAddressResultData(isVerifyAddress));
    }

    /**
     * 组装数据
     */
    private AddressInfo5 getOrderAddressResultData(boolean isVerifyAddress) {
        // Builds the order-flow payload from addressData. The region ids map to IdProvince,
        // IdCity, IdArea and IdTown, with the county id going to IdArea.
        AddressInfo5 resultData = new AddressInfo5();

        resultData.IdProvince = addressInitData.addressData.provinceId;
        resultData.IdCity = addressInitData.addressData.cityId;
        resultData.IdArea = addressInitData.addressData.countyId;
        resultData.IdTown = addressInitData.addressData.townId;

        resultData.Id = addressInitData.addressData.id;
        resultData.addressDefault = addressInitData.addressData.isDefault;
        // Name, detail, full address and email pass isOpenDes to encodeText. Mobile and Phone
        // always pass true, and supportAllEncode carries the same isOpenDes flag. Mobile first
        // runs mobileReal, not mobile, through JdStringUtils.getPhoneNumber.
        resultData.addressDetail = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.addressDetail);
        resultData.areaCode = addressInitData.addressData.areaCode;
        resultData.Mobile = AddressTextUtils.encodeText(true, JdStringUtils.getPhoneNumber(addressInitData.addressData.mobileReal));
        resultData.Name = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.name);
        resultData.nameCode = addressInitData.addressData.nameCode;
        resultData.postCode = addressInitData.addressData.postCode;
        resultData.Where = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.getFullAddress());
        resultData.supportAllEncode = addressInitData.isOpenDes;
        resultData.TypeId = addressInitData.addressData.typeId;
        resultData.Email = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.email);
        resultData.Longitude = addressInitData.addressData.longitude;
        resultData.Latitude = addressInitData.addressData.latitude;
        resultData.CoordType = addressInitData.addressData.coordType;
        resultData.Phone = AddressTextUtils.encodeText(true, addressInitData.addressData.telephone);
        resultData.identityCard = addressInitData.addressData.identityCard;

        // Tag type 1 sends the preset tag id with an empty custom tag. Type 2 sends the custom
        // name with retTag 0. Any other type leaves both fields at their defaults but still sets
        // tagSource. With no tag info, all three stay unset.
        if (addressInitData.addressData.addressTagInfo != null) {
            if (addressInitData.addressData.addressTagInfo.addressTagType == 1) {
                resultData.retTag = addressInitData.addressData.addressTagInfo.addressTagId;
                resultData.userDefinedTag = "";
            } else if (addressInitData.addressData.addressTagInfo.addressTagType == 2) {
                resultData.userDefinedTag = addressInitData.addressData.addressTagInfo.addressTagName;
                resultData.retTag = 0;
            }
            resultData.tagSource = addressInitData.addressData.addressTagInfo.addressTagType;
        }

        resultData.validRegion = isVerifyAddress;

        return resultData;
    }

    public void deleteAddress() {
        // Passes the address id as a decimal string, so id 42 becomes "42". Here onAddressError is
        // the delete entry point of the controller.
        baseEditAddressController.onAddressError(Long.toString(addressInitData.addressData.id));
    }

    /**
     * Easy-buy counterpart of addOrderAddress, using the payload from getEasyAddressResultData.
     */
    public void addEasyAddress(boolean isVerifyAddress) {
        baseEditAddressController.onAddressLoaded(getEasyAddressResultData(isVerifyAddress));
    }

    /**
     * Easy-buy counterpart of updateOrderAddress. It goes through onAddressChanged with the same
     * payload builder.
     */
    public void updateEasyAddress(boolean isVerifyAddress) {
        baseEditAddressController.onAddressChanged(getEasyAddressResultData(isVerifyAddress));
    }

    /**
     * 组装数据
     */
    private EasyAddressResultData getEasyAddressResultData(boolean isVerifyAddress) {
        // Builds the easy-buy payload. It has the same address fields as the order payload wrapped
        // in an EasyAddressInfo, plus easyBuy, defaultFirst, paymentId and the pick point. Unlike
        // the order payload, mobile is encoded straight from mobileReal without getPhoneNumber,
        // and identityCard is not sent.
        EasyAddressResultData resultData = new EasyAddressResultData();
        resultData.address = new EasyAddressInfo();

        resultData.address.provinceId = addressInitData.addressData.provinceId;
        resultData.address.cityId = addressInitData.addressData.cityId;
        resultData.address.countyId = addressInitData.addressData.countyId;
        resultData.address.townId = addressInitData.addressData.townId;


        resultData.address.addressDefault = addressInitData.addressData.isDefault;
        resultData.address.addressDetail = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.addressDetail);
        resultData.address.areaCode = addressInitData.addressData.areaCode;
        resultData.address.easyBuy = addressInitData.addressData.isEasyBuy;
        resultData.address.fullAddress = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.getFullAddress());

        resultData.address.id = addressInitData.addressData.id;
        resultData.address.mobile = AddressTextUtils.encodeText(true, addressInitData.addressData.mobileReal);
        resultData.address.name = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.name);
        resultData.address.nameCode = addressInitData.addressData.nameCode;
        resultData.address.postCode = addressInitData.addressData.postCode;


        // defaultFirst comes from isDefaultEasyBuy, which the
        // activityAddressEventSaveIsEasyBuyData case keeps equal to isEasyBuy.
        resultData.address.defaultFirst = addressInitData.addressData.isDefaultEasyBuy;
        resultData.address.paymentId = addressInitData.addressData.paymentId;
        resultData.address.pickId = addressInitData.addressData.pickId;
        resultData.address.pickName = addressInitData.addressData.pickName;

        resultData.address.coord_type = addressInitData.addressData.coordType;
        resultData.address.latitude = addressInitData.addressData.latitude;
        resultData.address.longitude = addressInitData.addressData.longitude;

        resultData.address.phone = AddressTextUtils.encodeText(true, addressInitData.addressData.telephone);
        resultData.address.email = AddressTextUtils.encodeText(addressInitData.isOpenDes, addressInitData.addressData.email);


        // Same tag mapping as the order payload: type 1 sends the id only, type 2 the custom name
        // only, and other types only tagSource.
        if (addressInitData.addressData.addressTagInfo != null) {
            if (addressInitData.addressData.addressTagInfo.addressTagType == 1) {
                resultData.address.retTag = addressInitData.addressData.addressTagInfo.addressTagId;
                resultData.address.userDefinedTag = "";
            } else if (addressInitData.addressData.addressTagInfo.addressTagType == 2) {
                resultData.address.userDefinedTag = addressInitData.addressData.addressTagInfo.addressTagName;
                resultData.address.retTag = 0;
            }
            resultData.address.tagSource = addressInitData.addressData.addressTagInfo.addressTagType;
        }


        resultData.supportAllEncode = addressInitData.isOpenDes;
        resultData.validRegion = isVerifyAddress;
        return resultData;
    }


    /**
     * Returns the target name that setPhoneName and setPickData post to. It matches the actions
     * handled in onEvent below.
     */
    public String getActionName() {
        return "address";
    }

    @Override
    public void onEvent(String actionConstant, Object eventData) {
        // The base class handles the event first. Every case below then works on this class's
        // addressInitData.
        super.onEvent(actionConstant, eventData);

        switch (actionConstant) {
            case "activityAddressEventCheck2OrderRequest":
                requestCheck2Order();
                break;
            case "addOrderAddressSucess":
                // Result events are checked with instanceof, so a missing or mistyped payload is
                // dropped without any toast or finish event.
                if (eventData instanceof AddAddressAllInfo) {
                    addOrderAddressSuccess((AddAddressAllInfo) eventData);
                }
                break;
            case "updateOrderAddressSucess":
                if (eventData instanceof UpdateAddressAllInfo) {
                    updateOrderAddressSuccess((UpdateAddressAllInfo) eventData);
                }
                break;
            case "deleteOrderAddressSucess":
                if (eventData instanceof DeleteAddress) {
                    deleteOrderAddressSuccess((DeleteAddress) eventData);
                }
                break;
            case "addEasyAddressSucess":
            // Add and update results share one handler. saveEasyAddressSuccess picks the add or
            // modify message from pageType.
            case "updateEasyAddressSucess":
                if (eventData != null && eventData instanceof EasyBuyAddAddressAllInfo) {
                    saveEasyAddressSuccess((EasyBuyAddAddressAllInfo) eventData);
                }
                break;
            case "deleteEasyAddressSucess":
                if (eventData instanceof EasyBuyDeleteAddress) {
                    addressDeleterFinished((EasyBuyDeleteAddress) eventData);
                }
                break;
            case "deleteEasyAddressError":
                // An easy-buy delete failure shows the shared delete-failed text in the centre of
                // the screen, the same text addressDeleterFinished uses when the result is false.
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress",
                        "activityAddressShowCenterToast",
                        getCurrentResContext().getResources().getString(R.string.edit_order_address_message_delete_failed));
                break;

            case "addressContactsDataUpdateAction":
                // On a contacts pick, the name is always replaced, even by an empty one. mobile
                // and mobileReal change only when the picked number is non-empty, so an empty
                // number keeps the old one.
                if (eventData != null && eventData instanceof AddressContactsData) {
                    AddressContactsData addressContactsData = (AddressContactsData) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        addressInitData.addressData.name = addressContactsData.userName;
                        if (!TextUtils.isEmpty(addressContactsData.mobile)) {
                            addressInitData.addressData.mobile = addressContactsData.mobile;
                            addressInitData.addressData.mobileReal = addressContactsData.mobile;
                        }
                    }
                }
                break;
            case "addressUsernameDataUpdateAction":
                if (eventData != null && eventData instanceof String) {
                    String userName = (String) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        // A typed name replaces the current one as given. Empty text is caught
                        // later by verificationInputData.
                        addressInitData.addressData.name = userName;
                    }
                }
                break;
            case "addressMobileDataUpdateAction":
                if (eventData != null && eventData instanceof String) {
                    String mobile = (String) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        // Manual mobile input updates mobile and mobileReal together, because the
                        // payloads read mobileReal while validation and the snapshot read mobile.
                        addressInitData.addressData.mobile = mobile;
                        addressInitData.addressData.mobileReal = mobile;
                    }
                }
                break;
            case "addressDetailDataUpdateAction":
                if (eventData != null && eventData instanceof String) {
                    String detail = (String) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        // The new detail text is also forwarded to the easy-buy switch view model
                        // through postAddressData2EasyBuy.
                        addressInitData.addressData.addressDetail = detail;
                        postAddressData2EasyBuy(addressInitData.addressData);
                    }
                }
                break;
            case "addressObtainAddressGlobalAction":
                // Builds an AddressGlobal from the current region so the region selector opens on
                // it. If addressData is null, an empty AddressGlobal is still posted. This case
                // uses postToMainThread, unlike the plain post of the other cases.
                if (addressInitData != null) {
                    AddressGlobal global = new AddressGlobal();
                    if (addressInitData.addressData != null) {
                        global.setId(addressInitData.addressData.id);
                        global.setIdProvince(addressInitData.addressData.provinceId);
                        global.setIdCity(addressInitData.addressData.cityId);
                        global.setIdArea(addressInitData.addressData.countyId);
                        global.setIdTown(addressInitData.addressData.townId);
                        global.setProvinceName(addressInitData.addressData.provinceName);
                        global.setCityName(addressInitData.addressData.cityName);
                        global.setAreaName(addressInitData.addressData.countyName);
                        global.setTownName(addressInitData.addressData.townName);

                        global.isForeignOverSea = addressInitData.addressData.isForeignOverSea;
                        global.isGangAoTai = addressInitData.addressData.isGangAoTai;

                        global.areaCode = addressInitData.addressData.areaCode;
                        global.nameCode = addressInitData.addressData.nameCode;
                    }
                    SyncEventBus.getInstances(getManagerKey()).postToMainThread("addressInputBaseViewAction",
                            "addressInputBaseViewShowAddressSelectViewAction", global);
                }
                break;
            case "addressUIRefreshAction":
                // Handles a region chosen in the selector. The type is computed before and after
                // overwriting the region, so the pair tells whether the address moved between
                // types 1, 2 and 3. Computing before after the copy would always give equal values
                // and skip the clean-up.
                if (eventData != null && eventData instanceof JDAddress) {
                    int before;
                    int after;
                    JDAddress jdAddress = (JDAddress) eventData;
                    AddressGlobal addressGlobal = jdAddress.getAddressGlobal();
                    String changeMsg = jdAddress.changeAddressMsg;

                    if (addressInitData == null || addressGlobal == null || addressInitData.addressData == null) {
                        break;
                    }

                    before = AddressTextUtils.addressType(addressInitData);

                    // Hides the detail tip here. The location path sets it to true instead.
                    addressInitData.isShowDetailAddressTip = false;

                    addressInitData.addressData.provinceName = addressGlobal.getProvinceName();
                    addressInitData.addressData.cityName = addressGlobal.getCityName();
                    addressInitData.addressData.countyName = addressGlobal.getAreaName();
                    addressInitData.addressData.townName = addressGlobal.getTownName();

                    addressInitData.addressData.provinceId = addressGlobal.getIdProvince();
                    addressInitData.addressData.cityId = addressGlobal.getIdCity();
                    addressInitData.addressData.countyId = addressGlobal.getIdArea();
                    addressInitData.addressData.townId = addressGlobal.getIdTown();

                    addressInitData.addressData.isForeignOverSea = addressGlobal.isForeignOverSea;
                    addressInitData.addressData.nameCode = addressGlobal.nameCode;
                    addressInitData.addressData.isGangAoTai = addressGlobal.isGangAoTai;
                    addressInitData.addressData.areaCode = addressGlobal.areaCode;

                    after = AddressTextUtils.addressType(addressInitData);


                    // Validation, toast and tracking run before modelTypeSwitch, so
                    // verificationInput sees mobile and areaCode before modelTypeSwitch clears
                    // them.
                    showSwitchToastAndMta(before, after, changeMsg, addressInitData);

                    modelTypeSwitch(before, after, addressInitData);
                    postDetailUIRefresh(addressInitData);
                }
                break;
            case "addressLocationUIRefreshAction":
                // Handles a location result. Unlike the selector path, it also replaces the detail
                // text and leaves nameCode and areaCode untouched. Longitude, latitude and
                // coordinate type go through valueOrDefault with the current values as fallback.
                // No toast or switch tracking is sent here.
                if (eventData != null && eventData instanceof AddressGlobal) {
                    int before;
                    int after;
                    AddressGlobal addressGlobal = (AddressGlobal) eventData;

                    if (addressInitData == null || addressInitData.addressData == null) {
                        break;
                    }

                    before = AddressTextUtils.addressType(addressInitData);

                    addressInitData.isShowDetailAddressTip = true;

                    addressInitData.addressData.provinceName = addressGlobal.getProvinceName();
                    addressInitData.addressData.cityName = addressGlobal.getCityName();
                    addressInitData.addressData.countyName = addressGlobal.getAreaName();
                    addressInitData.addressData.townName = addressGlobal.getTownName();

                    addressInitData.addressData.provinceId = addressGlobal.getIdProvince();
                    addressInitData.addressData.cityId = addressGlobal.getIdCity();
                    addressInitData.addressData.countyId = addressGlobal.getIdArea();
                    addressInitData.addressData.townId = addressGlobal.getIdTown();

                    addressInitData.addressData.addressDetail = addressGlobal.getAddressDetail();

                    addressInitData.addressData.isForeignOverSea = addressGlobal.isForeignOverSea;
                    addressInitData.addressData.isGangAoTai = addressGlobal.isGangAoTai;

                    addressInitData.addressData.longitude = AddressTextUtils.valueOrDefault(addressGlobal.getLongitude(), addressInitData.addressData.longitude);
                    addressInitData.addressData.latitude = AddressTextUtils.valueOrDefault(addressGlobal.getLatitude(), addressInitData.addressData.latitude);
                    addressInitData.addressData.coordType = AddressTextUtils.valueOrDefault(addressGlobal.getCoordType(), addressInitData.addressData.coordType);

                    after = AddressTextUtils.addressType(addressInitData);

                    modelTypeSwitch(before, after, addressInitData);
                    postDetailUIRefresh(addressInitData);
                }
                break;
            case "addressMtaLocationAction":
                // Picks the exposure id by sourceType 1 or other, then by pageType 1 or other. The
                // four combinations map to four ids.
                if (addressInitData != null) {
                    if (addressInitData.sourceType == 1) {
                        if (addressInitData.pageType == 1) {
                            AddressMtaReporter.sendExposure("NeworderAddrNew_AddrIncompleteAuto", "2", "NeworderAddressNewAdd",
                                    "", EditAddressActivity.class.getSimpleName());
                        } else {
                            AddressMtaReporter.sendExposure("NeworderAddrEdit_AddrIncompleteAuto", "2", "NeworderAddressEdit",
                                    "", EditAddressActivity.class.getSimpleName());
                        }

                    } else {
                        if (addressInitData.pageType == 1) {
                            AddressMtaReporter.sendExposure("NewReceiver_AddrIncompleteAuto", "2", "MyJDMyAccountMyAddressNewAdd",
                                    "", EditAddressActivity.class.getSimpleName());
                        } else {
                            AddressMtaReporter.sendExposure("EditAddress_AddrIncompleteAuto", "2", "MyJDMyAccountMyAddressEdit",
                                    "", EditAddressActivity.class.getSimpleName());
                        }
                    }
                }
                break;
            case "addressSearchAddressAction":
                // Builds a search request from the typed detail and the current region. The key is
                // trimmed, and the ids become strings by concatenation, so cityId 7 becomes "7".
                // The province name is formatted without the true flag that the city and county
                // names pass.
                if (eventData != null && eventData instanceof String) {
                    String detail = (String) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        AddressSearch addressSearch = new AddressSearch();

                        addressSearch.key = detail.trim();
                        addressSearch.provinceId = addressInitData.addressData.provinceId + "";
                        addressSearch.cityId = addressInitData.addressData.cityId + "";
                        addressSearch.areaId = addressInitData.addressData.countyId + "";
                        addressSearch.setRegion(addressSearch.formatText(addressInitData.addressData.provinceName),
                                addressSearch.formatText(addressInitData.addressData.cityName, true),
                                addressSearch.formatText(addressInitData.addressData.countyName, true));

                        SyncEventBus.getInstances(getManagerKey()).post("addressReceiverAutoCompleteListItemViewModelAction",
                                "addressReceiverAutoCompleteListItemSearchAddressViewModelAction", addressSearch);
                    }
                }
                break;

            case "addressMtaAssociateAddressPopupAction":
                // Only a new view model clears this flag, so a second popup on the same screen is
                // not reported.
                if (isOnce) {
                    isOnce = false;
                    mtaAssociateAddressPopup();
                }
                break;
            case "addressMtaAssociateAddressClickAction":
                if (isOnceClick) {
                    isOnceClick = false;
                    mtaAssociateAddressClick();
                }
                break;
            case "addressActivityResultCodeUpdateAction":
                // Puts the result code back to -1, so the location-success search below runs
                // again.
                activityResultCode = -1;
                break;
            case "addressIsLocationAddressSuccessAction":
                // Same search as addressSearchAddressAction, but skipped while activityResultCode
                // is 1000.
                if (activityResultCode != 1000
                        && eventData != null && eventData instanceof String) {
                    String detail = (String) eventData;
                    if (addressInitData != null && addressInitData.addressData != null) {
                        AddressSearch addressSearch = new AddressSearch();

                        addressSearch.key = detail.trim();
                        addressSearch.provinceId = addressInitData.addressData.provinceId + "";
                        addressSearch.cityId = addressInitData.addressData.cityId + "";
                        addressSearch.areaId = addressInitData.addressData.countyId + "";
                        addressSearch.setRegion(addressSearch.formatText(addressInitData.addressData.provinceName),
                                addressSearch.formatText(addressInitData.addressData.cityName, true),
                                addressSearch.formatText(addressInitData.addressData.countyName, true));

                        SyncEventBus.getInstances(getManagerKey()).post("addressReceiverAutoCompleteListItemViewModelAction",
                                "addressReceiverAutoCompleteListItemSearchAddressViewModelAction", addressSearch);
                    }
                }
                break;


            // These cases, like the tag, default and easy-buy cases below, write
            // addressInitData.addressData without null checks. They assume initIntentData has run.
            case "AddressInputOtherViewModifyEmail":
                if (eventData instanceof String) {
                    addressInitData.addressData.email = (String) eventData;
                }
                break;

            case "AddressInputOtherViewModifyPostCode":
                if (eventData instanceof String) {
                    addressInitData.addressData.postCode = (String) eventData;
                }
                break;

            case "AddressInputOtherViewModifyTelephone":
                if (eventData instanceof String) {
                    addressInitData.addressData.telephone = (String) eventData;
                }
                break;

            case "AddressPasteViewEventIntelligentTextParseWriteData":
                if (eventData instanceof Bundle) {
                    // 获取修改后的地址
                    Serializable intelligentAddressCustomerInfo = ((Bundle) eventData).getSerializable("INTELLIGENT_ADDRESS_CUSTOMER_INFO");
                    if (intelligentAddressCustomerInfo instanceof IntelligentAddressCustomerInfo) {
                        writeAddressData((IntelligentAddressCustomerInfo) intelligentAddressCustomerInfo);
                        postDetailUIRefresh(addressInitData);
                    }
                }
                break;

            case "AddressTagViewEventSelectedAddressTagInfo":
                if (eventData instanceof Bundle) {
                    Serializable serializable = ((Bundle) eventData).getSerializable("SELECTED_ADDRESS_TAG_INFO");
                    // A null tag in the bundle clears the tag, and the payloads then leave the tag
                    // fields out. An AddressTagInfo replaces the tag. Any other type keeps the old
                    // one.
                    if (serializable == null) {
                        addressInitData.addressData.addressTagInfo = null;
                    }
                    if (serializable instanceof AddressTagInfo) {
                        addressInitData.addressData.addressTagInfo = (AddressTagInfo) serializable;
                    }
                }
                break;

            case "AddressDefaultViewEventChecked":
                if (eventData instanceof Boolean) {
                    addressInitData.addressData.isDefault = (Boolean) eventData;
                }
                break;

            case "activityAddressEventSaveMtaEasyBuyData":
                if (eventData instanceof String) {
                    addressInitData.easyBuyMtaData = (String) eventData;
                }
                break;

            case "activityAddressEventSaveEasyBuyPaymentIdData":
                // The cast and unboxing expect a non-null Integer. The isSelfPick and isJump2Order
                // cases below expect a non-null Boolean the same way.
                addressInitData.addressData.paymentId = (Integer) eventData;
                break;

            case "activityAddressEventSaveEasyBuyPickData":
                if (eventData instanceof AddressJumpEvent) {
                    AddressJumpEvent jumpEvent = (AddressJumpEvent) eventData;
                    addressInitData.addressData.pickName = jumpEvent.pickName;
                    addressInitData.addressData.pickId = jumpEvent.pickId;
                }
                break;

            case "activityAddressEventSaveEasyBuyIsPickData":
                addressInitData.addressData.isSelfPick = (Boolean) eventData;
                break;

            case "activityAddressEventSaveIsJump2OrderEasyBuyData":
                addressInitData.addressData.isJump2Order = (Boolean) eventData;
                break;

            case "activityAddressEventSaveIsEasyBuyData":
                // One switch drives both flags, so after this event isDefaultEasyBuy, which is
                // sent as defaultFirst, equals isEasyBuy.
                addressInitData.addressData.isEasyBuy = (Boolean) eventData;
                //同一个开关同时设置以上两个字段
                addressInitData.addressData.isDefaultEasyBuy = (Boolean) eventData;
                break;
            case "activityAddressEventSetGoOrderError":
                // Failures to set or to check the go-to-order state both reset the switch view
                // model to false. A finished check forwards its event data as it is.
                SyncEventBus.getInstances(getManagerKey()).post("addressEasyBuySwitchViewModelAction",
                        "addressEasyBuyConfigViewModelIsJump2Order", false);
                break;
            case "activityAddressEventCheckGoOrderError":
                SyncEventBus.getInstances(getManagerKey()).post("addressEasyBuySwitchViewModelAction",
                        "addressEasyBuyConfigViewModelIsJump2Order", false);
                break;
            case "activityAddressEventCheckGoOrderFinish":
                SyncEventBus.getInstances(getManagerKey()).post("addressEasyBuySwitchViewModelAction",
                        "addressEasyBuyConfigViewModelIsJump2Order", eventData);
                break;

            case "addressMtaVoiceAction":
                if (eventData instanceof Bundle) {
                    Bundle bundle = (Bundle) eventData;
                    // Missing keys default to voice used and empty text. The values are stored
                    // only when address data exists.
                    boolean isUseVoice = bundle.getBoolean("isUseVoice", true);
                    String voiceText = bundle.getString("voiceText", "");
                    if (addressInitData != null && addressInitData.addressData != null) {
                        addressInitData.addressData.isUseVoice = isUseVoice;
                        addressInitData.addressData.voiceText = voiceText;
                    }
                }
                break;

            case "addressMtaVoiceClickAction":
                if (addressInitData != null) {
                    Context appliactionContext = JdSdk.getInstance().getApplicationContext();
                    // Nested ternaries choose the page id by sourceType 1 first, then by pageType
                    // 1. The pvid follows the same split.
                    String mtaPageId = addressInitData.sourceType == 1 ?
                            addressInitData.pageType == 1 ? "NeworderAddrNew_VoiceInput" : "NeworderAddrEdit_VoiceInput" :
                            addressInitData.pageType == 1 ? "NewReceiver_VoiceInput" : "EditAddress_VoiceInputExpo";
                    String pageName = EditAddressActivity.class.getSimpleName();
                    String pvid = addressInitData.sourceType == 1 ?
                            (addressInitData.pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit") :
                            addressInitData.pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";
                    JDMtaUtils.onClickWithPageId(appliactionContext, mtaPageId, pageName, pvid);
                }
            default:
                break;
        }
    }

    /**
     * 地址类型切换时提示toast和 MTA
     */
    private void showSwitchToastAndMta(int before, int after, String changeMsg, AddressInitData initData) {

        // verificationInput clears overlong or unfitting fields for the new type as a side effect,
        // even when no toast follows. The toast appears only when the change message is non-empty,
        // the check returned true and the type actually changed, for example before 1 and after 2
        // with a message.
        boolean isVerifyInputSuccess = verificationInput(after);

        //toast
        if (!TextUtils.isEmpty(changeMsg) && isVerifyInputSuccess && before != after) {
            ToastUtils.showToastInCenter(JdSdk.getInstance().getApplicationContext(), changeMsg + "");
        }

        //mta
        setAddressToastMta(before, after, initData);
    }

    private void setAddressToastMta(int before, int after, AddressInitData initData) {
        // No tracking when the type is unchanged, when before is 0, or on a new-address page
        // (pageType 1). sourceType 1 reports under the order edit page and anything else under the
        // account edit page.
        if (before == after || initData == null) {
            return;
        }

        //新增时不需要埋点
        if (before == 0 || initData.pageType == 1) {
            return;
        }

        if (initData.sourceType == 1) {
            AddressMtaReporter.sendExposure(isChangeToForeign(before, after) ?
                            "NeworderAddrEdit_SwitchOverseaAddToast" : "NeworderAddrEdit_SwitchDomesticAddToast",
                    "NeworderAddressEdit", "com.jd.lib.address.activity.EditOrderAddressActivityNew");

        } else {
            AddressMtaReporter.sendExposure(isChangeToForeign(before, after) ?
                            "NeworderAddrEdit_MYJD_SwitchOverseaAddToast" : "NeworderAddrEdit_MYJD_SwitchDomesticAddToast",
                    "MyJDMyAccountMyAddressEdit", "com.jd.lib.address.activity.EditNewEasyBuyAddressActivity");
        }
    }

    /**
     * 程序内部验证输入合法性,进行清空
     */
    private boolean verificationInput(int type) {
        // Types 1, 2 and 3 select the three rule sets below. Any other type, including 0, returns
        // false and leaves the data untouched.
        boolean result = false;
        switch (type) {
            case 1:
                result = verificationInputToDomestic(addressInitData.addressData);
                break;

            case 2:
                result = verificationInputToForeign(addressInitData.addressData);
                break;

            case 3:
                result = verificationInputToSpecial(addressInitData.addressData);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 验证输入合法性,进行清空
     */
    private boolean verificationInputToForeign(AddressData initData) {
        boolean result = false;
        // Starts as true once data is present. A non-blank name that matches namePattern is
        // cleared. A name that does not match keeps its value and sets the result to false, though
        // clearing the mobile or a blank detail later sets it back to true. A blank name becomes
        // the empty string.
        if (initData != null) {
            result = true;
            if (!AddressTextUtils.isBlank(initData.name)) {
                String name = initData.name;
                boolean isUserName = !TextUtils.isEmpty(name) && AddressConstants.namePattern.matcher(name).find();
                if (!isUserName) {
                    result = false;
                } else {
                    initData.name = "";
                }
            } else {
                initData.name = "";
            }
            //手机号与国别码长度之和的检查
            int firstlength = TextUtils.isEmpty(initData.mobile) ? 0 : initData.mobile.length();
            int secondlength = TextUtils.isEmpty(initData.areaCode) ? 0 : initData.areaCode.trim().length();
            if (firstlength + secondlength > 17) {
                initData.mobile = "";
                initData.mobileReal = "";
                result = true;
            }

            // A blank detail is set to the empty string and the result is forced to true.
            if (AddressTextUtils.isBlank(initData.addressDetail)) {
                initData.addressDetail = "";
                result = true;
            }
        }
        return result;
    }


    /**
     * 验证输入合法性,进行清空
     */
    private boolean verificationInputToSpecial(AddressData initData) {
        boolean result = false;
        if (initData != null) {
            // Type 3 rules: a name over 25 characters, a mobile plus trimmed area code over 17, or
            // a detail over 50 characters is cleared. The result is true only if something was
            // cleared.
            if ((TextUtils.isEmpty(initData.name) ? 0 : initData.name.length()) > 25) {
                initData.name = "";
                result = true;
            }

            int firstlength = TextUtils.isEmpty(initData.mobile) ? 0 : initData.mobile.length();
            int secondlength = TextUtils.isEmpty(initData.areaCode) ? 0 : initData.areaCode.trim().length();
            if (firstlength + secondlength > 17) {
                initData.mobile = "";
                initData.mobileReal = "";
                result = true;
            }

            if ((TextUtils.isEmpty(initData.addressDetail) ? 0 : initData.addressDetail.length()) > 50) {
                initData.addressDetail = "";
                result = true;
            }

        }
        return result;
    }

    /**
     * 验证输入合法性,进行清空
     */
    private boolean verificationInputToDomestic(AddressData initData) {
        boolean result = false;
        if (initData != null) {
            // Type 1 limits are 25 characters for the name, 11 for the mobile and 50 for the
            // detail. A 12-character mobile carried over from another type is cleared together
            // with mobileReal.
            if ((TextUtils.isEmpty(initData.name) ? 0 : initData.name.length()) > 25) {
                initData.name = "";
                result = true;
            }

            if ((TextUtils.isEmpty(initData.mobile) ? 0 : initData.mobile.length()) > 11) {
                initData.mobile = "";
                initData.mobileReal = "";
                result = true;
            }

            if ((TextUtils.isEmpty(initData.addressDetail) ? 0 : initData.addressDetail.length()) > 50) {
                initData.addressDetail = "";
                result = true;
            }

        }
        return result;
    }

    /**
     * 是否是转外国
     */
    private boolean isChangeToForeign(int before, int after) {
        // True only for a move from 1 to 2 or from 3 to 2. Moves away from type 2, or between 1
        // and 3, report the domestic id in setAddressToastMta.
        boolean result = false;
        if (before != after) {
            switch (before) {
                case 1:
                case 3:
                    if (after == 2) {
                        result = true;
                    }
                    break;
                default:
                    break;
            }
        }
        return result;
    }

    private void saveOrderAddressSuccess(AddressAllInfo addressAllInfo) {
        // Shared by the add and update order results. realRegion is stored first, so a GIS dialog
        // opened here can later be applied by handleGisRightButton.
        String message = null;
        if (addressAllInfo != null) {
            realRegion = addressAllInfo.getRealRegion();

            boolean flag = addressAllInfo.Flag;
            message = addressAllInfo.Message;
            // 本地定义修改成功提示文案
            if (needOptionSucessMessage(flag, message)) {
                if (addressInitData.pageType == 2) {
                    message = getCurrentResContext().getResources().getString(R.string.edit_order_address_message_modify_succeed);
                } else {
                    message = getCurrentResContext().getResources().getString(R.string.edit_order_address_message_add_succeed);
                }
            }
            // A failed response with a message shows the GIS dialog when the returned region holds
            // a suggested detail address. Otherwise it shows an exclamation toast with the
            // message.
            if (!flag && !TextUtils.isEmpty(message)) {
                if (!TextUtils.isEmpty(addressAllInfo.getRealRegion().getAddressDetail())) {//有推荐地址时弹出gis校验弹窗
                    SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowGisCheckDialog", addressAllInfo.getMessage());
                } else {
                    if (TextUtils.isEmpty(message)) {
                        String defualtMessage = getCurrentResContext().getResources().getString(R.string.fill_order_save_address_fail);
                        SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowExclamatoryToast", defualtMessage);
                    } else {
                        SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowExclamatoryToast", message);
                    }

                }
            } else {
                // Shows a tick toast when there is text, then posts the finish event with the
                // edited address packed by getUserInfo.
                if (!TextUtils.isEmpty(message)) {
                    SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowTickToast", message);
                }

                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressOrderSaveResultFinish", getUserInfo());
            }
        }
    }

    private void updateAddressData(RealRegion realRegion) {
        // Copies the suggested region only when it has both a province name and a detail address.
        // Otherwise addressData stays as the user entered it. Province, city, county and town are
        // copied as id and name pairs, then the detail and the coordinates, with coordType falling
        // back to the current value through valueOrDefault.
        if (realRegion == null) {
            return;
        }
        if (!TextUtils.isEmpty(realRegion.getProvince().name) && !TextUtils.isEmpty(realRegion.addressDetail)) {
            addressInitData.addressData.provinceId = realRegion.getProvince().id;
            addressInitData.addressData.provinceName = realRegion.getProvince().name;

            addressInitData.addressData.cityId = realRegion.getCity().id;
            addressInitData.addressData.cityName = realRegion.getCity().name;


            addressInitData.addressData.countyId = realRegion.getArea().id;
            addressInitData.addressData.countyName = realRegion.getArea().name;

            addressInitData.addressData.townId = realRegion.getTown().id;
            addressInitData.addressData.townName = realRegion.getTown().name;

            addressInitData.addressData.addressDetail = realRegion.addressDetail;

            addressInitData.addressData.latitude = realRegion.latitude;
            addressInitData.addressData.longitude = realRegion.longitude;
            addressInitData.addressData.coordType = AddressTextUtils.valueOrDefault(realRegion.coord_type, addressInitData.addressData.coordType);
        }

    }

    private void addOrderAddressSuccess(AddAddressAllInfo addAddressAllInfo) {
        // A type-1 error with a message stops here. Otherwise the returned AddressId is written
        // before saveOrderAddressSuccess, so getUserInfo in the finish event carries the new id.
        AddAddressResponseResult addAddressResponseResult = addAddressAllInfo.getAddAddress();
        if (isAddressRsultError(addAddressResponseResult)) return;
        if (addAddressResponseResult != null) {
            addressInitData.addressData.id = addAddressResponseResult.AddressId;
        }
        saveOrderAddressSuccess(addAddressAllInfo);
    }

    private void updateOrderAddressSuccess(UpdateAddressAllInfo updateAddressAllInfo) {
        // The update result goes through the same type-1 error check as the add result, but no id
        // is written, since the address already has one.
        if (isAddressRsultError(updateAddressAllInfo.getUpdateAddress())) return;
        saveOrderAddressSuccess(updateAddressAllInfo);
    }

    private boolean isAddressRsultError(AddressResultResponse addAddressResponseResult) {
        // Only ErrorType "1" counts. The tracker is reset and the error recorded. If there is a
        // message, the activity shows it, the region input is asked to prompt completion, and true
        // is returned. With ErrorType "1" and no message, the error is still recorded but false is
        // returned, so the save result is processed as usual.
        if (addAddressResponseResult != null && "1".equals(addAddressResponseResult.ErrorType)) {
            AddressFlowTracker.reset();
            AddressFlowTracker.recordError(addressInitData, addAddressResponseResult.ErrorType);
            if (!TextUtils.isEmpty(addAddressResponseResult.Message)) {
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", addAddressResponseResult.Message);
                SyncEventBus.getInstances(getManagerKey()).post("addressInputBaseViewAction", "addressInputBaseCompletionRegionViewAction");
                return true;
            }
        }
        return false;
    }

    /**
     * 是否需要展示成功提示
     */
    private boolean needOptionSucessMessage(boolean flag, String message) {
        // True only for success with an empty message. Success with a message keeps the message,
        // and failures never get the local text.
        return flag && TextUtils.isEmpty(message);
    }

    public UserInfo getUserInfo() {
        // Packs the edited address into a UserInfo for the order finish event. The county id and
        // name go to idArea and CountryName, mobile and mobileReal are both copied, and the tag
        // info is passed as addressTagMap.
        UserInfo userInfo = new UserInfo();

        UserAddress userAddress = new UserAddress();
        userAddress.name = addressInitData.addressData.name;
        userAddress.mobile = addressInitData.addressData.mobile;
        userAddress.mobileReal = addressInitData.addressData.mobileReal;

        userAddress.idProvince = addressInitData.addressData.provinceId;
        userAddress.idCity = addressInitData.addressData.cityId;
        userAddress.idArea = addressInitData.addressData.countyId;
        userAddress.idTown = addressInitData.addressData.townId;

        userAddress.where = addressInitData.addressData.getFullAddress();
        userAddress.addressDetail = addressInitData.addressData.addressDetail;

        userAddress.ProvinceName = addressInitData.addressData.provinceName;
        userAddress.CityName = addressInitData.addressData.cityName;
        userAddress.CountryName = addressInitData.addressData.countyName;
        userAddress.TownName = addressInitData.addressData.townName;

        //tag
        userAddress.addressTagMap = addressInitData.addressData.addressTagInfo;

        userAddress.isForeignOverSea = addressInitData.addressData.isForeignOverSea;
        userAddress.email = addressInitData.addressData.email;
        userAddress.postCode = addressInitData.addressData.postCode;
        userAddress.phone = addressInitData.addressData.telephone;
        userAddress.areaCode = addressInitData.addressData.areaCode;
        userAddress.nameCode = addressInitData.addressData.nameCode;
        userAddress.identityCard = addressInitData.addressData.identityCard;
        userAddress.id = addressInitData.addressData.id;

        userInfo.setUserAddress(userAddress);

        return userInfo;

    }


    private void deleteOrderAddressSuccess(DeleteAddress deleteAddress) {
        String message;
        if (deleteAddress != null) {
            boolean flag = deleteAddress.Flag;
            // Success gets a tick toast and the delete-finish event. Failure gets only an
            // exclamation toast and no finish event. A null result posts nothing.
            if (flag) {
                message = getCurrentResContext().getResources().getString(R.string.edit_order_address_message_delete_succeed);
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowTickToast", message);
            } else {
                message = getCurrentResContext().getResources().getString(R.string.edit_order_address_message_delete_failed);
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowExclamatoryToast", message);
            }
            if (flag)
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressDeleteFinish");
        }
    }

    /**
     * 处理EasyBuy地址保存结果
     */
    private void saveEasyAddressSuccess(EasyBuyAddAddressAllInfo addressAllInfo) {
        // A null result is shown as a save failure and reported with result "0".
        if (addressAllInfo == null) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.fill_order_save_address_fail));
            AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto", "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
        } else {
            // Same type-1 error handling as isAddressRsultError, applied to getAddAddress(). With
            // a message it returns before realRegion is stored.
            if (addressAllInfo.getAddAddress() != null && "1".equals(addressAllInfo.getAddAddress().ErrorType)) {
                AddressFlowTracker.reset();
                AddressFlowTracker.recordError(addressInitData, addressAllInfo.getAddAddress().ErrorType);
                if (!TextUtils.isEmpty(addressAllInfo.getAddAddress().Message)) {
                    SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", addressAllInfo.getAddAddress().Message);
                    SyncEventBus.getInstances(getManagerKey()).post("addressInputBaseViewAction", "addressInputBaseCompletionRegionViewAction");
                    return;
                }
            }

            realRegion = addressAllInfo.getRealRegion();
            // A failed result with a message is reported as "0". It then shows the GIS dialog when
            // a suggested detail exists, or the server message otherwise.
            if (!addressAllInfo.Flag && !TextUtils.isEmpty(addressAllInfo.getMessage())) {
                AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto", "0", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());
                if (!TextUtils.isEmpty(addressAllInfo.getRealRegion().getAddressDetail())) {//有推荐地址时弹出gis校验弹窗
                    SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowGisCheckDialog", addressAllInfo.getMessage());
                } else {
                    if (TextUtils.isEmpty(addressAllInfo.getMessage())) {
                        if (addressAllInfo.Flag) {
                            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", addressAllInfo.getAddAddress().getMessage());
                            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressEasySaveResultFinish");
                        } else {
                            String errorMessage = TextUtils.isEmpty(addressAllInfo.getAddAddress().getMessage()) ? getCurrentResContext().getResources().getString(R.string.fill_order_save_address_fail) : addressAllInfo.getAddAddress().getMessage();
                            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", errorMessage);
                        }
                    } else {
                        SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", addressAllInfo.getMessage());
                    }
                }
            } else {
                // Every other result counts as saved. It reports "1", shows the modify or add text
                // (the second variants when isEasyBuy), posts the easy-buy finish event and may
                // update the global address.
                AddressMtaReporter.sendExposure("EditAddress_SaveResultAuto", "1", "MyJDMyAccountMyAddressEdit", "", EditNewEasyBuyAddressActivity.class.getSimpleName());

                String message = addressInitData.pageType == 2 ?
                        getCurrentResContext().getString(addressInitData.addressData.isEasyBuy ? R.string.new_easy_buy_address_message_modify_succeed2 : R.string.new_easy_buy_address_message_modify_succeed) :
                        getCurrentResContext().getString(addressInitData.addressData.isEasyBuy ? R.string.new_easy_buy_address_message_add_succeed2 : R.string.new_easy_buy_address_message_add_succeed);
                // "保存成功" centerToast
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", message);
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressEasySaveResultFinish");

                updateAddressGlobal();
            }
        }
    }

    /**
     * 修改 默认的地址，或者修改不是默认的地址，且调整到默认的地址
     */
    private void updateAddressGlobal() {
        // The global address is overwritten only when the saved address is the default or already
        // has the global id. Editing a non-default address whose id equals the global id updates
        // it, while a non-default address with another id leaves it alone. Coordinates are stored
        // through Double.toString, and the entry is marked as a user address.
        AddressGlobal addressGlobal = AddressUtil.getAddressGlobal();
        if (addressGlobal != null) {
            long oldId = addressGlobal.getId();
            if (addressInitData.addressData.isDefault || oldId == addressInitData.addressData.id) {
                addressGlobal.setId(addressInitData.addressData.id);

                addressGlobal.setIdProvince(addressInitData.addressData.provinceId);
                addressGlobal.setIdCity(addressInitData.addressData.cityId);
                addressGlobal.setIdTown(addressInitData.addressData.townId);
                addressGlobal.setIdArea(addressInitData.addressData.countyId);

                addressGlobal.setProvinceName(addressInitData.addressData.provinceName);
                addressGlobal.setCityName(addressInitData.addressData.cityName);
                addressGlobal.setTownName(addressInitData.addressData.townName);
                addressGlobal.setAreaName(addressInitData.addressData.countyName);

                addressGlobal.setAddressDetail(addressInitData.addressData.addressDetail);
                addressGlobal.setWhere(addressInitData.addressData.getFullAddress());
                addressGlobal.isForeignOverSea = addressInitData.addressData.isForeignOverSea;
                addressGlobal.nameCode = addressInitData.addressData.nameCode;
                addressGlobal.areaCode = addressInitData.addressData.areaCode;

                addressGlobal.setLatitude(Double.toString(addressInitData.addressData.latitude));
                addressGlobal.setLongitude(Double.toString(addressInitData.addressData.longitude));

                addressGlobal.setIsUserAddress(true);
                AddressUtil.updateAddressGlobal(addressGlobal);
            }
        }
    }

    /**
     * 处理EasyBuy地址删除结果
     */
    public void addressDeleterFinished(EasyBuyDeleteAddress deleteAddress) {
        if (deleteAddress != null) {
            // A null Boolean counts as failure. Only an explicit true posts the finish event, and
            // anything else shows the delete-failed toast.
            Boolean flag = deleteAddress.getResult();
            if (flag != null && flag) {
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressEasySaveResultFinish");
            } else {
                // "删除地址失败" centerToast
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.edit_order_address_message_delete_failed));
            }
        }
    }

    /**
     * 从粘贴板写入地址数据
     */
    private void writeAddressData(IntelligentAddressCustomerInfo intelligentAddressCustomerInfo) {
        if (intelligentAddressCustomerInfo != null) {
            // Region ids and names are always replaced from the parsed result, with Country giving
            // countyId. Name, phone and detail are replaced only when non-empty, so parsed text
            // without them keeps what the user typed. The phone fills both mobile and mobileReal.
            addressInitData.addressData.provinceId = (int) intelligentAddressCustomerInfo.IdProvince;
            addressInitData.addressData.cityId = (int) intelligentAddressCustomerInfo.IdCity;
            addressInitData.addressData.countyId = (int) intelligentAddressCustomerInfo.Country;
            addressInitData.addressData.townId = (int) intelligentAddressCustomerInfo.IdTown;

            addressInitData.addressData.provinceName = intelligentAddressCustomerInfo.provinceName;
            addressInitData.addressData.cityName = intelligentAddressCustomerInfo.cityName;
            addressInitData.addressData.countyName = intelligentAddressCustomerInfo.countryName;
            addressInitData.addressData.townName = intelligentAddressCustomerInfo.townName;

            if (!TextUtils.isEmpty(intelligentAddressCustomerInfo.Name)) {
                addressInitData.addressData.name = intelligentAddressCustomerInfo.Name;
            }

            if (!TextUtils.isEmpty(intelligentAddressCustomerInfo.Phone)) {
                addressInitData.addressData.mobile = intelligentAddressCustomerInfo.Phone;
                addressInitData.addressData.mobileReal = intelligentAddressCustomerInfo.Phone;
            }

            if (!TextUtils.isEmpty(intelligentAddressCustomerInfo.addressDetail)) {
                addressInitData.addressData.addressDetail = intelligentAddressCustomerInfo.addressDetail;
            }

        }

    }

    /**
     * 用于分发数据进行初始化显示
     */
    private void postDetail(AddressInitData initData) {
        if (initData != null) {
            AddressModel addressModel = new AddressModel();
            // Delete is shown only on an edit page (pageType 2) that was not opened directly from
            // an order and allows the delete button. New-address pages never show it. businessType
            // 2 picks the receiver-edit or sender-new title, and other values pick the common edit
            // or new title.
            if (initData.pageType == 2) {
                if (!initData.isDirectFromOrder && initData.isShowDeleteButton) {
                    addressModel.isShowDelete = true;
                } else {
                    addressModel.isShowDelete = false;
                }

                if (initData.businessType == 2) {
                    addressModel.title = getCurrentResContext().getResources().getString(R.string.fill_order_address_edit_receiver_address);
                } else {
                    addressModel.title = getCurrentResContext().getResources().getString(com.weltetia.common.R.string.edit_order_address_title_text_save);
                }
            } else {
                addressModel.isShowDelete = false;

                if (initData.businessType == 2) {
                    addressModel.title = getCurrentResContext().getResources().getString(R.string.fill_order_address_new_sender_address);
                } else {
                    addressModel.title = getCurrentResContext().getResources().getString(com.weltetia.common.R.string.edit_order_address_title_text_new);
                }
            }

            //保存按钮文案
            if (initData.sourceType == 1) {
                addressModel.confirmContent = getCurrentResContext().getResources().getString(R.string.fill_order_address_save_button);
            } else {
                addressModel.confirmContent = getCurrentResContext().getResources().getString(com.weltetia.common.R.string.new_easy_buy_address_button_save);
            }

            // The screen model goes to data first, then the full init data is posted to the detail
            // view model.
            data.setValue(addressModel);
            SyncEventBus.getInstances(getManagerKey()).post("addressDetailViewModelAction",
                    "addressDetailInitDataViewModelAction", initData);
        }
    }

    /**
     * 用于更新详细界面显示
     */
    private void postDetailUIRefresh(AddressInitData initData) {
        if (initData != null) {
            // Posts the whole init data, not just the changed fields, after a region, location or
            // paste update.
            SyncEventBus.getInstances(getManagerKey()).post("addressDetailViewModelAction",
                    "addressDetailUIRefreshViewModelAction", initData);
        }
    }


    /**
     * 将详细地址同步给EasyBuy开关
     */
    private void postAddressData2EasyBuy(AddressData addressData) {
        if (addressData != null) {
            // Forwards only the detail text. A null address posts nothing.
            SyncEventBus.getInstances(getManagerKey()).post("addressEasyBuySwitchViewModelAction",
                    "addressEasyBuyConfigViewModelDetailAddress", addressData.addressDetail);
        }
    }

    //关联地址弹出Mta展示
    private void mtaAssociateAddressPopup() {
        String eventId;
        String pvid;
        // Uses the same sourceType and pageType split as the other tracking. The popup is sent as
        // an exposure through AddressMtaReporter.
        if (addressInitData.sourceType == 1) {
            eventId = addressInitData.pageType == 1 ? "NeworderAddrNew_ConnectAppear" : "NeworderAddrEdit_ConnectAppear";
            pvid = addressInitData.pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
        } else {
            eventId = addressInitData.pageType == 1 ? "NewReceiver_AssociateAddressPopup" : "NeworderAddrEdit_AssociateAddressPopup";
            pvid = addressInitData.pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";
        }

        AddressMtaReporter.sendExposure(eventId, pvid, EditAddressActivity.class.getSimpleName());
    }

    //关联地址按钮点击Mta点击打点
    private void mtaAssociateAddressClick() {
        String eventId;
        String pvid;
        // The click goes through JDMtaUtils with the current resource context and the order
        // activity's simple name, unlike the popup exposure.
        if (addressInitData.sourceType == 1) {
            eventId = addressInitData.pageType == 1 ? "NeworderAddrNew_ConnectClick" : "NeworderAddrEdit_ConnectClick";
            pvid = addressInitData.pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
        } else {
            eventId = addressInitData.pageType == 1 ? "NewReceiver_AssociateAddressClick" : "NeworderAddrEdit_AssociateAddressClick";
            pvid = addressInitData.pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";
        }
        JDMtaUtils.onClickWithPageId(getCurrentResContext(), eventId, EditOrderAddressActivityNew.class.getSimpleName(), pvid);
    }

    /**
     * 地址详情返回按钮-mta打点
     */
    public void leftButtonClick() {
        AddressFlowTracker.reset();
        // Resets the flow tracker even when there is no data, then sends the back click for one of
        // four pages.
        if (addressInitData != null) {
            if (addressInitData.sourceType == 1) {
                if (addressInitData.pageType == 1) {
                    AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_Back", "NeworderAddressNewAdd");
                } else {
                    AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_Back", "NeworderAddressEdit");
                }
            } else {
                if (addressInitData.pageType == 1) {
                    AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NewReceiver_Back", "MyJDMyAccountMyAddressNewAdd");
                } else {
                    AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_Back", "MyJDMyAccountMyAddressEdit");
                }
            }
        }
    }
    /**
     * The user accepted the suggested region. It is tracked, copied into addressData by
     * updateAddressData, and the address is submitted again with validRegion false. If realRegion
     * is null, updateAddressData returns early and the entered address is resubmitted.
     */
    public void handleGisRightButton() {
        AddressFlowTracker.reset();
        // 地址下发交互埋点
        AddressFlowTracker.trackGisRight(addressInitData, realRegion);
        // 将gis反显后的地址信息更新到addressData
        updateAddressData(realRegion);
        AddressInitData initData = addressInitData;
        boolean isVerifyAddress = false;
        if (initData.sourceType == 1) {
            if (initData.pageType == 1) {
                addOrderAddress(isVerifyAddress);
            } else {
                updateOrderAddress(isVerifyAddress);
            }
        } else {
            if (initData.pageType == 1) {
                addEasyAddress(isVerifyAddress);
            } else {
                updateEasyAddress(isVerifyAddress);
            }
        }
    }

    public void handleGisLeftButton() {

        // The user kept the entered address. It is resubmitted unchanged with validRegion false,
        // and the choice is tracked afterwards, unlike the right button, which tracks first.
        AddressInitData initData = addressInitData;
        boolean isVerifyAddress = false;
        if (initData.sourceType == 1) {
            if (initData.pageType == 1) {
                addOrderAddress(isVerifyAddress);
            } else {
                updateOrderAddress(isVerifyAddress);
            }
        } else {
            if (initData.pageType == 1) {
                addEasyAddress(isVerifyAddress);
            } else {
                updateEasyAddress(isVerifyAddress);
            }
        }

        // 地址下发交互埋点
        AddressFlowTracker.reset();
        AddressFlowTracker.trackGisLeft(addressInitData);
    }

    public void confirmButtonClick() {
        // For an easy-buy address the go-to-order switch is set first. Then the add or update is
        // sent with validRegion true, and the confirm is tracked.
        AddressData addressData = addressInitData.addressData;
        boolean isEasyBuy = addressData.isEasyBuy;
        //EasyBuy地址时设置送货上门开关
        if (isEasyBuy) {
            requestSet2Order(addressData.isJump2Order);
        }

        AddressInitData initData = addressInitData;
        boolean isVerifyAddress = true;
        if (initData.sourceType == 1) {
            if (initData.pageType == 1) {
                addOrderAddress(isVerifyAddress);
            } else {
                updateOrderAddress(isVerifyAddress);
            }
        } else {
            if (initData.pageType == 1) {
                addEasyAddress(isVerifyAddress);
            } else {
                updateEasyAddress(isVerifyAddress);
            }
        }

        // 地址下发交互埋点
        AddressFlowTracker.reset();
        AddressFlowTracker.trackConfirm(addressInitData);
    }

    public boolean verificationInputData() {
        // Checks run in order and stop at the first failure, each posting its own centred toast:
        // name, mobile, region text, detail, then email and post code when isForeignOverSea or
        // isGangAoTai is set.
        boolean isCorrect = false;

        // 校验收件人不能为空
        if (TextUtils.isEmpty(addressInitData.addressData.name)) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_name));
            return isCorrect;
        }
        // 校验手机号不能为空
        if (TextUtils.isEmpty(addressInitData.addressData.mobile)) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_mobile_illegal));
            return isCorrect;
        }
        // 校验地址区域内容不能为空
        if (TextUtils.isEmpty(addressInitData.addressData.getRegionAddress())) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_areas_content));
            return isCorrect;
        }
        // 校验详细地址不能为空
        if (TextUtils.isEmpty(addressInitData.addressData.addressDetail)) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_address_detail));
            return isCorrect;
        }

        if (addressInitData.addressData.isForeignOverSea || addressInitData.addressData.isGangAoTai) {
            //校验邮箱
            if (TextUtils.isEmpty(addressInitData.addressData.email)) {
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_address_email));
                return isCorrect;
            }
            //校验国际邮编
            if (TextUtils.isEmpty(addressInitData.addressData.postCode)) {
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_address_zip));
                return isCorrect;
            }
        }

        isCorrect = true;

        //EasyBuy
        if (addressInitData.addressData.isEasyBuy) {
            // An easy-buy self-pick address also needs a pick point. pickId -1 or 0 counts as none
            // and fails even after the other checks passed.
            if (addressInitData.addressData.isSelfPick
                    && (addressInitData.addressData.pickId == -1
                    || addressInitData.addressData.pickId == 0)) {
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "activityAddressShowCenterToast", getCurrentResContext().getResources().getString(R.string.new_easy_buy_address_check_input_pick_not_select));
                return false;
            }
            isCorrect = true;
        }
        return isCorrect;
    }

    /**
     * 获取国别码长度
     */
    public int getAreaCodeLen(AddressInitData addressInitData) {
        // Uses the untrimmed length, unlike the 17-character checks, which trim. Null data or an
        // empty code gives 0.
        String areaCode = "";
        if (addressInitData != null && addressInitData.addressData != null) {
            areaCode = addressInitData.addressData.areaCode;
        }
        return TextUtils.isEmpty(areaCode) ? 0 : areaCode.length();
    }

    /**
     * 设置手机号和名字
     *
     * @param mobile 以"|"分隔的手机号和名字
     */
    public void setPhoneName(String mobile) {
        // Expects "number|name". For "123|abc" the number is "123" and the name "abc". The name is
        // blanked when it contains the number, as in "123|123". mobile is set only when
        // getPhoneNumber returns text, and the same data goes to this class and to the input view
        // model.
        if (!TextUtils.isEmpty(mobile)) {
            AddressContactsData data = new AddressContactsData();
            int index = mobile.indexOf("|");
            String mobileNum = mobile.substring(0, index);
            String userName = mobile.substring(index + 1, mobile.length());
            String phoneNumber = JdStringUtils.getPhoneNumber(mobileNum);
            if (!TextUtils.isEmpty(phoneNumber)) {
                data.mobile = phoneNumber;
            }
            if (userName.contains(mobileNum)) {
                userName = "";
            }
            data.userName = userName;
            //更新构造AddressInitData时的数据
            SyncEventBus.getInstances(getManagerKey()).post("address", "addressContactsDataUpdateAction", data);
            //更新最近一次手动输入或者一键填入的数据，以用户最近一次输入为准
            SyncEventBus.getInstances(getManagerKey()).post("addressInputBaseViewModelAction", "addressInputBaseContactsDataUpdateViewModelAction", data);
        }
    }

    //设置自提点事件到AddressData
    public void setPickData(int pickId, String pickName) {
        // Routes the pick point through the "address" target instead of writing it directly. The
        // activityAddressEventSaveEasyBuyPickData case in onEvent stores it.
        AddressJumpEvent addressJumpEvent = new AddressJumpEvent();
        addressJumpEvent.pickId = pickId;
        addressJumpEvent.pickName = pickName;
        SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveEasyBuyPickData", addressJumpEvent);
    }

    /**
     * 切换地址类型后，清理不再适用的数据
     */
    private void modelTypeSwitch(int before, int after, AddressInitData initData) {
        // Only moves from type 2 or 3 to type 1 clean up. A mobile of 12 or more characters is
        // cleared with mobileReal, while 11 characters are kept, and the area code is always
        // emptied. All other moves change nothing.
        if (initData == null || initData.addressData == null || before == after) {
            return;
        }
        switch (before) {
            case 2:
                switch (after) {
                    case 1:
                        if (!TextUtils.isEmpty(initData.addressData.mobile) && initData.addressData.mobile.length() >= 12) {
                            initData.addressData.mobile = "";
                            initData.addressData.mobileReal = "";
                        }
                        initData.addressData.areaCode = "";
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (after) {
                    case 1:
                        if (!TextUtils.isEmpty(initData.addressData.mobile) && initData.addressData.mobile.length() >= 12) {
                            initData.addressData.mobile = "";
                            initData.addressData.mobileReal = "";
                        }
                        initData.addressData.areaCode = "";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 与初始化时记录的数据比较，判断地址是否被修改
     */
    public boolean isEditAddress() {
        // The result depends on EditAddressSnapshot.equals. Only name, mobile, region text,
        // detail, email, telephone and post code are captured, so a change to the tag, the default
        // flag or the easy-buy settings alone does not count as an edit.
        EditAddressSnapshot newEditAddressData = getEditAddressData();
        if (startEditAddressData.equals(newEditAddressData)) {
            return false;
        } else {
            return true;
        }
    }

    private EditAddressSnapshot getEditAddressData() {
        EditAddressSnapshot editAddressData = new EditAddressSnapshot();
        editAddressData.name = addressInitData.addressData.name;
        editAddressData.mobile = addressInitData.addressData.mobile;
        editAddressData.regionAddress = addressInitData.addressData.getRegionAddress();
        editAddressData.addressDetail = addressInitData.addressData.addressDetail;

        editAddressData.email = addressInitData.addressData.email;
        editAddressData.telephone = addressInitData.addressData.telephone;
        editAddressData.postCode = addressInitData.addressData.postCode;
        return editAddressData;
    }

    /**
     * 返回弹窗点击No-mta打点
     */
    public void editAddressDialogClickPos() {
        // Same four-way page split as leftButtonClick, sending the back-popup No click ids after a
        // tracker reset.
        AddressFlowTracker.reset();
        if (addressInitData.sourceType == 1) {
            if (addressInitData.pageType == 1) {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_BackPopup_No", "NeworderAddressNewAdd");
            } else {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_BackPopup_No", "NeworderAddressEdit");
            }
        } else {
            if (addressInitData.pageType == 1) {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NewReceiver_BackPopup_No", "MyJDMyAccountMyAddressNewAdd");
            } else {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_BackPopup_No", "MyJDMyAccountMyAddressEdit");
            }

        }
    }

    /**
     * 返回弹窗点击Yes-mta打点
     */
    public void editAddressDialogClickNeg() {
        // Same split again, sending the back-popup Yes click ids. Unlike leftButtonClick, there is
        // no null check on addressInitData.
        AddressFlowTracker.reset();

        if (addressInitData.sourceType == 1) {
            if (addressInitData.pageType == 1) {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_BackPopup_Yes", "NeworderAddressNewAdd");
            } else {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_BackPopup_Yes", "NeworderAddressEdit");
            }
        } else {
            if (addressInitData.pageType == 1) {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NewReceiver_BackPopup_Yes", "MyJDMyAccountMyAddressNewAdd");
            } else {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_BackPopup_Yes", "MyJDMyAccountMyAddressEdit");
            }
        }

    }


}
