/*
 * On a tap of the contact icon, posts a contacts action to the main thread. It then opens the
 * contact picker only when the hosting BaseActivity already holds contacts permission.
 */
package com.jd.lib.address.view;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.address.ContactPicker;
import com.jd.lib.address.activity.EditAddressActivity;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 选择联系人点击监听
 */
final class ContactsClickListener implements View.OnClickListener {

    final NameInputItem owner;

    ContactsClickListener(NameInputItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SyncEventBus.getInstances(owner.managerKey).postToMainThread("addressInputBaseViewModelAction", "addressInputBaseViewContactsModelAction");
        if (owner.context instanceof BaseActivity) {
            String pageId = EditAddressActivity.class.getSimpleName();
            Bundle bundle = PermissionHelper.generateBundle("settlement", pageId, "onClick");
            // When this check returns false, the method does nothing more. A ShowAddressCallback
            // wrapping this listener is handed to the permission helper along with a bundle naming
            // the page and action.
            if (PermissionHelper.hasGrantedContacts((BaseActivity) owner.context, bundle, new ShowAddressCallback(this))) {
                if (owner.context instanceof BaseActivity) {
                    ContactPicker.pickContact((BaseActivity) owner.context);
                }
            }
        }
    }
}
