// Stand-in for the host platform's easy-buy pickup site item (from the "PickSites" array).
package com.weltetia.common.entity;

import com.alibaba.fastjson.JSON;
import com.jd.framework.json.JDJSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NewEasyBuyPackSite implements Serializable {

    public Integer Id = 0;
    public String siteName;
    public String showMessage;

    public Integer getSiteId() {
        return Id == null ? Integer.valueOf(0) : Id;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getShowMessage() {
        return showMessage;
    }

    /** Sites of a "PickSites" array; null gives an empty list. */
    public static Collection<NewEasyBuyPackSite> parseList(JDJSONArray array) {
        if (array == null) {
            return new ArrayList<NewEasyBuyPackSite>();
        }
        List<NewEasyBuyPackSite> list = JSON.parseArray(array.toString(), NewEasyBuyPackSite.class);
        return list == null ? new ArrayList<NewEasyBuyPackSite>() : list;
    }
}
