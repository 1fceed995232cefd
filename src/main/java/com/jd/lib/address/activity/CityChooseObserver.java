/*
 * Fills the activity's city chooser screen each time a new city-choice model arrives. On error it
 * only switches the status view. Otherwise it sets the search hint, the index bar and a new city
 * adapter, and builds a header holding the located city name and a row of recent cities. It then
 * attaches the header and the adapter to the list. The header's click listeners are given this
 * observer, so they reach the activity through it.
 */
package com.jd.lib.address.activity;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.jd.lib.address.R;
import com.jd.lib.address.model.CityChooseModel;
import com.jd.lib.address.adapter2.AddressTagAdapter;
import com.jd.lib.address.adapter2.CityChooseAdapter;
import com.jd.lib.address.util.CityHistoryQueue;
import com.jd.lib.address.viewmodel.CityChooseViewModel;

import java.util.ArrayList;
import java.util.List;

final class CityChooseObserver implements Observer<CityChooseModel> {

    final CityChooseActivity activity;

    CityChooseObserver(CityChooseActivity activity){
        this.activity=activity;
    }

    @Override
    public void onChanged(@Nullable CityChooseModel cityChooseModel) {
        // A null model is ignored and leaves the screen as it was.
        if (cityChooseModel != null) {
            if (cityChooseModel.isShowError) {
                // The error branch touches nothing else, so the list keeps whatever it showed
                // before.
                activity.statusView.showState(0);
            } else {
                // An empty prompt keeps the current hint instead of clearing it.
                if (!TextUtils.isEmpty(cityChooseModel.searchCityPromptWords)) {
                    activity.searchInput.setHint(cityChooseModel.searchCityPromptWords);
                }

                activity.indexBar.setVisibility(View.VISIBLE);
                activity.indexBar.setDataAndAutoHeight(cityChooseModel.cityIndexList);
                // A fresh adapter is built on every non-error emission.
                activity.cityAdapter = new CityChooseAdapter(activity, cityChooseModel.cityList, cityChooseModel.headerList);

                //创建头部
                activity.headerView = LayoutInflater.from(activity).inflate(R.layout.city_choose_header, null);
                activity.locationNameView = activity.headerView.findViewById(R.id.city_choose_location_name);
                activity.locationNameView.setText(cityChooseModel.cityName);
                activity.locationNameView.setOnClickListener(new ConfirmLocationClickListener(this));

                activity.historyLayout = activity.headerView.findViewById(R.id.city_choose_location_history_layout);
                CityHistoryQueue historyQueue = ((CityChooseViewModel) activity.getViewModel())
                        .getCityHistoryQueue();

                //创建历史队列
                List historyList = null;
                // The loop walks the indices from size-1 down to 0, so a queue holding [A, B, C]
                // becomes the list [C, B, A].
                if (historyQueue != null && historyQueue.size() > 0) {
                    historyList = new ArrayList<>();
                    // 最新的历史列表放在最左
                    for (int i = historyQueue.size() - 1; i >= 0; i--) {
                        historyList.add(historyQueue.get(i));
                    }
                }

                // With no queue or an empty queue, historyList stays null and the whole history
                // row is hidden.
                if (historyList != null && historyList.size() > 0) {
                    //需要更新历史数据
                    activity.historyLayout.setVisibility(View.VISIBLE);
                    activity.historyFlow = activity.headerView.findViewById(R.id.city_choose_history_flow);
                    activity.historyAdapter = new AddressTagAdapter<>(historyList);
                    activity.historyFlow.setAdapter(activity.historyAdapter);
                    activity.historyFlow.setOnTagClickListener(new CityHistoryTagClickListener(this));
                } else {
                    activity.historyLayout.setVisibility(View.GONE);
                }

                // The header is added before setAdapter, which ListView requires on platform
                // versions before 4.4.
                activity.listView.addHeaderView(activity.headerView);
                activity.listView.setHeaderDividersEnabled(false);
                activity.listView.setAdapter(activity.cityAdapter);
            }
        }

    }
}
