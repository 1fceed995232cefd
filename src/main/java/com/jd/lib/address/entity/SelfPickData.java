/*
 * Holds the pick-site response and moves it through a Parcel. writeToParcel writes the scalars and
 * then the site list, and the Parcel constructor reads them back in that order, rebuilding the
 * list with SinceSite's creator.
 */
package com.jd.lib.address.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Response of getSelfPickSiteList; field names are the JSON keys.
 */
public class SelfPickData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SelfPickDataCreator();

    public long addressId;
    public String address;
    public double latitude;
    /**
     * Spelled as the server spells it.
     */
    public double longtitude;
    public boolean isMapHidden;
    public ArrayList<SinceSite> pickSites;

    public SelfPickData() {
    }

    SelfPickData(Parcel in) {
        addressId = in.readLong();
        address = in.readString();
        latitude = in.readDouble();
        longtitude = in.readDouble();
        // The boolean travels as an int, 1 for true and 0 for false; any nonzero value reads back
        // as true.
        isMapHidden = in.readInt() != 0;
        pickSites = in.createTypedArrayList((Parcelable.Creator<SinceSite>) SinceSite.CREATOR);
    }

    public ArrayList<SinceSite> getPickSites() {
        return pickSites;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(addressId);
        dest.writeString(address);
        dest.writeDouble(latitude);
        dest.writeDouble(longtitude);
        dest.writeInt(isMapHidden ? 1 : 0);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(pickSites);
    }
}
