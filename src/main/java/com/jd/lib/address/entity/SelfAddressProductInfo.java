/*
 * Carries an SKU's image URL and name through a Parcel. The Parcel constructor reads the two
 * strings in the order writeToParcel writes them, so a new field must take the same position in
 * both.
 */
package com.jd.lib.address.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An SKU that cannot use a pickup site; element of "skuList".
 */
public class SelfAddressProductInfo implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SelfAddressProductInfoCreator();

    public String imageUrl;
    public String name;

    public SelfAddressProductInfo() {
    }

    SelfAddressProductInfo(Parcel in) {
        imageUrl = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(name);
    }
}
