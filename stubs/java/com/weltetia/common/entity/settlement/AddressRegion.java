// Stand-in for the host platform's region found for a coordinate (four levels, detail and position).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressRegion implements Serializable {

    public RegionArea province;
    public RegionArea city;
    public RegionArea area;
    public RegionArea town;
    public String addressDetail;
    public double Latitude;
    public double Longitude;
    public String coord_type;
    public boolean fourthAddressConvertFail;

    public RegionArea getProvince() { return province; }
    public RegionArea getCity() { return city; }
    public RegionArea getArea() { return area; }
    public RegionArea getTown() { return town; }
    public String getAddressDetail() { return addressDetail; }
}
