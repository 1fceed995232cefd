// Stand-in for the host platform's editor intent parameter (selection, delete button, region explanation), Parcelable.
package com.weltetia.common.entity.settlement;

import android.os.Parcel;
import android.os.Parcelable;

import com.weltetia.common.entity.UserInfoCommon;

public class NewAddressIntentParameter implements Parcelable {

    public boolean isSelect;
    public boolean isShowDeleteBtn;
    private UserInfoCommon userInfoCommon;

    public NewAddressIntentParameter() {
    }

    protected NewAddressIntentParameter(Parcel in) {
        isSelect = in.readInt() != 0;
        isShowDeleteBtn = in.readInt() != 0;
        userInfoCommon = in.readParcelable(UserInfoCommon.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isSelect ? 1 : 0);
        dest.writeInt(isShowDeleteBtn ? 1 : 0);
        dest.writeParcelable(userInfoCommon, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewAddressIntentParameter> CREATOR = new Creator<NewAddressIntentParameter>() {
        @Override
        public NewAddressIntentParameter createFromParcel(Parcel in) {
            return new NewAddressIntentParameter(in);
        }

        @Override
        public NewAddressIntentParameter[] newArray(int size) {
            return new NewAddressIntentParameter[size];
        }
    };

    public UserInfoCommon getUserInfoCommon() {
        return userInfoCommon;
    }

    public void setUserInfoCommon(UserInfoCommon userInfoCommon) {
        this.userInfoCommon = userInfoCommon;
    }
}
