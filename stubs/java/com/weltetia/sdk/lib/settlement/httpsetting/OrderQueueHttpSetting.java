// Stand-in for the settlement SDK's queued request setting.
package com.weltetia.sdk.lib.settlement.httpsetting;

import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class OrderQueueHttpSetting extends HttpSetting {

    public OrderQueueHttpSetting() {
    }

    /** Would add the gateway's remote-config keys; the server stand-in needs none. */
    public void putApolloInfo() {
    }
}
