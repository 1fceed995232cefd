/*
 * Result callback for the contacts permission request made by
 * EditorContactsPermissionClickListener. A grant opens the contact picker on the owner's activity,
 * and the other four outcomes do nothing.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.ContactPicker;
import com.weltetia.common.permission.PermissionHelper;

final class EditorContactsPermissionCallback extends PermissionHelper.PermissionResultCallBack {

	final EditorContactsPermissionClickListener owner;

	EditorContactsPermissionCallback(final EditorContactsPermissionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onGranted() {
		ContactPicker.start(owner.activity);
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
