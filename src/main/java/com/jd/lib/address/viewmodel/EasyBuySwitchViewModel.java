/*
 * Holds the easy-buy settings for the address screen. LiveData fields expose the switch model, the
 * jump-to-order flag and the pick name to the view, while a private AddressJumpEvent collects the
 * user's choices. onEvent applies incoming bus events to the LiveData and to the model's
 * AddressData. The save methods write one field each into the AddressJumpEvent and, except
 * saveIsOnlinePay, post it on the "address" channel. postEasyBuyData2Activity and
 * startSelfPickActivity pass on whatever the save methods stored earlier.
 */
package com.jd.lib.address.viewmodel;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressJumpEvent;
import com.jd.lib.address.util.AddressMtaReporter;
import com.jd.lib.address.model.EasyBuySwitchModel;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * AddressActivity开关ViewModel
 */
public class EasyBuySwitchViewModel extends BaseAddressMvvmViewModel<EasyBuySwitchModel> {
    /**
     * Accumulator written by every save method; savePickData and startSelfPickActivity post it
     * whole. It is one instance for the view model's lifetime, since it is private and assigned
     * only here.
     */
    private AddressJumpEvent easyBuyAddressData = new AddressJumpEvent();
    private BaseLiveData<EasyBuySwitchModel> mEasyBuySwitchModel = new BaseLiveData<>();
    private BaseLiveData<Boolean> mEasyBuyIsJump2Order = new BaseLiveData<>();
    private BaseLiveData<String> mEasyBuyPickName = new BaseLiveData<>();

    public EasyBuySwitchViewModel(String managerKey) {
        super(managerKey);
    }

    public BaseLiveData<EasyBuySwitchModel> getmEasyBuySwitchModel() {
        return mEasyBuySwitchModel;
    }

    public BaseLiveData<String> getmEasyBuyPickName() {
        return mEasyBuyPickName;
    }

    public BaseLiveData<Boolean> getmEasyBuyIsJump2Order() {
        return mEasyBuyIsJump2Order;
    }

    public String getActionName() {
        return "addressEasyBuySwitchViewModelAction";
    }

    @Override
    protected void init() {
    }

    @Override
    public void onEvent(String type, Object data) {
        super.onEvent(type, data);
        switch (type) {
            case "addressEasyBuyConfigViewModelIsJump2Order":
                // data must be a Boolean here: the unboxing cast throws ClassCastException for
                // other types and NullPointerException for null.
                boolean isJump2Order = (boolean) data;
                mEasyBuyIsJump2Order.setValue(isJump2Order);
                break;
            case "addressEasyBuyConfigViewModelRefreshPick": {
                if (data instanceof SelfUserAddress) {
                    SelfUserAddress selfUserAddress = (SelfUserAddress) data;
                    // Going through savePickData updates the accumulator and posts the pick event
                    // before the model and LiveData change.
                    savePickData(selfUserAddress.pickId, selfUserAddress.pickName);
                    // The model value and its AddressData are both optional; when either is
                    // missing, only the accumulator and the pick name LiveData are updated.
                    if (mEasyBuySwitchModel.getValue() != null) {
                        AddressData addressData = mEasyBuySwitchModel.getValue().addressData;
                        if (addressData != null) {
                            addressData.pickId = selfUserAddress.pickId;
                            addressData.pickName = selfUserAddress.pickName;
                        }
                    }
                    mEasyBuyPickName.setValue(selfUserAddress.pickName);
                }
            }
            break;
            case "addressEasyBuyConfigViewModelDetailAddress":
                // Non-String data, including null, is ignored.
                if (data instanceof String) {
                    if (mEasyBuySwitchModel.getValue() != null) {
                        AddressData addressData = mEasyBuySwitchModel.getValue().addressData;
                        if (addressData != null) {
                            addressData.addressDetail = (String) data;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onDestroy() {

    }

    public void hideInput() {
        SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressActivityEventHideKeyboard");
    }

    public void savePaymentId(int paymentId) {
        if (easyBuyAddressData != null) {
            easyBuyAddressData.paymentId = paymentId;
            SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveEasyBuyPaymentIdData", paymentId);
        }
    }

    public void savePickData(int pickId, String pickName) {
        if (easyBuyAddressData != null) {
            easyBuyAddressData.pickId = pickId;
            easyBuyAddressData.pickName = pickName;
            SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveEasyBuyPickData", easyBuyAddressData);
        }
    }

    public void saveIsOnlinePay(boolean isOnlinePay) {
        if (easyBuyAddressData != null) {
            // Unlike the other save methods this posts nothing; the flag is read only later, when
            // postEasyBuyData2Activity builds its report string.
            easyBuyAddressData.isPayOnline = isOnlinePay;
        }
    }

    public void saveIsZiti(boolean isZiti) {
        if (easyBuyAddressData != null) {
            easyBuyAddressData.isZiti = isZiti;
            SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveEasyBuyIsPickData", isZiti);
        }
    }

    public void saveIsJump2Order(boolean isJump2Order) {
        if (easyBuyAddressData != null) {
            easyBuyAddressData.isJump2Order = isJump2Order;
            SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveIsJump2OrderEasyBuyData", isJump2Order);
        }
    }

    public void postEasyBuyData2Activity(boolean isSelected){
        // Sent first and regardless of isSelected, so the activity gets the switch state even if
        // no report string follows.
        SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveIsEasyBuyData", isSelected);

        // Builds four underscore-separated parts from the saved flags. For example, isPayOnline
        // true, isZiti false and isJump2Order false pick the first payment string, the second
        // delivery string, the fixed ":on" part and the second order string. When not selected,
        // the same four-part shape is filled with NULL.
        StringBuffer sb = new StringBuffer();
        if (easyBuyAddressData != null) {
            if (isSelected){
                sb.append(easyBuyAddressData.isPayOnline ? "在线支付" : "货到付款");
                sb.append("_");
                sb.append(easyBuyAddressData.isZiti ? "上门自提" : "标准配送");
                sb.append("_");
                sb.append("轻松购:");
                sb.append("on");
                sb.append("_");
                sb.append(easyBuyAddressData.isJump2Order ? "一键下单" : "结算页下单");
            }else {
                sb.append("NULL_NULL_NULL_NULL");
            }
            SyncEventBus.getInstances(getManagerKey()).post("address", "activityAddressEventSaveMtaEasyBuyData", sb.toString());
        }
    }


    public void startSelfPickActivity() {
        // Does nothing until the switch model has a value. The model's current AddressData
        // reference is put into the accumulator, so the posted event carries the same object the
        // model holds.
        if (mEasyBuySwitchModel != null && mEasyBuySwitchModel.getValue() != null) {
            EasyBuySwitchModel easyBuySwitchModel = mEasyBuySwitchModel.getValue();
            easyBuyAddressData.addressData = easyBuySwitchModel.addressData;
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "addressEasyBuyConfigViewModelJumpSelfPick", easyBuyAddressData);
        }
    }

    public void setEasyBuySwitchMtaData(boolean isOn) {
        if (mEasyBuySwitchModel != null && mEasyBuySwitchModel.getValue() != null) {
            EasyBuySwitchModel easyBuySwitchModel = mEasyBuySwitchModel.getValue();
            // New addresses report open or close from isOn; edits send an empty value and ignore
            // isOn.
            if (easyBuySwitchModel.isNewAddress) {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "Newreceive_EasybuyFolder", isOn ? "open" : "close", "MyJDMyAccountMyAddressNewAdd", "");
            } else {
                AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_EasybuyFolder", "", "MyJDMyAccountMyAddressEdit", "");
            }
        }
    }
}
