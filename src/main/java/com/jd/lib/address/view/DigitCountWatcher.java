/*
 * Keeps CustomerInfoView.digitCount in step with the field's text and reports the new count to
 * digitCountListener on each change.
 */
package com.jd.lib.address.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.weltetia.corelib.utils.Log;

final class DigitCountWatcher implements TextWatcher {
    final CustomerInfoView owner;

    DigitCountWatcher(CustomerInfoView owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Nothing is counted while the text is empty or no listener is set, so digitCount
            // keeps its previous value in those cases.
            if (!TextUtils.isEmpty(s) && this.owner.digitCountListener != null) {
                String lastContent = s.toString();
                // 含"-"时不计最后一个字符
                if (!TextUtils.isEmpty(lastContent) && lastContent.length() > 1
                        && lastContent.contains("-")) {
                    // A dash anywhere drops the final character, whatever that character is. For
                    // example, "138-" counts 3, while "12-34" becomes "12-3" and counts 4.
                    lastContent = lastContent.substring(0, lastContent.length() - 1);
                }

                this.owner.digitCount = lastContent.trim().length();
                this.owner.digitCountListener.onDigitCountChanged(this.owner.digitCount);
            }
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
