/*
 * Parses a color string with Color.parseColor and falls back to defaultColor when the string is
 * null or empty or parsing throws, logging the failure only when Log.D is set.
 */
package com.jd.lib.address.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.weltetia.corelib.utils.Log;

/**
 * 颜色的工具类
 */
public final class ColorUtil {
	public static int parseColor(String color, int defaultColor) {
		int colorValue = defaultColor;
		try {
			if (!TextUtils.isEmpty(color)) {
				colorValue = Color.parseColor(color);
			}
		}catch (Exception e) {
			if(Log.D) {
				Log.d(CLASS_LABEL, "unkown color");
			}
		}
		return colorValue;
	}

	private final static String CLASS_LABEL = "com.weltetia.app.mall.address.utils.ColorUtil";
}
