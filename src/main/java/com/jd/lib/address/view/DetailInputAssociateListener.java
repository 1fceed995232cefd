/*
 * Lets the auto-complete list talk back to the detail address form. It passes popup visibility
 * changes to the name and mobile rows, tells the list whether to hold back, and writes a chosen
 * suggestion into the detail field. Each callback first checks that the rows it touches exist.
 */
package com.jd.lib.address.view;

import android.text.Editable;

import com.weltetia.corelib.utils.Log;

final class DetailInputAssociateListener implements ReceiverAutoCompleteListItemView.AssociateAddressListener {
    final AddressInputBaseView baseView;

    DetailInputAssociateListener(AddressInputBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final void onPopupVisibilityChanged(boolean rowsVisible) {
        // Rows that have not been built yet are skipped.
        if(this.baseView.mReceiverNameInputItemView != null) {
            this.baseView.mReceiverNameInputItemView.setNameVisible(rowsVisible);
        }
        if(this.baseView.mReceiverMobileInputItemView != null) {
            this.baseView.mReceiverMobileInputItemView.setMobileVisible(rowsVisible);
        }
    }

    @Override
    public final boolean isSuppressed() {
        // Reports true both when the detail row or its field is missing and when the field's text
        // is null or empty.
        if(this.baseView.mReceiverDetailInputItemView == null || this.baseView.mReceiverDetailInputItemView.detailInput == null) {
            return true;
        }
        Editable detailEditable = this.baseView.mReceiverDetailInputItemView.detailInput.getText();
        return detailEditable == null || detailEditable.length() == 0;

    }

    @Override
    public final void onAddressSelected(String address) {
        if(this.baseView.mReceiverDetailInputItemView == null || this.baseView.mReceiverDetailInputItemView.detailInput == null) {
            return;
        }
        // Replaces the field content with the selection, then places the cursor at its end; a
        // failure there is only printed when Log.E is set.
        this.baseView.mReceiverDetailInputItemView.detailInput.setText(address);
        try {
            this.baseView.mReceiverDetailInputItemView.detailInput.setSelection(this.baseView.mReceiverDetailInputItemView.detailInput.getText().length());
        } catch (Exception e) {
            if (Log.E) {
                e.printStackTrace();
            }
        }
    }
}
