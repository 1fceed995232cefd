/*
 * Refreshes the activity's title bar on every theme change; both callback arguments are ignored,
 * so each change triggers notifyChange.
 */
package com.jd.lib.address.activity;

import com.weltetia.common.unification.title.theme.IThemeChangeListener;

final class FloorThemeChangeListener implements IThemeChangeListener {
    final EditOrderAddressListFloorActivity activity;

    FloorThemeChangeListener(EditOrderAddressListFloorActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onThemeChange(boolean b, String s) {
        activity.titleBar.notifyChange();
    }
}
