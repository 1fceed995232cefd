/*
 * Tracks the soft keyboard on the address edit screen. It records in the view model whether the
 * keyboard is shown, and it broadcasts a show or hide event over the screen's event bus to the
 * paste and tag views and to their view models.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.util.AddressCallbackHelper;
import com.jd.lib.address.viewmodel.AddressViewModel;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 键盘监听事件
 */
final class KeyboardStateListener implements AddressCallbackHelper.AddressFocusCallback {
    final EditAddressActivity activity;

    KeyboardStateListener(EditAddressActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onKeyboardShown() {
        ((AddressViewModel) activity.getViewModel()).isKeyboardShow = true;
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressPasteViewModelActionName", "ActivityAddressEventShowKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressPasteViewActionName", "ActivityAddressEventShowKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressTagViewModelActionName", "ActivityAddressEventShowKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressTagViewActionName", "ActivityAddressEventShowKeyboard");
        ((AddressViewModel) activity.getViewModel()).activityResultCode = -1;
    }

    @Override
    public void onKeyboardHidden() {
        ((AddressViewModel) activity.getViewModel()).isKeyboardShow = false;
         // Hiding first tells the input base view to close its autocomplete list, a step that has
         // no counterpart when the keyboard is shown.
         SyncEventBus.getInstances(activity.getManagerKey()).post("addressInputBaseViewAction", "addressInputBaseCloseAutoCompleteListViewAction");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressPasteViewModelActionName", "ActivityAddressEventHideKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressPasteViewActionName", "ActivityAddressEventHideKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressTagViewModelActionName", "ActivityAddressEventHideKeyboard");
         SyncEventBus.getInstances(activity.getManagerKey()).post("AddressTagViewActionName", "ActivityAddressEventHideKeyboard");
        ((AddressViewModel) activity.getViewModel()).activityResultCode = -1;
    }
}
