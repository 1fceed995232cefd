// Stand-in for the host platform's region selector item (one province, city, county or town).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AddressBaseMode implements Serializable {

    public String id;
    public String name;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;
    public String areaCode;
    public String nameCode;

    public AddressBaseMode() {
    }
}
