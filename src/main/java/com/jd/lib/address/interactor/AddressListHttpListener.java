/*
 * Handles the response to the address-list fetch. It parses the JSON body into address entities, a
 * tag list, a reminder object and a tag-colour map, and decodes the personal text fields of each
 * address in place. It then packs everything into a Bundle and posts it as an
 * "easyBuyAddressListEnd" event through the list interactor. A transport error instead posts
 * "easyBuyAddressListErr", which carries no bundle. A null response, or a body that yields no JSON
 * object, ends the call without posting either event.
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

final class AddressListHttpListener implements HttpGroup.OnCommonListener {
    /**
     * Every event this listener produces is posted through this interactor, so its subscribers see
     * the outcome of the fetch.
     */
    final EasyBuyAddressListInteractor interactor;


    AddressListHttpListener(EasyBuyAddressListInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    /**
     * The error event carries no bundle, unlike the end event, so nothing from the failed request
     * reaches its receivers.
     */
    @Override
    public void onError(HttpError error) {
        AddressStatusEvent addressStatusEvent = new AddressStatusEvent(
                "easyBuyAddressListErr");
        interactor.postEvent(addressStatusEvent);
    }

    @Override
    public void onEnd(HttpResponse response) {
        // Returning here posts neither the end event nor the error event.
        if (response == null) {
            return;
        }
        JDJSONObject jsonObject = response.getFastJsonObject();
        if (jsonObject == null) {
            return;
        }
        // 获取收货地址列表
        ArrayList<NewEasyBuyAddress> addressListLoad = null;
        JDJSONArray jSONArray = jsonObject.optJSONArray("addressList");
        // When the "addressList" key is absent the list stays null, and that null is still put
        // into the bundle under "addressList".
        addressListLoad = jSONArray != null ? (ArrayList<NewEasyBuyAddress>) JDJSON.parseArray(jSONArray.toString(), NewEasyBuyAddress.class) : null;

        // 地址是否需要编码
        boolean supportAllEncode = jsonObject.optBoolean("supportAllEncode");
        // Each address is modified in place, so the entities placed in the bundle already hold the
        // decoded text. Name, detail, full address and email are decoded according to
        // supportAllEncode, while mobileReal is always passed with true whatever the flag says.
        if (addressListLoad != null) {
            if (addressListLoad != null && addressListLoad.size() > 0) {
                Iterator<NewEasyBuyAddress> it = addressListLoad.iterator();
                while (it.hasNext()) {
                    NewEasyBuyAddress localAddress = it.next();
                    // Null entries are skipped but left in the list, so readers of the bundle can
                    // still meet null elements.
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
        // The empty list is the fallback when "addressTagList" is absent, so in that case the
        // bundle holds an empty list rather than null.
        ArrayList<AddressTagInfo> addressTagList = new ArrayList<AddressTagInfo>();
        JDJSONArray xAddressTagList = jsonObject.optJSONArray("addressTagList");
        addressTagList = xAddressTagList != null ? (ArrayList<AddressTagInfo>) JDJSON.parseArray(xAddressTagList.toString(), AddressTagInfo.class) : addressTagList;

        JDJSONObject addressIntelligentReminderJsonObjec = jsonObject.optJSONObject("addressIntelligentReminder");
        // Stays null when the body has no "addressIntelligentReminder" object, and that null goes
        // into the bundle.
        AddressIntelligentReminder addressIntelligentReminder = addressIntelligentReminderJsonObjec != null ? (AddressIntelligentReminder) JDJSON.parseObject(addressIntelligentReminderJsonObjec.toString(), AddressIntelligentReminder.class) : null;

        //是否关闭地址标识，true直接关闭
        boolean isCloseClipboard = jsonObject.optBoolean("isCloseClipboard");

        // An empty map with initial capacity 10 is the fallback when the key is absent. When it is
        // present, the object is parsed through AddressTagAttrColorMapType so that fastjson builds
        // values of AddressTagAttrColorMap instead of generic JSON objects.
        HashMap<String, AddressTagAttrColorMap> addressTagAttrColorMap = new HashMap<String, AddressTagAttrColorMap>(10);
        JDJSONObject addressTagAttrColorMapObjec = jsonObject.optJSONObject("addressTagAttrColorMap");
        addressTagAttrColorMap = addressTagAttrColorMapObjec != null ? (HashMap<String, AddressTagAttrColorMap>) JDJSON.parseObject(addressTagAttrColorMapObjec.toString(), new AddressTagAttrColorMapType(interactor), new Feature[0]) : addressTagAttrColorMap;

        Bundle bundle = new Bundle();
        // These key names are the contract with whoever reads the event bundle; renaming one needs
        // the same change where the bundle is read.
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

        // Posted only after the bundle is fully filled, so a subscriber reading it on delivery
        // sees every key set above.
        AddressStatusEvent addressStatusEvent = new AddressStatusEvent(
                "easyBuyAddressListEnd");
        addressStatusEvent.setBundle(bundle);
        interactor.postEvent(addressStatusEvent);
    }
}
