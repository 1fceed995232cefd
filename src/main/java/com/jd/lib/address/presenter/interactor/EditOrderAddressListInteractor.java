/*
 * Drives the order-page address list. Its public methods load the list by pin (with or without a
 * sku id), update an address with default and back flags, delete an address, and fetch self-pickup
 * product lists, each through the a controller built from the activity. All but the product
 * request share orderAddressListListener, which posts an EditOrderAddressListEvent chosen by
 * callback and numeric code. The product request uses selfAddressProductListener instead. Every
 * posted Bundle uses the key constants below.
 */
package com.jd.lib.address.presenter.interactor;

import android.os.Bundle;
import android.util.Log;

import com.jd.lib.address.a.a;
import com.jd.lib.address.b.e;
import com.jd.lib.address.b.j;
import com.jd.lib.address.entity.NewCurrentOrderData;
import com.jd.lib.address.entity.SelfAddressProductInfo;
import com.jd.lib.address.presenter.event.EditOrderAddressListEvent;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.sdk.lib.settlement.entity.DeleteAddress;
import com.weltetia.sdk.lib.settlement.entity.address.AllAddressByPin;

import java.util.ArrayList;
import java.util.List;

public class EditOrderAddressListInteractor extends BaseInteractor {

    /**
     * Bundle keys. RESULT_CODE_KEY holds the int code that selected the event name, while MESSAGE
     * holds the string result code from the default-address callback.
     */
    public static final String ALL_ADDRESS_BY_PIN_KEY = "allAddressByPin";
    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String DELETE_ADDRESS_KEY = "deleteAddress";
    public static final String SELF_PRODUCT_LIST_KEY = "selfProductList";
    public static final String STATUS_KEY = "status";
    public static final String MESSAGE = "message";
    public static final String FLAG = "flag";


    /**
     * The single controller shared by every request; its results reach this class only through the
     * two listener fields.
     */
    private a addressController;
    

    public EditOrderAddressListInteractor(IMyActivity myActivity) {
        addressController = new a(myActivity);
       
    }
    
    /**
     * 生成地址列表
     *
     * @param newCurrentOrderData
     */
    public void getAddressListByPin(NewCurrentOrderData newCurrentOrderData) {
        // Results come back through orderAddressListListener, where list data with code 11 becomes
        // SETTLMENT_EDIT_ADDRESS_LIST_BY_PIN_FINISHED.
        addressController.a(orderAddressListListener, newCurrentOrderData);
    }


    /**
     * 生成地址列表
     *
     * @param newCurrentOrderData
     * @param skuId
     */
    public void getAddressListByPin(NewCurrentOrderData newCurrentOrderData, int skuId) {
        // Same as the one-argument form, but the sku id goes to a different controller overload.
        addressController.a(orderAddressListListener, newCurrentOrderData,skuId);
    }



    /**
     * 默认地址
     *
     * @param addressGlobal
     * @param newCurrentOrderData
     * @param isDefault
     * @param isBackAdress
     */
    public void httpUpdateAddress(AddressGlobal addressGlobal, NewCurrentOrderData newCurrentOrderData, boolean isDefault, boolean isBackAdress) {

        // Both flags are forwarded unchanged. The shared listener maps list data with code 12 to
        // SETTLMENT_EDIT_ADDRESS_LIST_UPDATE_FINISHED and a string result to
        // SETTLMENT_EDIT_ADDRESS_DEFAULT.
        addressController.a(addressGlobal, newCurrentOrderData, isDefault,isBackAdress,orderAddressListListener);

    }


        /**
         *删除地址
         * @param addressGlobal
         */
    public void httpDelAddress(AddressGlobal addressGlobal) {
        // In the shared listener, a returned DeleteAddress is posted as
        // SETTLMENT_EDIT_ADDRESS_LIST_FINISHED, while list data with code 10 is posted as
        // SETTLMENT_EDIT_ADDRESS_LIST_DELETE_FINISHED.
        addressController.a(addressGlobal, orderAddressListListener);
    }


