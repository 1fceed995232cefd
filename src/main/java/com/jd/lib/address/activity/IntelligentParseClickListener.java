package com.jd.lib.address.activity;

import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.presenter.presenter.NewAddressBasePresenter;

/**
 * Sends the trimmed assist text to the presenter for parsing.
 */
final class IntelligentParseClickListener implements View.OnClickListener {

    final NewAddressBaseActivityNew activity;

    IntelligentParseClickListener(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.addressAssistEditText.getText() != null) {
            String text = activity.addressAssistEditText.getText().toString().trim();
            // Empty or whitespace-only text sends no request and starts nothing.
            if (!TextUtils.isEmpty(text)) {
                ((NewAddressBasePresenter) activity.getPresenter()).intelligentTextParse(text, false);
                // Called only once a parse request has been made.
                activity.onIntelligentParseStarted();
            }
        }
    }
}
