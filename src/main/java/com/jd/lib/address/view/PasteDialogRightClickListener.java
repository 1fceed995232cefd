/*
 * Handles the right button of the paste page's address dialog. It fills the page with the chosen
 * customer info, dismisses the dialog and reports the click through AddressPasteViewModel.
 */
package com.jd.lib.address.view;

import android.view.View;

import com.jd.lib.address.entity.IntelligentAddressCustomerInfo;
import com.jd.lib.address.viewmodel.AddressPasteViewModel;
import com.weltetia.common.ui.JDDialog;

/**
 * 粘贴页 - 选择地址弹窗右边按钮点击事件
 */
final class PasteDialogRightClickListener implements View.OnClickListener {
    final AddressPasteView pasteView;
    final IntelligentAddressCustomerInfo customerInfo;
    final JDDialog dialog;

    PasteDialogRightClickListener(AddressPasteView pasteView, IntelligentAddressCustomerInfo customerInfo, JDDialog dialog) {
        this.pasteView = pasteView;
        this.customerInfo = customerInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        //回填信息
        pasteView.writeDataToView(customerInfo);
        // Data is written to the view before the dialog closes. The dismiss is skipped when no
        // dialog was passed, but the report still goes out.
        if (dialog != null) {
            dialog.dismiss();
        }

        ((AddressPasteViewModel) pasteView.getViewModel()).sendDialogRightClickMTA();
    }
}
