/*
 * Fluent builder for the Intent that opens EditAddressActivity. Each setter writes one extra under
 * a fixed key into the inherited intent and returns this, so calls chain and getIntent returns the
 * filled Intent at the end. A later call with the same key overwrites the earlier value.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.os.Parcelable;

import com.jd.lib.address.activity.EditAddressActivity;
import com.weltetia.common.entity.UserInfoCommon;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressTagInfo;

import java.util.ArrayList;

public final class AddressIntentBuilder extends BaseIntentBuilder {
	public AddressIntentBuilder(Context context) {
		super(context, EditAddressActivity.class);
	}
	public AddressIntentBuilder showLocation(boolean b) {
		intent.putExtra("show_location", b);
		return this;
	}
	public AddressIntentBuilder supportEncode(boolean b) {
		intent.putExtra("isSupportEncode", b);
		return this;
	}

	public AddressIntentBuilder addressTagList(ArrayList<AddressTagInfo> addressTagList) {
		intent.putParcelableArrayListExtra("addressTagList", addressTagList);
		return this;
	}
	public AddressIntentBuilder defaultAddressTitle(String tip) {
		intent.putExtra("defaultAddressTitle", tip);
		return this;
	}
	public AddressIntentBuilder defaultAddressMsg(String tip) {
		intent.putExtra("defaultAddressMsg", tip);
		return this;
	}

	public AddressIntentBuilder businessType(int niewOwn) {
		intent.putExtra("businessType", niewOwn);
		return this;
	}

	public AddressIntentBuilder pageSource(int buyNow) {
		intent.putExtra("pageSource", buyNow);
		return this;
	}

	public AddressIntentBuilder pageType(int edit) {
		// The key is PageType with a capital P, unlike most keys here, and the reading side must
		// use the same spelling.
		intent.putExtra("PageType", edit);
		return this;
	}

	public AddressIntentBuilder userAddress(UserInfoCommon userAddress) {
		// Only a runtime Parcelable is stored; any other UserInfoCommon is skipped without error,
		// so no UserAddress extra is set.
		if (userAddress instanceof Parcelable) {
			intent.putExtra("UserAddress", userAddress);
		}
		return this;
	}

	public AddressIntentBuilder selectedAddressTag(AddressTagInfo selectedAddressTag) {
		if (selectedAddressTag instanceof Parcelable) {
			// The cast selects the Parcelable overload of putExtra, and a tag that is not
			// Parcelable is skipped the same way.
			intent.putExtra("selectedAddressTag", (Parcelable) selectedAddressTag);
		}
		return this;
	}

	public AddressIntentBuilder showDeleteButton(boolean hasDeleteAddress) {
		intent.putExtra("isShowDeleteButton", hasDeleteAddress);
		return this;
	}

	public AddressIntentBuilder intelligentReminder(AddressIntelligentReminder intelligentReminder) {
		intent.putExtra("addressIntelligentReminder", intelligentReminder);
		return this;
	}

	public AddressIntentBuilder closeClipboard(boolean b) {
		intent.putExtra("isCloseClipboard", b);
		return this;
	}

	public AddressIntentBuilder hasSetDefaultAddress(boolean hasSetDefaultAddress) {
		intent.putExtra("hasSetDefaultAddress", hasSetDefaultAddress);
		return this;
	}
}
