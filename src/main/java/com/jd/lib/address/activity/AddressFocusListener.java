/*
 * Reacts to the soft keyboard appearing or disappearing: it records the state in softInputShown,
 * posts FocusGainedRunnable or FocusLostRunnable through the activity to adjust the form, and
 * resets activityResultCode to -1 in both cases.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.util.AddressCallbackHelper;

final class AddressFocusListener implements AddressCallbackHelper.AddressFocusCallback {
    final NewAddressBaseActivityNew activity;

    AddressFocusListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onKeyboardShown() {
        activity.softInputShown = true;
        activity.post(new FocusGainedRunnable(this));
        activity.activityResultCode = -1;
    }

    @Override
    public final void onKeyboardHidden() {
        activity.softInputShown = false;
        activity.post(new FocusLostRunnable(this));
        activity.activityResultCode = -1;
    }
}
