/*
 * Permission callback for the contact picker. On grant, it launches ContactPicker.pickContact when
 * the owner's context is a BaseActivity. The denied, canceled, ignored and open-settings outcomes
 * take no action here.
 */
package com.jd.lib.address.view;

import com.jd.lib.address.ContactPicker;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.permission.PermissionHelper;

/**
 * 权限结果回调
 */
final class ShowAddressCallback extends PermissionHelper.PermissionResultCallBack {
    final ContactsClickListener parent;

    ShowAddressCallback(ContactsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onGranted() {
        if (parent.owner.context instanceof BaseActivity) {
            ContactPicker.pickContact((BaseActivity) parent.owner.context);
        }
    }

    @Override
    public void onDenied() {
    }

    @Override
    public void onCanceled() {
    }

    @Override
    public void onIgnored() {
    }

    @Override
    public void onOpenSetting() {
    }

}
