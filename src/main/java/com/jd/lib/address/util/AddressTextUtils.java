/*
 * Stateless helpers for address screens. They validate strings, compare addresses, build a region
 * key, wrap 3DES encryption and decryption, convert an easy-buy address to JSON, check location
 * providers, and read fields from input entities. Most methods accept null input and return false,
 * "", 0 or the given default. Encryption and parsing failures are caught and printed, and the
 * input or default is returned.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInitData;
import com.jd.lib.address.entity.AddressInputEntity;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.entity.DesCommonUtils;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.UserAddress;
import com.weltetia.common.entity.settlement.AddressAllInfo;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.common.entity.settlement.RealRegion;
import com.weltetia.common.utils.AddressUtil;
import com.weltetia.corelib.utils.Log;

import org.json.JSONObject;

/**
 * Stateless text and validation utility functions for address operations.
 */
public final class AddressTextUtils {

    /**
     * True for null, "" and any one-character string.
     */
    public static boolean isEmptyOrSingleChar(String text) {
        return TextUtils.isEmpty(text) || text.length() == 1;
    }

    /**
     * True only when the text contains the literal marker "[#0x01]".
     */
    public static boolean containsSplitMarker(String text) {
        return !TextUtils.isEmpty(text) && text.contains("[#0x01]");
    }

    /**
     * Covers null, empty, one-character and marker-containing text. The isEmpty test adds nothing
     * beyond the first check.
     */
    public static boolean isInvalidValue(String text) {
        return isEmptyOrSingleChar(text) || TextUtils.isEmpty(text) || containsSplitMarker(text);
    }

