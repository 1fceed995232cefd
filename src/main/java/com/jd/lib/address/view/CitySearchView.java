/*
 * Shows city search results from an inflated layout: a ListView backed by CitySearchAdapter, plus
 * a separate no-result view. initView attaches the adapter and the item click and touch listeners,
 * hides the whole root, and then registers CitySearchResultObserver on the view model's model to
 * receive each result.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter2.CitySearchAdapter;
import com.jd.lib.address.viewmodel.CitySearchViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;

/**
 * Result list of the city search; hidden until a search answers.
 */
public class CitySearchView extends BaseAddressMvvmView<CitySearchViewModel, BaseNavigator> {

    ListView citySearchResultList;
    View citySearchResultNone;
    CitySearchAdapter cityListAdpter;

    public CitySearchView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    @Override
    protected ViewGroup createViewByViewGroup() {
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.city_search_result_layout;
    }

    @Override
    protected void initView() {
        // Both ids must exist in city_search_result_layout, because the list is used below without
        // a null check.
        citySearchResultList = rootView.findViewById(R.id.city_search_result_list);
        citySearchResultNone = rootView.findViewById(R.id.city_search_result_none);
        cityListAdpter = new CitySearchAdapter(context);
        citySearchResultList.setAdapter(cityListAdpter);
        citySearchResultList.setOnItemClickListener(new CitySearchItemClickListener(this));
        citySearchResultList.setOnTouchListener(new CitySearchTouchListener(this));
        // Set before the observer is registered, so an observer call made at once by observe runs
        // after the hiding and is not undone by it.
        rootView.setVisibility(View.GONE);
        getViewModel().getModel().observe(lifecycleOwner, new CitySearchResultObserver(this));
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return CitySearchViewModel.class;
    }

    @Override
    public String getActionName() {
        return "citySearchView";
    }
}
