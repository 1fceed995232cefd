/*
 * Refreshes the edit screen's title bar on each theme change; the dark flag and the style string
 * are not passed on to it.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.unification.title.theme.IThemeChangeListener;

final class EditAddressThemeChangeListener implements IThemeChangeListener {
    final EditAddressActivity activity;

    EditAddressThemeChangeListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThemeChange(boolean isDark, String styleSetting) {
        activity.titleView.notifyChange();
    }

}
