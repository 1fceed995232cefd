/*
 * Launches address pages from a BaseActivity with request code 1, which the activity must match
 * when handling the result. Both methods act identically and skip the launch when the intent is
 * null.
 */
package com.jd.lib.address.navigator;

import android.content.Intent;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.BaseActivity;

public final class AddressNavigator extends BaseNavigator {

    /**
     * @param activity
     * @param intent
     */
    public static void launchAddressPage(BaseActivity activity, Intent intent) {
        if (intent != null) {
            activity.startActivityForResultNoException(intent, 1);
        }
    }

    /**
     * @param activity
     * @param intent
     */
    public static void launchAddressPageAlt(BaseActivity activity, Intent intent) {
        if (intent != null) {
            activity.startActivityForResultNoException(intent, 1);
        }
    }
}
