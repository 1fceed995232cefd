/*
 * Pages a place list into a ListView through the activity's HTTP pool. showPageOne resets the
 * paging state, claims the list by becoming its tag and scroll listener, and asks for page 1.
 * onScroll then asks for each later page once the last row is in view. Every request body is a
 * copy of params with the page number added. A generation number drops the answers of any request
 * that a newer one has replaced. onEnd appends the places and reads hasNextPage; only the first
 * page's outcome reaches the callback, from onEnd on success or from onError when no page has
 * arrived yet.
 */
package com.jd.lib.address;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.address.activity.LocationPickerActivity;
import com.weltetia.common.entity.settlement.AddressParamer;
import com.weltetia.common.entity.settlement.CoordinateToAddress;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.JdOnTouchListener;
import com.weltetia.common.utils.MySimpleAdapter;
import com.weltetia.common.utils.OrderQueueHttpSetting;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a paged list of places (CoordinateToAddress answers) into a ListView: page 1 on
 * showPageOne, the next page when the list is scrolled to its end. Each page is requested with
 * the given params plus the page number (from 1); the answer's "hasNextPage" tells whether another
 * page follows. The first page's
 * answer (or its failure) goes to the callback; rows are the AddressParamer places.
 */
public final class AddressPageLoader implements HttpGroup.OnCommonListener, AbsListView.OnScrollListener {

    private final IMyActivity activity;
    private final ListView listView;
    private final View loadingView;
    private final String functionId;
    private final JSONObject params;
    private final LocationPickerActivity.AddressResultCallback callback;
    /**
     * Rows given to the adapter; cleared on showPageOne and grown by each page's addressList.
     */
    private final List<AddressParamer> places = new ArrayList<>();
    private final MySimpleAdapter adapter;

    /**
     * Default body key of the page number; setPageNumParamKey replaces it for later requests.
     */
    private String pageNumParamKey = "page";
    /** The host the platform's loader talks to; requests go through the activity's pool. */
    private String host;
    private JdOnTouchListener touchListener;
    private boolean needNoDataView = true;

    /**
     * Count of pages received since showPageOne. The next request asks for pageNum + 1. A value of
     * 0 means no page has arrived, which keeps onScroll idle and lets onError reach the callback.
     */
    private int pageNum;
    /**
     * Bumped by each request; a listener's answer counts only while its own number is still the
     * latest.
     */
    private int requestGeneration;
    /**
     * True from sending a request until its answer or failure, so scrolling sends one request at a
     * time.
     */
    private boolean loading;
    /**
     * Whether another page may follow; false after a page with no places or without hasNextPage
     * true.
     */
    private boolean hasMore;

    public AddressPageLoader(IMyActivity activity, ListView listView, View loadingView, String functionId,
                             JSONObject params, LocationPickerActivity.AddressResultCallback callback) {
        this.activity = activity;
        this.listView = listView;
        this.loadingView = loadingView;
        this.functionId = functionId;
        // A null params becomes an empty object, so each request body still carries the page
        // number.
        this.params = params == null ? new JSONObject() : params;
        this.callback = callback;
        this.adapter = new MySimpleAdapter(activity, places, R.layout.item_address,
                new String[]{"title", "shortAddress"},
                new int[]{R.id.item_address_build_name, R.id.item_address_detail_name});
    }

