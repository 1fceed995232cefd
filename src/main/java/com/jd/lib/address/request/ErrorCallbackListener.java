/*
 * Ignores the ready and end events. It calls the RefreshListener's onDone only when the request
 * fails, and only if a listener was given.
 */
package com.jd.lib.address.request;

import com.jd.lib.address.listener.RefreshListener;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

//只在请求出错时回调
final class ErrorCallbackListener implements HttpGroup.OnCommonListener {
	final EasyBuyAddressRequester owner;
	final RefreshListener callback;

	ErrorCallbackListener(EasyBuyAddressRequester owner, RefreshListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

	}

	@Override
	public void onEnd(HttpResponse httpResponse) {

	}

	@Override
	public void onError(HttpError httpError) {
		if (callback != null){
			callback.onDone();
		}
	}
}
