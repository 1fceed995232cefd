/*
 * Search button handler that sends the trimmed assist text to the presenter's address request,
 * then reports a paste confirm.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.presenter.BaseAddressPresenter;

final class SearchClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    SearchClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.assistEditText.getText() != null) {
            String text = activity.assistEditText.getText().toString().trim();

            // Null or whitespace-only text does nothing, so neither the request nor the report is
            // sent.
            if (!TextUtils.isEmpty(text)) {
                ((BaseAddressPresenter) activity.getPresenter()).requestAddress(text, false);
                activity.reportPasteConfirm();
            }
        }
    }

}
