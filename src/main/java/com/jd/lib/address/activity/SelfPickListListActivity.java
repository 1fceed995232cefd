/*
 * Lists the self-pickup sites near a user address passed in the intent, and returns the chosen
 * site as the activity result. onCreate sends an "easyBuy" request with action "getSelfPickList"
 * and the address's province, city, county and town ids, and PickSitesResponseListener handles the
 * answer. A hidden WebView map is set up with JavaScript and PickSitesWebViewClient;
 * buildPickSitesParams turns pickSitesJson into the data for it. Pressing back after a site has
 * loaded and been selected returns that site.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.R;
import com.weltetia.common.entity.NewEasyBuyAddress;
import com.weltetia.common.entity.NewEasyBuyPackSite;
import com.weltetia.common.frame.MyActivity;
import com.weltetia.common.utils.EditTextUtils;
import com.weltetia.common.utils.MySimpleAdapter;
import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.common.utils.WebViewHelper;
import com.weltetia.corelib.utils.Log;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfPickListListActivity extends MyActivity {

    private static final String logTag = SelfPickListListActivity.class.getSimpleName();

    ArrayList<NewEasyBuyPackSite> packSites = new ArrayList<>();
    NewEasyBuyAddress userAddress = new NewEasyBuyAddress();
    ListView listView;
    MySimpleAdapter adapter;
    WebView mapView;

    View noDataView;

    NewEasyBuyPackSite selectedSite;

    /**
     * Stays null until it is set from outside this class; both lookup helpers accept null.
     */
    JDJSONObject pickSitesJson = null;
    /**
     * Set only through markSiteLoaded; it gates returning a site from the back key.
     */
    boolean siteLoaded = false;

    // 返回指定 Id 的自提点在列表中的位置，找不到时为 0
    int findPickSiteIndex(int siteId) {
        // With PickSites ids [7, 12, 30], siteId 12 gives 1. An unknown id such as 99 gives 0, the
        // same as the first site.
        if (pickSitesJson != null) {
            JDJSONArray array = pickSitesJson.optJSONArray("PickSites");
            if (array != null) {
                int size = array.size();
                for (int index = 0; index < size; index++) {
                    if (siteId == array.optJSONObject(index).optInt("Id")) {
                        return index;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * The first argument of the map page's setPickSites call: the pickSitesInfo object of the
     * answer plus "selectedIndex", the position of the site with the given id (0 when absent).
     */
    String buildPickSitesParams(Integer pickId) {
        JSONObject params = new JSONObject();
        try {
            if (pickSitesJson != null) {
                // Parsing the text makes a separate copy, so adding selectedIndex leaves
                // pickSitesJson untouched. A null pickId looks up id 0.
                params = new JSONObject(pickSitesJson.toString());
            }
            params.put("selectedIndex", findPickSiteIndex(pickId == null ? 0 : pickId));
        } catch (JSONException e) {
            if (Log.D) {
                Log.d(logTag, " -->> " + e);
            }
        }
        return params.toString();
    }

    /**
     * Returns true so it can be used directly as a boolean result.
     */
    boolean markSiteLoaded() {
        siteLoaded = true;
        return true;
    }

    void refreshPackSiteList() {
        // Posts to the UI thread; before the adapter exists this does nothing.
        if (adapter != null) {
            post(new UpdateListViewRunnable(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Log.D) {
            Log.d(logTag, " onCreate -->> ");
        }
        setContentView(R.layout.new_easy_buy_self_pick_list);

        Intent intent = getIntent();
        NewEasyBuyAddress tempUserAddress = intent.getParcelableExtra("UserAddress");
        // Without the extra, the request sends the ids of an empty NewEasyBuyAddress.
        if (tempUserAddress != null) userAddress = tempUserAddress;

        TextView titleText = (TextView) findViewById(com.weltetia.common.R.id.titleText);
        int title = R.string.new_easy_buy_address_self_pick_title;
        EditTextUtils.setTextViewText(titleText, intent, getString(title));

        setTitleBack((ImageView) findViewById(com.weltetia.common.R.id.title_back));

        listView = (ListView) findViewById(R.id.listview_new_easy_buy_self_pack_list);
        noDataView = findViewById(R.id.layout_new_easy_buy_self_pack_no_data);

        mapView = (WebView) findViewById(R.id.webview_new_easy_buy_map);
        WebViewHelper.initUserAgent(mapView);
        // The map starts hidden. The "android" JavaScript name exposes a stub with no methods.
        mapView.setVisibility(View.GONE);
        mapView.getSettings().setJavaScriptEnabled(true);
        mapView.setWebChromeClient(new WebChromeClient());
        mapView.addJavascriptInterface(new SelfPickListListActivity.JsInterfaceStub(), "android");
        mapView.setInitialScale(150);
        mapView.setWebViewClient(new PickSitesWebViewClient(this));

        if (Log.D) {
            Log.d(logTag, " setAdapter -->> ");
        }
        // Each site row maps the siteName and showMessage keys to the name and address text views.
        adapter = new PackSiteListAdapter(this, this, packSites, R.layout.new_easy_buy_self_pack_list_item, new String[]{"siteName", "showMessage"}, new int[]{R.id.textview_new_easy_buy_self_pack_list_item_name, R.id.textview_new_easy_buy_self_pack_list_item_address});
        listView.setAdapter(adapter);

        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId("easyBuy");
        setting.setEffect(1);
        setting.putJsonParam("action", "getSelfPickList");
        JSONObject receiveObject = new JSONObject();
        try {
            receiveObject.put("provinceId", userAddress.getProvinceId());
            receiveObject.put("cityId", userAddress.getCityId());
            receiveObject.put("countyId", userAddress.getCountyId());
            receiveObject.put("townId", userAddress.getTownId());
        } catch (JSONException e) {
            if (Log.D) {
                Log.d(logTag, " -->> " + e);
            }
        }
        setting.putJsonParam("address", receiveObject);
        setting.setUseFastJsonParser(true);
        setting.setListener(new PickSitesResponseListener(this));
        setting.setNotifyUser(true);
        // The request runs asynchronously, and setNotifyUser(true) is set on it.
        getHttpGroupaAsynPool().add(setting);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns the site only when one has loaded and one is selected. super still runs
        // afterwards, while returnSelectedSite has already called finish.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.siteLoaded && (this.selectedSite != null)) {
            this.returnSelectedSite(this.selectedSite);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The caller reads the site from the "getSelfPick" extra.
     */
    final void returnSelectedSite(NewEasyBuyPackSite site) {
        Intent intent = new Intent();
        intent.putExtra("getSelfPick", site);
        setResult(RESULT_OK, intent);
        finish();
    }

    private final class JsInterfaceStub {
        private JsInterfaceStub() {
        }
    }

}
