// Stand-in for the host platform's notice message wrapper ({notifyInfos, supportType}).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class NotifyMessage implements Serializable {

    public NotifyInfos notifyInfos;
    public int supportType;

    public NotifyMessage() {
    }
}
