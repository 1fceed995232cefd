/*
 * Reacts to focus, text and count changes of the detail address field. Gaining focus removes the
 * guide, moves the cursor to the end, may rerun the search and requests a refresh. Losing focus
 * hides the suggestions and shows the common address user layout. Each text change reverifies the
 * address. Each count change sets the typeface, trims text at the limit, or hides the suggestions
 * and searches while the field is focused.
 */
package com.jd.lib.address.activity;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.listener.EditTextListener;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class DetailInputListener implements EditTextListener {

    final NewAddressBaseActivityNew activity;

    DetailInputListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // The guide is removed before the length is read.
            activity.removeGuideView();
            Editable editable = activity.detailEditText.getText();
            // A null Editable counts as length 0, so no search is started.
            int len = 0;
            if (null == editable) {
                len = 0;
            } else {
                len = editable.length();
            }
            // 设置光标位置
            try {
                // A failure to set the selection is caught and printed only when error logging is
                // on, so the rest of the focus handling still runs.
                activity.detailEditText.setSelection(null == activity.detailEditText.getText() ? 0 : activity.detailEditText.getText().length());
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }

            // The search reruns only for non-empty text while the suggestion list exists and is
            // not already shown, so refocusing with suggestions visible does not repeat the
            // request.
            if (len > 0 && null != activity.autoCompleteList && !activity.autoCompleteList.isShown()) {
                activity.searchAddress(editable.toString());
            }
            activity.onRefreshRequested();
        } else {
            if (null != activity.autoCompleteList) {
                activity.autoCompleteList.setVisibility(View.GONE);
                activity.autoCompleteBackground.setVisibility(View.GONE);
            }


            if (null != activity.commonAddrUserLayout) {
                activity.commonAddrUserLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onTextChanged(Editable s) {
        activity.verifyAddress();
    }

    @Override
    public final void onCountChanged(int count) {
        Editable editable = activity.detailEditText.getText();
        int len = 0;
        if (null == editable) {
            len = 0;
        } else {
            len = editable.length();
        }

        // Empty text uses normal weight and any text uses bold, so the empty field is drawn in
        // normal weight.
        if (len == 0) {
            activity.detailEditText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            activity.detailEditText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        // Only exactly reaching the max (101, one past the 100 kept) triggers the cut back to
        // 100.
        if (len == activity.getRequestCode()) {
            // Cut the text back to 100 characters and tell the user about the limit
            try {
                if (editable != null) {
                    activity.detailEditText.setText(editable.subSequence(0, 100));
                    // The cursor is put back at the end of the shortened text.
                    activity.detailEditText.setSelection(activity.detailEditText.length());
                }
            } catch (Exception e) {
                if (Log.E) {
                    e.printStackTrace();
                }
            }
            // The toast is shown even if trimming threw, with 100 filled into the tips format.
            ToastUtils.showToastInCenter(activity, String.format(activity.getString(R.string.address_detail_input_count_tips), 100));
        } else {
            // Whitespace-only input counts as empty and only hides the suggestions.
            String input = null == editable ? "" : editable.toString().trim();
            if (TextUtils.isEmpty(input)) {
                activity.autoCompleteList.setVisibility(View.GONE);
                activity.autoCompleteBackground.setVisibility(View.GONE);
            } else {
                // Suggestions are hidden on every non-empty change as well; a new search runs only
                // while the field has focus, so text set while unfocused starts no search.
                activity.autoCompleteBackground.setVisibility(View.GONE);
                activity.autoCompleteList.setVisibility(View.GONE);
                if (activity.detailEditText.hasFocus()) {
                    activity.searchIfNotLocated(input);
                }
                // A count of 0 with non-empty text requests a fresh layout of the field.
                if (count == 0) {
                    activity.detailEditText.requestLayout();
                }
            }
        }
    }

}
