/*
 * Requests the cities around the page's position. When the list arrives, it flattens the letter
 * groups into one list of headers and names, records the located city, and remembers the
 * RegionItem of each name it shows. Names that arrive later from the city search are added to the
 * same map, so getCityInfo can turn any shown or searched name back into province and city ids. A
 * load error replaces the model with one flagged to show the error.
 */
package com.jd.lib.address.viewmodel;

import android.app.Activity;
import android.text.TextUtils;

import com.jd.lib.address.entity.RegionInfo;
import com.jd.lib.address.entity.RegionItem;
import com.jd.lib.address.entity.RegionResult;
import com.jd.lib.address.model.CityChooseModel;
import com.jd.lib.address.request.AddressRequest;
import com.jd.lib.address.util.AddressTracker;
import com.jd.lib.address.util.CityHistoryQueue;
import com.weltetia.common.entity.settlement.AddressPositionInfo;
import com.weltetia.sdk.aac.util.LifecycleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model of the city chooser: loads the cities near the page's position (Intent extras
 * "positionInfoLatitude"/"positionInfoLongitude"), groups them by letter and keeps the ids of every
 * listed city.
 */
public class CityChooseViewModel extends BaseAddressMvvmViewModel<CityChooseModel> {

    /**
     * Loaded from AddressTracker on the first getCityHistoryQueue call and reused after that.
     */
    private CityHistoryQueue<String> cityHistoryQueue;
    private AddressPositionInfo mLocationCityInfo;
    /**
     * Keyed by city name; it keeps growing across loads and searches, and a repeated name replaces
     * the earlier item.
     */
    private Map<String, RegionItem> cities = new HashMap<>();

    public CityChooseViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "cityChooseList";
    }

    /**
     * Asks for the city list of the page's position; the answer comes back as an event.
     */
    public void requestData() {
        Activity activity = LifecycleUtil.getInstance().getActivity(getManagerKey());
        // Without an activity, an intent or the extras, the request goes out with 0 for both
        // coordinates.
        double latitude = 0;
        double longitude = 0;
        if (activity != null && activity.getIntent() != null) {
            latitude = activity.getIntent().getDoubleExtra("positionInfoLatitude", 0);
            longitude = activity.getIntent().getDoubleExtra("positionInfoLongitude", 0);
        }
        new AddressRequest(getManagerKey()).getRegionInfo(latitude, longitude);
    }

    public CityHistoryQueue<String> getCityHistoryQueue() {
        if (cityHistoryQueue == null) {
            cityHistoryQueue = AddressTracker.loadCityHistory();
        }
        return cityHistoryQueue;
    }

    /**
     * The located city, or null before the list has loaded.
     */
    public AddressPositionInfo getmLocationCityInfo() {
        return mLocationCityInfo;
    }

    /**
     * The ids of a listed city (the list, the search results or the located city), or null.
     */
    public AddressPositionInfo getCityInfo(String cityName) {
        // The located city is matched first and returned as it is; any other name gets a fresh
        // AddressPositionInfo built from its RegionItem.
        if (mLocationCityInfo != null && TextUtils.equals(cityName, mLocationCityInfo.name)) {
            return mLocationCityInfo;
        }
        RegionItem item = cityName == null ? null : cities.get(cityName);
        if (item == null) {
            return null;
        }
        AddressPositionInfo info = new AddressPositionInfo();
        // Ids arrive as strings; toInt maps one that does not parse to 0.
        info.proviceId = toInt(item.proviceId);
        info.cityId = toInt(item.cityId);
        info.name = item.name;
        return info;
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        switch (type) {
            case "cityChooseListSuccess":
                if (event instanceof RegionResult) {
                    data.setValue(buildModel((RegionResult) event));
                }
                break;
            case "cityChooseListError":
                CityChooseModel error = new CityChooseModel();
                error.isShowError = true;
                data.setValue(error);
                break;
            case "cityChooseListSearchSuccess":
                // Every named RegionItem in the search results joins the map; other entries are
                // skipped.
                if (event instanceof List) {
                    for (Object item : (List<?>) event) {
                        keep(item);
                    }
                }
                break;
            default:
                break;
        }
    }

    private CityChooseModel buildModel(RegionResult result) {
        // Replaced on every successful load, and set to null when the answer has no position.
        mLocationCityInfo = result.positionInfo;
        CityChooseModel model = new CityChooseModel();
        model.searchCityPromptWords = result.searchCityPromptWords;
        model.cityName = mLocationCityInfo == null ? null : mLocationCityInfo.name;
        model.cityList = new ArrayList<>();
        model.headerList = new ArrayList<>();
        model.cityIndexList = new ArrayList<>();
        if (result.regionInfo != null) {
            for (RegionInfo group : result.regionInfo) {
                if (group == null) {
                    continue;
                }
                // Records where this group's header sits in cityList before adding it. For group A
                // with cities x and y and group B with z, cityList becomes A, x, y, B, z;
                // headerList becomes 0 and 3; and cityIndexList becomes A and B.
                model.headerList.add(model.cityList.size());
                model.cityList.add(group.sortName);
                model.cityIndexList.add(group.sortName);
                if (group.regionItems != null) {
                    for (RegionItem item : group.regionItems) {
                        // An item without a name is neither listed nor mapped, so the header
                        // positions in headerList still match cityList.
                        if (keep(item)) {
                            model.cityList.add(item.name);
                        }
                    }
                }
            }
        }
        // A non-empty sortInfo from the server replaces the letter index built from the group
        // names; the headers in cityList stay as built.
        if (result.sortInfo != null && !result.sortInfo.isEmpty()) {
            model.cityIndexList = result.sortInfo;
        }
        return model;
    }

    private boolean keep(Object item) {
        if (item instanceof RegionItem && ((RegionItem) item).name != null) {
            cities.put(((RegionItem) item).name, (RegionItem) item);
            return true;
        }
        return false;
    }

    /**
     * Trims and parses; null, empty or non-numeric text yields 0, so " 12 " gives 12 and "abc"
     * gives 0.
     */
    private static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
