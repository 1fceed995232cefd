// Stand-in for the host platform's chosen place (history entry and coordinate-to-region request body).
package com.weltetia.common.entity.settlement;

import java.io.Serializable;

public class ToAddressBody implements Serializable {

    public String id;
    public String shortTitle;
    public String shortAddress;
    public String provinceName;
    public String cityName;
    public String areaName;
    public double latitude;
    public double longitude;
    public int coord_type;
    public boolean isForeignOverSea;
    public boolean isGangAoTai;

    public ToAddressBody() {
    }

    /** Same place: same id and short title (so the history keeps one entry per place). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToAddressBody)) {
            return false;
        }
        ToAddressBody other = (ToAddressBody) o;
        return same(id, other.id) && same(shortTitle, other.shortTitle);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode()) * 31 + (shortTitle == null ? 0 : shortTitle.hashCode());
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
