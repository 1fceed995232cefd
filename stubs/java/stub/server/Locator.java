// Stand-in for the backend's place, geocoding and text-parse services (part of the in-process server stand-in): answers computed from the region tree and /server/places.json.
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Locator {
    private static final double NEARBY_KM = 30, CITY_KM = 100;
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)");
    private static final Pattern LABEL = Pattern.compile("(收货人|收件人|姓名|联系电话|手机号码|手机号|手机|电话|所在地区|详细地址|地址)\\s*[:：]");
    private static final String SEP = "[\\s,，;；:：、|]", SEPARATORS = SEP + "+";

    /** A place: title, street address, point and region (town or town-less district). */
    static final class Place {
        String id, title, address;
        double lat, lng;
        Regions.Region region;
        double km; // distance to the point of the current request
    }

    private final Regions regions;
    private final List<Place> places = new ArrayList<Place>();
    private final JSONObject settings;
    private int searchSeq;

    Locator(Regions regions, JSONArray placeList, JSONObject settings) {
        this.regions = regions;
        this.settings = settings;
        for (int i = 0; i < placeList.size(); i++) {
            JSONObject o = placeList.getJSONObject(i);
            Place p = new Place();
            p.id = o.getString("id");
            p.title = o.getString("title");
            p.address = Regions.str(o.getString("address"));
            p.lat = o.getDoubleValue("lat");
            p.lng = o.getDoubleValue("lng");
            p.region = o.containsKey("townId") ? regions.get(o.getIntValue("townId"), 4) : regions.get(o.getIntValue("areaId"), 3);
            if (p.region != null) {
                places.add(p);
            }
        }
    }

    private JSONObject placeJson(Place p, boolean withDistance) {
        JSONObject j = new JSONObject();
        j.put("id", p.id);
        j.put("title", p.title);
        j.put("shortTitle", p.title);
        j.put("shortAddress", Regions.idName(p.region, 3).getString("name") + p.address);
        j.put("distance", withDistance ? Regions.distanceText(p.km) : "");
        j.put("latitude", p.lat);
        j.put("longitude", p.lng);
        j.put("provinceName", Regions.idName(p.region, 1).getString("name"));
        j.put("cityName", Regions.idName(p.region, 2).getString("name"));
        j.put("areaName", Regions.idName(p.region, 3).getString("name"));
        j.put("isForeignOverSea", false);
        j.put("isGangAoTai", p.region.gangAoTai);
        return j;
    }

    private static void sortByDistance(List<Place> list) {
        Collections.sort(list, new Comparator<Place>() {
            @Override
            public int compare(Place a, Place b) {
                return Double.compare(a.km, b.km);
            }
        });
    }

    private static int intOf(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** addressSearch: places whose title/address matches the key, within the chosen city (or province, or named city), nearest first. */
    JSONObject addressSearch(JSONObject b) {
        String key = Regions.str(b.getString("key")).trim();
        Regions.Region scope = regions.get(intOf(b.getString("cityId")), 2);
        if (scope == null) {
            scope = regions.get(intOf(b.getString("provinceId")), 1);
        }
        if (scope == null) {
            for (Regions.Region c : regions.all(2)) {
                if (Regions.named(c, b.getString("region"))) {
                    scope = c;
                }
            }
        }
        double lat = b.getDoubleValue("latitude"), lng = b.getDoubleValue("longitude");
        boolean located = lat != 0 || lng != 0;
        List<Place> hits = new ArrayList<Place>();
        for (Place p : places) {
            if (key.isEmpty() || (scope != null && p.region.at(scope.level) != scope)) {
                continue;
            }
            String where = p.region.fullName() + p.address;
            if (p.title.contains(key) || where.contains(key) || key.contains(p.title) || key.contains(p.address)) {
                p.km = located ? Regions.km(lat, lng, p.lat, p.lng) : 0;
                hits.add(p);
            }
        }
        if (located) {
            sortByDistance(hits);
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < hits.size() && i < 10; i++) {
            data.add(placeJson(hits.get(i), located));
        }
        JSONObject list = new JSONObject();
        list.put("request_id", "search-" + (++searchSeq));
        list.put("data", data);
        JSONObject a = new JSONObject();
        a.put("addressSearchList", list);
        return a;
    }

    /** addressTagSearch: the preset tag whose words occur in the key, else 0. */
    JSONObject addressTagSearch(JSONObject b) {
        String key = Regions.str(b.getString("key"));
        int type = 0;
        JSONObject words = settings.getJSONObject("tagWords");
        for (Map.Entry<String, Object> e : words.entrySet()) {
            for (Object w : (JSONArray) e.getValue()) {
                if (type == 0 && !key.isEmpty() && key.contains(String.valueOf(w))) {
                    type = intOf(e.getKey());
                }
            }
        }
        JSONObject a = new JSONObject();
        a.put("addressType", type);
        return a;
    }

    /** coordinateToAddress: places within 30 km of the point, nearest first, paged by pageNum (from 1). */
    JSONObject coordinateToAddress(JSONObject b) {
        double lat = b.getDoubleValue("latitude"), lng = b.getDoubleValue("longitude");
        int pageNum = Math.max(1, b.getIntValue("pageNum"));
        int pageSize = b.getIntValue("pageSize") > 0 ? b.getIntValue("pageSize") : 10;
        JSONObject a = new JSONObject();
        List<Place> near = new ArrayList<Place>();
        if (lat != 0 || lng != 0) {
            for (Place p : places) {
                p.km = Regions.km(lat, lng, p.lat, p.lng);
                if (p.km <= NEARBY_KM) {
                    near.add(p);
                }
            }
            Regions.Region city = regions.nearest(lat, lng, 2, CITY_KM);
            if (city != null) {
                a.put("positionInfo", cityJson(city));
            }
        }
        sortByDistance(near);
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < near.size() && i < pageNum * pageSize; i++) {
            list.add(placeJson(near.get(i), true));
        }
        a.put("searchAddressPromptWords", "搜索小区、写字楼、学校等");
        a.put("addressList", list);
        a.put("pageNum", pageNum);
        a.put("pageSize", pageSize);
        a.put("totalCount", near.size());
        a.put("hasNextPage", pageNum * pageSize < near.size());
        return a;
    }

    /**
     * coordinateToRegion: the four-level region of a point. The district comes from the names sent
     * (province/city/area) when they name one in the data, else from the nearest centre within 30 km;
     * the town is the district's town nearest to the point. Failure = empty province name.
     */
    JSONObject coordinateToRegion(JSONObject b) {
        double lat = b.getDoubleValue("latitude"), lng = b.getDoubleValue("longitude");
        Regions.Region found = null;
        for (Regions.Region d : regions.all(3)) {
            if (Regions.named(d, b.getString("areaName"))
                    && (Regions.str(b.getString("cityName")).isEmpty() || Regions.named(d.parent, b.getString("cityName")))) {
                found = d;
            }
        }
        if (found != null) {
            found = lat != 0 || lng != 0 ? Regions.nearestIn(found, lat, lng) : Regions.townFor(found, "");
        } else if (lat != 0 || lng != 0) {
            found = regions.nearest(lat, lng, 4, NEARBY_KM);
        }
        String title = Regions.str(b.getString("title")), shortAddress = Regions.str(b.getString("shortAddress"));
        String detail = shortAddress.endsWith(title) ? shortAddress : shortAddress + title;
        if (found != null) {
            // the client's detail should not repeat the district name the region already carries
            String district = Regions.idName(found, 3).getString("name");
            if (detail.startsWith(district)) {
                detail = detail.substring(district.length());
            }
        }
        JSONObject address = new JSONObject();
        for (int level = 1; level <= 4; level++) {
            address.put(new String[]{"province", "city", "area", "town"}[level - 1], Regions.idName(found, level));
        }
        address.put("addressDetail", found == null ? "" : detail);
        address.put("Latitude", lat);
        address.put("Longitude", lng);
        address.put("coord_type", Regions.str(b.getString("coord_type")).isEmpty() ? "4" : b.getString("coord_type"));
        address.put("fourthAddressConvertFail", found != null && found.level == 3 && !found.children.isEmpty());
        JSONObject a = new JSONObject();
        a.put("code", 0);
        a.put("message", found == null ? "未能识别该位置所在地区" : "");
        a.put("isCloseLocateCity", false);
        a.put("isForeignOverSea", false);
        a.put("isGangAoTai", found != null && found.gangAoTai);
        a.put("latitude", lat);
        a.put("longitude", lng);
        a.put("coord_type", address.get("coord_type"));
        a.put("address", address);
        return a;
    }

    private static JSONObject cityJson(Regions.Region city) {
        JSONObject o = new JSONObject();
        o.put("proviceId", city.parent.id);
        o.put("cityId", city.id);
        o.put("name", city.name);
        return o;
    }

    /**
     * getRegionInfo: all cities grouped by the first letter of their pinyin:
     * {positionInfo:{proviceId, cityId, name} (nearest city, absent when none within 100 km),
     * searchCityPromptWords, sortInfo:["G",…], regionInfo:[{sortName:"G", regionItems:[{proviceId, cityId, name}]}]}
     * (entity.RegionResult / RegionInfo field names).
     */
    JSONObject getRegionInfo(JSONObject b) {
        double lat = b.getDoubleValue("latitude"), lng = b.getDoubleValue("longitude");
        TreeMap<String, JSONArray> groups = new TreeMap<String, JSONArray>();
        for (Regions.Region c : regions.all(2)) {
            String letter = c.pinyin.isEmpty() ? "#" : c.pinyin.substring(0, 1).toUpperCase(Locale.US);
            if (!groups.containsKey(letter)) {
                groups.put(letter, new JSONArray());
            }
            groups.get(letter).add(cityJson(c));
        }
        JSONArray sortInfo = new JSONArray(), regionInfo = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            sortInfo.add(e.getKey());
            JSONObject g = new JSONObject();
            g.put("sortName", e.getKey());
            g.put("regionItems", e.getValue());
            regionInfo.add(g);
        }
        JSONObject a = new JSONObject();
        Regions.Region city = lat != 0 || lng != 0 ? regions.nearest(lat, lng, 2, CITY_KM) : null;
        if (city != null) {
            a.put("positionInfo", cityJson(city));
        }
        a.put("searchCityPromptWords", "输入城市名或拼音查询");
        a.put("sortInfo", sortInfo);
        a.put("regionInfo", regionInfo);
        return a;
    }

    /** searchRegionInfo: cities whose name (or province name) contains the keyword, or whose pinyin starts with it. */
    JSONObject searchRegionInfo(JSONObject b) {
        String k = Regions.str(b.getString("keyword")).trim();
        JSONArray list = new JSONArray();
        for (Regions.Region c : regions.all(2)) {
            if (!k.isEmpty() && (c.name.contains(k) || k.contains(c.name) || c.parent.name.contains(k)
                    || c.pinyin.startsWith(k.toLowerCase(Locale.US)))) {
                list.add(cityJson(c));
            }
        }
        JSONObject a = new JSONObject();
        a.put("areaInfos", list);
        return a;
    }

    /**
     * intelligentTextParse on plain text: an 11-digit mobile, the region named in the text, a name (a
     * short token between separators that is neither the mobile nor a region name) and the rest as detail.
     */
    JSONObject parse(String text) {
        String rest = LABEL.matcher(Regions.str(text)).replaceAll(" ");
        String phone = "";
        Matcher m = PHONE.matcher(rest);
        if (m.find()) {
            phone = m.group();
            rest = rest.substring(0, m.start()) + " " + rest.substring(m.end());
        }
        Regions.Region region = regions.findIn(rest);
        String name = "";
        for (String token : rest.split(SEPARATORS)) {
            if (token.length() >= 2 && token.length() <= 5 && !token.matches(".*\\d.*") && !namesRegion(token)) {
                name = token;
                break;
            }
        }
        if (!name.isEmpty()) {
            rest = rest.replaceFirst("(^|(?<=" + SEP + "))" + Pattern.quote(name) + "(?=" + SEP + "|$)", " ");
        }
        rest = Regions.without(region, rest, " ");
        String detail = rest.replaceAll(SEPARATORS, " ").trim().replaceAll("(?<=[^\\x00-\\x7F]) | (?=[^\\x00-\\x7F])", "");
        boolean regionDone = region != null && (region.level == 4 || region.children.isEmpty());
        boolean complete = !name.isEmpty() && !phone.isEmpty() && regionDone && !detail.isEmpty();
        boolean any = !phone.isEmpty() || region != null; // a name alone is no address

        JSONObject info = new JSONObject();
        info.put("Name", name);
        info.put("Phone", phone);
        info.put("IdProvince", Regions.idName(region, 1).getIntValue("id"));
        info.put("IdCity", Regions.idName(region, 2).getIntValue("id"));
        info.put("Country", Regions.idName(region, 3).getIntValue("id"));
        info.put("IdTown", Regions.idName(region, 4).getIntValue("id"));
        info.put("provinceName", Regions.idName(region, 1).getString("name"));
        info.put("cityName", Regions.idName(region, 2).getString("name"));
        info.put("countryName", Regions.idName(region, 3).getString("name"));
        info.put("townName", Regions.idName(region, 4).getString("name"));
        info.put("addressDetail", detail);

        JSONObject a = new JSONObject();
        a.put("isSucceed", any);
        a.put("errorType", any ? 0 : 1);
        a.put("codeType", complete ? "2" : "1");
        a.put("toastContent", complete ? "已识别，请核对信息" : any ? "部分信息未识别，请补充完整" : "未识别到有效信息");
        if (any) {
            a.put("customerInfo", info);
        }
        if (any && !complete) {
            JSONObject n = new JSONObject();
            n.put("notifyMessage", "部分信息未识别，请核对后补充");
            n.put("notifyMessageColor", "#FF8A00");
            n.put("notifyMessageBgColor", "#FFF6E8");
            n.put("notifyMessageBgOpacity", "1");
            n.put("notifyMessageBgImg", "");
            n.put("notifyMessageIcon", "");
            n.put("clickNotifyType", 1);
            StringBuilder missing = new StringBuilder("未识别：");
            missing.append(name.isEmpty() ? "姓名 " : "").append(phone.isEmpty() ? "手机号 " : "")
                    .append(regionDone ? "" : "地区 ").append(detail.isEmpty() ? "详细地址" : "");
            n.put("clickNotifyMsg", missing.toString().trim());
            n.put("clickNotifyUrl", "");
            a.put("notifyInfos", n);
        }
        return a;
    }

    private boolean namesRegion(String token) {
        Regions.Region r = regions.findIn(token);
        return r != null;
    }
}
