// Stand-in for the shopping backend's address services: an in-process server that computes each answer from its state and the request.
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.weltetia.common.entity.DesCommonUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server stand-in. HttpGroup hands it (functionId, JSON body); it answers JSON text or throws
 * IOException (network failure). State: the order address book, the easy-buy address book (server
 * ids, exactly one default each), pickup contacts and the go-order flag; seeded from
 * /server/addresses.json, with regions, places and pickup sites from the other /server/*.json files.
 *
 * Region list (no functionId in the module's code; request.AddressServiceModel sends this one):
 *   functionId "getAreaList", body {level: 1 province | 2 city | 3 district | 4 town, parentId: id of
 *   the level above (ignored for level 1), addressId?: order address id}
 *   answer {provinceInfo:{Flag: list not empty, areas:[{Id, name, isForeignOverSea, isGangAoTai,
 *   areaCode, nameCode}]}, changeAddressMsg: a note when addressId's address lacks its town, else ""}.
 *   "taskType" is accepted in place of "level".
 *
 * Other choices the module's code leaves open:
 *   getRegionInfo answers {positionInfo:{proviceId, cityId, name}?, searchCityPromptWords,
 *   sortInfo:["G",…], regionInfo:[{sortName, regionItems:[{proviceId, cityId, name}]}]} (entity.RegionResult);
 *   coordinateToAddress also answers pageNum, pageSize, totalCount, hasNextPage (pageSize from the body, default 10);
 *   SinceSite opening hours are sent as "pickTime"; getAddressByPin's pageId names the asking page and does not page;
 *   "where" of an address is always the region names + detail (the request's Where is not stored).
 */
public final class AddressServer {

    public static final String REGION_LIST = "getAreaList";

    private static AddressServer instance;

    private Regions regions;
    private Locator locator;
    private JSONObject settings;
    private final Map<Integer, JSONObject> sites = new LinkedHashMap<Integer, JSONObject>();
    private final Map<Long, JSONObject> products = new LinkedHashMap<Long, JSONObject>();
    private final List<BookAddress> orderBook = new ArrayList<BookAddress>();
    private final List<BookAddress> easyBook = new ArrayList<BookAddress>();
    private final Map<Integer, BookAddress> pickContacts = new LinkedHashMap<Integer, BookAddress>();
    private final Set<String> failing = new HashSet<String>();
    private long nextOrderId, nextEasyId;
    private int jumpOrder;

    private AddressServer() {
    }

    public static synchronized AddressServer get() {
        if (instance == null) {
            instance = new AddressServer();
            instance.reset();
        }
        return instance;
    }

