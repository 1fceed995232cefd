// Stand-in for the host platform's region-editing state: the chosen region and the four loaded region levels.
package com.weltetia.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class JDAddress implements Serializable {

    public String changeAddressMsg;
    public int currProvinceId;
    public int currCityId;
    public int currAreaId;
    public int currTownsId;

    private AddressGlobal addressGlobal;
    private AddressInfo provices;
    private AddressInfo city;
    private AddressInfo area;
    private AddressInfo town;

    public JDAddress() {
    }

    public AddressGlobal getAddressGlobal() { return addressGlobal; }
    public void setAddressGlobal(AddressGlobal addressGlobal) { this.addressGlobal = addressGlobal; }

    /** Provinces as last loaded (the name keeps the platform's spelling). */
    public AddressInfo getProvices() { return provices; }
    public void setProvices(AddressInfo provices) { this.provices = provices; }
    public AddressInfo getCity() { return city; }
    public void setCity(AddressInfo city) { this.city = city; }
    public AddressInfo getArea() { return area; }
    public void setArea(AddressInfo area) { this.area = area; }
    public AddressInfo getTown() { return town; }
    public void setTown(AddressInfo town) { this.town = town; }

    /** The loaded level lists: nothing reads them back. */
    public void setCurrProviceAddressAreas(ArrayList<AddressInfo.AddressAreas> areas) { }
    public void setCurrCityAddressAreas(ArrayList<AddressInfo.AddressAreas> areas) { }
    public void setCurrAreaAddressAreas(ArrayList<AddressInfo.AddressAreas> areas) { }
    public void setCurrTownsAddressAreas(ArrayList<AddressInfo.AddressAreas> areas) { }
}
