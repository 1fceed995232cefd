/*
 * Converts a map LatLng to a JSON object and keeps the city search history in shared preferences
 * as one #-joined string under cityHistoryList. loadCityHistory splits that string and feeds each
 * name through CityHistoryQueue, which removes repeats and keeps six, and saveCityHistory writes
 * the queue back in order.
 */
package com.jd.lib.address.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.weltetia.common.utils.CommonUtil;
import com.weltetia.corelib.utils.Log;
import com.tencent.mapsdk.raster.model.LatLng;

import org.json.JSONObject;

public final class AddressTracker {
	public static AddressTracker getInstance() {
		return Holder.INSTANCE;
	}

	private static final class Holder {
		public static AddressTracker INSTANCE = new AddressTracker();
	}
	
	private AddressTracker() {
	}

	public static JSONObject toJson(LatLng location) {
		JSONObject json = null;
		if (location == null) {
			// A null location yields null, and an exception during the puts returns the partly
			// filled object.
			return json;
		}
		try {
			json = new JSONObject();
			json.put("longitude", location.getLongitude());
			json.put("latitude", location.getLatitude());
			json.put("coord_type", 4);
		} catch (Exception e) {
			if (Log.E) {
				e.printStackTrace();
			}
		}
		return json;
	}

	/**
	 * 加载城市搜索的历史
     */
	public static CityHistoryQueue<String> loadCityHistory() {
		CityHistoryQueue<String> queue = new CityHistoryQueue<String>();

		SharedPreferences preference = CommonUtil.getJdSharedPreferences();
		String cityHistory = preference.getString("cityHistoryList", "");
		String[] cityStrs = null;
		if(!TextUtils.isEmpty(cityHistory)){
			// A name that itself contains # would come back as separate entries.
			if(cityHistory.contains("#")){
				cityStrs = cityHistory.split("#");
			}else{
				cityStrs = new String[1];
				cityStrs[0] = cityHistory;
			}
		}

		int length = cityStrs == null ? 0 : cityStrs.length;
		if(length > 0){
			for (int index = 0; index < length; index++) {
				// Adding through the queue reapplies its rules, so a stored a#b#a loads as [b, a].
				queue.add(cityStrs[index]);

			}
		}
		return queue;
	}

	/**
	 * 存储城市搜索的历史
	 */
	public static void saveCityHistory(CityHistoryQueue<String> queue) {

		// A null or empty queue writes nothing, so the stored history is left as it was.
		if (queue == null || queue.size() <= 0) {
			return;
		}

		if (queue != null && queue.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (int index = 0; index < queue.size(); index++) {
				builder.append(queue.get(index));
				if (index != queue.size() - 1) {
					builder.append("#");
				}
			}
			SharedPreferences preference = CommonUtil.getJdSharedPreferences();
			preference.edit().putString("cityHistoryList", builder.toString()).apply();
		}
	}
}