    /** Back to the seeded state (data files re-read, pending failures dropped). */
    public synchronized void reset() {
        regions = new Regions(load("regions.json"));
        JSONObject seed = load("addresses.json");
        settings = seed.getJSONObject("settings");
        locator = new Locator(regions, load("places.json").getJSONArray("places"), settings);
        JSONObject siteData = load("sites.json");
        sites.clear();
        for (Object o : siteData.getJSONArray("sites")) {
            sites.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        products.clear();
        for (Object o : siteData.getJSONArray("products")) {
            products.put(((JSONObject) o).getLongValue("skuId"), (JSONObject) o);
        }
        orderBook.clear();
        easyBook.clear();
        pickContacts.clear();
        failing.clear();
        nextOrderId = seedBook(seed.getJSONArray("orderAddresses"), orderBook);
        nextEasyId = seedBook(seed.getJSONArray("easyBuyAddresses"), easyBook);
        for (Object o : seed.getJSONArray("pickAddresses")) {
            JSONObject j = (JSONObject) o;
            BookAddress c = new BookAddress();
            c.pickId = j.getIntValue("pickId");
            c.name = j.getString("name");
            c.mobile = j.getString("mobile");
            c.recommend = j.getBooleanValue("recommend");
            pickContacts.put(c.pickId, c);
        }
        jumpOrder = settings.getIntValue("jumpOrder");
    }

    /** Test hook: the next call of this functionId fails like a network error. */
    public synchronized void failNext(String functionId) {
        failing.add(functionId);
    }

    public synchronized String handle(String functionId, String bodyJson) throws IOException {
        if (functionId == null || failing.remove(functionId)) {
            throw new IOException("network failure: " + functionId);
        }
        JSONObject b;
        try {
            b = bodyJson == null || bodyJson.trim().isEmpty() ? new JSONObject() : JSON.parseObject(bodyJson);
        } catch (RuntimeException e) {
            throw new IOException("bad request body for " + functionId, e);
        }
        if (b == null) {
            b = new JSONObject();
        }
        JSONObject a;
        switch (functionId) {
            case "getAddressByPin": a = addressByPin(b); break;
            case "addAddress": a = saveOrder(b, true); break;
            case "updateAddress": a = saveOrder(b, false); break;
            case "delAddress": a = deleteOrder(b); break;
            case "updateSelfPickSite": a = updateSelfPickSite(b); break;
            case "getVoListByParam": a = products(b); break;
            case "easyBuyGetAddress": a = easyList(true, ""); break;
            case "easyBuyInsertAddress": a = saveEasy(b, true); break;
            case "easyBuyUpdateAddress": a = saveEasy(b, false); break;
            case "easyBuyDeleteAddress": a = deleteEasy(b); break;
            case "easyBuy": a = easyBuyAction(b); break;
            case "getSelfPickSiteList": a = selfPickSites(b); break;
            case REGION_LIST: a = areaList(b); break;
            case "addressSearch": a = locator.addressSearch(b); break;
            case "addressSearchClickReport": a = new JSONObject(); break;
            case "addressTagSearch": a = locator.addressTagSearch(b); break;
            case "intelligentTextParse": a = locator.parse(dec(obj(b, "OrderStr").getString("tipContent"))); break;
            case "coordinateToRegion": a = locator.coordinateToRegion(b); break;
            case "coordinateToAddress": a = locator.coordinateToAddress(b); break;
            case "getRegionInfo": a = locator.getRegionInfo(b); break;
            case "searchRegionInfo": a = locator.searchRegionInfo(b); break;
            default: throw new IOException("unknown functionId: " + functionId);
        }
        return a.toJSONString();
    }

    // ---------------------------------------------------------------- helpers

    private static JSONObject load(String name) {
        try (InputStream in = AddressServer.class.getResourceAsStream("/server/" + name)) {
            if (in == null) {
                throw new IllegalStateException("class-path resource /server/" + name + " is missing");
            }
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject obj(JSONObject o, String key) {
        JSONObject j = o.getJSONObject(key);
        return j == null ? new JSONObject() : j;
    }

    private static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s == null || "null".equals(s) ? "" : s.trim();
    }

    /** A request field, decrypted when the client encrypted it. */
    private static String text(JSONObject o, String key, boolean encrypted) {
        String s = str(o, key);
        return encrypted ? dec(s).trim() : s;
    }

    static String encIf(boolean enc, String s) {
        if (s == null || s.isEmpty() || !enc) {
            return s == null ? "" : s;
        }
        try {
            return DesCommonUtils.encryptThreeDESECB(s, DesCommonUtils.key);
        } catch (Exception e) {
            return s;
        }
    }

    static String dec(String s) {
        if (s == null) {
            return "";
        }
        try {
            String plain = DesCommonUtils.decryptThreeDESECB(s, DesCommonUtils.key);
            return plain == null ? "" : plain;
        } catch (Exception e) {
            return s;
        }
    }

    /** 13800000001 -> 138****0001. */
    static String mask(String mobile) {
        if (mobile == null || mobile.length() < 7) {
            return mobile == null ? "" : mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private boolean encodeAnswers() {
        return settings.getBooleanValue("supportAllEncode");
    }

    private long seedBook(JSONArray list, List<BookAddress> book) {
        long maxId = 0;
        for (Object o : list) {
            JSONObject j = (JSONObject) o;
            BookAddress a = new BookAddress();
            a.id = j.getLongValue("id");
            a.name = j.getString("name");
            a.mobile = j.getString("mobile");
            a.detail = j.getString("addressDetail");
            Regions.Region r = regions.get(j.getIntValue("townId"), 4);
            setRegion(a, r != null ? r : regions.get(j.getIntValue("areaId"), 3));
            a.lat = a.region(regions).lat;
            a.lng = a.region(regions).lng;
            a.isDefault = j.getBooleanValue("default");
            setTag(a, j.getIntValue("tagId") > 0 ? 1 : 0, j.getIntValue("tagId"), "");
            a.defaultFirst = j.getBooleanValue("defaultFirst");
            a.paymentId = j.getIntValue("paymentId");
            a.pickId = j.getIntValue("pickId");
            a.pickName = sites.containsKey(a.pickId) ? sites.get(a.pickId).getString("name") : "";
            book.add(a);
            maxId = Math.max(maxId, a.id);
        }
        return maxId + 1;
    }

    private static void setRegion(BookAddress a, Regions.Region deepest) {
        a.provinceId = Regions.idName(deepest, 1).getIntValue("id");
        a.cityId = Regions.idName(deepest, 2).getIntValue("id");
        a.areaId = Regions.idName(deepest, 3).getIntValue("id");
        a.townId = Regions.idName(deepest, 4).getIntValue("id");
    }

    /** tagSource 1 = preset tag retTag (name from the tag list), 2 = user-defined name, else none. */
    private void setTag(BookAddress a, int source, int presetId, String userTag) {
        a.tagType = source == 1 || source == 2 ? source : 0;
        a.tagId = source == 1 ? presetId : 0;
        a.tagName = source == 2 ? userTag : "";
        if (source == 1) {
            for (Object o : settings.getJSONArray("addressTagList")) {
                if (((JSONObject) o).getIntValue("addressTagId") == presetId) {
                    a.tagName = ((JSONObject) o).getString("addressTagName");
                }
            }
        }
    }

    /** Default first, then newest first. */
    private static List<BookAddress> sorted(List<BookAddress> book) {
        List<BookAddress> list = new ArrayList<BookAddress>(book);
        Collections.sort(list, new Comparator<BookAddress>() {
            @Override
            public int compare(BookAddress x, BookAddress y) {
                if (x.isDefault != y.isDefault) {
                    return x.isDefault ? -1 : 1;
                }
                return Long.compare(y.id, x.id);
            }
        });
        return list;
    }

    private static BookAddress find(List<BookAddress> book, long id) {
        for (BookAddress a : book) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** Exactly one default: true moves the default to a (false changes nothing); the first address of a book is its default. */
    private static void applyDefault(List<BookAddress> book, BookAddress a, boolean wanted) {
        if (wanted) {
            for (BookAddress x : book) {
                x.isDefault = x == a;
            }
        }
        ensureDefault(book);
    }

    private static void ensureDefault(List<BookAddress> book) {
        for (BookAddress x : book) {
            if (x.isDefault) {
                return;
            }
        }
        if (!book.isEmpty()) {
            sorted(book).get(0).isDefault = true;
        }
    }

    private BookAddress defaultOrderAddress() {
        for (BookAddress x : orderBook) {
            if (x.isDefault) {
                return x;
            }
        }
        return null;
    }

    /** The deepest valid region of loosely given ids (town, else district, else city, else province). */
    private Regions.Region deepestOf(long p, long c, long a, long t) {
        long[] ids = {t, a, c, p};
        for (int i = 0; i < 4; i++) {
            Regions.Region r = regions.get(ids[i], 4 - i);
            if (r != null && (p <= 0 || r.at(1).id == p)) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- saving an address (both books)

    /** The fields of an add/update request, decrypted. */
    private static final class Req {
        String name, mobile, phone, email, detail, postCode, areaCode, nameCode, identityCard, userTag, coordType;
        int p, c, a, t, tagSource, retTag, typeId;
        double lat, lng;
        boolean makeDefault, validRegion, tagSent;
    }

    /** Null when the request may be saved, else the message of a hard error. */
    private String check(Req r, BookAddress old) {
        if (r.name.isEmpty()) {
            return "请填写收货人姓名";
        }
        Regions.Region region = regions.chain(r.p, r.c, r.a, r.t);
        if (region == null) {
            return "请选择完整的所在地区";
        }
        if (r.mobile.contains("*")) {
            if (old == null || old.mobile.isEmpty()) {
                return "请填写正确的手机号码";
            }
        } else if (!r.mobile.matches(region.gangAoTai ? "\\d{6,15}" : "1\\d{10}")) {
            return "请填写正确的手机号码";
        }
        if (r.detail.isEmpty()) {
            return "请填写详细地址";
        }
        return null;
    }

    private void apply(Req r, BookAddress a, BookAddress old) {
        a.name = r.name;
        a.mobile = r.mobile.contains("*") && old != null ? old.mobile : r.mobile;
        a.phone = r.phone.contains("*") && old != null ? old.phone : r.phone;
        a.email = r.email;
        a.detail = r.detail;
        a.postCode = r.postCode;
        a.areaCode = r.areaCode;
        a.nameCode = r.nameCode;
        a.identityCard = r.identityCard;
        int oldArea = a.areaId;
        Regions.Region region = regions.chain(r.p, r.c, r.a, r.t);
        setRegion(a, region);
        if (r.lat != 0 || r.lng != 0) {
            a.lat = r.lat;
            a.lng = r.lng;
            a.coordType = r.coordType.isEmpty() || "0".equals(r.coordType) ? "4" : r.coordType;
        } else if (old == null || oldArea != a.areaId) {
            a.lat = region.lat;
            a.lng = region.lng;
            a.coordType = "4";
        }
        a.typeId = r.typeId;
        if (r.tagSent || old == null) { // an update that sends no tag keeps the stored one
            setTag(a, r.tagSource, r.retTag, r.userTag);
        }
    }

    private static JSONObject regionJson(Regions.Region deepest, String detail) {
        JSONObject o = new JSONObject();
        o.put("province", Regions.idName(deepest, 1));
        o.put("city", Regions.idName(deepest, 2));
        o.put("area", Regions.idName(deepest, 3));
        o.put("town", Regions.idName(deepest, 4));
        o.put("addressDetail", detail);
        o.put("latitude", deepest == null ? 0 : deepest.lat);
        o.put("longitude", deepest == null ? 0 : deepest.lng);
        o.put("coord_type", "4");
        return o;
    }

    private static JSONObject result(String errorType, String message) {
        JSONObject o = new JSONObject();
        o.put("ErrorType", errorType);
        o.put("Message", message);
        return o;
    }

    /**
     * Checks and saves; fills Flag, Message, the result object under resultKey, and for a region
     * mismatch realRegion + clientRegion. Returns the saved address, or null when nothing was saved.
     */
    private BookAddress save(List<BookAddress> book, Req r, long id, boolean add, int limit, String resultKey, JSONObject answer) {
        BookAddress old = add ? null : find(book, id);
        String error = null;
        if (!add && old == null) {
            error = "该地址不存在或已被删除";
        } else if (add && book.size() >= limit) {
            error = "收货地址数量已达上限（" + limit + "个）";
        }
        if (old != null && r.p == 0 && r.c == 0 && r.a == 0) { // region not sent: keep the stored one
            r.p = old.provinceId;
            r.c = old.cityId;
            r.a = old.areaId;
            r.t = old.townId;
        }
        if (error == null) {
            error = check(r, old);
        }
        if (error != null) {
            answer.put("Flag", false);
            answer.put("Message", error);
            answer.put(resultKey, result("1", error));
            return null;
        }
        Regions.Region other = r.validRegion ? regions.otherDistrictNamedIn(r.detail, r.a) : null;
        if (other != null) {
            Regions.Region real = Regions.townFor(other, r.detail);
            String msg = "详细地址位于" + real.fullName() + "，与所选地区不一致，是否修改为该地区？";
            answer.put("Flag", false);
            answer.put("Message", msg);
            answer.put(resultKey, result("0", msg));
            answer.put("realRegion", regionJson(real, Regions.without(real, r.detail, "")));
            answer.put("clientRegion", regionJson(regions.chain(r.p, r.c, r.a, r.t), r.detail));
            return null;
        }
        BookAddress a = old;
        if (a == null) {
            a = new BookAddress();
            a.id = book == orderBook ? nextOrderId++ : nextEasyId++;
            book.add(a);
        }
        apply(r, a, old);
        applyDefault(book, a, r.makeDefault);
        JSONObject res = result("0", "");
        res.put("AddressId", a.id);
        answer.put("Flag", true);
        answer.put("Message", "");
        answer.put(resultKey, res);
        return a;
    }

    // ---------------------------------------------------------------- order book

    private JSONObject addressByPin(JSONObject b) {
        boolean enc = encodeAnswers();
        String selected = str(b, "address");
        JSONObject a = new JSONObject();
        a.put("supportAllEncode", enc);
        JSONArray list = new JSONArray();
        for (BookAddress x : sorted(orderBook)) {
            JSONObject j = x.toUserAddress(regions, enc);
            j.put("isSelected", !selected.isEmpty() && selected.equals(x.fullAddress(regions)));
            list.add(j);
        }
        a.put("addressList", list);
        if (b.getBooleanValue("isNeedPickAddressList")) {
            Set<Long> skus = new HashSet<Long>();
            JSONArray skuArray = b.getJSONArray("pickAddressSkus");
            if (skuArray != null) {
                for (int i = 0; i < skuArray.size(); i++) {
                    skus.add(skuArray.getLongValue(i));
                }
            }
            JSONArray picks = new JSONArray();
            for (BookAddress c : pickContacts.values()) {
                JSONObject site = sites.get(c.pickId);
                if (site != null) {
                    picks.add(pickJson(c, site, skus, enc, selected));
                }
            }
            a.put("pickAddressList", picks);
        }
        return a;
    }

    private Regions.Region siteRegion(JSONObject site) {
        return regions.get(site.getIntValue("townId"), 4);
    }

    /** A pickup address (SelfUserAddress field names): the contact at the site, with availability for the skus. */
    private JSONObject pickJson(BookAddress contact, JSONObject site, Set<Long> skus, boolean enc, String selected) {
        BookAddress at = new BookAddress();
        at.id = contact.pickId;
        at.name = contact.name;
        at.mobile = contact.mobile;
        setRegion(at, siteRegion(site));
        at.detail = site.getString("address");
        at.lat = site.getDoubleValue("lat");
        at.lng = site.getDoubleValue("lng");
        JSONObject j = at.toUserAddress(regions, enc);
        j.put("isSelected", !selected.isEmpty() && selected.equals(at.fullAddress(regions)));
        j.put("pickId", contact.pickId);
        j.put("pickName", site.getString("name"));
        j.put("pickIcon", "");
        JSONArray blocked = new JSONArray();
        for (Object sku : site.getJSONArray("unsupportedSkus")) {
            if (skus.contains(((Number) sku).longValue())) {
                blocked.add(((Number) sku).longValue());
            }
        }
        boolean open = site.getBooleanValue("available");
        j.put("canUse", open && blocked.isEmpty());
        j.put("cantUseType", !open ? 1 : blocked.isEmpty() ? 0 : 2);
        j.put("cantUseMsg", !open ? "该自提点暂停服务" : blocked.isEmpty() ? "" : "部分商品不支持在该自提点自提");
        j.put("cantUseSkuList", blocked);
        BookAddress home = defaultOrderAddress();
        String distance = home == null ? "" : Regions.distanceText(Regions.km(home.lat, home.lng, at.lat, at.lng));
        j.put("minDistance", distance);
        j.put("minDistanceMsg", distance.isEmpty() ? "" : "距默认地址" + distance);
        j.put("isRecommendAddress", contact.recommend);
        j.put("viewType", contact.recommend ? 2 : 1);
        return j;
    }

    private JSONObject saveOrder(JSONObject b, boolean add) {
        boolean e = b.getBooleanValue("supportAllEncode");
        Req r = new Req();
        r.name = text(b, "Name", e);
        r.detail = text(b, "addressDetail", e);
        r.email = text(b, "Email", e);
        r.mobile = text(b, "Mobile", true).replaceAll("[\\s-]", "");
        r.phone = text(b, "Phone", true);
        r.p = b.getIntValue("IdProvince");
        r.c = b.getIntValue("IdCity");
        r.a = b.getIntValue("IdArea");
        r.t = b.getIntValue("IdTown");
        r.lat = b.getDoubleValue("Latitude");
        r.lng = b.getDoubleValue("Longitude");
        r.coordType = str(b, "CoordType");
        r.postCode = str(b, "postCode");
        r.areaCode = str(b, "areaCode");
        r.nameCode = str(b, "nameCode");
        r.identityCard = str(b, "identityCard");
        r.tagSource = b.getIntValue("tagSource");
        r.retTag = b.getIntValue("retTag");
        r.userTag = str(b, "userDefinedTag");
        r.tagSent = b.containsKey("tagSource") || b.containsKey("retTag") || b.containsKey("userDefinedTag");
        r.typeId = b.getIntValue("TypeId");
        r.makeDefault = b.getBooleanValue("addressDefault");
        r.validRegion = b.getBooleanValue("validRegion");
        String key = add ? "addAddress" : "updateAddress";
        JSONObject answer = new JSONObject();
        save(orderBook, r, b.getLongValue("Id"), add, settings.getIntValue("orderAddressLimit"), key, answer);
        return answer;
    }

    private JSONObject deleteOrder(JSONObject b) {
        BookAddress a = find(orderBook, b.getLongValue("addressId"));
        if (a != null) {
            orderBook.remove(a);
            ensureDefault(orderBook);
        }
        JSONObject r = new JSONObject();
        r.put("Flag", a != null);
        r.put("Message", a != null ? "" : "该地址不存在或已被删除");
        JSONObject answer = new JSONObject();
        answer.put("addressList", r);
        return answer;
    }

    private JSONObject updateSelfPickSite(JSONObject b) {
        JSONObject o = obj(b, "OrderStr");
        int pickId = o.getIntValue("Id");
        String name = str(o, "Name");
        String mobile = dec(str(o, "Mobile")).trim();
        BookAddress c = pickContacts.get(pickId);
        String error = null;
        if (!sites.containsKey(pickId)) {
            error = "该自提点不存在";
        } else if (name.isEmpty()) {
            error = "请填写提货人姓名";
        } else if (!mobile.contains("*") && !mobile.isEmpty() && !mobile.matches("1\\d{10}")) {
            error = "请填写正确的手机号码";
        } else if ((mobile.isEmpty() || mobile.contains("*")) && (c == null || c.mobile.isEmpty())) {
            error = "请填写提货人手机号码";
        }
        if (error == null) {
            if (c == null) {
                c = new BookAddress();
                c.pickId = pickId;
                pickContacts.put(pickId, c);
            }
            c.name = name;
            if (!mobile.isEmpty() && !mobile.contains("*")) {
                c.mobile = mobile;
            }
        }
        JSONObject a = new JSONObject();
        a.put("Flag", error == null);
        a.put("Message", error == null ? "" : error);
        return a;
    }

    private JSONObject products(JSONObject b) {
        JSONArray ids = b.getJSONArray("skuIds");
        JSONArray list = new JSONArray();
        for (int i = 0; ids != null && i < ids.size(); i++) {
            long id = ids.getLongValue(i);
            JSONObject p = products.get(id);
            JSONObject j = new JSONObject();
            j.put("skuId", id);
            j.put("name", p != null ? p.getString("name") : "商品" + id);
            j.put("imageUrl", p != null ? p.getString("imageUrl") : "");
            list.add(j);
        }
        JSONObject a = new JSONObject();
        a.put("skuList", list);
        return a;
    }

    // ---------------------------------------------------------------- easy-buy book

    private JSONObject easyList(boolean flag, String message) {
        boolean enc = encodeAnswers();
        JSONObject a = new JSONObject();
        a.put("Flag", flag);
        a.put("Message", message);
        a.put("supportAllEncode", enc);
        for (String key : new String[]{"addressLimit", "isOpenLocate", "isCloseClipboard", "defaultAddressTitle",
                "defaultAddressMsg", "addressTagList", "addressIntelligentReminder", "addressTagAttrColorMap"}) {
            a.put(key, settings.get(key));
        }
        JSONArray list = new JSONArray();
        for (BookAddress x : sorted(easyBook)) {
            list.add(x.toEasyBuyAddress(regions, enc, jumpOrder == 1));
        }
        a.put("addressList", list);
        return a;
    }

    private JSONObject saveEasy(JSONObject b, boolean add) {
        boolean e = b.getBooleanValue("supportAllEncode");
        JSONObject o = obj(b, "address");
        Req r = new Req();
        r.name = text(o, "name", e);
        r.detail = text(o, "addressDetail", e);
        r.email = text(o, "email", e);
        r.mobile = text(o, "mobile", true).replaceAll("[\\s-]", "");
        r.phone = text(o, "phone", true);
        r.p = o.getIntValue("provinceId");
        r.c = o.getIntValue("cityId");
        r.a = o.getIntValue("countyId");
        r.t = o.getIntValue("townId");
        r.lat = o.getDoubleValue("latitude");
        r.lng = o.getDoubleValue("longitude");
        r.coordType = str(o, "coord_type");
        r.postCode = str(o, "postCode");
        r.areaCode = str(o, "areaCode");
        r.nameCode = str(o, "nameCode");
        r.identityCard = "";
        r.tagSource = o.getIntValue("tagSource");
        r.retTag = o.getIntValue("retTag");
        r.userTag = str(o, "userDefinedTag");
        r.tagSent = o.containsKey("tagSource") || o.containsKey("retTag") || o.containsKey("userDefinedTag");
        r.makeDefault = o.getBooleanValue("addressDefault");
        r.validRegion = b.getBooleanValue("validRegion");
        JSONObject answer = new JSONObject();
        BookAddress saved = save(easyBook, r, o.getLongValue("id"), add, settings.getIntValue("addressLimit"), "addAddress", answer);
        if (saved != null) {
            saved.addressName = str(o, "addressName");
            saved.paymentId = o.getIntValue("paymentId");
            saved.pickId = o.getIntValue("pickId");
            saved.pickName = sites.containsKey(saved.pickId) ? sites.get(saved.pickId).getString("name") : str(o, "pickName");
            saved.defaultFirst = o.getBooleanValue("defaultFirst");
            if (saved.defaultFirst) {
                for (BookAddress x : easyBook) {
                    x.defaultFirst = x == saved;
                }
            }
        }
        // the list's set-default reads the easyBuyGetAddress shape from the same answer
        JSONObject list = easyList(answer.getBooleanValue("Flag"), answer.getString("Message"));
        list.putAll(answer);
        return list;
    }

    private JSONObject deleteEasy(JSONObject b) {
        BookAddress a = find(easyBook, obj(b, "address").getLongValue("id"));
        if (a != null) {
            easyBook.remove(a);
            ensureDefault(easyBook);
        }
        JSONObject answer = new JSONObject();
        answer.put("result", a != null);
        return answer;
    }

    private JSONObject easyBuyAction(JSONObject b) throws IOException {
        String action = str(b, "action");
        JSONObject a = new JSONObject();
        if ("setGoOrder".equals(action)) {
            jumpOrder = b.getIntValue("jumpOrder") == 1 ? 1 : 0;
            a.put("result", true);
        } else if ("checkGoOrder".equals(action)) {
            a.put("result", jumpOrder == 1);
        } else if ("getSelfPickList".equals(action)) {
            JSONObject o = obj(b, "address");
            Regions.Region at = deepestOf(o.getLongValue("provinceId"), o.getLongValue("cityId"),
                    o.getLongValue("countyId"), o.getLongValue("townId"));
            JSONArray list = new JSONArray();
            for (JSONObject site : nearbySites(at)) {
                if (!site.getBooleanValue("available")) {
                    continue;
                }
                Regions.Region r = siteRegion(site);
                JSONObject j = new JSONObject();
                j.put("Id", site.getIntValue("id"));
                j.put("siteName", site.getString("name"));
                j.put("address", r.parent.name + site.getString("address"));
                j.put("showMessage", r.parent.name + site.getString("address") + " " + site.getString("pickTime"));
                j.put("telephone", site.getString("telephone"));
                j.put("latitude", site.getDoubleValue("lat"));
                j.put("longitude", site.getDoubleValue("lng"));
                j.put("provinceId", r.at(1).id);
                j.put("cityId", r.at(2).id);
                j.put("countyId", r.at(3).id);
                j.put("townId", r.id);
                list.add(j);
            }
            JSONObject info = new JSONObject();
            info.put("PickSites", list);
            a.put("pickSitesInfo", info);
        } else {
            throw new IOException("unknown easyBuy action: " + action);
        }
        return a;
    }

    /** Sites in the same city as the region (or province when only that is known), nearest first. */
    private List<JSONObject> nearbySites(final Regions.Region at) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        if (at == null) {
            return list;
        }
        Regions.Region scope = at.level >= 2 ? at.at(2) : at;
        for (JSONObject site : sites.values()) {
            Regions.Region r = siteRegion(site);
            if (r != null && r.at(scope.level) == scope) {
                list.add(site);
            }
        }
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject x, JSONObject y) {
                return Double.compare(Regions.km(at.lat, at.lng, x.getDoubleValue("lat"), x.getDoubleValue("lng")),
                        Regions.km(at.lat, at.lng, y.getDoubleValue("lat"), y.getDoubleValue("lng")));
            }
        });
        return list;
    }

    // ---------------------------------------------------------------- pickup sites, regions

    private JSONObject selfPickSites(JSONObject b) {
        JSONObject o = obj(b, "OrderStr");
        int payment = o.containsKey("IdPaymentType") ? o.getIntValue("IdPaymentType") : -1;
        boolean cod = payment == 1 || payment == 200;
        Regions.Region at = deepestOf(o.getLongValue("IdProvince"), o.getLongValue("IdCity"),
                o.getLongValue("IdArea"), o.getLongValue("IdTown"));
        String where = str(o, "address");
        BookAddress match = null;
        for (BookAddress x : orderBook) {
            if (!where.isEmpty() && where.equals(x.fullAddress(regions))) {
                match = x;
            }
        }
        double lat = match != null ? match.lat : at != null ? at.lat : 0;
        double lng = match != null ? match.lng : at != null ? at.lng : 0;
        JSONArray list = new JSONArray();
        for (JSONObject site : nearbySites(at)) {
            Regions.Region r = siteRegion(site);
            boolean open = site.getBooleanValue("available");
            boolean payOk = !cod || site.getBooleanValue("cod");
            JSONObject j = new JSONObject();
            j.put("id", site.getIntValue("id"));
            j.put("name", site.getString("name"));
            j.put("address", r.parent.name + site.getString("address"));
            j.put("telephone", site.getString("telephone"));
            j.put("distance", lat == 0 && lng == 0 ? ""
                    : Regions.distanceText(Regions.km(lat, lng, site.getDoubleValue("lat"), site.getDoubleValue("lng"))));
            j.put("showMessage", !open ? "该自提点暂停服务" : !payOk ? "该自提点不支持货到付款"
                    : site.getBooleanValue("cod") ? "支持货到付款" : "仅支持在线支付");
            j.put("cabinetAvailable", open && payOk);
            j.put("latitude", site.getDoubleValue("lat"));
            j.put("longtitude", site.getDoubleValue("lng"));
            j.put("idProvince", r.at(1).id);
            j.put("idCity", r.at(2).id);
            j.put("idArea", r.at(3).id);
            j.put("idTown", r.id);
            j.put("pickTime", site.getString("pickTime"));
            list.add(j);
        }
        JSONObject a = new JSONObject();
        a.put("code", "0");
        a.put("addressId", match != null ? match.id : 0);
        a.put("address", where);
        a.put("latitude", lat);
        a.put("longtitude", lng);
        a.put("isMapHidden", false);
        a.put("pickSites", list);
        return a;
    }

    private JSONObject areaList(JSONObject b) {
        int level = b.containsKey("level") ? b.getIntValue("level") : b.getIntValue("taskType");
        JSONArray areas = new JSONArray();
        for (Regions.Region r : regions.children(level, b.getLongValue("parentId"))) {
            JSONObject j = new JSONObject();
            j.put("Id", r.id);
            j.put("name", r.name);
            j.put("isForeignOverSea", false);
            j.put("isGangAoTai", r.gangAoTai);
            j.put("areaCode", r.areaCode);
            j.put("nameCode", r.nameCode);
            areas.add(j);
        }
        JSONObject info = new JSONObject();
        info.put("Flag", !areas.isEmpty());
        info.put("areas", areas);
        BookAddress own = find(orderBook, b.getLongValue("addressId"));
        JSONObject a = new JSONObject();
        a.put("provinceInfo", info);
        a.put("changeAddressMsg", own != null && own.noTown(regions) ? "您的地址缺少街道信息，请补充完整" : "");
        return a;
    }
}
