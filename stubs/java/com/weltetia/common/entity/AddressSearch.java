// Stand-in for the host platform's address-search request data (key, region scope, position).
package com.weltetia.common.entity;

import java.io.Serializable;

public class AddressSearch implements Serializable {

    public String key;
    public String provinceId;
    public String cityId;
    public String areaId;
    /** Province, city and county names joined by "," (see formatText and setRegion). */
    public String region;
    public double latitude;
    public double longitude;

    public AddressSearch() {
    }

    /** null becomes "", other text is trimmed. */
    public String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /** Like formatText(text); with separated true a non-empty result gets a leading ",". */
    public String formatText(String text, boolean separated) {
        String result = formatText(text);
        return separated && result.length() > 0 ? "," + result : result;
    }

    public void setRegion(String province, String city, String area) {
        String joined = formatText(province) + formatText(city) + formatText(area);
        region = joined.startsWith(",") ? joined.substring(1) : joined;
    }
}
