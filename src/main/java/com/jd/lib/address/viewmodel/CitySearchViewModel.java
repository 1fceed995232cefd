/*
 * Sends each changed search keyword to the server and turns the answer event into a
 * CitySearchModel whose showType picks the view. It is 1 with the names found, 2 for the none
 * answer, and 0 for the empty and error answers. Found cities are also posted to the chooser's bus
 * action so their ids can be looked up later.
 */
package com.jd.lib.address.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jd.lib.address.entity.RegionItem;
import com.jd.lib.address.model.CitySearchModel;
import com.jd.lib.address.request.AddressRequest;
import com.weltetia.sdk.aac.util.LifecycleUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of the city search: sends the keyword and turns the answer into the result model.
 */
public class CitySearchViewModel extends BaseAddressMvvmViewModel<CitySearchModel> {

    public CitySearchViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "citySearch";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        switch (type) {
            case "citySearchTextChanged":
                // A payload that is not a String sends no request.
                if (event instanceof String) {
                    new AddressRequest(getManagerKey()).searchRegionInfo((String) event);
                }
                break;
            case "citySearchSuccess":
                if (event instanceof List) {
                    List<String> names = new ArrayList<>();
                    List<RegionItem> cities = new ArrayList<>();
                    for (Object item : (List<?>) event) {
                        // Entries that are not RegionItem are dropped from both lists.
                        if (item instanceof RegionItem) {
                            cities.add((RegionItem) item);
                            names.add(((RegionItem) item).name);
                        }
                    }
                    // The chooser keeps the ids of every listed city, so a picked name maps back.
                    SyncEventBus.getInstances(getManagerKey()).post("cityChooseList", "cityChooseListSearchSuccess", cities);
                    // The chooser is fed before the model changes, so its map already holds the
                    // cities when the names appear.
                    show(1, names);
                }
                break;
            case "citySearchNone":
                show(2, null);
                break;
            case "citySearchEmpty":
            case "citySearchError":
                show(0, null);
                break;
            default:
                break;
        }
    }

    /**
     * Each answer replaces the whole model; cityList is null for types 0 and 2.
     */
    private void show(int showType, List<String> cities) {
        CitySearchModel model = new CitySearchModel();
        model.showType = showType;
        model.cityList = cities;
        data.setValue(model);
    }

    /**
     * Hides the soft keyboard of the page.
     */
    public void hideInput() {
        Activity activity = LifecycleUtil.getInstance().getActivity(getManagerKey());
        // Nothing happens without an activity or a focused view, because the window token comes
        // from the focused view.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
