// Stand-in for the host platform's notice-bar content (text, colours, background, click action).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class NotifyInfos implements Serializable {

    public String notifyMessage;
    public String notifyMessageColor;
    public String notifyMessageBgColor;
    /** A float as text, e.g. "0.8". */
    public String notifyMessageBgOpacity;
    public String notifyMessageBgImg;
    public String notifyMessageIcon;
    /** 1 or 2. */
    public int clickNotifyType;
    public String clickNotifyMsg;
    public String clickNotifyUrl;
}
