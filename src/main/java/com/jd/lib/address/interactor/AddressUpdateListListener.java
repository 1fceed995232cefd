/*
 * Handles the response to saving an address through the list interactor, a response that carries
 * the refreshed address list. It parses the same fields as the list fetch and decodes each
 * address's text fields in place. It then bundles them under the same keys and posts an
 * "easyBuyUpdateAddressListEnd" event through the interactor. The start, progress and error
 * callbacks do nothing, so a failed request produces no event from this listener. A null response
 * or a missing JSON body also returns without posting.
 */
package com.jd.lib.address.interactor;

import android.os.Bundle;

import com.alibaba.fastjson.parser.Feature;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.event.AddressStatusEvent;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.common.entity.AddressTagAttrColorMap;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.settlement.AddressIntelligentReminder;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

final class AddressUpdateListListener implements HttpGroup.OnAllListener {
    final EasyBuyAddressListInteractor interactor;


    AddressUpdateListListener(EasyBuyAddressListInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int max, int progress) {
    }

    /**
     * A transport error posts nothing here, so subscribers receive no event at all for that save
     * request.
     */
    @Override
    public void onError(HttpError error) {
    }

    @Override
    public void onEnd(HttpResponse response) {
        // Returning early means no update event is posted for an empty response.
        if (response == null) {
            return;
        }
        JDJSONObject jsonObject = response.getFastJsonObject();
        if (jsonObject == null) {
            return;
        }
        ArrayList<NewEasyBuyAddress> addressListLoad = null;
        JDJSONArray jSONArray = jsonObject.optJSONArray("addressList");
        // An absent "addressList" key leaves this null, and the null is stored in the bundle as it
        // is.
        addressListLoad = jSONArray != null ? (ArrayList<NewEasyBuyAddress>) JDJSON.parseArray(jSONArray.toString(), NewEasyBuyAddress.class) : null;

        // 地址是否需要编码
        boolean supportAllEncode = jsonObject.optBoolean("supportAllEncode");

        // The decoding rule matches the list fetch: four text fields follow supportAllEncode,
        // while mobileReal is always decoded with true. Decoding happens in place on the parsed
        // entities.
        if (addressListLoad != null) {
            if (addressListLoad != null && addressListLoad.size() > 0) {
                Iterator<NewEasyBuyAddress> it = addressListLoad.iterator();
                while (it.hasNext()) {
                    NewEasyBuyAddress localAddress = it.next();
                    // Null entries are skipped and stay in the list.
                    if (localAddress == null) {
                        continue;
                    }
                    localAddress.name = AddressTextUtils.decode(supportAllEncode, localAddress.name);//名字
                    localAddress.addressDetail = AddressTextUtils.decode(supportAllEncode, localAddress.addressDetail);//详细地址
                    localAddress.fullAddress = AddressTextUtils.decode(supportAllEncode, localAddress.fullAddress);//完整地址
                    localAddress.email = AddressTextUtils.decode(supportAllEncode, localAddress.email);
                    localAddress.mobileReal = AddressTextUtils.decode(true, localAddress.mobileReal);
                }
            }
        }
        // Falls back to an empty list when "addressTagList" is absent, so the bundle never
        // receives null from that case.
        ArrayList<AddressTagInfo> addressTagList = new ArrayList<AddressTagInfo>();
        JDJSONArray xAddressTagList = jsonObject.optJSONArray("addressTagList");
        addressTagList = xAddressTagList != null ? (ArrayList<AddressTagInfo>) JDJSON.parseArray(xAddressTagList.toString(), AddressTagInfo.class) : addressTagList;

        JDJSONObject addressIntelligentReminderJsonObjec = jsonObject.optJSONObject("addressIntelligentReminder");
        // Null when the reminder object is absent.
        AddressIntelligentReminder addressIntelligentReminder = addressIntelligentReminderJsonObjec != null ? (AddressIntelligentReminder) JDJSON.parseObject(addressIntelligentReminderJsonObjec.toString(), AddressIntelligentReminder.class) : null;

        //是否关闭地址标识，true直接关闭
        boolean isCloseClipboard = jsonObject.optBoolean("isCloseClipboard");

        // An empty map with capacity 10 is used when "addressTagAttrColorMap" is absent. Otherwise
        // the type reference keeps the map values typed as AddressTagAttrColorMap.
        HashMap<String, AddressTagAttrColorMap> addressTagAttrColorMap = new HashMap<String, AddressTagAttrColorMap>(10);
        JDJSONObject addressTagAttrColorMapObjec = jsonObject.optJSONObject("addressTagAttrColorMap");
        addressTagAttrColorMap = addressTagAttrColorMapObjec != null ? (HashMap<String, AddressTagAttrColorMap>) JDJSON.parseObject(addressTagAttrColorMapObjec.toString(), new AddressTagAttrColorMapType(interactor), new Feature[0]) : addressTagAttrColorMap;

        Bundle bundle = new Bundle();
        // The keys match those of the list-fetch event, so one bundle reader can serve both event
        // types; keep the two listeners in step when changing either.
        bundle.putInt("addressLimit", jsonObject.optInt("addressLimit"));
        bundle.putBoolean("isOpenLocate", jsonObject.optBoolean("isOpenLocate"));
        bundle.putBoolean("Flag", jsonObject.optBoolean("Flag"));
        bundle.putSerializable("addressList", addressListLoad);
        bundle.putSerializable("addressTagList", addressTagList);
        bundle.putSerializable("addressTagAttrColorMap", addressTagAttrColorMap);
        bundle.putBoolean("supportAllEncode", supportAllEncode);
        bundle.putString("Message", jsonObject.optString("Message"));
        bundle.putString("defaultAddressTitle", jsonObject.optString("defaultAddressTitle"));
        bundle.putString("defaultAddressMsg", jsonObject.optString("defaultAddressMsg"));
        bundle.putSerializable("addressIntelligentReminder", addressIntelligentReminder);
        bundle.putBoolean("isCloseClipboard", isCloseClipboard);

        // A distinct event type lets subscribers tell a refresh after saving apart from a plain
        // list load.
        AddressStatusEvent addressStatusEvent = new AddressStatusEvent(
                "easyBuyUpdateAddressListEnd");
        addressStatusEvent.setBundle(bundle);
        interactor.postEvent(addressStatusEvent);
    }
}
