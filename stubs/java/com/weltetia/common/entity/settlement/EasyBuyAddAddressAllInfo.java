// Stand-in for the host platform's easy-buy save answer: {Flag, Message, addAddress, realRegion, clientRegion}.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class EasyBuyAddAddressAllInfo implements Serializable {

    public boolean Flag;
    public String Message;
    public AddAddressResponseResult addAddress;
    public RealRegion realRegion;
    public RealRegion clientRegion;

    public String getMessage() { return Message; }
    public AddAddressResponseResult getAddAddress() { return addAddress; }
    public RealRegion getRealRegion() { return realRegion; }
    public RealRegion getClientRegion() { return clientRegion; }
}
