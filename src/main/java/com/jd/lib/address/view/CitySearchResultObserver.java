/*
 * Applies each city search model update to the result panel, which ends up in one of three states:
 * a list of matching cities, a no-result hint with an exposure report, or hidden.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.view.View;

import com.jd.lib.address.model.CitySearchModel;
import com.jd.lib.address.util.AddressMtaReporter;

/**
 * view对viewMaodel的监听
 * citySearchModel改变,刷新view
 */
final class CitySearchResultObserver implements Observer<CitySearchModel> {
    final CitySearchView view;

    CitySearchResultObserver(CitySearchView view) {
        this.view = view;
    }


    @Override
    public void onChanged(@Nullable CitySearchModel citySearchModel) {
        // A null update leaves the panel as it was. An unknown showType, by contrast, hides it.
        if(citySearchModel==null){
            return;
        }
        //showType=1,视图显示搜索结果
        if(citySearchModel.showType == 1){
            view.rootView.setVisibility(View.VISIBLE);
            // The list and the hint are toggled opposite each other, so only one of them shows
            // while the panel is open.
            view.citySearchResultList.setVisibility(View.VISIBLE);
            view.citySearchResultNone.setVisibility(View.GONE);
            //城市-搜索 结果
            view.cityListAdpter.setCities(citySearchModel.cityList);
        //showType=2,查询为空,视图显示提示
        }else if(citySearchModel.showType == 2){
            view.rootView.setVisibility(View.VISIBLE);
            view.citySearchResultList.setVisibility(View.GONE);
            view.citySearchResultNone.setVisibility(View.VISIBLE);
            //埋点:自动定位的搜索，无匹配结果
            AddressMtaReporter.sendExposure(
                    "AddrLocate_SearchCityNoResultAuto",
                    "NeworderAddressLocate",
                    this.getClass().getName()
            );
        //其他情况隐藏信息条
        }else{
            // Any showType other than 1 or 2, 0 included, hides the whole root. The list and hint
            // keep whatever visibility they last had.
            view.rootView.setVisibility(View.GONE);
        }
    }
}
