// Stand-in for the host platform's common user-info base: region explanation texts, Parcelable.
package com.weltetia.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Base of UserAddress and NewEasyBuyAddress, so either can travel as the "UserAddress" extra. */
public class UserInfoCommon implements Parcelable {

    public String areaExplainMsg;
    public String areaExplainUrl;

    public UserInfoCommon() {
    }

    protected UserInfoCommon(Parcel in) {
        areaExplainMsg = in.readString();
        areaExplainUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaExplainMsg);
        dest.writeString(areaExplainUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfoCommon> CREATOR = new Creator<UserInfoCommon>() {
        @Override
        public UserInfoCommon createFromParcel(Parcel in) {
            return new UserInfoCommon(in);
        }

        @Override
        public UserInfoCommon[] newArray(int size) {
            return new UserInfoCommon[size];
        }
    };

    public String getAreaExplainMsg() { return areaExplainMsg; }
    public String getAreaExplainUrl() { return areaExplainUrl; }
}
