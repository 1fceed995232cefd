/*
 * Turns the launching Intent's extras into fields for the edit page. paraseIntentData reads the
 * flags and lists first, then the selected tag, then the "UserAddress" extra, which it copies into
 * addressData through readUserAddress or readEasyBuyAddress depending on the extra's runtime type.
 * Last it reconciles the tag so the page and addressData hold the same tag object. toInt turns
 * coordinate-type text into a number and falls back to 0.
 */
package com.jd.lib.address.entity;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressTagInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * State of the MVVM edit-address page, parsed from the launching Intent.
 */
public class AddressInitData {
    /**
     * Never null: the view model reads it right after construction.
     */
    public AddressData addressData = new AddressData();
    /**
     * 1 new, 2 edit.
     */
    public int pageType;
    /**
     * 1 order flow, anything else the easy-buy / account flow.
     */
    public int sourceType;
    /**
     * 2 uses the sender/receiver titles.
     */
    public int businessType;
    public boolean isOpenDes;
    public boolean isShowDetailAddressTip;
    public boolean isShowDeleteButton;
    public boolean isDirectFromOrder;
    public String easyBuyMtaData;
    /**
     * The tag selected when the page opened.
     */
    public AddressTagInfo addressTagInfo;

    public boolean isOpenLocate;
    public ArrayList<AddressTagInfo> addressTagList;
    public String defaultAddressTitle;
    public String defaultAddressMsg;
    /**
     * Starts true and also defaults to true when the extra is absent, so the page assumes a
     * default address exists unless told otherwise.
     */
    public boolean hasSetDefaultAddress = true;
    public AddressIntelligentReminder addressIntelligentReminder;
    public boolean isCloseClipboard;

    /**
     * Reads the extras written by util/AddressIntentBuilder.
     */
    public void paraseIntentData(Intent intent) {
        // A null Intent leaves every field at its initial value: an empty addressData and
        // hasSetDefaultAddress true.
        if (intent == null) {
            return;
        }
        pageType = intent.getIntExtra("PageType", 1);
        // "pageSource" wins; "sourceType" is only its fallback, and the value is 0 when neither
        // extra is present.
        sourceType = intent.getIntExtra("pageSource", intent.getIntExtra("sourceType", 0));
        businessType = intent.getIntExtra("businessType", 0);
        isOpenDes = intent.getBooleanExtra("isSupportEncode", false);
        isShowDeleteButton = intent.getBooleanExtra("isShowDeleteButton", false);
        isDirectFromOrder = intent.getBooleanExtra("isDirectFromOrder", false);
        isOpenLocate = intent.getBooleanExtra("show_location", false);
        defaultAddressTitle = intent.getStringExtra("defaultAddressTitle");
        defaultAddressMsg = intent.getStringExtra("defaultAddressMsg");
        hasSetDefaultAddress = intent.getBooleanExtra("hasSetDefaultAddress", true);
        isCloseClipboard = intent.getBooleanExtra("isCloseClipboard", false);
        addressTagList = intent.getParcelableArrayListExtra("addressTagList");

        // The instanceof check drops a missing extra or one of another type, leaving the field
        // null.
        Serializable reminder = intent.getSerializableExtra("addressIntelligentReminder");
        if (reminder instanceof AddressIntelligentReminder) {
            addressIntelligentReminder = (AddressIntelligentReminder) reminder;
        }

        Parcelable tag = intent.getParcelableExtra("selectedAddressTag");
        if (tag instanceof AddressTagInfo) {
            addressTagInfo = (AddressTagInfo) tag;
        }

        // An address extra of any other type, or none, leaves addressData empty, as for a new
        // address.
        Parcelable address = intent.getParcelableExtra("UserAddress");
        if (address instanceof UserAddress) {
            readUserAddress((UserAddress) address);
        } else if (address instanceof NewEasyBuyAddress) {
            readEasyBuyAddress((NewEasyBuyAddress) address);
        }
        // Must run after the address copy, because both readers overwrite
        // addressData.addressTagInfo. An explicit "selectedAddressTag" extra wins over the
        // address's own tag; otherwise the address's tag, possibly null, becomes the page's
        // selected tag.
        if (addressTagInfo != null) {
            addressData.addressTagInfo = addressTagInfo;
        } else {
            addressTagInfo = addressData.addressTagInfo;
        }
    }

    private void readUserAddress(UserAddress a) {
        AddressData d = addressData;
        d.id = a.id;
        d.name = a.name;
        d.mobile = a.mobile;
        // A null or empty mobileReal falls back to mobile, so mobileReal ends up null or empty
        // only when mobile does too.
        d.mobileReal = TextUtils.isEmpty(a.mobileReal) ? a.mobile : a.mobileReal;
        d.telephone = a.phone;
        d.email = a.email;
        d.postCode = a.postCode;
        d.identityCard = a.identityCard;
        d.addressDetail = a.addressDetail;
        d.provinceId = a.idProvince;
        d.cityId = a.idCity;
        d.countyId = a.idArea;
        d.townId = a.idTown;
        d.provinceName = a.ProvinceName;
        d.cityName = a.CityName;
        d.countyName = a.CountryName;
        d.townName = a.TownName;
        d.isForeignOverSea = a.isForeignOverSea;
        d.isGangAoTai = a.isGangAoTai;
        d.isAreaWrong = a.isAreaWrong;
        d.isNoIdTown = a.getIsNoIdTown();
        d.isSelected = a.isSelected;
        d.areaCode = a.areaCode;
        d.nameCode = a.nameCode;
        d.latitude = a.latitudeDB;
        d.longitude = a.longitudeDB;
        // The value goes through its text form; text that is not an integer gives 0.
        d.coordType = toInt(String.valueOf(a.coordType));
        d.isDefault = a.IsDefaultAddr();
        d.typeId = a.getTypeId();
        d.addressTagInfo = a.addressTagMap;
    }

    private void readEasyBuyAddress(NewEasyBuyAddress a) {
        AddressData d = addressData;
        d.id = a.getId();
        d.name = a.name;
        d.mobile = a.mobile;
        d.mobileReal = TextUtils.isEmpty(a.mobileReal) ? a.mobile : a.mobileReal;
        d.telephone = a.phone;
        d.email = a.email;
        d.postCode = a.postCode;
        d.addressDetail = a.addressDetail;
        d.provinceId = a.getProvinceId();
        d.cityId = a.getCityId();
        d.countyId = a.getCountyId();
        d.townId = a.getTownId();
        d.provinceName = a.areaName;
        d.cityName = a.cityName;
        d.countyName = a.countyName;
        d.townName = a.townName;
        d.isForeignOverSea = a.isForeignOverSea;
        d.isGangAoTai = a.isGangAoTai;
        d.areaCode = a.areaCode;
        d.nameCode = a.nameCode;
        d.latitude = a.latitude;
        d.longitude = a.longitude;
        d.coordType = toInt(a.coord_type);
        d.isDefault = a.isDefaultAddr();
        d.isEasyBuy = a.getIsDefaultFirst();
        d.isDefaultEasyBuy = d.isEasyBuy;
        d.paymentId = a.getPaymentId();
        d.pickId = a.getPickId();
        d.pickName = a.getPickName();
        // The address counts as self-pick when it has either a positive pick id or a non-empty
        // pick name; pickId 0 with pickName "" gives false.
        d.isSelfPick = d.pickId > 0 || !TextUtils.isEmpty(d.pickName);
        d.addressTagInfo = a.addressTagMap;
    }

    /**
     * Any failure, including null text (trim throws) or "1.5", returns 0; " 2 " is trimmed and
     * returns 2.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
