/*
 * Reads the boolean "result" field of a response and passes it to LoadingListener.setLoading. When
 * the request fails, it calls onRefresh instead.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.listener.LoadingListener;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

//json返回布尔的情况
final class BooleanResultListener implements HttpGroup.OnCommonListener {
	final EasyBuyAddressRequester owner;
	final LoadingListener callback;

	BooleanResultListener(EasyBuyAddressRequester owner, LoadingListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

	}

	@Override
	public void onEnd(HttpResponse httpResponse) {
		// A missing response or body leaves result false, and setLoading(false) is still called.
		boolean result = false;
		if (httpResponse != null && httpResponse.getFastJsonObject() != null){
			Boolean b = httpResponse.getFastJsonObject().optBoolean("result");
			if (b != null){
				result = b;
			}
		}
		if (callback != null){
			callback.setLoading(result);
		}
	}

	@Override
	public void onError(HttpError httpError) {
		if (callback != null){
			callback.onRefresh();
		}
	}
}
