// Stand-in for the host platform's server-checked region of a saved address.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class RealRegion implements Serializable {

    public RegionArea province;
    public RegionArea city;
    public RegionArea area;
    public RegionArea town;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public String coord_type;

    public RegionArea getProvince() { return province; }
    public RegionArea getCity() { return city; }
    public RegionArea getArea() { return area; }
    public RegionArea getTown() { return town; }
    public String getAddressDetail() { return addressDetail; }
}
