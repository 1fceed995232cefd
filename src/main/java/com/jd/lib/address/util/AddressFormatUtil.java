/*
 * Formats address data for display: it compares two addresses, joins region names with or without
 * spaces, masks a decrypted mobile number and shortens a name by a width weight. Null inputs give
 * an empty string or false instead of throwing.
 */
package com.jd.lib.address.util;

import android.text.TextUtils;

import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.corelib.utils.Log;

import java.util.regex.Pattern;

/**
 * 地址格式化工具
 */
public final class AddressFormatUtil {
	/**
	 * 获取匹配的地址
	 */
	public static boolean isSameAddress(UserAddress mEditAddress, UserAddress mSelectAddress, int pageType) {
		if (mEditAddress == null || mSelectAddress == null) {
			return false;
		}
		// An ID of 0 falls back to text comparison in AddressTextUtils. Positive equal IDs match
		// unless pageType is 1101, and every other ID case is no match. Example: IDs 5 and 5 give
		// true, or false on page type 1101.
		if (mSelectAddress.id == 0) {
			return AddressTextUtils.isSameAddress(mEditAddress, mSelectAddress);
		} else {
			if (mSelectAddress.id > 0 && mEditAddress.id > 0 && mEditAddress.id == mSelectAddress.id) {
				return pageType != 1101;
			} else {
				return false;
			}
		}
	}

	/**
	 * 将地址名称拼成字符串
	 */
	public static String getFullAddress(AddressGlobal addressGlobal) {
		return addressGlobal == null? "" : (addressGlobal.getProvinceName() + addressGlobal.getCityName() + addressGlobal.getAreaName() + addressGlobal.getTownName());
	}

	public static String getFullAddress(NewEasyBuyAddress address) {
		// The first slot here takes getAreaName, then city, county and town, with no separator
		// between the parts.
		return address == null? "" : (address.getAreaName() + address.getCityName() + address.getCountyName() + address.getTownName());
	}

	/**
	 * 脱敏展示手机号码
	 */
	public static String formatMobile(String phone) {
		StringBuffer phoneStr = new StringBuffer();
		if (!TextUtils.isEmpty(phone)) {
			try {
				// The stored number is decrypted with 3DES-ECB first. A result of at least 11
				// chars keeps chars 0-2 and 7-10 around four stars, so 12345678901 becomes
				// 123****8901 and anything past the eleventh char is dropped. Shorter results and
				// decrypt exceptions return an empty string.
				phone = DesCommonUtils.decryptThreeDESECB(phone, DesCommonUtils.key);
				if (phone.length() >= 11) {
					phoneStr.append(phone.substring(0, 3)).append("****").append(phone.substring(7, 11));
				} else {
					phoneStr = new StringBuffer();
				}
			} catch (Exception e) {
				if (Log.D) {
					e.printStackTrace();
				}
			}
		}
		return phoneStr.toString();
	}

	/**
	 * 省略地址
	 */
	public static String formatName(String address) {
		address = address == null ? "" : address;

		// Width weight: each char in U+4E00..U+9FBF counts 2 and any other char counts 1.
		int num = 0;
		char[] chars = address.toCharArray();
		for (char c : chars) {
			boolean isChinese = c >= 0x4E00 && c <= 0x9FBF;
			if (isChinese) {
				num += 2;
			} else {
				num++;
			}
		}

		// Only weights 9 and 10 are shortened. All-CJK text can reach 10 only as five chars, and
		// it keeps 4 plus an ellipsis. Letters-only text of 9 or 10 letters keeps 8, so abcdefghij
		// becomes abcdefgh…. Mixed text and every other weight come back unchanged.
		if (num > 8 && num <= 10) {
			String pattern = "[\\u4E00-\\u9FBF]+";
			if (address != null && Pattern.compile(pattern).matcher(address).matches()) {
				//中文处理：只显示前4个字符
				address = address.substring(0, 4) + "…";

			} else if (address != null && Pattern.compile("^[a-zA-Z]*").matcher(address).matches()) {
				//英文处理：只显示前8个字符
				address = address.substring(0, 8) + "…";
			}
		}

		return address;
	}

	public static String getSpacedAddress(AddressGlobal addressGlobal) {
		return addressGlobal == null? "" : (appendSpaceIfLatin(addressGlobal.getProvinceName()) + appendSpaceIfLatin(addressGlobal.getCityName()) + appendSpaceIfLatin(addressGlobal.getAreaName()) + appendSpaceIfLatin(addressGlobal.getTownName())).trim();
	}

	public static String getAreaText(UserAddress address) {
		return address == null? "" : (appendSpaceIfLatin(address.getProvinceName()) + appendSpaceIfLatin(address.getCityName()) + appendSpaceIfLatin(address.getCountryName()) + appendSpaceIfLatin(address.getTownName())).trim();
	}

	public static String getEasyBuyAreaText(NewEasyBuyAddress address) {
		return address == null? "" : (appendSpaceIfLatin(address.getAreaName()) + appendSpaceIfLatin(address.getCityName()) + appendSpaceIfLatin(address.getCountyName()) + appendSpaceIfLatin(address.getTownName())).trim();
	}

	/**
	 * Names made only of Latin words joined by single spaces or hyphens get a trailing space so
	 * joined parts stay apart, e.g. New York becomes "New York ", and the callers trim the last
	 * space away. Other names are returned as they are.
	 */
	public static String appendSpaceIfLatin(String info) {
		if (TextUtils.isEmpty(info)) {
			return "";
		}
		String pattern = "^[a-zA-Z]+(?:[\\s-][a-zA-Z]+)*$";
		if (!Pattern.compile(pattern).matcher(info).matches()) {
			return info;
		}
		return info + " ";
	}
}
