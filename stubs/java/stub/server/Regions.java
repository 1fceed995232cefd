// Stand-in for the backend's region data (part of the in-process server stand-in): the four-level tree from /server/regions.json.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class Regions {

    /** One node: level 1 province, 2 city, 3 district (county), 4 town. */
    static final class Region {
        final int id;
        final int level;
        final String name;
        final Region parent;
        final List<Region> children = new ArrayList<Region>();
        double lat, lng;
        boolean gangAoTai;
        String areaCode = "", nameCode = "", pinyin = "";

        Region(int id, int level, String name, Region parent) {
            this.id = id;
            this.level = level;
            this.name = name;
            this.parent = parent;
        }

        /** The ancestor (or this) at the given level, null when deeper than this node. */
        Region at(int wanted) {
            Region r = this;
            while (r != null && r.level > wanted) {
                r = r.parent;
            }
            return r != null && r.level == wanted ? r : null;
        }

        /** Province + city + district + town names, e.g. "浙江杭州市西湖区北山街道". */
        String fullName() {
            return parent == null ? name : parent.fullName() + name;
        }

        /** Ways the name may be written in free text, longest first (e.g. 江苏省, 江苏; 南京市, 南京; districts and towns only by full name). */
        List<String> forms() {
            List<String> out = new ArrayList<String>();
            if (level == 1) {
                out.add(name + "省");
                out.add(name + "市");
            }
            out.add(name);
            String base = name.replaceAll("(省|市|区|县|街道|镇|乡)$", "");
            if (level <= 2 && base.length() >= 2 && !base.equals(name)) {
                out.add(base);
            }
            return out;
        }
    }

    final List<Region> provinces = new ArrayList<Region>();
    private final Map<Integer, Region> byId = new LinkedHashMap<Integer, Region>();

    Regions(JSONObject root) {
        JSONArray list = root.getJSONArray("regions");
        for (int i = 0; i < list.size(); i++) {
            provinces.add(read(list.getJSONObject(i), 1, null));
        }
        for (Region p : provinces) {
            centre(p);
        }
    }

    private Region read(JSONObject o, int level, Region parent) {
        Region r = new Region(o.getIntValue("id"), level, o.getString("name"), parent);
        r.lat = o.getDoubleValue("lat");
        r.lng = o.getDoubleValue("lng");
        r.gangAoTai = parent != null ? parent.gangAoTai : o.getBooleanValue("isGangAoTai");
        r.areaCode = parent != null ? parent.areaCode : str(o.getString("areaCode"));
        r.nameCode = parent != null ? parent.nameCode : str(o.getString("nameCode"));
        r.pinyin = str(o.getString("pinyin"));
        byId.put(r.id, r);
        JSONArray kids = o.getJSONArray("children");
        if (kids != null) {
            for (int i = 0; i < kids.size(); i++) {
                r.children.add(read(kids.getJSONObject(i), level + 1, r));
            }
        }
        return r;
    }

    /** Provinces and cities get the mean centre of their children. */
    private static void centre(Region r) {
        if (r.children.isEmpty()) {
            return;
        }
        double lat = 0, lng = 0;
        for (Region c : r.children) {
            centre(c);
            lat += c.lat;
            lng += c.lng;
        }
        if (r.lat == 0 && r.lng == 0) {
            r.lat = lat / r.children.size();
            r.lng = lng / r.children.size();
        }
    }

    static String str(String s) {
        return s == null ? "" : s;
    }

    Region get(long id) {
        return id > 0 && id <= Integer.MAX_VALUE ? byId.get((int) id) : null;
    }

    Region get(long id, int level) {
        Region r = get(id);
        return r != null && r.level == level ? r : null;
    }

    /** The children a region list asks for: level 1 = provinces, else the children of parentId (which must sit one level up). */
    List<Region> children(int level, long parentId) {
        if (level == 1) {
            return provinces;
        }
        Region parent = get(parentId, level - 1);
        return parent == null ? Collections.<Region>emptyList() : parent.children;
    }

    List<Region> all(int level) {
        List<Region> out = new ArrayList<Region>();
        for (Region r : byId.values()) {
            if (r.level == level) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Checks that the ids form a chain (town may be 0) and returns its deepest node, or null when the
     * province, city or district is missing or does not belong to its parent.
     */
    Region chain(long provinceId, long cityId, long areaId, long townId) {
        Region p = get(provinceId, 1), c = get(cityId, 2), a = get(areaId, 3);
        if (p == null || c == null || c.parent != p || a == null || a.parent != c) {
            return null;
        }
        if (townId <= 0) {
            return a;
        }
        Region t = get(townId, 4);
        return t != null && t.parent == a ? t : null;
    }

    /** {id, name} of the region at a level of the chain, or {id:0, name:""}. */
    static JSONObject idName(Region deepest, int level) {
        Region r = deepest == null ? null : deepest.at(level);
        JSONObject o = new JSONObject();
        o.put("id", r == null ? 0 : r.id);
        o.put("name", r == null ? "" : r.name);
        return o;
    }

    /** A district whose full name appears in the text, other than the given one; null if none. */
    Region otherDistrictNamedIn(String text, int ownAreaId) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        for (Region d : all(3)) {
            if (d.id != ownAreaId && text.contains(d.name)) {
                return d;
            }
        }
        return null;
    }

    /** A town of the district whose name appears in the text, else the district's first town, else the district. */
    static Region townFor(Region district, String text) {
        for (Region t : district.children) {
            if (text != null && text.contains(t.name)) {
                return t;
            }
        }
        return district.children.isEmpty() ? district : district.children.get(0);
    }

    /** The longest way of writing the region that occurs in the text, or null. */
    static String formIn(Region r, String text) {
        for (String f : r.forms()) {
            if (text.contains(f)) {
                return f;
            }
        }
        return null;
    }

    /** The text with the longest way of writing each region of the chain taken out once, put as the given text. */
    static String without(Region deepest, String text, String by) {
        for (Region r = deepest; r != null; r = r.parent) {
            String form = formIn(r, text);
            if (form != null) {
                text = text.replaceFirst(Pattern.quote(form), by);
            }
        }
        return text;
    }

    /**
     * Finds the region named in free text: among all regions whose name occurs, the one whose chain
     * has most named members, then the deepest. Null when no region name occurs.
     */
    Region findIn(String text) {
        Region best = null;
        int bestHits = 0;
        for (Region r : byId.values()) {
            if (formIn(r, text) == null) {
                continue;
            }
            int hits = 0;
            for (Region x = r; x != null; x = x.parent) {
                if (formIn(x, text) != null) {
                    hits++;
                }
            }
            if (best == null || hits > bestHits || (hits == bestHits && r.level > best.level)) {
                best = r;
                bestHits = hits;
            }
        }
        return best;
    }

    /** The region of a level (with a centre) nearest to the point, within maxKm; null if none. */
    Region nearest(double lat, double lng, int level, double maxKm) {
        Region best = null;
        double bestKm = maxKm;
        for (Region r : byId.values()) {
            boolean leaf = r.level == 3 && r.children.isEmpty();
            if (r.level != level && !(level == 4 && leaf)) {
                continue;
            }
            double km = km(lat, lng, r.lat, r.lng);
            if (km <= bestKm) {
                best = r;
                bestKm = km;
            }
        }
        return best;
    }

    /** The town (or town-less district) of a district nearest to the point. */
    static Region nearestIn(Region district, double lat, double lng) {
        Region best = district;
        double bestKm = Double.MAX_VALUE;
        for (Region t : district.children) {
            double km = km(lat, lng, t.lat, t.lng);
            if (km < bestKm) {
                best = t;
                bestKm = km;
            }
        }
        return best;
    }

    /** Whether a name sent by a client (e.g. 江苏省, 南京, 南京市) names this region. */
    static boolean named(Region r, String text) {
        if (text == null || text.trim().isEmpty()) {
            return false;
        }
        String s = text.trim();
        for (String f : r.forms()) {
            if (s.equals(f)) {
                return true;
            }
        }
        return false;
    }

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "350m" / "1.2km". */
    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.US, "%.1fkm", km);
    }
}
