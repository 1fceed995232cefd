/*
 * Handles the delete tap on the easy-buy edit page. The button is disabled for one second, a
 * confirmation dialog is built on the first tap and reused after that, a click event is logged,
 * and the dialog is shown. The dialog's right button hands over to a confirm listener that reads
 * this object's activity and dialog.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.common.R;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;

final class EasyBuyDeleteClickListener implements View.OnClickListener {

    final EditNewEasyBuyAddressActivity activity;
    /**
     * Null until the first tap, then kept for later taps.
     */
    JDDialog dialog;

    EasyBuyDeleteClickListener(EditNewEasyBuyAddressActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        // Kept on the activity as pendingRunnable; it re-enables v after 1000 ms, which blocks
        // repeat taps within that second.
        activity.pendingRunnable = new EasyBuyDeleteEnableRunnable(this,v);
        activity.post(activity.pendingRunnable, 1000);
        if (dialog == null) {
            String btnLeft = activity.getResources().getString(R.string.cancel);
            String btnRight = activity.getResources().getString(R.string.edit_order_address_alert_delete);
            String msg = activity.getResources().getString(R.string.edit_order_address_message_delete_tips);
            dialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(activity, msg, btnLeft, btnRight);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnRightButtonClickListener(new EasyBuyDeleteConfirmListener(this));
        }
        // 删除地址的点击事件
        activity.onClickEventWithPageId("EditAddress_UPCornerDelete", activity.getPageId());
        dialog.show();
    }

}
