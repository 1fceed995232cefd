package com.jd.lib.address.util;

import com.weltetia.common.entity.UserInfoCommon;

/**
 * Address helpers of the editors' navigators.
 */
public final class AddressEncryptUtil {

    private AddressEncryptUtil() {
    }

    /**
     * The area explanation (message and link) shown by the region selector, wrapped for
     * NewAddressIntentParameter.setUserInfoCommon.
     */
    public static UserInfoCommon optionsUserInfoCommon(String areaExplainMsg, String areaExplainUrl) {
        // A new object is built on every call, so one page's copy can be changed without touching
        // another's. Null message or link are stored as given.
        UserInfoCommon userInfoCommon = new UserInfoCommon();
        userInfoCommon.areaExplainMsg = areaExplainMsg;
        userInfoCommon.areaExplainUrl = areaExplainUrl;
        return userInfoCommon;
    }
}
