/*
 * Parcelable creator that rebuilds a SinceSite through its Parcel constructor and allocates arrays
 * of that type at the requested size.
 */
package com.jd.lib.address.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SinceSiteCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel parcel) {
		return new SinceSite(parcel);
	}

	@Override
	public Object[] newArray(int size) {
		return new SinceSite[size];
	}
}
