// Stand-in for the host platform's coordinate-to-address answer: located city, prompt and nearby places.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;
import java.util.List;

public class CoordinateToAddress implements Serializable {

    public AddressPositionInfo positionInfo;
    public String searchAddressPromptWords;
    public List<AddressParamer> addressList;

    public List<AddressParamer> getAddressList() { return addressList; }
}
