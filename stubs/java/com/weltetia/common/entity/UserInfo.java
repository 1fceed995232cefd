// Stand-in for the host platform's user-info result: carries the saved address back to the caller, Parcelable.
package com.weltetia.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {

    private UserAddress userAddress;

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        userAddress = in.readParcelable(UserAddress.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(userAddress, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
