// Stand-in for the host platform's location manager: holds the province the host located the user in (system property stub.location.provinceId, default 1).
package com.weltetia.common.lbs;

public class LocManager {

    /** Province id of the user's located position. */
    public static int provinceId = Integer.getInteger("stub.location.provinceId", 1);

    private static final LocManager INSTANCE = new LocManager();

    public static LocManager getInstance() {
        return INSTANCE;
    }
}
