package com.jd.lib.address.activity;

import com.weltetia.app.mall.voice.JDVoiceInputListener;
import com.weltetia.corelib.utils.Log;

// 语音输入回调函数
final class VoiceInputCallback implements JDVoiceInputListener {

	/**
	 * Receives dictation results and appends each one to whatever the address field already holds.
	 */
	final NewAddressBaseActivityNew activity;
	VoiceInputCallback(final NewAddressBaseActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onVoiceInputCreate() {
		if (activity.detailEditText != null) {
			activity.detailEditText.clearFocus();
		}
	}

	@Override
	public void onResult(String text, boolean isFinalResult) {
		if (Log.D) {
			Log.d("NewAddressBaseActivityNew", text);
		}
		// Suggestion search stays off while results arrive and is only turned back on in
		// onVoiceInputDestroy.
		activity.searchEnabled = false;
		activity.hideKeyboard();
		if (activity.detailEditText != null) {
			// If reading the current text fails, only the dictated text is used, so the earlier
			// input is replaced rather than lost with a crash.
			try {
				text = activity.detailEditText.getText().toString() + text;
			} catch (Exception e) {
				if (Log.E) {
					e.printStackTrace();
				}
			}
			// The combined text, not just the new fragment, is kept in clipboardAddress.
			activity.clipboardAddress = text;
			activity.detailEditText.setText(text);
		}
	}

	@Override
	public void onVoiceInputDestroy() {
		activity.searchEnabled = true;
		if (activity.detailEditText != null) {
			activity.detailEditText.clearFocus();
			activity.detailEditText.setEnabled(true);
		}
	}
}
