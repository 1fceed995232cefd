/*
 * Handles the delete tap on the order address edit page. It disables the button for one second,
 * builds the confirmation dialog once and keeps it, logs a click carrying "1" or "0" for
 * isPreviouslySelected, and shows the dialog. The dialog's right button hands over to the confirm
 * listener, which reads this object's activity and dialog.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class EditOrderDeleteClickListener implements View.OnClickListener {
    final EditOrderAddressActivityNew activity;

    /**
     * Null until the first tap, then reused.
     */
    JDDialog dialog;

    EditOrderDeleteClickListener(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        activity.post(new EditOrderDeleteEnableRunnable(this,v), 1000);
        if (dialog == null) {
            String btnLeft = activity.getResources().getString(R.string.cancel);
            String btnRight = activity.getResources().getString(R.string.edit_order_address_alert_delete);
            String msg = activity.getResources().getString(R.string.edit_order_address_message_delete_tips);
            dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, msg, btnLeft, btnRight);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnRightButtonClickListener(new EditOrderDeleteConfirmListener(this));
        }
        // 编辑地址页面中，删除地址的事件
        activity.onClickEventWithPageId("NeworderAddrEdit_UPCornerDelete", activity.isPreviouslySelected ? "1" : "0",
                "", "NeworderAddressEdit");
        dialog.show();
    }

}
