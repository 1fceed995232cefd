/*
 * Parcelable creator that rebuilds a SelfAddressProductInfo through its Parcel constructor and
 * allocates arrays of that type at the requested size.
 */
package com.jd.lib.address.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SelfAddressProductInfoCreator implements Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel parcel) {
			return new SelfAddressProductInfo(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return new SelfAddressProductInfo[size];
		}
	}
