/*
 * Lets the user pick a city and sends it back to the caller. onCreate wires the list, the letter
 * bar, the search box and the error page, then observes the view model's data and asks it to load.
 * A city comes either from a list row or from the search results, which arrive as the
 * "cityChooseSelect" event on this page's bus. Either way, it is first added to the saved history,
 * then looked up in the view model to build the result. Typed searches go out on the same bus
 * under the "citySearch" action.
 */
package com.jd.lib.address.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter2.AddressTagAdapter;
import com.jd.lib.address.adapter2.CityChooseAdapter;
import com.jd.lib.address.entity.RegionItem;
import com.jd.lib.address.util.AddressTracker;
import com.jd.lib.address.view.CitySearchView;
import com.jd.lib.address.view.FillOrderBlankPage;
import com.jd.lib.address.view.JDClearEditText;
import com.jd.lib.address.viewmodel.CityChooseViewModel;
import com.jd.lib.un.basewidget.widget.flow.TagFlowLayout;
import com.weltetia.common.entity.settlement.AddressPositionInfo;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;

import java.util.List;

/**
 * Chooses a city for the location page: the located city, the recent cities, all cities by
 * letter, or a search. The chosen city is returned with result code 1000 and the extra
 * "positionInfo" (AddressPositionInfo); cancel returns nothing.
 * Intent extras: "positionInfoLatitude", "positionInfoLongitude" (read by CityChooseViewModel).
 */
