/*
 * Continues a contact pick after the contacts permission request ends. Only onGranted acts: it
 * launches the contact picker from the activity held by the originating click listener. Cancel,
 * denial, ignore and opening settings all do nothing, so granting the permission from settings
 * does not open the picker by itself.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.ContactPicker;
import com.weltetia.common.permission.PermissionHelper;

final class ContactsPermissionCallback extends PermissionHelper.PermissionResultCallBack {
    final ContactsPermissionClickListener listener;

    ContactsPermissionCallback(ContactsPermissionClickListener contactsPermissionClickListener) {
        this.listener = contactsPermissionClickListener;
    }

    @Override // com.weltetia.common.permission.PermissionHelper.PermissionResultCallBack
    public final void onCanceled() {
    }

    @Override // com.weltetia.common.permission.PermissionHelper.PermissionResultCallBack
    public final void onDenied() {
    }

    @Override // com.weltetia.common.permission.PermissionHelper.PermissionResultCallBack
    public final void onGranted() {
        ContactPicker.pickContact(this.listener.activity);
    }

    @Override // com.weltetia.common.permission.PermissionHelper.PermissionResultCallBack
    public final void onIgnored() {
    }

    @Override // com.weltetia.common.permission.PermissionHelper.PermissionResultCallBack
    public final void onOpenSetting() {
    }
}
