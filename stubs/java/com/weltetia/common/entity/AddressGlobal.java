// Stand-in for the host platform's region/address holder (four region levels plus detail and coordinates).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AddressGlobal implements Serializable {

    public String areaCode;
    public String nameCode;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public String areaExplainMsg;
    public String areaExplainUrl;

    private long id;
    private int idProvince;
    private int idCity;
    private int idArea;
    private int idTown;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String townName;
    private String where;
    private String addressDetail;
    private String latitude;
    private String longitude;
    private String coordType;

    public AddressGlobal() {
    }

    /** Copies a user address into this object (its county name becomes the area name). */
    public void parseUserAddress(UserAddress address) {
        if (address == null) {
            return;
        }
        id = address.id;
        idProvince = address.idProvince;
        idCity = address.idCity;
        idArea = address.idArea;
        idTown = address.idTown;
        provinceName = address.ProvinceName;
        cityName = address.CityName;
        areaName = address.CountryName;
        townName = address.TownName;
        where = address.where;
        addressDetail = address.addressDetail;
        isForeignOverSea = address.isForeignOverSea;
        isGangAoTai = address.isGangAoTai;
        areaCode = address.areaCode;
        nameCode = address.nameCode;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }

    public int getIdProvince() { return idProvince; }
    public void setIdProvince(int idProvince) { this.idProvince = idProvince; }
    public int getIdCity() { return idCity; }
    public void setIdCity(int idCity) { this.idCity = idCity; }
    public int getIdArea() { return idArea; }
    public void setIdArea(int idArea) { this.idArea = idArea; }
    public int getIdTown() { return idTown; }
    public void setIdTown(int idTown) { this.idTown = idTown; }

    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAreaName() { return areaName; }
    public void setAreaName(String areaName) { this.areaName = areaName; }
    public String getTownName() { return townName; }
    public void setTownName(String townName) { this.townName = townName; }

    public String getWhere() { return where; }
    public void setWhere(String where) { this.where = where; }
    public String getAddressDetail() { return addressDetail; }
    public void setAddressDetail(String addressDetail) { this.addressDetail = addressDetail; }

    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getCoordType() { return coordType; }
    public void setCoordType(String coordType) { this.coordType = coordType; }

    public void setIsUserAddress(boolean isUserAddress) { }
}
