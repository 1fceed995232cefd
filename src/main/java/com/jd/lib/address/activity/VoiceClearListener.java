/*
 * When the voice button is tapped, logs a click with the activity's own event and page ids, starts
 * voice input through DeepLinkVoiceHelper and disables the detail field.
 */
package com.jd.lib.address.activity;

import com.jd.lib.address.view.JDClearEditText;
import com.weltetia.common.deeplinkhelper.DeepLinkVoiceHelper;

// 听写按钮回调函数
final class VoiceClearListener implements JDClearEditText.OnVoiceClickListener {

	final NewAddressBaseActivityNew activity;
	VoiceClearListener(final NewAddressBaseActivityNew activity) {
		this.activity = activity;
	}
	
	@Override
	public void onVoiceClick() {
		// 打开语音输入窗口
		activity.onClickEventWithPageId(activity.getVoiceInputEventId(), activity.getPageId());
		DeepLinkVoiceHelper.start(activity);
		// VoiceInputCallback.onVoiceInputDestroy turns the detail field back on.
		if(activity.detailEditText != null){
			activity.detailEditText.setEnabled(false);
		}
	}
}
