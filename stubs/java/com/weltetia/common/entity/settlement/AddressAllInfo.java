// Stand-in for the host platform's order-address save answer: {Flag, Message, realRegion, clientRegion}.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressAllInfo implements Serializable {

    public boolean Flag;
    public String Message;
    public RealRegion realRegion;
    public RealRegion clientRegion;

    public String getMessage() { return Message; }
    public RealRegion getRealRegion() { return realRegion; }
    public RealRegion getClientRegion() { return clientRegion; }
}
