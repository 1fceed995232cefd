/*
 * Reacts to focus and text events from the detail address input. Gaining focus hides the keyboard,
 * moves the cursor to the end, reopens the suggestion list when there is text, and refreshes the
 * submit state. Losing focus hides the suggestion list and shows the common address block. Each
 * text change sets bold or normal type, caps the text at 100 characters and hides the suggestion
 * list, and a finished edit calls verifyAddress.
 */
package com.jd.lib.address.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.listener.DetailInputListener;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.oklog.OKLog;

final class DetailInputCallback implements DetailInputListener {

    final NewAddressBaseActivityNew activity;

    DetailInputCallback(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onDetailFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            activity.hideKeyboard();
            Editable detailText = activity.detailAddressInput.getText();
            // The length is read once here, so a null Editable counts as 0 and the list is not
            // reopened for an empty field.
            int length = detailText == null ? 0 : detailText.length();
            // Any exception from setSelection is swallowed, and its stack trace is printed only
            // when OKLog.E is set.
            try {
                activity.detailAddressInput.setSelection(activity.detailAddressInput.getText() != null ? activity.detailAddressInput.getText().length() : 0);
            } catch (Exception e) {
                if (OKLog.E) {
                    e.printStackTrace();
                }
            }
            if (length > 0 && activity.autoCompleteList != null) {
                // The list is opened only if it is not already shown, and that is done through a
                // static method on the activity rather than through this instance.
                if (!activity.autoCompleteList.isShown()) {
                    NewAddressBaseActivityNew.showAutoCompleteList();
                }
            }
            activity.refreshSubmitState();
        } else {
            if (activity.autoCompleteList != null) {
                activity.autoCompleteList.setVisibility(View.GONE);
                activity.autoCompleteListBg.setVisibility(View.GONE);
            }
            if (activity.commonAddrUserLayout != null) {
                activity.commonAddrUserLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDetailTextChanged(int start) {
        Editable text = activity.detailAddressInput.getText();
        int length = text == null ? 0 : text.length();

        // Bold type marks a non-empty field, and an empty field goes back to normal weight.
        if (length == 0)
            activity.detailAddressInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        else
            activity.detailAddressInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // One character past the 100-character limit: trim back and tell the user
        if (length == 101) {
            // Example: typing one more character into a 100-character field gives 101, which is
            // cut to characters 0–99 with the cursor at the end. Only a length of exactly 101 is
            // cut; a paste that jumps to 105 does not match this check.
            try {
                if (text != null) {
                    activity.detailAddressInput.setText(text.subSequence(0, 100));
                    activity.detailAddressInput.setSelection(activity.detailAddressInput.length());
                }
            } catch (Exception e) {
                if (OKLog.E) {
                    e.printStackTrace();
                }
            }
            ToastUtils.showToastInCenter(activity, String.format(activity.getString(R.string.address_detail_input_count_tips), 100));
            // Returning here skips the suggestion-list handling below for the cut edit.
            return;
        }
        String strText = text == null ? "" : text.toString();
        // Both branches hide the list and its background, and whitespace-only text counts as
        // blank. Only non-blank text changed from index 0 also asks the input to lay out again.
        if (TextUtils.isEmpty(strText.trim())) {
            activity.autoCompleteList.setVisibility(View.GONE);
            activity.autoCompleteListBg.setVisibility(View.GONE);
        } else {
            activity.autoCompleteListBg.setVisibility(View.GONE);
            activity.autoCompleteList.setVisibility(View.GONE);
            if (start == 0) {
                activity.detailAddressInput.requestLayout();
            }
        }
    }

    @Override
    public void onDetailTextEdited(Editable s) {
        activity.verifyAddress();
    }
}
