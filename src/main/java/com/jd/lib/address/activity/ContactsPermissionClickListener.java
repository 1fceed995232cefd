/*
 * Starts a contact pick from the pickup-address editor. When the contacts permission is already
 * granted, the picker opens at once. Otherwise ContactsPermissionCallback opens it once the
 * request is granted.
 */
package com.jd.lib.address.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.address.ContactPicker;
import com.weltetia.common.permission.PermissionHelper;

final class ContactsPermissionClickListener implements View.OnClickListener {
    final EditOrderSelfAddressActivity activity;

    ContactsPermissionClickListener(EditOrderSelfAddressActivity editOrderSelfAddressActivity) {
        this.activity = editOrderSelfAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tags the permission request with "settlement", the activity's simple class name and
        // "onClick".
        Bundle bundle = PermissionHelper.generateBundle("settlement", this.activity.getClass().getSimpleName(), "onClick");
        if (PermissionHelper.hasGrantedContacts(this.activity, bundle, new ContactsPermissionCallback(this))) {
            ContactPicker.pickContact(this.activity);
        }
    }
}
