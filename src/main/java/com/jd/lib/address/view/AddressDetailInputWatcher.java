/*
 * Reacts to focus, count and text events from the detail address field of an AddressInputBaseView.
 * Gaining focus moves the cursor to the end and may start an address search; losing focus closes
 * the suggestions. Each count change sets the font weight. When the text reaches the view model's
 * maximum length it is trimmed; otherwise a location lookup is requested through the event bus.
 * Text changes within the limit are posted on the same bus, keyed by the base view's manager key.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;

import com.jd.lib.address.R;
import com.jd.lib.address.listener.EditTextListener;
import com.jd.lib.address.viewmodel.AddressInputBaseViewModel;
import com.weltetia.common.BaseActivity;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class AddressDetailInputWatcher implements EditTextListener {
    final AddressInputBaseView baseView;

    AddressDetailInputWatcher(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            if (this.baseView.mReceiverDetailInputItemView != null && this.baseView.mReceiverDetailInputItemView.detailInput != null) {
                // Posted on every focus gain, before the cursor is moved.
                SyncEventBus.getInstances(this.baseView.getManagerKey()).postToMainThread("address", "addressActivityResultCodeUpdateAction");
                Editable detailEditable = this.baseView.mReceiverDetailInputItemView.detailInput.getText();
                // The length is read once here and reused below to decide whether to search.
                int length = detailEditable == null ? 0 : detailEditable.length();
                try {
                    // Places the cursor after the existing text; an exception from setSelection is
                    // only printed, and only when Log.E is set.
                    this.baseView.mReceiverDetailInputItemView.detailInput.setSelection(this.baseView.mReceiverDetailInputItemView.detailInput.getText() == null ? 0 : this.baseView.mReceiverDetailInputItemView.detailInput.getText().length());
                } catch (Exception e) {
                    if (Log.E) {
                        e.printStackTrace();
                    }
                }

                // Searches only when the field has text, the list exists and is not already shown,
                // and the view model enables association. Refocusing while the list is open
                // therefore starts no new search.
                if (this.baseView.mReceiverAutoCompleteListItemView != null && this.baseView.mReceiverAutoCompleteListItemView.mAddrAutoCompleteList != null && length > 0
                        && !this.baseView.mReceiverAutoCompleteListItemView.mAddrAutoCompleteList.isShown()) {
                    String input = detailEditable.toString();
                    if (((AddressInputBaseViewModel) this.baseView.getViewModel()).isInputAssociation())
                        this.baseView.mReceiverAutoCompleteListItemView.getAddressSearch(input);
                }
            }
        } else {
            // Losing focus closes the suggestion list through the base view.
            this.baseView.closeAssociateAddress();
        }
    }

    @Override
    public final void onCountChanged(int count) {
        if (this.baseView.mReceiverDetailInputItemView != null && this.baseView.mReceiverDetailInputItemView.detailInput != null) {
            Editable detailEditable = this.baseView.mReceiverDetailInputItemView.detailInput.getText();
            int length = (detailEditable == null ? 0 : detailEditable.length());
            if (length == 0) {
                // An empty field uses the normal typeface; any text switches it to bold.
                this.baseView.mReceiverDetailInputItemView.detailInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                this.baseView.mReceiverDetailInputItemView.detailInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }

            // Trimming happens only when the length equals the maximum exactly. Example: with
            // getMaxLength() 51, typing the 51st character cuts the text back to its first 50 and
            // shows a toast with 50, so the usable length is one below the stored maximum.
            if (length == ((AddressInputBaseViewModel) this.baseView.getViewModel()).getMaxLength()) {
                if (detailEditable != null) {
                    try {
                        // setText replaces the whole text, so the cursor is moved to the end right
                        // after.
                        this.baseView.mReceiverDetailInputItemView.detailInput.setText(detailEditable.subSequence(0, ((AddressInputBaseViewModel) this.baseView.getViewModel()).getMaxLength() - 1));
                        this.baseView.mReceiverDetailInputItemView.detailInput.setSelection(this.baseView.mReceiverDetailInputItemView.detailInput.length());
                    } catch (Exception e) {
                        if (Log.E) {
                            e.printStackTrace();
                        }
                    }
                }

                // The format string is loaded through a BaseActivity; other contexts get no toast.
                if(this.baseView.mContext instanceof BaseActivity) {
                    BaseActivity baseActivity = (BaseActivity) this.baseView.mContext;
                    // The ternary keeps a zero or negative maximum from being shown reduced by
                    // one.
                    ToastUtils.showToastInCenter(this.baseView.mContext, String.format(baseActivity.getString(R.string.address_detail_input_count_tips), ((AddressInputBaseViewModel) baseView.getViewModel()).getMaxLength() > 0 ? ((AddressInputBaseViewModel) baseView.getViewModel()).getMaxLength() - 1 : ((AddressInputBaseViewModel) baseView.getViewModel()).getMaxLength()));
                }
            } else {
                String detailAddress = "";
                if (detailEditable != null) {
                    detailAddress = detailEditable.toString().trim();
                }
                // Blank or whitespace-only text only hides the list.
                if (TextUtils.isEmpty(detailAddress)) {
                    if (this.baseView.mReceiverAutoCompleteListItemView != null)
                        this.baseView.mReceiverAutoCompleteListItemView.setAddrAutoCompleteListShow(false);
                } else {
                    // The list is hidden here as well; a location lookup is posted below instead.
                    if (this.baseView.mReceiverAutoCompleteListItemView != null)
                        this.baseView.mReceiverAutoCompleteListItemView.setAddrAutoCompleteListShow(false);
                    // The lookup is posted only while the field has focus and association is
                    // enabled, with the trimmed text as payload.
                    if (this.baseView.mReceiverDetailInputItemView.detailInput.hasFocus()) {
                        if (detailAddress == null || detailAddress.trim().length() == 0) {
                            return;
                        }
                        if (((AddressInputBaseViewModel) this.baseView.getViewModel()).isInputAssociation()) {
                            SyncEventBus.getInstances(baseView.getManagerKey()).post("address", "addressIsLocationAddressSuccessAction", detailAddress);
                        }
                    }
                    if (count == 0) {
                        baseView.mReceiverDetailInputItemView.detailInput.requestLayout();
                    }
                }
            }
        }
    }

    @Override
    public final void onTextChanged(Editable editable) {
        if (editable != null) {
            int current = editable.length();
            // Example: getMaxLength() 51 gives 50, so texts of up to 50 characters are posted and
            // a 51-character text is not. A maximum of 1 or less posts nothing.
            int max = ((AddressInputBaseViewModel) this.baseView.getViewModel()).getMaxLength() - 1;
            if (max > 0 && current <= max) {
                SyncEventBus.getInstances(this.baseView.managerKey).post("address", "addressDetailDataUpdateAction", editable.toString());
            }
        }
    }
}
