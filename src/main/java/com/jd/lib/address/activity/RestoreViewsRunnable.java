/*
 * Posted by KeyboardVisibilityHandler when the keyboard hides, it restores the layout by which
 * field still holds focus. saveLayout is always shown first. Then one branch runs, checked in this
 * order: detail input, custom tag field, address assist field, and a fallback that shows
 * commonAddrUserLayout again.
 */
package com.jd.lib.address.activity;

import android.view.View;

final class RestoreViewsRunnable implements Runnable {

    final KeyboardVisibilityHandler callback;

    RestoreViewsRunnable(KeyboardVisibilityHandler callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.saveLayout.setVisibility(View.VISIBLE);
        // Clearing focus and resetting the autocomplete state means a later hide event will not
        // take this branch until the detail field is focused again.
        if (callback.activity.detailAddressInput != null && callback.activity.detailAddressInput.hasFocus()) {
            if (callback.activity.autoCompleteList != null) {
                callback.activity.autoCompleteList.setVisibility(View.GONE);
                callback.activity.autoCompleteListBg.setVisibility(View.GONE);
            }
            if (callback.activity.commonAddrUserLayout != null) {
                callback.activity.commonAddrUserLayout.setVisibility(View.VISIBLE);
            }
            callback.activity.detailAddressInput.clearFocus();
            NewAddressBaseActivityNew.resetAutoCompleteState();
        } else if (callback.activity.customTagEditText != null && callback.activity.customTagEditText.hasFocus()) {
            // Shows again the same five views that HideUnfocusedViewsRunnable hides while the
            // custom tag field is focused.
            callback.activity.setViewVisibility(callback.activity.commonAddrUserOther, View.VISIBLE);
            callback.activity.setViewVisibility(callback.activity.commonAddrUserLayout, View.VISIBLE);
            callback.activity.setViewVisibility(callback.activity.addressRegionView, View.VISIBLE);
            callback.activity.setViewVisibility(callback.activity.commonAddrUserLine, View.VISIBLE);
            callback.activity.setViewVisibility(callback.activity.customAddrContentLine, View.VISIBLE);
            // A Boolean true tag on the OK button searches the typed custom text with true.
            // Anything else, including a null or non-Boolean tag, searches the radio label with
            // false.
            if (callback.activity.customTagEditOk.getTag() != null && callback.activity.customTagEditOk.getTag() instanceof Boolean && ((boolean) callback.activity.customTagEditOk.getTag())) {
                callback.activity.searchAddress(callback.activity.customTagEditText.getText().toString(), true);
            } else {
                callback.activity.searchAddress(callback.activity.customTagRadio.getText().toString(), false);
            }
        } else if (callback.activity.addressAssistEditText != null && callback.activity.addressAssistEditText.hasFocus()) {
            callback.activity.addressAssistEditText.clearFocus();
            // After focus is dropped, the scroll view goes back to the top.
            callback.activity.addressScrollView.scrollTo(0, 0);
        } else if (callback.activity.commonAddrUserLayout != null) {
            callback.activity.setViewVisibility(callback.activity.commonAddrUserLayout, View.VISIBLE);
        }
    }
}
