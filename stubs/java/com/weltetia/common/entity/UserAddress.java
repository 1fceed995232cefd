// Stand-in for the host platform's order (checkout) address entity: JSON-bound by field names, Parcelable.
package com.weltetia.common.entity;

import android.os.Parcel;

import com.weltetia.common.entity.settlement.AddressTagInfo;

public class UserAddress extends UserInfoCommon {

    public long id;
    public String name;
    public String mobile;
    public String mobileReal;
    public String phone;
    public String email;
    public String postCode;
    public String zip;
    public String identityCard;
    public String addressDetail;
    public String where;
    public int idProvince;
    public int idCity;
    public int idArea;
    public int idTown;
    public String ProvinceName;
    public String CityName;
    public String CountryName;
    public String TownName;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public boolean isAreaWrong;
    public boolean isNoIdTown;
    public boolean isSelected;
    public boolean IsDefaultAddr;
    public int TypeId;
    public String areaCode;
    public String nameCode;
    public double latitudeDB;
    public double longitudeDB;
    public String coordType;
    /** 0 normal, 1 pickup site, 2 recommended pickup site. */
    public int viewType;
    public AddressTagInfo addressTagMap;

    public UserAddress() {
    }

    protected UserAddress(Parcel in) {
        super(in);
        id = in.readLong();
        name = in.readString();
        mobile = in.readString();
        mobileReal = in.readString();
        phone = in.readString();
        email = in.readString();
        postCode = in.readString();
        zip = in.readString();
        identityCard = in.readString();
        addressDetail = in.readString();
        where = in.readString();
        idProvince = in.readInt();
        idCity = in.readInt();
        idArea = in.readInt();
        idTown = in.readInt();
        ProvinceName = in.readString();
        CityName = in.readString();
        CountryName = in.readString();
        TownName = in.readString();
        isForeignOverSea = in.readInt() != 0;
        isGangAoTai = in.readInt() != 0;
        isAreaWrong = in.readInt() != 0;
        isNoIdTown = in.readInt() != 0;
        isSelected = in.readInt() != 0;
        IsDefaultAddr = in.readInt() != 0;
        TypeId = in.readInt();
        areaCode = in.readString();
        nameCode = in.readString();
        latitudeDB = in.readDouble();
        longitudeDB = in.readDouble();
        coordType = in.readString();
        viewType = in.readInt();
        addressTagMap = in.readParcelable(AddressTagInfo.class.getClassLoader());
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
        dest.writeString(zip);
        dest.writeString(identityCard);
        dest.writeString(addressDetail);
        dest.writeString(where);
        dest.writeInt(idProvince);
        dest.writeInt(idCity);
        dest.writeInt(idArea);
        dest.writeInt(idTown);
        dest.writeString(ProvinceName);
        dest.writeString(CityName);
        dest.writeString(CountryName);
        dest.writeString(TownName);
        dest.writeInt(isForeignOverSea ? 1 : 0);
        dest.writeInt(isGangAoTai ? 1 : 0);
        dest.writeInt(isAreaWrong ? 1 : 0);
        dest.writeInt(isNoIdTown ? 1 : 0);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(IsDefaultAddr ? 1 : 0);
        dest.writeInt(TypeId);
        dest.writeString(areaCode);
        dest.writeString(nameCode);
        dest.writeDouble(latitudeDB);
        dest.writeDouble(longitudeDB);
        dest.writeString(coordType);
        dest.writeInt(viewType);
        dest.writeParcelable(addressTagMap, flags);
    }

    public static final Creator<UserAddress> CREATOR = new Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    public String getName() { return name; }
    public String getMobile() { return mobile; }
    public String getAddressDetail() { return addressDetail; }
    public String getWhere() { return where; }
    public int getIdProvince() { return idProvince; }
    public int getIdCity() { return idCity; }
    public int getIdArea() { return idArea; }
    public int getIdTown() { return idTown; }
    public String getProvinceName() { return ProvinceName; }
    public String getCityName() { return CityName; }
    public String getCountryName() { return CountryName; }
    public String getTownName() { return TownName; }
    public boolean getIsNoIdTown() { return isNoIdTown; }
    public int getTypeId() { return TypeId; }

    public boolean IsDefaultAddr() {
        return IsDefaultAddr;
    }

    /** The region part of this address as an AddressGlobal. */
    public AddressGlobal getAddressGlobal() {
        AddressGlobal global = new AddressGlobal();
        global.parseUserAddress(this);
        return global;
    }

    /** Puts the region of the given AddressGlobal into this address; null changes nothing. */
    public void setAddressGlobal(AddressGlobal global) {
        if (global == null) {
            return;
        }
        idProvince = global.getIdProvince();
        idCity = global.getIdCity();
        idArea = global.getIdArea();
        idTown = global.getIdTown();
        ProvinceName = global.getProvinceName();
        CityName = global.getCityName();
        CountryName = global.getAreaName();
        TownName = global.getTownName();
        isForeignOverSea = global.isForeignOverSea;
        isGangAoTai = global.isGangAoTai;
        areaCode = global.areaCode;
        nameCode = global.nameCode;
    }
}
