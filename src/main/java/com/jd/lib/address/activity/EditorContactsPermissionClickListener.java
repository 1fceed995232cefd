package com.jd.lib.address.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.address.ContactPicker;
import com.weltetia.common.permission.PermissionHelper;

// 从通讯录选择收货人信息
final class EditorContactsPermissionClickListener implements View.OnClickListener {

	/**
	 * Mode 1 marks the new-address page; the reported click and the picker both use this activity.
	 */
	final NewAddressBaseActivityNew activity;
	EditorContactsPermissionClickListener(final NewAddressBaseActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Mode 1 reports the new-page contacts click and any other value the edit-page one; the
		// permission check below runs either way.
		if (activity.addressMode == 1) {
			activity.onChooseContactsNew();
		} else {
			activity.onChooseContactsEdit();
		}

		// The bundle records the "settlement" module, this activity's simple class name and
		// "onClick" as where the permission request came from.
		Bundle bundle = PermissionHelper.generateBundle("settlement", activity.getClass().getSimpleName(), "onClick");
		// If permission is already granted the picker opens at once; otherwise
		// EditorContactsPermissionCallback opens it after the grant.
		if (PermissionHelper.hasGrantedContacts(activity, bundle, new EditorContactsPermissionCallback(this))) {
			ContactPicker.start(activity);
		}
	}
}
