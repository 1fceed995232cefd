package com.jd.lib.address.activity;

import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * Logs the default checkbox click with an action id and page id chosen by page type.
 */
final class EditOrderDefaultClickListener implements View.OnClickListener {
    final EditOrderAddressActivityNew activity;

    EditOrderDefaultClickListener(EditOrderAddressActivityNew activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        String actionId = "NeworderAddrNew_Default";
        String pageId = "";
        // Page type 1 is new-address and 2 is edit. Any other type keeps the new-address action
        // with an empty page id.
        if (activity.pageType == 1) {
            actionId = "NeworderAddrNew_Default";
            pageId = "NeworderAddressNewAdd";
        } else if (activity.pageType == 2) {
            actionId = "NeworderAddrEdit_Default";
            pageId = "NeworderAddressEdit";
        }
        JDMtaUtils.onClickWithPageId(activity, actionId, EditOrderAddressActivityNew.class.getSimpleName(),
                activity.defaultAddressCheckBox.isChecked() ? "on" : "off", pageId);
    }
}
