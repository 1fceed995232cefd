/*
 * Turns the response of an address-parsing request into an IntelligentAddressResponse and hands
 * it, or the request's HttpError, to a caller-supplied callback. The network layer drives it
 * through onEnd or onError, and onReady does nothing. Both results carry the flag given at
 * construction.
 */
package com.jd.lib.address.request;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.NewAddressBaseActivityNew;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class IntelligentParseListener implements HttpGroup.OnCommonListener  {
    final AddressRequest owner;

    final NewAddressBaseActivityNew.IntelligentParseCallback listener;
    final boolean flag;

    IntelligentParseListener(AddressRequest owner, NewAddressBaseActivityNew.IntelligentParseCallback listener, boolean parseInAddressEdit) {
        this.owner = owner;
        this.listener = listener;
        // Passed back unchanged with every onFinished and onError call, so the receiver knows
        // which mode started the parse.
        this.flag = parseInAddressEdit;
    }

    @Override
    public void onError(HttpError error) {
        if (listener != null) {
            listener.onError(error, flag);
        }
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        // A null response or a missing JSON body returns silently, so neither onFinished nor
        // onError fires for that request.
        if (httpResponse == null) {
            return;
        }
        JDJSONObject jsonObject = httpResponse.getFastJsonObject();
        if(jsonObject == null){
            return;
        }
        // Parses by re-serializing the fast JSON object to a string, and whatever this yields is
        // passed to onFinished, even null.
        IntelligentAddressResponse bean = JDJSON.parseObject(jsonObject.toString(), IntelligentAddressResponse.class);
        if (listener != null) {
            listener.onFinished(bean, flag);
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

    }
}
