// Stand-in for the host platform's located city ({proviceId, cityId, name}).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressPositionInfo implements Serializable {

    public int proviceId;
    public int cityId;
    public String name;
}
