/*
 * Switches the paste area between its editing and resting states as the address field gains or
 * loses focus. On focus it sets the focus hint, shows the commit layout, enlarges the extra view,
 * highlights the background and schedules a scroll. Losing focus reverses each step and scrolls to
 * the top while the keyboard is showing. Hints come from the current paste model and stay
 * unchanged when the model or its reminder is null.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.model.AddressPasteModel;
import com.jd.lib.address.viewmodel.AddressPasteViewModel;
import com.weltetia.common.BaseActivity;

final class PasteFocusChangeListener implements View.OnFocusChangeListener {
    final AddressPasteView pasteView;

    PasteFocusChangeListener(AddressPasteView pasteView) {
        this.pasteView = pasteView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Read on every focus change, so the hints follow the latest model value.
        AddressPasteModel pasteModel = ((AddressPasteViewModel)this.pasteView.getViewModel()).getModel().getValue();
        if (hasFocus) {
            if(pasteModel != null && pasteModel.mAddressIntelligentReminder != null) {
                this.pasteView.mAddressEditText.setHint(pasteModel.mAddressIntelligentReminder.focusMessage);
            }

            this.pasteView.mCommitLayout.setVisibility(View.VISIBLE);
            this.pasteView.resizeExtraViewHeight(true);
            this.pasteView.mAddressEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg2);
            //延迟执行，软键盘显示时滚动以显示输入框
            if(this.pasteView.context instanceof BaseActivity) {
                ((BaseActivity)this.pasteView.context).post(new PasteScrollRunnable(this), 200);
            }
        } else {
            if(pasteModel != null && pasteModel.mAddressIntelligentReminder != null) {
                this.pasteView.mAddressEditText.setHint(pasteModel.mAddressIntelligentReminder.defaultMessage);
            }
            this.pasteView.resizeExtraViewHeight(false);
            this.pasteView.mCommitLayout.setVisibility(View.GONE);
            this.pasteView.mAddressEditText.setBackgroundResource(R.drawable.address_custom_assist_layout_bg);
            // Scrolls to the top only while the view model reports the keyboard as showing.
            if(((AddressPasteViewModel) this.pasteView.getViewModel()).getIsKeyboardShowing())
                this.pasteView.scrollToTop();
        }
    }
}
