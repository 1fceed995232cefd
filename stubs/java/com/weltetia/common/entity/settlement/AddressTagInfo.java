// Stand-in for the host platform's address tag (home, company, school or a user tag): Parcelable and Serializable.
package com.weltetia.common.entity.settlement;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AddressTagInfo implements Parcelable, Serializable {

    public int addressTagId;
    public String addressTagName;
    /** 1 preset tag, 2 user-defined tag. */
    public int addressTagType;

    public AddressTagInfo() {
    }

    protected AddressTagInfo(Parcel in) {
        addressTagId = in.readInt();
        addressTagName = in.readString();
        addressTagType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(addressTagId);
        dest.writeString(addressTagName);
        dest.writeInt(addressTagType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressTagInfo> CREATOR = new Creator<AddressTagInfo>() {
        @Override
        public AddressTagInfo createFromParcel(Parcel in) {
            return new AddressTagInfo(in);
        }

        @Override
        public AddressTagInfo[] newArray(int size) {
            return new AddressTagInfo[size];
        }
    };
}
