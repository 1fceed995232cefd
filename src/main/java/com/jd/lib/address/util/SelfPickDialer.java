/*
 * Logs a self-pick phone click event, then opens the system dialer with the store number filled
 * in. If no number is given, it shows a toast instead.
 */
package com.jd.lib.address.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jd.lib.address.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * Dispatcher for self-pick store phone dialing logic.
 */
public final class SelfPickDialer {

    public static void dialPhone(BaseActivity activity, String phone) {
        if (activity != null) {
            // Logged before the phone check, so clicks with no number are counted too.
            JDMtaUtils.onClickWithPageId(activity.getApplicationContext(),
                    "NeworderSelfPick_PhoneNumber", "", "NeworderSelfPickList");
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToastInCenter(activity,
                        activity.getResources().getString(R.string.settlement_address_self_pick_no_phone));
                return;
            }
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            activity.startActivityNoException(intent);
        }
    }

}
