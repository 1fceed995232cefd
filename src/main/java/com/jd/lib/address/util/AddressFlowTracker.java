/*
 * Builds and sends click and exposure events for the address create and edit pages. Each public
 * method picks an event name and a page string from two fields of AddressInitData: sourceType 1
 * means the order flow and any other value means the account's address pages, while pageType
 * chooses between the new and edit pages. Payloads come from buildAddressLog (typed address plus
 * located region) or buildSaveParams (save details), with NULL filling each missing part.
 * Everything is sent through AddressMtaReporter, and the class holds no state.
 */
package com.jd.lib.address.util;

import android.text.TextUtils;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.entity.AddressData;
import com.jd.lib.address.entity.AddressInitData;
import com.weltetia.common.entity.settlement.RealRegion;

/**
 * 地址的流程追踪
 */
public final class AddressFlowTracker {
	/** The tracker keeps no state, so this only makes sure the single instance exists. */
	public static AddressFlowTracker reset() {
		return Holder.INSTANCE;
	}

	/**
	 * The JVM creates INSTANCE only when Holder is first touched, which in this class happens in
	 * reset(), and class initialization runs that creation once.
	 */
	private static final class Holder {
		public static AddressFlowTracker INSTANCE = new AddressFlowTracker();
	}
	
	private AddressFlowTracker() {
	}