public class CityChooseActivity extends BaseMvvmActivity<CityChooseViewModel, BaseNavigator>
        implements AdapterView.OnItemClickListener {

    /** The load-error page; statusView and errorLayout are the same page. */
    StatusLayout statusView;
    StatusLayout errorLayout;
    JDClearEditText searchInput;
    IndexBar indexBar;
    /**
     * Adapter of the city list; its header indexes mark the letter rows and are counted without
     * the list's own header views.
     */
    CityChooseAdapter cityAdapter;
    View headerView;
    TextView locationNameView;
    View historyLayout;
    TagFlowLayout historyFlow;
    AddressTagAdapter historyAdapter;
    ListView listView;
    CitySearchView citySearchView;
    ViewGroup searchContainer;

    @Override
    public BaseViewModel createViewModel() {
        return getViewModel(CityChooseViewModel.class);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    protected int createLayout() {
        return R.layout.city_choose_layout;
    }

    @Override
    public String getActionName() {
        return "cityChoose";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageId("NeworderAddressLocate");
        listView = findViewById(R.id.city_choose_list);
        listView.setOnItemClickListener(this);
        // The bar holds one tappable row per letter; the tip view shows the tapped letter for a
        // moment.
        indexBar = new IndexBar(this, (ViewGroup) findViewById(R.id.city_choose_index_bar),
                (TextView) findViewById(R.id.city_choose_index_tip));
        searchInput = findViewById(R.id.city_choose_search);
        searchInput.setEditTextListener(new CitySearchCallback(this));
        searchInput.setOnKeyListener(new CityChooseKeyListener(this));
        searchInput.setOnClickListener(new CitySearchClickListener(this));
        findViewById(R.id.city_choose_search_cancel).setOnClickListener(new CityChooseCancelClickListener(this));
        searchContainer = findViewById(R.id.city_choose_search_result);
        statusView = new StatusLayout(this, new CityChooseRetryListener(this));
        errorLayout = statusView;

        CityChooseViewModel viewModel = (CityChooseViewModel) getViewModel();
        viewModel.data.observe(this, new CityChooseObserver(this));
        viewModel.requestData();
    }

    /** A city picked in the search results. */
    @Override
    public void onEvent(String actionType, Object data) {
        super.onEvent(actionType, data);
        // Only this action is handled. The data may be a RegionItem or a plain name; anything
        // else, or an empty name, is ignored.
        if ("cityChooseSelect".equals(actionType)) {
            String name = data instanceof RegionItem ? ((RegionItem) data).name
                    : data instanceof String ? (String) data : null;
            if (!TextUtils.isEmpty(name)) {
                rememberCity(name);
                selectCity(name);
            }
        }
    }

    /** A city row of the list; letter rows are ignored. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with one header view above the list, position 5 is adapter index 4; a header
        // view at position 0 gives index -1 and is ignored.
        int index = position - listView.getHeaderViewsCount();
        // Indexes listed in getHeaders are letter rows, not cities, so tapping them does nothing.
        if (cityAdapter == null || index < 0 || index >= cityAdapter.getCount()
                || (cityAdapter.getHeaders() != null && cityAdapter.getHeaders().contains(index))) {
            return;
        }
        String name = cityAdapter.getCityName(index);
        if (!TextUtils.isEmpty(name)) {
            rememberCity(name);
            selectCity(name);
        }
    }

    /** The Enter key: searches for the typed text. */
    void search() {
        hideKeyboard();
        // A null text counts as empty and surrounding spaces are trimmed; an empty result posts
        // nothing.
        String text = searchInput.getText() == null ? "" : searchInput.getText().toString().trim();
        if (!text.isEmpty() && citySearchView != null) {
            // Any subscriber under the "citySearch" action of this page's bus receives the text as
            // the "citySearchTextChanged" event.
            SyncEventBus.getInstances(getManagerKey()).post("citySearch", "citySearchTextChanged", text);
        }
    }

    /** Returns the city, with its ids when the list or the search listed it. */
    void selectCity(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return;
        }
        // getCityInfo gives the position info of a city the view model knows; an unknown name gets
        // an info that holds only the name.
        AddressPositionInfo info = ((CityChooseViewModel) getViewModel()).getCityInfo(cityName);
        if (info == null) {
            info = new AddressPositionInfo();
            info.name = cityName;
        }
        Intent intent = new Intent();
        intent.putExtra("positionInfo", info);
        setResult(1000, intent);
        finish();
    }

    private void rememberCity(String name) {
        CityChooseViewModel viewModel = (CityChooseViewModel) getViewModel();
        // The name joins the view model's history queue first, and then the whole queue is saved,
        // so the saved history matches the queue.
        viewModel.getCityHistoryQueue().add(name);
        AddressTracker.saveCityHistory(viewModel.getCityHistoryQueue());
    }

    /** Scrolls the list to the group of that index letter. */
    void scrollToLetter(String letter) {
        if (cityAdapter == null || cityAdapter.getHeaders() == null) {
            return;
        }
        // Header indexes are adapter rows whose name is the letter itself; the first match wins,
        // and an unknown letter leaves the list where it is.
        for (Integer header : cityAdapter.getHeaders()) {
            if (header != null && TextUtils.equals(letter, cityAdapter.getCityName(header))) {
                // The list's own header views come before the adapter rows, so their count is
                // added back: a letter row at index 30 with one header view is list position 31.
                listView.setSelection(header + listView.getHeaderViewsCount());
                return;
            }
        }
    }

    private void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to close the keyboard with.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The letter bar beside the list: one row per letter; a tap jumps to that group. */
    static final class IndexBar {
        private final CityChooseActivity activity;
        private final ViewGroup bar;
        private final TextView tip;
        /**
         * One shared Runnable, so a new tap can cancel the hide that is still pending.
         */
        private final Runnable hideTip = new Runnable() {
            @Override
            public void run() {
                tip.setVisibility(View.GONE);
            }
        };

        IndexBar(CityChooseActivity activity, ViewGroup bar, TextView tip) {
            this.activity = activity;
            this.bar = bar;
            this.tip = tip;
        }

        void setVisibility(int visibility) {
            bar.setVisibility(visibility);
        }

        /** Shows these letters; the bar is as tall as its letters. */
        void setDataAndAutoHeight(List<String> letters) {
            // Old rows are removed first, so each call replaces the letters; null leaves the bar
            // empty.
            bar.removeAllViews();
            if (letters == null) {
                return;
            }
            for (final String letter : letters) {
                TextView item = new TextView(bar.getContext());
                item.setText(letter);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTip(letter);
                        activity.scrollToLetter(letter);
                    }
                });
                bar.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        private void showTip(String letter) {
            if (tip == null) {
                return;
            }
            tip.setText(letter);
            tip.setVisibility(View.VISIBLE);
            // The pending hide is cancelled before a new one is posted, so after quick taps the
            // tip stays until 500 ms after the last one.
            tip.removeCallbacks(hideTip);
            tip.postDelayed(hideTip, 500);
        }
    }

    /** The load-error page with its retry button, shown below the search bar. */
    static final class StatusLayout {
        private final FillOrderBlankPage page;

        StatusLayout(Activity activity, View.OnClickListener retry) {
            // The blank page's update button runs the retry listener.
            page = new FillOrderBlankPage(activity);
            page.setUpdateClickListener(retry);
        }

        /** State 0: the load failed. */
        void showState(int state) {
            // Any state other than 0 hides the page.
            if (state == 0) {
                page.showBelow(R.id.city_choose_search_layout);
            } else {
                page.setVisibility(View.GONE);
            }
        }

        void setLayoutVisibility(int visibility) {
            page.setVisibility(visibility);
        }
    }
}
