package com.jd.lib.address.model;

import java.util.List;

/**
 * City list grouped by letter, with the index bar letters and the located city.
 */
public class CityChooseModel {
    /**
     * headerList positions index into cityList, so the two lists must be rebuilt together.
     */
    public boolean isShowError;
    public String searchCityPromptWords;
    /**
     * Index-bar letters.
     */
    public List<String> cityIndexList;
    /**
     * City names with the group labels interleaved.
     */
    public List<String> cityList;
    /**
     * Positions of the group labels in cityList.
     */
    public List<Integer> headerList;
    /**
     * Name of the located city.
     */
    public String cityName;
}
