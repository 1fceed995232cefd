/*
 * Builds intents that open EditOrderAddressActivityNew to add or edit an order address, and starts
 * that activity for a result. Each short overload fills the longer one's extra arguments with
 * defaults: empty strings, a null reminder and false flags. New extras therefore only need adding
 * in the long form. Both paths start the editor with request code 1 whatever requestCode is
 * passed; requestCode travels only as an extra.
 */
package com.jd.lib.address.presenter.navigator;

import android.content.Intent;

import com.jd.lib.address.activity.EditOrderAddressActivityNew;
import com.jd.lib.address.util.AddressEncryptUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.lib.settlement.entity.NewAddressIntentParameter;
import com.weltetia.sdk.lib.settlement.entity.settlement.AddressIntelligentReminder;

import java.util.ArrayList;

public class EditOrderAddressListNavigator extends BaseNavigator {

    public void gotoNewAddress(CompactBaseActivity activity, int requestCode, boolean show_location, boolean isSupportEncode, ArrayList<AddressTagInfo> addressTagInfos, boolean isNewFloorCase) {
        gotoNewAddress(activity, requestCode, show_location, isSupportEncode, addressTagInfos, isNewFloorCase,"", "", null, false, false);
    }

    public void gotoNewAddress(CompactBaseActivity activity, int requestCode, boolean show_location, boolean isSupportEncode, ArrayList<AddressTagInfo> addressTagInfos, boolean isNewFloorCase, String defaultAddressMsg, String defaultAddressTitle, AddressIntelligentReminder addressIntelligentReminder, boolean isCloseClipboards, boolean hasSetDefaultAddress) {
        Intent intent = new Intent(activity, EditOrderAddressActivityNew.class);
        // requestCode is put in the intent only when it equals 1101; any other value leaves the
        // extra absent.
        if (requestCode == 1101) {
            intent.putExtra("requestCode", requestCode);
        }
        intent.putExtra("show_location", show_location);
        // Unlike the edit path, no PageType extra is set here.
        intent.putParcelableArrayListExtra("addressTagList", addressTagInfos);
        intent.putExtra("isSupportEncode", isSupportEncode);
        intent.putExtra("isNewFloorCase", isNewFloorCase);
        intent.putExtra("defaultAddressMsg",defaultAddressMsg);
        intent.putExtra("defaultAddressTitle", defaultAddressTitle);
        intent.putExtra("addressIntelligentReminder",addressIntelligentReminder);
        // The parameter isCloseClipboards is stored under the key "isCloseClipboard".
        intent.putExtra("isCloseClipboard", isCloseClipboards);
        intent.putExtra("hasSetDefaultAddress", hasSetDefaultAddress);
        activity.startActivityForResultNoException(intent, 1);
    }

    public void gotoEditAddress(CompactBaseActivity activity, AddressGlobal addressGlobal, boolean isSelect, int requestCode, boolean isshowLocation, boolean isSupportEncode, ArrayList<AddressGlobal> addressGlobals, AddressTagInfo selectedAddressTag, ArrayList<AddressTagInfo> addressTagInfos, boolean isNewFloorCase) {
        // Passes empty strings for the default address message and title.
        gotoEditAddress(activity, addressGlobal, isSelect, requestCode, isshowLocation, isSupportEncode, addressGlobals, selectedAddressTag, addressTagInfos, isNewFloorCase, "", "");
    }

    public void gotoEditAddress(CompactBaseActivity activity, AddressGlobal addressGlobal, boolean isSelect, int requestCode, boolean isshowLocation, boolean isSupportEncode, ArrayList<AddressGlobal> addressGlobals, AddressTagInfo selectedAddressTag, ArrayList<AddressTagInfo> addressTagInfos, boolean isNewFloorCase,String defaultAddressMsg,String defaultAddressTitle) {
        NewAddressIntentParameter parameter = new NewAddressIntentParameter();
        parameter.isSelect = isSelect;
        // The delete button is shown only when there are at least two addresses. Null, 0 or 1 give
        // false, while a list of 2 gives true.
        boolean isShowDeleteBtn = (addressGlobals == null || addressGlobals.size() == 0 || addressGlobals.size() == 1) ? false : true;
        parameter.isShowDeleteBtn = isShowDeleteBtn;
        // addressGlobal is dereferenced here, so it must not be null.
        parameter.setUserInfoCommon(AddressEncryptUtil.optionsUserInfoCommon(addressGlobal.areaExplainMsg, addressGlobal.areaExplainUrl));
        Intent intent = new Intent(activity, EditOrderAddressActivityNew.class);
        // PageType 2 marks the edit flow; the add path above sets no PageType.
        intent.putExtra("PageType", 2);
        // The editor reads the address as a UserAddress under "UserAddress".
        UserAddress userAddress = new UserAddress();
        userAddress.id = addressGlobal.getId();
        userAddress.setAddressGlobal(addressGlobal);
        userAddress.addressDetail = addressGlobal.getAddressDetail();
        intent.putExtra("UserAddress", userAddress);
        intent.putExtra("show_location", isshowLocation);
        intent.putExtra("userAddressParameter", parameter);
        // The cast selects the Parcelable overload of putExtra for the selected tag.
        intent.putExtra("selectedAddressTag", (android.os.Parcelable) selectedAddressTag);
        intent.putExtra("isSupportEncode", isSupportEncode);
        intent.putExtra("isNewFloorCase", isNewFloorCase);
        intent.putParcelableArrayListExtra("addressTagList", addressTagInfos);
        // Follows the same 1101 rule as the add path.
        if (requestCode == 1101) {
            intent.putExtra("requestCode", requestCode);
        }
        intent.putExtra("defaultAddressMsg",defaultAddressMsg);
        intent.putExtra("defaultAddressTitle",defaultAddressTitle);
        activity.startActivityForResultNoException(intent, 1);
    }
}
