/*
 * Sends address search queries and search-result click reports through one HTTP group, chosen once
 * in the constructor. Search results go through AddressSearchDataListener to an
 * AddressSearchCallback. Click reports use AddressSearchReportListener, which ignores every
 * outcome.
 */
package com.jd.lib.address.request;

import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AddressSearch;
import com.weltetia.common.entity.settlement.AddressSearchAllData;
import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.sdk.aac.util.LifecycleUtil;

public class AddressSearchRequester {
    private static final String TAG = AddressSearchRequester.class.getSimpleName();
    private HttpGroup httpGroup;
    private String activityKey;

    /**
     * 地址搜索结果回调
     */
    public interface AddressSearchCallback {
        void onResult(AddressSearchAllData data);
    }

    public AddressSearchRequester(String key) {
        this.activityKey = key;
        // The activity key is stored before the lookup, and the cast requires any activity
        // registered under it to be a BaseActivity.
        BaseActivity baseActivity = (BaseActivity) LifecycleUtil.getInstance().getActivity(activityKey);
        if (baseActivity != null) {
            httpGroup = baseActivity.getHttpGroupaAsynPool();
        } else {
            // With no live activity for the key, a standalone HttpGroupUtil provides the pool, so
            // a requester can still be built.
            HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
            httpGroup = httpGroupUtil.getHttpGroupaAsynPool();
        }
    }

    /**
     * 地址搜索
     */
    public final void searchAddress(AddressSearch addressSearch, AddressSearchCallback callback) {
        AddressSearchDataListener httpTaskListener = new AddressSearchDataListener(this, addressSearch, callback);
        HttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("addressSearch");
        // addressSearch is dereferenced here, so a null query throws before any request is queued,
        // even though the listener tolerates a null search.
        setting.putJsonParam("key", addressSearch.key);
        setting.putJsonParam("provinceId", addressSearch.provinceId);
        setting.putJsonParam("cityId", addressSearch.cityId);
        setting.putJsonParam("areaId", addressSearch.areaId);
        setting.putJsonParam("region", addressSearch.region);
        setting.putJsonParam("latitude", addressSearch.latitude);
        setting.putJsonParam("longitude", addressSearch.longitude);

        // The fast JSON parser is needed because AddressSearchDataListener reads the body through
        // getFastJsonObject.
        setting.setUseFastJsonParser(true);
        setting.setListener(httpTaskListener);
        httpGroup.add(setting);
    }

    /**
     * 上报搜索结果点击信息
     *
     * @param idx       # 第几个
     */
    public final void reportSearchClick(String requestId, String dataId, int idx) {
        AddressSearchReportListener httpTaskListener = new AddressSearchReportListener(this);
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("addressSearchClickReport");
        setting.putJsonParam("requestId", requestId);
        setting.putJsonParam("dataId", dataId);
        // idx is the clicked result's position in the list, sent alongside the requestId and
        // dataId that identify the search and the item.
        setting.putJsonParam("idx", idx);
        setting.setEffect(1);
        setting.setUseFastJsonParser(true);
        setting.setListener(httpTaskListener);
        setting.setNotifyUser(false);
        httpGroup.add(setting);
    }
}
