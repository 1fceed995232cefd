/*
 * Sends the text in the paste-assist box to the presenter's requestAddress, with false as the
 * second argument, and then reports the confirm.
 */
package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.presenter.BaseAddressPresenter;

final class IntelligentParseClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    IntelligentParseClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.assistEditText.getText() != null) {
            // The text is trimmed first, so whitespace-only input sends no request and reports
            // nothing.
            String text = activity.assistEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                ((BaseAddressPresenter) activity.getPresenter()).requestAddress(text, false);
                activity.reportPasteConfirm();
            }
        }
    }
}
