/*
 * Parses the self-pickup site response into a SelfPickData and posts it in a
 * "getSelfPickSiteList_end" event through the interactor. Something is posted only when the
 * response code is 0, a JSON body is present and parsing gives a non-null object. Errors, other
 * codes and failed parses post nothing.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.entity.SelfPickData;
import com.jd.lib.address.event.PinAddressEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class SelfPickSiteListListener implements HttpGroup.OnCommonListener {

    final SelfPickInteractor interactor;


    SelfPickSiteListListener(SelfPickInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if (httpResponse.getCode() == 0 && jsonObject != null) {
            SelfPickData selfPickDatas = (SelfPickData)JDJSON.parseObject(jsonObject.toString(),SelfPickData.class);
            if (selfPickDatas != null) {
                PinAddressEvent pinAddressEvent = new PinAddressEvent("getSelfPickSiteList_end");
                Bundle bundle = new Bundle();
                // The key is the class's simple name, "SelfPickData", so renaming the class
                // changes the key that readers of the bundle must use.
                bundle.putParcelable(SelfPickData.class.getSimpleName(), selfPickDatas);
                pinAddressEvent.setBundle(bundle);
                interactor.postEvent(pinAddressEvent);
            }
        }
    }

    @Override
    public void onError(HttpError error) {

    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {

    }
}
