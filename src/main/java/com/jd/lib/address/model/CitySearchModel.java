package com.jd.lib.address.model;

import java.util.List;

/**
 * City search result: showType 1 results, 2 no match, anything else hidden.
 */
public class CitySearchModel {
    /**
     * The default 0 falls under "hidden", so a new model shows nothing.
     */
    public int showType;
    public List<String> cityList;
}