    /** The body key of the page number. */
    public void setPageNumParamKey(String key) {
        this.pageNumParamKey = key;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /** Sees every touch on the list; the list still scrolls and takes clicks. */
    public void setJdOntouchListener(JdOnTouchListener listener) {
        this.touchListener = listener;
    }

    /** Whether the list itself is hidden when the first page has no places. */
    public void setNeedNoDateView(boolean need) {
        this.needNoDataView = need;
    }

    /** Starts over with page 1; this loader now owns the list. showLoading: show the loading row meanwhile. */
    public void showPageOne(boolean showLoading) {
        places.clear();
        pageNum = 0;
        hasMore = true;
        // loading is cleared so page 1 is sent even while an older request is out; the generation
        // bump in loadNextPage then drops that older answer.
        loading = false;
        // The tag marks this loader as the list's owner; onEnd and onError do nothing once another
        // loader has tagged the same list.
        listView.setTag(this);
        listView.setOnScrollListener(this);
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchListener != null) {
                    touchListener.onTouch(v, event);
                }
                return false;
            }
        });
        listView.setAdapter(adapter);
        loadNextPage(showLoading);
    }

    private void loadNextPage(boolean showLoading) {
        if (loading || !hasMore) {
            return;
        }
        loading = true;
        // The loading row is added only when the list has no footer yet, so repeated loads never
        // stack it; it is added as not selectable.
        if (showLoading && loadingView != null && listView.getFooterViewsCount() == 0) {
            listView.addFooterView(loadingView, null, false);
        }
        OrderQueueHttpSetting setting = new OrderQueueHttpSetting();
        setting.setFunctionId(functionId);
        JSONObject body;
        try {
            // The body is a copy of params, so adding the page number leaves params unchanged; on
            // the first call pageNum is 0 and the body asks for page 1.
            body = new JSONObject(params.toString());
            body.put(pageNumParamKey, pageNum + 1);
        } catch (JSONException e) {
            body = new JSONObject();
        }
        setting.setJsonParams(body);
        setting.setUseFastJsonParser(true);
        setting.setNotifyUser(false);
        // Only onEnd and onError check the generation; onReady is passed through as is.
        final int generation = ++requestGeneration;
        setting.setListener(new HttpGroup.OnCommonListener() {
            @Override
            public void onReady(HttpGroup.HttpSettingParams readyParams) {
                AddressPageLoader.this.onReady(readyParams);
            }

            @Override
            public void onEnd(HttpResponse response) {
                if (generation == requestGeneration) {
                    AddressPageLoader.this.onEnd(response);
                }
            }

            @Override
            public void onError(HttpError error) {
                if (generation == requestGeneration) {
                    AddressPageLoader.this.onError(error);
                }
            }
        });
        activity.getHttpGroupaAsynPool().add(setting);
    }

    private boolean ownsList() {
        return listView.getTag() == this;
    }

    private void finishLoading() {
        loading = false;
        if (loadingView != null) {
            listView.removeFooterView(loadingView);
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }

    @Override
    public void onEnd(HttpResponse response) {
        if (!ownsList()) {
            return;
        }
        finishLoading();
        JDJSONObject json = response == null ? null : response.getFastJsonObject();
        // The fast-JSON answer is turned back into text and parsed as a CoordinateToAddress; no
        // answer or no parse is handled as a failure.
        CoordinateToAddress page = json == null ? null : JDJSON.parseObject(json.toString(), CoordinateToAddress.class);
        if (page == null) {
            onError(null);
            return;
        }
        // Counted before hasMore and the first-page check, so the first answer sees pageNum 1.
        pageNum++;
        List<AddressParamer> list = page.getAddressList();
        // Example: a page with 20 places and hasNextPage true keeps hasMore true, while a page
        // with 0 places stops paging whatever hasNextPage says.
        hasMore = list != null && !list.isEmpty() && json.optBoolean("hasNextPage");
        if (list != null) {
            places.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Only page 1 hides or shows the list and reaches the callback; later pages only append
        // rows.
        if (pageNum == 1) {
            if (needNoDataView) {
                listView.setVisibility(places.isEmpty() ? View.GONE : View.VISIBLE);
            }
            if (callback != null) {
                callback.onAddressResult(true, page);
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        if (!ownsList()) {
            return;
        }
        finishLoading();
        // A failure after the first page only ends the loading. pageNum is unchanged, so the next
        // scroll to the end asks for the same page again.
        if (pageNum == 0 && callback != null) {
            callback.onAddressResult(false, null);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires when the last row is in view, e.g. 12 first visible plus 8 visible reaches 20
        // total; loadNextPage drops the call while a page is loading or none is left.
        if (pageNum > 0 && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadNextPage(true);
        }
    }
}
