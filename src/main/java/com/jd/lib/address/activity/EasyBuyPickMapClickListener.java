/*
 * Opens the self-pickup map once a province has been chosen for the easy-buy address, passing a
 * converted copy of the address and an area text. Without a province it shows a toast asking for a
 * region. The map is started for a result with request code 2, so the activity's result handling
 * must use that same code.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.view.View;

import com.jd.lib.address.R;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class EasyBuyPickMapClickListener implements View.OnClickListener {

    final EditNewEasyBuyAddressActivity activity;

    EasyBuyPickMapClickListener(EditNewEasyBuyAddressActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // A province id of -1 or 0 counts as no region chosen. getProvinceId() is unboxed, so the
        // address must carry a non-null province id.
        if (activity.address != null && activity.address.getProvinceId().intValue() != -1
                && activity.address.getProvinceId().intValue() != 0) {
            Intent intent = null;
            // The area text is areaName followed by cityName, each passed through
            // appendSpaceIfLatin before they are joined.
            String area = com.jd.lib.address.util.AddressFormatUtil.appendSpaceIfLatin(activity.address.areaName)
                    + com.jd.lib.address.util.AddressFormatUtil.appendSpaceIfLatin(activity.address.cityName);
            intent =
                    SelfPickMapActivity.createIntentWithTitle(activity,
                            activity.getString(R.string.new_easy_buy_address_layout_text_title),
                            "", "", activity.address.getPaymentId(),
                            convertEbuyAddrToEzUserAddr(activity.address, area), "");
            activity.startActivityForResultNoException(intent,
                    2);
        } else {
            ToastUtils.showToastInCenter(activity,
                    activity.getResources().getString(R.string.address_select_region_label));
        }
    }

    // 将一键购地址转换为自提点页面使用的地址
    private static SelfUserAddress convertEbuyAddrToEzUserAddr(NewEasyBuyAddress address, String where) {
        // A null address gives null. Otherwise the copy takes the pick id, the four region ids,
        // the pick name and the given area text.
        if (address == null) {
            return null;
        }
        SelfUserAddress userAddress = new SelfUserAddress();
        // Only a pick id above 0 marks the copy selected; 0 or a negative id leaves it unselected.
        if (address.getPickId().intValue() > 0) {
            userAddress.isSelected = true;
        }
        userAddress.pickId = address.getPickId();
        userAddress.idProvince = address.getProvinceId();
        userAddress.idCity = address.getCityId();
        userAddress.idArea = address.getCountyId();
        userAddress.idTown = address.getTownId();
        userAddress.pickName = address.pickName;
        userAddress.where = where;
        return userAddress;
    }
}
