// Stand-in for the host platform's region level answer: Flag (has children) and the list of areas.
package com.weltetia.common.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressInfo implements Serializable {

    public boolean Flag;
    public ArrayList<AddressAreas> areas;

    public ArrayList<AddressAreas> getAreas() {
        return areas;
    }

    /** One area of a region level. */
    public static class AddressAreas implements Serializable {
        public int Id;
        public String name;
        public boolean isForeignOverSea;
        public boolean isGangAoTai;
        public String areaCode;
        public String nameCode;

        public String getName() {
            return name;
        }
    }
}
