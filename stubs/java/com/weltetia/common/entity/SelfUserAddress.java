// Stand-in for the host platform's pickup-site address entity (a UserAddress with site fields), Parcelable.
package com.weltetia.common.entity;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class SelfUserAddress extends UserAddress {

    public int pickId;
    public String pickName;
    public String pickIcon;
    public boolean canUse;
    public String cantUseMsg;
    /** 1 text only, 2 text and icon. */
    public int cantUseType;
    public List<Long> cantUseSkuList;
    public String minDistance;
    public String minDistanceMsg;
    public boolean isRecommendAddress;

    public SelfUserAddress() {
    }

    protected SelfUserAddress(Parcel in) {
        super(in);
        pickId = in.readInt();
        pickName = in.readString();
        pickIcon = in.readString();
        canUse = in.readInt() != 0;
        cantUseMsg = in.readString();
        cantUseType = in.readInt();
        int n = in.readInt();
        if (n >= 0) {
            cantUseSkuList = new ArrayList<Long>(n);
            for (int i = 0; i < n; i++) {
                cantUseSkuList.add(in.readLong());
            }
        }
        minDistance = in.readString();
        minDistanceMsg = in.readString();
        isRecommendAddress = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(pickId);
        dest.writeString(pickName);
        dest.writeString(pickIcon);
        dest.writeInt(canUse ? 1 : 0);
        dest.writeString(cantUseMsg);
        dest.writeInt(cantUseType);
        if (cantUseSkuList == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(cantUseSkuList.size());
            for (Long sku : cantUseSkuList) {
                dest.writeLong(sku == null ? 0L : sku);
            }
        }
        dest.writeString(minDistance);
        dest.writeString(minDistanceMsg);
        dest.writeInt(isRecommendAddress ? 1 : 0);
    }

    public static final Creator<SelfUserAddress> CREATOR = new Creator<SelfUserAddress>() {
        @Override
        public SelfUserAddress createFromParcel(Parcel in) {
            return new SelfUserAddress(in);
        }

        @Override
        public SelfUserAddress[] newArray(int size) {
            return new SelfUserAddress[size];
        }
    };
}
