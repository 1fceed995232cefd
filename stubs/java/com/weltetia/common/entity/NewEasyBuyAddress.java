// Stand-in for the host platform's easy-buy (address book) address entity: JSON-bound by field names, Parcelable.
package com.weltetia.common.entity;

import android.os.Parcel;

import com.weltetia.common.entity.settlement.AddressTagInfo;

public class NewEasyBuyAddress extends UserInfoCommon {

    public long id;
    public String name;
    public String mobile;
    public String mobileReal;
    public String phone;
    public String email;
    public String postCode;
    public String addressDetail;
    public String fullAddress;
    public String addressName;
    public Integer provinceId = 0;
    public Integer cityId = 0;
    public Integer countyId = 0;
    public Integer townId = 0;
    /** The province name. */
    public String areaName;
    public String cityName;
    public String countyName;
    public String townName;
    public Boolean isDefaultAddr = Boolean.FALSE;
    public Boolean isDefaultFirst = Boolean.FALSE;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public String areaCode;
    public String nameCode;
    public double latitude;
    public double longitude;
    public String latitudeString;
    public String longitudeString;
    public String coord_type;
    public Integer paymentId = 0;
    public Integer pickId = 0;
    public String pickName;
    public AddressTagInfo addressTagMap;
    public AddressBottomTagMap addressBottomTagMap;

    public NewEasyBuyAddress() {
    }

    protected NewEasyBuyAddress(Parcel in) {
        super(in);
        ClassLoader loader = NewEasyBuyAddress.class.getClassLoader();
        id = in.readLong();
        name = in.readString();
        mobile = in.readString();
        mobileReal = in.readString();
        phone = in.readString();
        email = in.readString();
        postCode = in.readString();
        addressDetail = in.readString();
        fullAddress = in.readString();
        addressName = in.readString();
        provinceId = (Integer) in.readValue(loader);
        cityId = (Integer) in.readValue(loader);
        countyId = (Integer) in.readValue(loader);
        townId = (Integer) in.readValue(loader);
        areaName = in.readString();
        cityName = in.readString();
        countyName = in.readString();
        townName = in.readString();
        isDefaultAddr = (Boolean) in.readValue(loader);
        isDefaultFirst = (Boolean) in.readValue(loader);
        isForeignOverSea = in.readInt() != 0;
        isGangAoTai = in.readInt() != 0;
        areaCode = in.readString();
        nameCode = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        latitudeString = in.readString();
        longitudeString = in.readString();
        coord_type = in.readString();
        paymentId = (Integer) in.readValue(loader);
        pickId = (Integer) in.readValue(loader);
        pickName = in.readString();
        addressTagMap = in.readParcelable(AddressTagInfo.class.getClassLoader());
        addressBottomTagMap = (AddressBottomTagMap) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(mobileReal);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(postCode);
        dest.writeString(addressDetail);
        dest.writeString(fullAddress);
        dest.writeString(addressName);
        dest.writeValue(provinceId);
        dest.writeValue(cityId);
        dest.writeValue(countyId);
        dest.writeValue(townId);
        dest.writeString(areaName);
        dest.writeString(cityName);
        dest.writeString(countyName);
        dest.writeString(townName);
        dest.writeValue(isDefaultAddr);
        dest.writeValue(isDefaultFirst);
        dest.writeInt(isForeignOverSea ? 1 : 0);
        dest.writeInt(isGangAoTai ? 1 : 0);
        dest.writeString(areaCode);
        dest.writeString(nameCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(latitudeString);
        dest.writeString(longitudeString);
        dest.writeString(coord_type);
        dest.writeValue(paymentId);
        dest.writeValue(pickId);
        dest.writeString(pickName);
        dest.writeParcelable(addressTagMap, flags);
        dest.writeSerializable(addressBottomTagMap);
    }

    public static final Creator<NewEasyBuyAddress> CREATOR = new Creator<NewEasyBuyAddress>() {
        @Override
        public NewEasyBuyAddress createFromParcel(Parcel in) {
            return new NewEasyBuyAddress(in);
        }

        @Override
        public NewEasyBuyAddress[] newArray(int size) {
            return new NewEasyBuyAddress[size];
        }
    };

    /** Display name of a payment id: 1 or 200 cash on delivery, otherwise online payment. */
    public static String resolvePaymentName(int paymentId) {
        return (paymentId == 1 || paymentId == 200) ? "货到付款" : "在线支付";
    }

    private static Integer zeroIfNull(Integer value) {
        return value == null ? Integer.valueOf(0) : value;
    }

    public long getId() { return id; }
    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getPhone() { return phone; }
    public String getEmail() { return email; }
    public String getAddressDetail() { return addressDetail; }
    public String getFullAddress() { return fullAddress; }
    public String getAddressName() { return addressName; }
    public String getAreaName() { return areaName; }
    public String getCityName() { return cityName; }
    public String getCountyName() { return countyName; }
    public String getTownName() { return townName; }
    public Integer getProvinceId() { return zeroIfNull(provinceId); }
    public Integer getCityId() { return zeroIfNull(cityId); }
    public Integer getCountyId() { return zeroIfNull(countyId); }
    public Integer getTownId() { return zeroIfNull(townId); }
    public Integer getPaymentId() { return zeroIfNull(paymentId); }
    public Integer getPickId() { return zeroIfNull(pickId); }
    public String getPickName() { return pickName; }

    public boolean getIsDefaultFirst() {
        return isDefaultFirst != null && isDefaultFirst;
    }

    public boolean isDefaultAddr() {
        return isDefaultAddr != null && isDefaultAddr;
    }
}
