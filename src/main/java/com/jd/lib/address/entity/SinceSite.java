/*
 * Describes one pickup site and copies it through a Parcel. writeToParcel and the Parcel
 * constructor handle the same fifteen fields in the same order, so a new field must go in at the
 * matching position in both; otherwise every later field is read from the wrong bytes. CREATOR is
 * the creator that SelfPickData passes when it rebuilds its site list.
 */
package com.jd.lib.address.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One self-pickup site; field names are the JSON keys of "pickSites" elements.
 */
public class SinceSite implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SinceSiteCreator();

    public int id;
    public String name;
    public String address;
    public String telephone;
    public String distance;
    public String showMessage;
    public boolean cabinetAvailable;
    public double latitude;
    /**
     * Spelled as the server spells it.
     */
    public double longtitude;
    public int idProvince;
    public int idCity;
    public int idArea;
    public int idTown;
    /**
     * Opening hours text.
     */
    public String pickTime;
    /**
     * Client-side marker: "itemTopTipType" marks the list header row.
     */
    public String itemType;

    public SinceSite() {
    }

    SinceSite(Parcel in) {
        id = in.readInt();
        name = in.readString();
        address = in.readString();
        telephone = in.readString();
        distance = in.readString();
        showMessage = in.readString();
        // cabinetAvailable travels as an int, 1 for true and 0 for false; any nonzero value reads
        // back as true.
        cabinetAvailable = in.readInt() != 0;
        latitude = in.readDouble();
        longtitude = in.readDouble();
        idProvince = in.readInt();
        idCity = in.readInt();
        idArea = in.readInt();
        idTown = in.readInt();
        pickTime = in.readString();
        itemType = in.readString();
    }

    public String getPickTime() {
        return pickTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(telephone);
        dest.writeString(distance);
        dest.writeString(showMessage);
        dest.writeInt(cabinetAvailable ? 1 : 0);
        dest.writeDouble(latitude);
        dest.writeDouble(longtitude);
        dest.writeInt(idProvince);
        dest.writeInt(idCity);
        dest.writeInt(idArea);
        dest.writeInt(idTown);
        dest.writeString(pickTime);
        dest.writeString(itemType);
    }
}
