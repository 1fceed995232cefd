/*
 * Handles the delete-address response. A parsed EasyBuyDeleteAddress goes to the caller's
 * listener, and a failure shows a centered toast with the delete-failed string.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.R;
import com.weltetia.common.entity.EasyBuyDeleteAddress;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.jdtoast.ToastUtils;

//删除地址结果回调，出错时提示删除失败
final class DeleteAddressListener implements HttpGroup.OnAllListener {
	final EasyBuyAddressRequester owner;
	/**
	 * Fully qualified because this class has the same simple name as the listener interface.
	 */
	final com.jd.lib.address.listener.DeleteAddressListener callback;

	DeleteAddressListener(EasyBuyAddressRequester owner, com.jd.lib.address.listener.DeleteAddressListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onProgress(int i, int i1) {

	}

	@Override
	public void onEnd(HttpResponse jsonObject) {
		// A null response or body skips the callback without any message.
		if (jsonObject != null) {
			JDJSONObject json = jsonObject.getFastJsonObject();
			if (json != null) {
				EasyBuyDeleteAddress lists = JDJSON.parseObject(json.toString(),EasyBuyDeleteAddress.class);
				if (callback != null) {
					callback.onDeleteAddress(lists);
				}
			}
		}
	}

	@Override
	public void onError(HttpError httpError) {
		// Requires owner.activity to be set. Its getThisActivity() supplies both the toast context
		// and the string resources.
		ToastUtils.showToastInCenter(owner.activity.getThisActivity(), owner.activity.getThisActivity().getResources().getString(R.string.edit_order_address_message_delete_failed));
	}

	@Override
	public void onStart() {

	}
}
