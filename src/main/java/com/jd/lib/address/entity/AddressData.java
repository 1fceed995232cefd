/*
 * Holds one address as flat public fields (region ids and names, contact data, flags, coordinates)
 * and derives display text from them. getFullAddress builds on getRegionAddress, which passes each
 * of the four region names through append in order, skipping empty ones and trimming the rest.
 */
package com.jd.lib.address.entity;

import android.text.TextUtils;

import com.weltetia.common.entity.settlement.AddressTagInfo;

import java.io.Serializable;

/**
 * The address being edited on the MVVM edit page.
 */
public class AddressData implements Serializable {
    public long id;

    public int provinceId;
    public int cityId;
    public int countyId;
    public int townId;
    public String provinceName;
    public String cityName;
    public String countyName;
    public String townName;

    public String name;
    public String mobile;
    public String mobileReal;
    public String addressDetail;
    public String areaCode;
    public String nameCode;
    public String postCode;
    public String email;
    public String telephone;
    public String identityCard;

    public int typeId;
    public int coordType;
    public double latitude;
    public double longitude;

    public boolean isDefault;
    public boolean isEasyBuy;
    public boolean isDefaultEasyBuy;
    public boolean isSelfPick;
    public boolean isJump2Order;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public boolean isUseVoice;
    public boolean isSelected;

    public int paymentId;
    public int pickId;
    public String pickName;
    public String voiceText;

    public AddressTagInfo addressTagInfo;

    public String areaExplainMsg;
    public String areaExplainUrl;
    public boolean isAreaWrong;
    /**
     * Boxed: null means the source did not say.
     */
    public Boolean isNoIdTown;

    /**
     * Province, city, county and town names joined; "" when none is set.
     */
    public String getRegionAddress() {
        // The parts are joined with no separator: province " Beijing " and city "Chaoyang", with
        // null county and town, give "BeijingChaoyang".
        StringBuilder sb = new StringBuilder();
        append(sb, provinceName);
        append(sb, cityName);
        append(sb, countyName);
        append(sb, townName);
        return sb.toString();
    }

    /**
     * The region names followed by the detail address.
     */
    public String getFullAddress() {
        // A null detail adds "" rather than the text "null", so with no region names and no detail
        // the result is "".
        return getRegionAddress() + (addressDetail == null ? "" : addressDetail);
    }

    /**
     * Null and empty parts are skipped; a part of only spaces passes the check but trims to "", so
     * it adds nothing.
     */
    private static void append(StringBuilder sb, String part) {
        if (!TextUtils.isEmpty(part)) {
            sb.append(part.trim());
        }
    }
}