	/**
	 * 位置不匹配时，确定切换
	 */
	public static void trackGisRight(AddressInitData mInitData, RealRegion locationRegion) {
		if (mInitData == null) {
			return;
		}
		// 下单流程的埋点
		if (mInitData.sourceType == 1) {
			// 1.常规下单-新建地址
			if (mInitData.pageType == 1) {
				// The typed address and the located region are joined into one log string;
				// buildAddressLog describes its layout.
				String mtaInfo = buildAddressLog(locationRegion, mInitData.addressData);
				// Five-argument sendClick: the class name is the event ID, the event string is the
				// param, mtaInfo is the pid and the page string is the eid, with an empty page ID.
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_UnMatchLocation_Yes", mtaInfo, "NeworderAddressNewAdd", "");
			} else {
				// 2.常规下单-编辑地址
				String mtaInfo = buildAddressLog(locationRegion, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_UnMatchLocation_Yes", mtaInfo, "NeworderAddressEdit", "");
			}
		} else {
			// 3.普通创建地址页
			if (mInitData.pageType == 1) {
				String mtaInfo = buildAddressLog(locationRegion, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "MyJDMyAddressNewAdd_UnMatchLocation_Yes", mtaInfo, "MyJDMyAccountMyAddressNewAdd", "");
			} else {
				// 4.普通编辑地址页
				String mtaInfo = buildAddressLog(locationRegion, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_UnMatchLocation_Yes", mtaInfo, "MyJDMyAccountMyAddressEdit", "");
			}
		}
	}

	/**
	 * 位置不匹配时，不切换
	 */
	public static void trackGisLeft(AddressInitData mInitData) {
		if (mInitData == null) {
			return;
		}
		// 下单流程的埋点
		if (mInitData.sourceType == 1) {
			// 1.常规下单-新建地址
			if (mInitData.pageType == 1) {
				// Passing null as the region makes the location half of the log read
				// NULL-NULL-NULL-NULL.
				String mtaInfo = buildAddressLog(null, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_UnMatchLocation_No", mtaInfo, "NeworderAddressNewAdd", "");
			} else {
				// 2.常规下单-编辑地址
				String mtaInfo = buildAddressLog(null, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_UnMatchLocation_No", mtaInfo, "NeworderAddressEdit", "");
			}
		} else {
			// 3.普通创建地址页
			if (mInitData.pageType == 1) {
				String mtaInfo = buildAddressLog(null, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "MyJDMyAddressNewAdd_UnMatchLocation_No", mtaInfo, "MyJDMyAccountMyAddressNewAdd", "");
			} else {
				// 4.普通编辑地址页
				String mtaInfo = buildAddressLog(null, mInitData.addressData);
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "EditAddress_UnMatchLocation_No", mtaInfo, "MyJDMyAccountMyAddressEdit", "");
			}
		}
	}

	/**
	 * provinceName-cityName-countyName-townName_addressDetail_provinceName-cityName-countyName-townName
	 */
	private static String buildAddressLog(RealRegion realRegion, AddressData addressData) {
		// The layout is typed path, detail, then located path, joined by underscores. Example:
		// typed province A, city B, empty county, town D, detail X and no region give
		// A-B-NULL-D_X_NULL-NULL-NULL-NULL. The province is checked with isEmpty, and the lower
		// levels go through joinWithDash, which also turns null or empty into NULL.
		String log = "";
		if (null == addressData) {
			log = "NULL-NULL-NULL-NULL" + "_" + "NULL";
		} else {
			log = joinWithDash(joinWithDash(joinWithDash(TextUtils.isEmpty(addressData.provinceName) ? "NULL" : addressData.provinceName, addressData.cityName), addressData.countyName),
					addressData.townName) + "_"
					+ (TextUtils.isEmpty(addressData.addressDetail) ? "NULL" : addressData.addressDetail);
		}

		if (null == realRegion) {
			log += ("_" + "NULL-NULL-NULL-NULL");
		} else {
			// With a region, getProvince, getCity, getArea and getTown are all dereferenced, so
			// each must return non-null.
			log = log + "_"
					+ joinWithDash(
					joinWithDash(joinWithDash(TextUtils.isEmpty(realRegion.getProvince().name) ? "NULL" : realRegion.getProvince().name, realRegion.getCity().name), realRegion.getArea().name),
					realRegion.getTown().name);
		}
		return log;
	}

	/**
	 * @return (append == null || 0 == append.length()) ? (before + "-NULL") :
	 *         (before + "-" + append)
	 */
	private static String joinWithDash(String before, String append) {
		// Example: joinWithDash("A", "") gives A-NULL, and joinWithDash("A", "B") gives A-B.
		return (append == null || 0 == append.length()) ? (before + "-NULL") : (before + "-" + append);
	}

	/**
	 * 地址管理-点击保存-MTA
	 */
	public static void trackConfirm(final AddressInitData initData) {
		// initData and its addressData are dereferenced without checks, so both must be non-null
		// here and in buildSaveParams.
		if (initData.sourceType == 1) {
			// 编辑地址
			if (initData.pageType == 2) {
				// In the order flow the edit event needs pageType 2 exactly; any other value, not
				// only 1, is reported as a new-address save.
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrEdit_Save", buildSaveParams(initData), "NeworderAddressEdit", "");
			} else {
				AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), "NeworderAddrNew_Save", buildSaveParams(initData), "NeworderAddressNewAdd", "");
			}
		} else {
			String pageId;
			String eid;
			if (initData.pageType == 1) {
				eid = "MyJDMyAccountMyAddressNewAdd";
				// pageId here carries the event name and eid carries the page string; both go into
				// the five-argument sendClick in those slots.
				pageId = "Newreceive_Save";
			} else {
				eid = "MyJDMyAccountMyAddressEdit";
				pageId = "EditAddress_Save";
			}
			StringBuilder stringBuilder = new StringBuilder();
			if (!TextUtils.isEmpty(initData.easyBuyMtaData)) {
				stringBuilder.append(initData.easyBuyMtaData).append("_");
			}
			stringBuilder.append(buildSaveParams(initData));
			AddressMtaReporter.sendClick(EditAddressActivity.class.getName(), pageId, stringBuilder.toString(), eid, "");
		}
	}

	/**
	 * Produces nine underscore-joined fields: default flag, current tag name, tag-unchanged flag,
	 * custom-tag flag (type 2), initial tag name, province-city-county-town, detail, voice-used
	 * flag and voice-edited flag. Example: default on, current tag Home of type 1 with id 3,
	 * initial tag id 3 named Home, region P, C, empty county, T, detail Rm 1 and no voice give
	 * 1_Home_1_0_Home_P-C-NULL-T_Rm 1_0_0.
	 */
	private static String buildSaveParams(AddressInitData initData) {
		StringBuilder params = new StringBuilder();
		params.append(initData.addressData.isDefault ? 1 : 0 ).append("_");

		if (initData.addressData.addressTagInfo != null && !TextUtils.isEmpty(initData.addressData.addressTagInfo.addressTagName)) {
			params.append(initData.addressData.addressTagInfo.addressTagName);
		} else {
			params.append("NULL");
		}
		params.append("_");

		// For custom tags (type 2) the tag-unchanged flag compares names, and for other tags it
		// compares IDs; a missing tag on either side gives 0.
		if (initData.addressTagInfo != null && initData.addressData.addressTagInfo != null) {
			if (initData.addressData.addressTagInfo.addressTagType == 2) {
				if (TextUtils.isEmpty(initData.addressData.addressTagInfo.addressTagName) || !initData.addressData.addressTagInfo.addressTagName.equals(initData.addressTagInfo.addressTagName)) {
					params.append(0);
				} else {
					params.append(1);
				}
			} else {
				if (initData.addressData.addressTagInfo.addressTagId == initData.addressTagInfo.addressTagId) {
					params.append(1);
				} else {
					params.append(0);
				}
			}
		} else {
			params.append(0);
		}
		params.append("_");

		if (initData.addressData.addressTagInfo != null) {
			if (initData.addressData.addressTagInfo.addressTagType == 2) {
				params.append(1);
			} else {
				params.append(0);
			}
		} else {
			params.append(0);
		}
		params.append("_");

		if (initData.addressTagInfo != null && !TextUtils.isEmpty(initData.addressTagInfo.addressTagName)) {
			params.append(initData.addressTagInfo.addressTagName);
		} else {
			params.append("NULL");
		}
		params.append("_");

		// 地址行政信息
		params.append(TextUtils.isEmpty(initData.addressData.provinceName) ? "NULL" : initData.addressData.provinceName).append("-");
		params.append(TextUtils.isEmpty(initData.addressData.cityName) ? "NULL" : initData.addressData.cityName).append("-");
		params.append(TextUtils.isEmpty(initData.addressData.countyName) ? "NULL" : initData.addressData.countyName).append("-");
		params.append(TextUtils.isEmpty(initData.addressData.townName) ? "NULL" : initData.addressData.townName);

		// 详细地址部分
		params.append("_");
		if (!TextUtils.isEmpty(initData.addressData.addressDetail)) {
			params.append(initData.addressData.addressDetail);
		} else {
			params.append("NULL");
		}
		if (initData.addressData.isUseVoice) {
			params.append("_").append(1);
			// The voice-edited flag is 0 when the detail still equals the recognized voice text
			// and 1 when it differs.
			if (TextUtils.equals(initData.addressData.voiceText, initData.addressData.addressDetail)) {
				params.append("_").append(0);
			} else {
				params.append("_").append(1);
			}
		} else {
			params.append("_").append(0);
			params.append("_").append(0);
		}
		return params.toString();
	}

	/**
	 * sourceType 1 maps to the order-flow pages and pageType 1 to the new-address page, matching
	 * the page strings the tracking methods send.
	 */
	public static String getPageId(AddressInitData initData) {
		// 下单流程的埋点
		if (initData.sourceType == 1) {
			return initData.pageType == 1 ? "NeworderAddressNewAdd" : "NeworderAddressEdit";
		} else {
			// 普通的
			return initData.pageType == 1 ? "MyJDMyAccountMyAddressNewAdd" : "MyJDMyAccountMyAddressEdit";

		}
	}

	/**
	 * 保存失败打点
	 */
	public static void recordError(AddressInitData initData, String failParam) {
		// 下单流程
		if (initData.sourceType == 1) {
			// 新增
			if (initData.pageType == 1) {
				// Five-argument sendExposure: event name, failParam as param, page string as eid,
				// empty pid, and the activity's simple name as page ID, where the click methods
				// use the full class name.
				AddressMtaReporter.sendExposure("NeworderAddrNew_SaveFailAuto", failParam, "NeworderAddressNewAdd", "", EditAddressActivity.class.getSimpleName());
			} else {
				// 编辑
				AddressMtaReporter.sendExposure("NeworderAddrEdit_SaveFailAuto", failParam, "NeworderAddressEdit", "", EditAddressActivity.class.getSimpleName());
			}
		} else {
			if (initData.pageType == 1) {
				AddressMtaReporter.sendExposure("NewReceiver_SaveFailAuto", failParam, "MyJDMyAccountMyAddressNewAdd", "", EditAddressActivity.class.getSimpleName());
			} else {
				AddressMtaReporter.sendExposure("EditAddress_SaveFailAuto", failParam, "MyJDMyAccountMyAddressEdit", "", EditAddressActivity.class.getSimpleName());
			}
		}
	}

}