    /**
     * Both overrides are empty, so this interactor resets nothing and cancels no controller
     * request itself.
     */
    @Override
    public void clearState(int arg0) {

    }

    @Override
    public void cancleIO() {

    }



    /*************************** http & dealWithMsg***************************/


    /**
     * 自提点商品列表回调
     */

    public j selfAddressProductListener = new j() {
        @Override
        public void onFinish(List<SelfAddressProductInfo> selfAddressProductList) {


            // On success, posts the returned product list in a Bundle under SELF_PRODUCT_LIST_KEY.
            EditOrderAddressListEvent easyBuyAddressEvent = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_ADDRESS_LIST_SELF_PRODUCT_FINISH);
            Bundle mySettlementBundle = new Bundle();
            // The cast needs the callback to deliver an ArrayList, or it throws
            // ClassCastException. A null list passes the cast and is stored as null. The elements
            // must be Parcelable for the Bundle to be written to a Parcel.
            mySettlementBundle.putParcelableArrayList(SELF_PRODUCT_LIST_KEY, (ArrayList) selfAddressProductList);
            easyBuyAddressEvent.setBundle(mySettlementBundle);
            postEvent(easyBuyAddressEvent);
        }
        @Override
        public void onError() {
            // Failure carries no Bundle, so receivers get only the event name.
            EditOrderAddressListEvent easyBuyAddressEvent = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_ADDRESS_LIST_SELF_PRODUCT_ERROR);
            postEvent(easyBuyAddressEvent);
        }
    };


    public void httpGetSelfProductList(List<Long> skuId, String addressId) {
        // skuId is a list of sku ids. The result is posted by selfAddressProductListener, not the
        // shared list listener.
        addressController.a(skuId,addressId,selfAddressProductListener);
    }

    /**
     * Shared by the load, update and delete requests, so receivers tell results apart only by the
     * posted event name and, for list data, the code under RESULT_CODE_KEY.
     */
    private e orderAddressListListener = new e() {

        @Override
        public void onFinish(String resultCode, boolean flag){
            // The string result code goes under MESSAGE, not RESULT_CODE_KEY, together with the
            // boolean under FLAG.
            EditOrderAddressListEvent easyBuyAddressEvent = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_DEFAULT);
            Bundle mySettlementBundle = new Bundle();
            mySettlementBundle.putString(MESSAGE, resultCode);
            mySettlementBundle.putBoolean(FLAG, flag);
            easyBuyAddressEvent.setBundle(mySettlementBundle);
            postEvent(easyBuyAddressEvent);

        }

        // 1: start, 2: end, 3: error
        @Override
        public void onStatus(int status) {
            // Each handled status gets its own event name and also repeats the number under
            // STATUS_KEY. For example, status 3 posts SETTLMENT_EDIT_ADDRESS_LIST_STATUS_ERROR
            // with 3 in the Bundle, and any other value posts nothing.
            switch (status) {
                case 1:
                    EditOrderAddressListEvent easyBuyAddressEvent1 = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_STATUS_START);
                    Bundle mySettlementBundle = new Bundle();
                    mySettlementBundle.putInt(STATUS_KEY,status);
                    easyBuyAddressEvent1.setBundle(mySettlementBundle);
                    postEvent(easyBuyAddressEvent1);
                    break;
                case 3:
                    EditOrderAddressListEvent easyBuyAddressEvent2 = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_STATUS_ERROR);
                    Bundle mySettlementBundle2 = new Bundle();
                    mySettlementBundle2.putInt(STATUS_KEY,status);
                    easyBuyAddressEvent2.setBundle(mySettlementBundle2);
                    postEvent(easyBuyAddressEvent2);
                    break;
                case 2:
                    EditOrderAddressListEvent easyBuyAddressEvent3 = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_STATUS_END);
                    Bundle mySettlementBundle3 = new Bundle();
                    mySettlementBundle3.putInt(STATUS_KEY,status);
                    easyBuyAddressEvent3.setBundle(mySettlementBundle3);
                    postEvent(easyBuyAddressEvent3);
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onFinish(int resultCode, DeleteAddress deleteAddress) {
            // A null result is dropped, so no finished event follows a delete that returns
            // nothing.
            if (deleteAddress == null) {
                return;
            }
            // The DeleteAddress goes out under SETTLMENT_EDIT_ADDRESS_LIST_FINISHED with its int
            // result code; the DELETE_FINISHED name is used only for list data with code 10.
            EditOrderAddressListEvent easyBuyAddressEvent = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_FINISHED);
            Bundle mySettlementBundle = new Bundle();
            mySettlementBundle.putSerializable(DELETE_ADDRESS_KEY, deleteAddress);
            mySettlementBundle.putInt(RESULT_CODE_KEY, resultCode);
            easyBuyAddressEvent.setBundle(mySettlementBundle);
            postEvent(easyBuyAddressEvent);

        }

        @Override
        public void onQueueCancel() {
            // Carries no Bundle; receivers see only the cancel name.
            EditOrderAddressListEvent easyBuyAddressEvent=new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_QUEUE_CANCEL);
            postEvent(easyBuyAddressEvent);
        }


        /***
         * 请求列表结束回调
         * @param resultCode
         * @param pinData
         */
        @Override
        public void onFinish(int resultCode, AllAddressByPin pinData) {
            // Null list data ends the callback before any event is posted, whatever the code.
            if (pinData == null) {
                return;
            }
            // The code picks the event name and is also stored under RESULT_CODE_KEY. 11 posts
            // SETTLMENT_EDIT_ADDRESS_LIST_BY_PIN_FINISHED, 12 posts
            // SETTLMENT_EDIT_ADDRESS_LIST_UPDATE_FINISHED and 10 posts
            // SETTLMENT_EDIT_ADDRESS_LIST_DELETE_FINISHED, each with pinData under
            // ALL_ADDRESS_BY_PIN_KEY.
            switch (resultCode) {
                case 11:
                    // Only the code 11 branch logs; the other branches post without logging.
                    Log.i("addressInfo", "请求数据成功3");
                    EditOrderAddressListEvent easyBuyAddressEvent = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_BY_PIN_FINISHED);
                    Bundle mySettlementBundle = new Bundle();
                    mySettlementBundle.putSerializable(ALL_ADDRESS_BY_PIN_KEY, pinData);
                    mySettlementBundle.putInt(RESULT_CODE_KEY, resultCode);
                    easyBuyAddressEvent.setBundle(mySettlementBundle);
                    postEvent(easyBuyAddressEvent);
                    break;
                case 12:
                    EditOrderAddressListEvent easyBuyAddressEvent2 = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_UPDATE_FINISHED);
                    Bundle mySettlementBundle2 = new Bundle();
                    mySettlementBundle2.putSerializable(ALL_ADDRESS_BY_PIN_KEY, pinData);
                    mySettlementBundle2.putInt(RESULT_CODE_KEY, resultCode);
                    easyBuyAddressEvent2.setBundle(mySettlementBundle2);
                    postEvent(easyBuyAddressEvent2);
                    break;
                case 10:
                    EditOrderAddressListEvent easyBuyAddressEvent3 = new EditOrderAddressListEvent(EditOrderAddressListEvent.SETTLMENT_EDIT_ADDRESS_LIST_DELETE_FINISHED);
                    Bundle mySettlementBundle3 = new Bundle();
                    mySettlementBundle3.putSerializable(ALL_ADDRESS_BY_PIN_KEY, pinData);
                    mySettlementBundle3.putInt(RESULT_CODE_KEY, resultCode);
                    easyBuyAddressEvent3.setBundle(mySettlementBundle3);
                    postEvent(easyBuyAddressEvent3);
                    break;
                // Any other code is ignored, so a new code needs its own case and event name
                // before receivers can see it.
                default:
                    break;

            }
        }
    };




}
