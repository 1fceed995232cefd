/*
 * After a successful insert, parses the response into EasyBuyAddAddressAllInfo and posts it on the
 * main thread. The post goes through the SyncEventBus instance tied to the owner's activityKey.
 * Errors are ignored.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.weltetia.common.entity.settlement.EasyBuyAddAddressAllInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.sdk.aac.util.SyncEventBus;

final class EasyBuyInsertListener implements HttpGroup.OnCommonListener {
	final EasyBuyAddressRequest owner;

	EasyBuyInsertListener(EasyBuyAddressRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

	}

	@Override
	public void onEnd(HttpResponse jsonObject) {
		if (jsonObject != null) {
			JDJSONObject jsonObject1 = jsonObject.getFastJsonObject();
			if (jsonObject1 != null) {
				EasyBuyAddAddressAllInfo lists = JDJSON.parseObject(jsonObject1.toString(),EasyBuyAddAddressAllInfo.class);
				// The parsed object is posted even if it is null. Subscribers must match these
				// exact two strings.
				SyncEventBus.getInstances(owner.activityKey).postToMainThread("address", "addEasyAddressSucess", lists);
			}
		}
	}

	@Override
	public void onError(HttpError httpError) {

	}
}
