/*
 * Retries loading the address list. It hides the status view (8 is GONE) and asks the presenter to
 * load the list again with the activity's current orderParam.
 */
package com.jd.lib.address.activity;

import android.view.View;

import com.jd.lib.address.presenter.EditAddressListPresenter;

final class ReloadClickListener implements View.OnClickListener {
    final EditOrderAddressListFloorActivity activity;

    ReloadClickListener(EditOrderAddressListFloorActivity editOrderAddressListFloorActivity) {
        this.activity = editOrderAddressListFloorActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.statusView.setStatusVisibility(8);
        ((EditAddressListPresenter) this.activity.getPresenter()).loadAddressList(this.activity.orderParam);
    }
}
