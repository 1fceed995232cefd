/*
 * Launches address pages from a BaseActivity with request code 1 or 2 depending on the method, so
 * the caller can tell which launch a result belongs to. Both methods skip the launch when the
 * intent is null.
 */
package com.jd.lib.address.navigator;

import android.content.Intent;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.common.BaseActivity;

public final class SecondaryAddressNavigator extends BaseNavigator {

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
    public static void launchAddressPageWithCode2(BaseActivity activity, Intent intent) {
        if (intent != null) {
            activity.startActivityForResultNoException(intent, 2);
        }
    }
}
