// Stand-in for the host platform's nearby place item (a place around a map position).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressParamer implements Serializable {

    public String id;
    public String title;
    public String shortAddress;
    public String provinceName;
    public String cityName;
    public String areaName;
    public double latitude;
    public double longitude;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
}
