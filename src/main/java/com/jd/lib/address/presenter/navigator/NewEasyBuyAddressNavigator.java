/*
 * Starts EditNewEasyBuyAddressActivity from the easy-buy address list, either to add an address or
 * to edit one. The add path sends PageType 1 and request code 1; the edit path sends PageType 2
 * and request code 2. As a result, the two kinds of result arrive under different request codes.
 */
package com.jd.lib.address.presenter.navigator;

import android.content.Intent;

import com.jd.lib.address.activity.EditNewEasyBuyAddressActivity;
import com.jd.lib.address.activity.NewEasyBuyAddressListActivityNew;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.sdk.lib.settlement.entity.NewAddressIntentParameter;
import com.weltetia.sdk.lib.settlement.entity.NewEasyBuyAddress;
import com.weltetia.sdk.lib.settlement.entity.settlement.AddressIntelligentReminder;

import java.util.ArrayList;

public class NewEasyBuyAddressNavigator extends BaseNavigator {

    /**
     * 跳转新增地址
     *
     * @param activity                easybuy地址列表page
     * @param isShowLocation          是否开启定位
     * @param isSupportEncode         是否支持地址解析
     * @param addressTagInfoList      自定义标签列表
     * @param defaultAddressTitle     新增地址文案
     * @param defaultAddressMsg       新增地址文案
     * @param addressIntelligentReminder 地址模糊诊断文案
     * @param isCloseClipboard        是否屏蔽粘贴地址
     * @param hasSetDefaultAddress    是否要设置默认地址
     */
    public void goToNewAddressActivity(NewEasyBuyAddressListActivityNew activity, boolean isShowLocation, boolean isSupportEncode,
            ArrayList<AddressTagInfo> addressTagInfoList, String defaultAddressTitle, String defaultAddressMsg,
            AddressIntelligentReminder addressIntelligentReminder,
            boolean isCloseClipboard, boolean hasSetDefaultAddress) {
        // No requestCode extra is set here; the intent carries only PageType and the values passed
        // in.
        Intent intent = new Intent(activity, EditNewEasyBuyAddressActivity.class);
        intent.putExtra("PageType", 1);
        intent.putExtra("show_location", isShowLocation);
        intent.putExtra("isSupportEncode", isSupportEncode);
        intent.putParcelableArrayListExtra("addressTagList", addressTagInfoList);
        intent.putExtra("defaultAddressTitle", defaultAddressTitle);
        // The message goes under "defaultAddressMessage", a different key from the
        // "defaultAddressMsg" used by EditOrderAddressListNavigator.
        intent.putExtra("defaultAddressMessage", defaultAddressMsg);
        intent.putExtra("addressIntelligentReminder",addressIntelligentReminder);
        intent.putExtra("isCloseClipboard", isCloseClipboard);
        intent.putExtra("hasSetDefaultAddress", hasSetDefaultAddress);
        activity.startActivityForResultNoException(intent, 1);
    }

    /**
     * 跳转编辑地址
     *
     * @param activity                easybuy地址列表page
     * @param isSupportEncode         是否支持地址解析
     * @param newEasyBuyAddress       编辑跳转的地址
     * @param userAddressParameter
     * @param isShowLocation          是否开启定位
     * @param addressTagInfoList      自定义标签列表
     * @param defaultAddressTitle     新增地址文案
     * @param defaultAddressMsg       编辑地址文案
     */
    public void goToEditAddressActivity(NewEasyBuyAddressListActivityNew activity, boolean isSupportEncode, NewEasyBuyAddress newEasyBuyAddress,
                                        NewAddressIntentParameter userAddressParameter, boolean isShowLocation, ArrayList<AddressTagInfo> addressTagInfoList, String defaultAddressTitle, String defaultAddressMsg) {

        // newEasyBuyAddress is dereferenced below for its tag map, so it must not be null.
        Intent intent = new Intent(activity, EditNewEasyBuyAddressActivity.class);
        intent.putExtra("PageType", 2);
        intent.putExtra("show_location", isShowLocation);
        // The easy-buy address object itself is put under "UserAddress"; no UserAddress wrapper is
        // built.
        intent.putExtra("UserAddress", newEasyBuyAddress);
        intent.putExtra("userAddressParameter", userAddressParameter);
        // The cast selects the Parcelable overload. The tag map must be Parcelable or null, or the
        // cast throws ClassCastException.
        intent.putExtra("selectedAddressTag", (android.os.Parcelable) newEasyBuyAddress.addressTagMap);
        intent.putExtra("isSupportEncode", isSupportEncode);
        intent.putParcelableArrayListExtra("addressTagList", addressTagInfoList);
        // The edit path sends no reminder, clipboard or default-address extras, only the title and
        // message texts.
        intent.putExtra("defaultAddressTitle", defaultAddressTitle);
        intent.putExtra("defaultAddressMessage", defaultAddressMsg);
        activity.startActivityForResultNoException(intent, 2);
    }

}
