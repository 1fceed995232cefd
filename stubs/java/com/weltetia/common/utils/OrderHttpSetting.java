// Stand-in for the host platform's checkout request setting; gives the checkout host name.
package com.weltetia.common.utils;

import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class OrderHttpSetting extends HttpSetting {

    private static final String ORDER_HOST = "order.local";

    public static String getOrderHost() {
        return ORDER_HOST;
    }
}
