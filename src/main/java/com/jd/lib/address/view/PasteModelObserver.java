/*
 * Applies the reminder texts of each new paste model: the default message becomes the address
 * field hint and the out-text goes to the expand text view. Models without a reminder are ignored.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.jd.lib.address.model.AddressPasteModel;

final class PasteModelObserver implements Observer<AddressPasteModel> {
    final AddressPasteView pasteView;

    PasteModelObserver(AddressPasteView pasteView) {
        this.pasteView = pasteView;
    }

    @Override
    public final void onChanged(@Nullable AddressPasteModel pasteModel) {
        if(pasteModel != null && pasteModel.mAddressIntelligentReminder != null) {
            pasteView.mAddressEditText.setHint(pasteModel.mAddressIntelligentReminder.defaultMessage);
            pasteView.mExpandTextView.setText(pasteModel.mAddressIntelligentReminder.outTextMessage);
        }
    }
}
