/*
 * Theme listener that tells the activity's title bar to refresh on every theme change, ignoring
 * isExist and themeCode.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.unification.title.theme.IThemeChangeListener;

final class ThemeChangeListener implements IThemeChangeListener {

    final NewAddressBaseActivityNew activity;

    ThemeChangeListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onThemeChange(boolean isExist, String themeCode) {
        activity.titleBar.notifyChange();
    }

}
