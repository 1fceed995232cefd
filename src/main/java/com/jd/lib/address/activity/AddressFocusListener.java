package com.jd.lib.address.activity;

import com.jd.lib.address.util.AddressCallbackHelper;

/**
 * Records whether an input has focus, and defers the layout change with post so it runs after
 * focus has actually moved.
 */
final class AddressFocusListener implements AddressCallbackHelper.AddressFocusCallback {
    final NewAddressBaseActivityNew activity;

    AddressFocusListener(NewAddressBaseActivityNew naban) {
        activity = naban;
    }

    @Override
    public final void onFocusGained() {
        // Set before posting so the runnable and the next activity call see the new state.
        activity.hasInputFocus = true;
        activity.post(new FocusGainedRunnable(this));
        NewAddressBaseActivityNew.access$7300(activity);
    }

    @Override
    public final void onFocusLost() {
        activity.hasInputFocus = false;
        activity.post(new FocusLostRunnable(this));
        NewAddressBaseActivityNew.access$7300(activity);
    }
}
