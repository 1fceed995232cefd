package com.jd.lib.address.activity;

import android.view.View;

/**
 * 展开折叠按钮
 */
final class EasybuyFolderClickListener implements View.OnClickListener {
    final EditNewEasyBuyAddressActivity activity;

    /**
     * Starts false, so the first tap expands the panel.
     */
    private boolean folderOpened;

    EasybuyFolderClickListener(EditNewEasyBuyAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (folderOpened) {
            // close the eb panel
            folderOpened = false;
            activity.collapseEasyBuyPanel();
        } else {
            // open the eb panel
            folderOpened = true;
            activity.expandEasyBuyPanel();
        }
        // The default-first flag follows its checkbox, not the panel state.
        activity.address.isDefaultFirst = activity.defaultFirstCheckBox.isChecked();
        
        if (activity.pageType == 1) {
            // Only page type 1 reports open or close; other page types send an empty value.
            activity.onClickEventWithPageId("Newreceive_EasybuyFolder",folderOpened ? "open" : "close", "", "MyJDMyAccountMyAddressNewAdd");
        } else {
            activity.onClickEventWithPageId("EditAddress_EasybuyFolder", "", "", "MyJDMyAccountMyAddressEdit");
        }
    }
}
