/*
 * Posted task that opens the bottom region picker. It creates and shows an AddressDialog and
 * builds a JDAddressSelectView with the user's current address preselected. It then puts that view
 * into the sheet's container and wires the close row. The dialog and select view are stored on the
 * activity, where DismissBottomViewRunnable and the close listener reach them later.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.jd.lib.address.R;
import com.jd.lib.address.view.AddressDialog;
import com.weltetia.common.entity.AddressGlobal;
import com.weltetia.common.ui.JDAddressSelectView;

final class ShowAddressSelectRunnable implements Runnable {
    final NewAddressBaseActivityNew activity;

    ShowAddressSelectRunnable(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.addressDialog = new AddressDialog(activity, R.style.BottomViewTheme_Defalut, R.layout.address_bottom_view);
        activity.addressDialog.setWindowAnimations(com.weltetia.common.R.style.AddressBottomToTopAnim);
        activity.addressDialog.show();
        LinearLayout addressLayout = (LinearLayout) activity.addressDialog
                .getContentView().findViewById(R.id.address_select_view);
        activity.addressSelectView = new JDAddressSelectView(activity);
        activity.addressSelectView.initData(3, activity.defaultAddressHelper);
        // When userAddress is null, nothing is preselected.
        AddressGlobal oldAddress = (activity.userAddress != null) ? activity.userAddress.getAddressGlobal() : null;
        // an address without a province is not preselected
        if (oldAddress != null && oldAddress.getIdProvince() <= 0) {
            oldAddress = null;
        }
        // With these empty defaults, the plain overload is used unless both the message and the
        // link are non-empty; having only one of them has no effect.
        String explainmsg = "";
        String explainurl = "";
        if (activity.intentParameter != null) {
            explainmsg = activity.intentParameter.getUserInfoCommon().getAreaExplainMsg();
            explainurl = activity.intentParameter.getUserInfoCommon().getAreaExplainUrl();
        }
        if (!TextUtils.isEmpty(explainmsg) && !TextUtils.isEmpty(explainurl)) {
            activity.addressSelectView.showThreeAddress(oldAddress, explainmsg, explainurl);
        } else {
            activity.addressSelectView.showThreeAddress(oldAddress);
        }
        if (addressLayout != null) {
            addressLayout.removeAllViews();
            addressLayout.addView(activity.getAddressSelectView());
        }
        LinearLayout addressSelectCloseLayout = (LinearLayout) activity.addressDialog
                .getContentView().findViewById(R.id.address_select_view_close_layout);
        // When the layout has no close row, no close handler is attached, so originalGlobal is not
        // restored this way.
        if(addressSelectCloseLayout != null){
            addressSelectCloseLayout.setOnClickListener(new AddressSelectCloseClickListener(this));
        }
    }
}
