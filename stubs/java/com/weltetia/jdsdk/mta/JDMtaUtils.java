// Stand-in for the host platform's click/exposure tracking; records nothing.
package com.weltetia.jdsdk.mta;

import android.content.Context;

public class JDMtaUtils {

    public static void onClick(Context context, String eventId, String pageName) {
    }

    public static void onClick(Context context, String eventId, String pageName, String param) {
    }

    public static void onClickWithPageId(Context context, String eventId, String pageName, String pageId) {
    }

    public static void onClickWithPageId(Context context, String eventId, String pageName, String param,
            String pageId) {
    }

    public static void sendCommonData(Context context, String eventId, String param, String func,
            Object page, String pageParam, Class<?> nextPage, String nextParam) {
    }

    public static void sendCommonData(Context context, String a1, String a2, String a3, String a4,
            String a5, String a6, String a7, String a8, String a9) {
    }

    public static void sendExposureData(Context context, String a1, String a2, String a3, String a4,
            String a5, String a6, String a7, String a8) {
    }
}
