/*
 * Input filter that caps the assist text at 120 characters and shows a toast each time an edit
 * would go past the cap.
 */
package com.jd.lib.address.activity;

import android.text.InputFilter;
import android.text.Spanned;

import com.jd.lib.address.R;
import com.weltetia.sdk.jdtoast.ToastUtils;

final class MaxLengthInputFilter implements InputFilter {

    final NewAddressBaseActivityNew activity;

    MaxLengthInputFilter(NewAddressBaseActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Compares against the dest length minus the replaced span dend - dstart, so replaced
        // text does not count.
        if (source.toString().length() + dest.toString().length() - (dend - dstart) > 120) {
            ToastUtils.showToastInCenter(activity.getThisActivity(), activity.getString(R.string.address_assist_edit_text_beyond_max_length_tips));
            // Example: 100 kept characters plus a 30-character paste gives 130, so only the first
            // 20 pasted characters are returned. With 120 or more kept, the insert becomes empty.
            if (dest.toString().length() - (dend - dstart) >= 120) {
                return "";
            } else if (dest.toString().length() - (dend - dstart) == 0) {
                return source.toString().substring(0, 120);
            } else {
                return source.toString().substring(0, 120 - (dest.toString().length() - (dend - dstart)));
            }
        }
        // Returning null tells Android to accept the source unchanged.
        return null;
    }

}
