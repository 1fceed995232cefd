// Stand-in for the host platform's address reminder texts shown by the editors.
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class AddressIntelligentReminder implements Serializable {

    public String defaultMessage;
    public String outTextMessage;
    public String focusMessage;
}
