/*
 * Input filter that caps text length at maxLength: when an edit would pass the cap it shows the
 * optional toast and keeps only as much of the new text as fits.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.weltetia.sdk.jdtoast.ToastUtils;

public final class LengthLimitInputFilter implements InputFilter {

	private int maxLength = 0;

	private Context context;

	private String toastMessage = "";

	public LengthLimitInputFilter(Context context, int maxLength, String toastMessage) {
		this.context = context;
		this.maxLength = maxLength;
		this.toastMessage = toastMessage;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// The projected length is the current text minus the replaced span plus the whole source.
		// Example: maxLength 10, 8 chars present, typing abcd at the cursor gives 12, so the toast
		// shows and substring(0, 2) keeps ab.
		if ((dest.toString().length() - (dend - dstart) + source.toString().length()) > maxLength) {

			if (!TextUtils.isEmpty(toastMessage) && context != null) {
				ToastUtils.showToastInCenter(context, toastMessage);
			}

			// Text that is already at the cap after removing the replaced span accepts none of the
			// new input.
			if (dest.toString().length() - (dend - dstart) >= maxLength) {
				return "";
			}

			if (dest.toString().length() == 0) {
				return source.toString().substring(0, maxLength);
			}

			return source.toString().substring(0, maxLength - (dest.toString().length() - (dend - dstart)));

		}
		// Returning null keeps the source as typed, per the InputFilter contract.
		return null;
	}

}
