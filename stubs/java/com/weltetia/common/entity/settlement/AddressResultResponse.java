// Stand-in for the host platform's per-address save result: {ErrorType, Message}.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressResultResponse implements Serializable {

    /** "1" marks a hard error. */
    public String ErrorType;
    public String Message;

    public String getMessage() {
        return Message;
    }
}
