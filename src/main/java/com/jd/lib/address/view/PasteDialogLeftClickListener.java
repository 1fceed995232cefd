/*
 * Handles the left button of the paste page's address dialog: it dismisses the dialog if one was
 * given and reports the click through the page's AddressPasteViewModel.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.jd.lib.address.viewmodel.AddressPasteViewModel;
import com.weltetia.common.ui.JDDialog;

/**
 * 粘贴页 - 选择地址弹窗左边按钮点击事件
 */
final class PasteDialogLeftClickListener implements View.OnClickListener {
    final AddressPasteView pasteView;
    final JDDialog dialog;

    PasteDialogLeftClickListener(AddressPasteView pasteView, JDDialog dialog) {
        this.pasteView = pasteView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The click is reported even when no dialog was passed in.
        if (dialog != null) {
            dialog.dismiss();
        }
        ((AddressPasteViewModel) pasteView.getViewModel()).sendDialogLeftClickMTA();
    }
}
