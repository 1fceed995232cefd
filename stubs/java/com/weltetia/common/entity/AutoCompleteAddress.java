// Stand-in for the host platform's address suggestion item (one search result).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AutoCompleteAddress implements Serializable {

    public String id;
    public String title;
    public String shortTitle;
    public String shortAddress;
    public String distance;
    public double latitude;
    public double longitude;
    public String provinceName;
    public String cityName;
    public String areaName;
}
