/*
 * Thin wrappers over JDMtaUtils that fetch the application's base context from JdSdk on each call
 * and fill unused slots with empty strings. Exposure methods call sendExposureData, and click
 * methods call sendCommonData with the fixed type onClick.
 */
package com.jd.lib.address.util;

import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 地址的埋点上报
 */
public final class AddressMtaReporter {

	/**
	 * 曝光上报
	 */
	public static void sendExposure(String eventId, String category, String pageId){
		JDMtaUtils.sendExposureData(JdSdk.getInstance().getApplication().getBaseContext(), pageId, category, "", eventId, "", "", "","");

	}
	/**
	 * 带param曝光上报
	 */
	public static void sendExposure(String eventId, String param, String eid, String pid, String pageId){
		// Compared with the three-argument form, eid takes the slot that form fills with category,
		// and pid and param fill slots that form leaves empty.
		JDMtaUtils.sendExposureData(JdSdk.getInstance().getApplication().getBaseContext(), pageId, eid, pid, eventId, param, "", "","");

	}

	/**
	 * 点击上报
	 */
	public static void sendClick(String eventId, String category, String pageId){
		JDMtaUtils.sendCommonData(JdSdk.getInstance().getApplication().getBaseContext(), category, "", "onClick", eventId, "", "", "", pageId, "");

	}

	/**
	 * 带param点击上报
	 */
	public static void sendClick(String eventId, String eid, String param, String pageId){
		JDMtaUtils.sendCommonData(JdSdk.getInstance().getApplication().getBaseContext(), eid, param, "onClick", eventId, "", "", "", pageId, "");

	}
	/**
	 * 带param点击上报
	 */
	public static void sendClick(String eventId, String param, String pid, String eid, String pageId){
		// Here pageId goes to the sixth argument and eid to the ninth, the reverse of the
		// four-argument click, where pageId is ninth.
		JDMtaUtils.sendCommonData(JdSdk.getInstance().getApplication().getBaseContext(), param, pid, "onClick", eventId, pageId, "", "", eid, "");

	}
}
