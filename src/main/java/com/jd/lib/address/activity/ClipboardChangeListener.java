/*
 * Holds the activity only to reach its assist edit layout; the clip contents are never read,
 * because only the change event is used.
 */
package com.jd.lib.address.activity;

import android.content.ClipboardManager;
import android.view.View;

/**
 * Shows the assist edit box whenever the primary clip changes.
 */
final class ClipboardChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {

    final NewAddressBaseActivityNew activity;

    ClipboardChangeListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrimaryClipChanged() {
        if (null != activity.assistEditLayout) {
            activity.assistEditLayout.setVisibility(View.VISIBLE);
        }
    }

}