    /**
     * Equal only when both are non-null and all six name, where and mobile fields are non-empty.
     * They are compared after trimming, so " Ann " matches "Ann".
     */
    public static boolean isSameAddress(UserAddress addr1, UserAddress addr2) {
        boolean result;
        if (addr1 != null && addr2 != null) {
            String name1 = addr2.getName();
            String address1 = addr2.getWhere();
            String mobile1 = addr2.getMobile();
            String name2 = addr1.getName();
            String address2 = addr1.getWhere();
            String mobile2 = addr1.getMobile();
            boolean isNameEffective = !TextUtils.isEmpty(name1) && !TextUtils.isEmpty(address1) && !TextUtils.isEmpty(mobile1) && !TextUtils.isEmpty(name2) && !TextUtils.isEmpty(address2) && !TextUtils.isEmpty(mobile2);
            // The non-empty check runs first, so the trim calls never see null.
            result = isNameEffective && TextUtils.equals(name1.trim(), name2.trim()) && TextUtils.equals(address1.trim(), address2.trim()) && TextUtils.equals(mobile1.trim(), mobile2.trim());
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Turns null into "", and returns any non-empty string unchanged.
     */
    public static String nullToEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /** True for null, "" and whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Joins the global region names, the detail and the real-region names into one key, with
     * "NULL" standing in for each missing part. For example, province P, city C, empty area, null
     * town, detail D and no allInfo give "P-C-NULL-NULL_D_NULL-NULL-NULL-NULL". addressGlobal must
     * be non-null.
     */
    public static String buildAddressKey(AddressGlobal addressGlobal, String addressDetail, AddressAllInfo addressAllInfo) {
        String provName = TextUtils.isEmpty(addressGlobal.getProvinceName()) ? "NULL" : addressGlobal.getProvinceName();
        String fullName = joinRegion(provName, addressGlobal.getCityName());
        fullName = joinRegion(fullName, addressGlobal.getAreaName());
        fullName = joinRegion(fullName, addressGlobal.getTownName());

        String addressKey = fullName + "_" + (TextUtils.isEmpty(addressDetail) ? "NULL" : addressDetail);
        // Used as-is when no addressAllInfo is given, so the key always has four region slots.
        String regionName = "NULL-NULL-NULL-NULL";
        if (addressAllInfo != null) {
            RealRegion rr = addressAllInfo.getRealRegion();
            String t1 = rr.getProvince().getName();
            String t2 = rr.getCity().getName();
            String t3 = rr.getArea().getName();
            String t4 = rr.getTown().getName();
            // Only the first name needs an explicit default here. joinRegion already substitutes
            // "NULL" for the later ones.
            t1 = TextUtils.isEmpty(t1) ? "NULL" : t1;

            regionName = joinRegion(t1, t2);
            regionName = joinRegion(regionName, t3);
            regionName = joinRegion(regionName, t4);
        }

        addressKey = addressKey + "_" + regionName;
        return addressKey;
    }

    /** The same key for an easy-buy save answer, which carries the same realRegion. */
    public static String buildAddressKey(AddressGlobal addressGlobal, String addressDetail, EasyBuyAddAddressAllInfo info) {
        // Wraps the easy-buy realRegion in an AddressAllInfo so both overloads share one key
        // format. A null info gives the all-NULL region part.
        AddressAllInfo allInfo = null;
        if (info != null) {
            allInfo = new AddressAllInfo();
            allInfo.realRegion = info.getRealRegion();
        }
        return buildAddressKey(addressGlobal, addressDetail, allInfo);
    }

    /**
     * Always appends a dash, so the result grows by exactly one segment: ("P", null) gives
     * "P-NULL".
     */
    private static String joinRegion(String base, String next) {
        return !TextUtils.isEmpty(next) ? base + "-" + next : base + "-NULL";
    }

    /**
     * Decrypts with the shared 3DES key only when asked and the text is non-empty. If decryption
     * throws, the original text is returned.
     */
    public static String decode(boolean needDecrypt, String text) {
        String result = text;
        if (needDecrypt && !TextUtils.isEmpty(result)) {
            try {
                result = DesCommonUtils.decryptThreeDESECB(result, DesCommonUtils.key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Mirror of decode: encrypts with the shared 3DES key, and returns the text unchanged when not
     * asked, when it is empty, or when encryption throws.
     */
    public static String encodeText(boolean needEncrypt, String text) {
        String result = text;
        if (needEncrypt && !TextUtils.isEmpty(result)) {
            try {
                result = DesCommonUtils.encryptThreeDESECB(result, DesCommonUtils.key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Builds the JSON for an easy-buy address. fullAddress, name, addressDetail and email are
     * encrypted only when isEncrypted is set. A null address yields an empty object.
     */
    public static JSONObject addressToJson(NewEasyBuyAddress address, boolean isEncrypted) {
        JSONObject jsonObjectAddr = new JSONObject();
        if (address != null) {
            try {
                jsonObjectAddr.put("id", address.getId());
                jsonObjectAddr.put("easyBuy", true);
                jsonObjectAddr.put("defaultFirst", address.getIsDefaultFirst());
                jsonObjectAddr.put("fullAddress", encodeText(isEncrypted, address.getFullAddress()));
                jsonObjectAddr.put("addressName", address.getAddressName());
                jsonObjectAddr.put("name", encodeText(isEncrypted, address.getName()));
                jsonObjectAddr.put("provinceId", address.getProvinceId());
                jsonObjectAddr.put("cityId", address.getCityId());
                jsonObjectAddr.put("countyId", address.getCountyId());
                jsonObjectAddr.put("townId", address.getTownId());
                jsonObjectAddr.put("addressDetail", encodeText(isEncrypted, address.getAddressDetail()));
                // mobile and phone go through AddressUtil.encodeValue regardless of isEncrypted.
                // mobile takes the mobileReal field, not a getter.
                AddressUtil.encodeValue(jsonObjectAddr, "mobile", address.mobileReal);
                AddressUtil.encodeValue(jsonObjectAddr, "phone", address.getPhone());
                jsonObjectAddr.put("email", encodeText(isEncrypted, address.getEmail()));
                jsonObjectAddr.put("paymentId", address.getPaymentId());
                jsonObjectAddr.put("pickId", address.getPickId());
                jsonObjectAddr.put("pickName", address.getPickName());
                jsonObjectAddr.put("addressDefault", address.isDefaultAddr());
                double lng = address.longitude;
                double lat = address.latitude;
                String coord_type = address.coord_type;
                jsonObjectAddr.put("longitude", lng);
                jsonObjectAddr.put("latitude", lat);
                jsonObjectAddr.put("coord_type", coord_type);

                // A tag id of 0 and an empty tag name are left out, while tagSource is written
                // whenever a tag map exists.
                if (address.addressTagMap != null) {
                    if (address.addressTagMap.addressTagId != 0) {
                        jsonObjectAddr.put("retTag", address.addressTagMap.addressTagId);
                    }

                    if (!TextUtils.isEmpty(address.addressTagMap.addressTagName)) {
                        jsonObjectAddr.put("userDefinedTag", address.addressTagMap.addressTagName);
                    }

                    jsonObjectAddr.put("tagSource", address.addressTagMap.addressTagType);
                }

                String areaCode = address.areaCode;
                String postCode = address.postCode;
                String globalIdCode = address.nameCode;
                jsonObjectAddr.put("areaCode", areaCode);
                jsonObjectAddr.put("postCode", postCode);
                jsonObjectAddr.put("nameCode", globalIdCode);
            } catch (Exception e) {
                if (Log.D) {
                    e.printStackTrace();
                }
            }
        }

        return jsonObjectAddr;
    }

    /**
     * True when the GPS or network provider is on. A null context or a SecurityException gives
     * false.
     */
    public static boolean isLocationEnabled(Context ctx) {
        boolean isOpen = false;
        if (ctx != null) {
            try {
                LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsEnabled = lm.isProviderEnabled("gps");
                boolean networkEnabled = lm.isProviderEnabled("network");
                isOpen = gpsEnabled || networkEnabled;
            } catch (SecurityException e) {
                isOpen = false;
            }
        }

        return isOpen;
    }

    /**
     * Returns 2 for foreign overseas, 3 for GangAoTai, 1 when any region name is set, and 0
     * otherwise. The pageType branch also yields 0, so it changes nothing.
     */
    public static int getInputType(AddressInputEntity entity) {
        int addressRegion = 0;
        if (entity != null && entity.addressData != null) {
            if (entity.addressData.isForeignOverSea) {
                addressRegion = 2;
            } else if (entity.addressData.isGangAoTai) {
                addressRegion = 3;
            } else if (!isRegionEmpty(entity.addressData)) {
                addressRegion = 1;
            } else if (entity.pageType == 1) {
                addressRegion = 0;
            }
        }

        return addressRegion;
    }

    /**
     * Same rules as getInputType, applied to AddressInitData.
     */
    public static int addressType(AddressInitData entity) {
        int addressRegion = 0;
        if (entity != null && entity.addressData != null) {
            if (entity.addressData.isForeignOverSea) {
                addressRegion = 2;
            } else if (entity.addressData.isGangAoTai) {
                addressRegion = 3;
            } else if (!isRegionEmpty(entity.addressData)) {
                addressRegion = 1;
            } else if (entity.pageType == 1) {
                addressRegion = 0;
            }
        }

        return addressRegion;
    }

    /**
     * Null data counts as not empty, but both callers check for null first.
     */
    private static boolean isRegionEmpty(AddressData data) {
        return data != null && TextUtils.isEmpty(data.provinceName) && TextUtils.isEmpty(data.cityName) && TextUtils.isEmpty(data.countyName) && TextUtils.isEmpty(data.townName);
    }

    public static String getReceiverName(AddressInputEntity entity) {
        return entity != null && entity.addressData != null ? entity.addressData.name : "";
    }

    public static String getAreaCode(AddressInputEntity entity) {
        return entity != null && entity.addressData != null ? entity.addressData.areaCode : "";
    }

    public static String getMobile(AddressInputEntity entity) {
        return entity != null && entity.addressData != null ? entity.addressData.mobile : "";
    }

    public static boolean isLocateOpen(AddressInputEntity entity) {
        return entity != null && entity.isOpenLocate;
    }

    public static String getRegionText(AddressInputEntity entity) {
        // Concatenates province, city, county and town after AddressFormatUtil.appendSpaceIfLatin,
        // then trims the outer spaces.
        return entity != null && entity.addressData != null ? (AddressFormatUtil.appendSpaceIfLatin(entity.addressData.provinceName) + AddressFormatUtil.appendSpaceIfLatin(entity.addressData.cityName) + AddressFormatUtil.appendSpaceIfLatin(entity.addressData.countyName) + AddressFormatUtil.appendSpaceIfLatin(entity.addressData.townName)).trim() : "";
    }

    public static String getAddressDetail(AddressInputEntity entity) {
        return entity != null && entity.addressData != null ? entity.addressData.addressDetail : "";
    }

    public static boolean isShowDetailTip(AddressInputEntity entity) {
        return entity != null && entity.isShowDetailAddressTip;
    }

    /** The name, mobile and detail rows are shown once the entity carries address data. */
    public static boolean isVisible(AddressInputEntity entity) {
        return entity != null && entity.addressData != null;
    }

    /**
     * Any parse failure, including null or "abc", returns defaultValue and prints the stack trace.
     */
    public static double valueOrDefault(String str, double defaultValue) {
        double value = defaultValue;
        try {
            value = Double.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Integer parsing only, so "12.5" or " 7" falls back to defaultValue.
     */
    public static int valueOrDefault(String str, int defaultValue) {
        int value = defaultValue;
        try {
            value = Integer.valueOf(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    /**
     * Uses find, so a match anywhere in the input is enough. Empty or null input is false.
     */
    public static boolean matchesPattern(String input) {
        return !TextUtils.isEmpty(input) && com.jd.lib.address.constant.AddressConstants.MATCH_PATTERN.matcher(input).find();
    }
}
