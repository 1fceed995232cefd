// Stand-in for the backend's stored address record (part of the in-process server stand-in): one entry of the order book, the easy-buy book or the pickup contacts.
package stub.server;

import com.alibaba.fastjson.JSONObject;

final class BookAddress {
    long id;
    String name = "", mobile = "", phone = "", email = "", postCode = "", areaCode = "", nameCode = "";
    String identityCard = "", detail = "", addressName = "";
    int provinceId, cityId, areaId, townId;
    boolean isDefault;
    double lat, lng;
    String coordType = "4";
    int typeId, tagId, tagType;
    String tagName = "";
    // easy-buy book only
    boolean defaultFirst;
    int paymentId, pickId;
    String pickName = "";
    // pickup contacts only
    boolean recommend;

    /** The deepest region of the stored chain (town, or district when there is no town). */
    Regions.Region region(Regions regions) {
        Regions.Region r = regions.get(townId, 4);
        return r != null ? r : regions.get(areaId, 3);
    }

    /** Full text address: region names + detail. */
    String fullAddress(Regions regions) {
        Regions.Region r = region(regions);
        return (r == null ? "" : r.fullName()) + detail;
    }

    /** A district with towns but no town chosen. */
    boolean noTown(Regions regions) {
        Regions.Region a = regions.get(areaId, 3);
        return a != null && !a.children.isEmpty() && regions.get(townId, 4) == null;
    }

    JSONObject tagJson() {
        if (tagType <= 0) {
            return null;
        }
        JSONObject t = new JSONObject();
        t.put("addressTagId", tagId);
        t.put("addressTagName", tagName);
        t.put("addressTagType", tagType);
        return t;
    }

    /** The order book's address (UserAddress field names); text fields encrypted when enc. */
    JSONObject toUserAddress(Regions regions, boolean enc) {
        Regions.Region r = region(regions);
        JSONObject j = new JSONObject();
        j.put("id", id);
        j.put("name", AddressServer.encIf(enc, name));
        j.put("mobile", AddressServer.mask(mobile));
        j.put("mobileReal", AddressServer.encIf(true, mobile));
        j.put("phone", AddressServer.encIf(true, phone));
        j.put("email", AddressServer.encIf(enc, email));
        j.put("where", AddressServer.encIf(enc, fullAddress(regions)));
        j.put("addressDetail", AddressServer.encIf(enc, detail));
        j.put("idProvince", provinceId);
        j.put("idCity", cityId);
        j.put("idArea", areaId);
        j.put("idTown", townId);
        j.put("ProvinceName", Regions.idName(r, 1).getString("name"));
        j.put("CityName", Regions.idName(r, 2).getString("name"));
        j.put("CountryName", Regions.idName(r, 3).getString("name"));
        j.put("TownName", Regions.idName(r, 4).getString("name"));
        j.put("TypeId", typeId);
        j.put("addressTagMap", tagJson());
        j.put("IsDefaultAddr", isDefault);
        j.put("isSelected", false);
        j.put("viewType", 0);
        boolean gat = r != null && r.gangAoTai;
        j.put("isForeignOverSea", false);
        j.put("isGangAoTai", gat);
        j.put("areaCode", areaCode.isEmpty() && gat ? r.areaCode : areaCode);
        j.put("nameCode", nameCode.isEmpty() && gat ? r.nameCode : nameCode);
        j.put("postCode", postCode);
        j.put("zip", postCode);
        j.put("identityCard", identityCard);
        j.put("latitudeDB", lat);
        j.put("longitudeDB", lng);
        j.put("coordType", coordType);
        boolean wrong = regions.otherDistrictNamedIn(detail, areaId) != null;
        boolean noTown = noTown(regions);
        j.put("isAreaWrong", wrong);
        j.put("isNoIdTown", noTown);
        j.put("areaExplainMsg", wrong ? "详细地址与所在地区不符，请核对所在地区" : noTown ? "所在地区已升级，请补充街道信息" : "");
        j.put("areaExplainUrl", "");
        return j;
    }

    /** The easy-buy book's address (NewEasyBuyAddress field names); text fields encrypted when enc. */
    JSONObject toEasyBuyAddress(Regions regions, boolean enc, boolean jumpOrder) {
        Regions.Region r = region(regions);
        JSONObject j = new JSONObject();
        j.put("id", id);
        j.put("name", AddressServer.encIf(enc, name));
        j.put("mobile", AddressServer.mask(mobile));
        j.put("mobileReal", AddressServer.encIf(true, mobile));
        j.put("phone", AddressServer.encIf(true, phone));
        j.put("email", AddressServer.encIf(enc, email));
        j.put("provinceId", provinceId);
        j.put("cityId", cityId);
        j.put("countyId", areaId);
        j.put("townId", townId);
        j.put("areaName", Regions.idName(r, 1).getString("name"));
        j.put("cityName", Regions.idName(r, 2).getString("name"));
        j.put("countyName", Regions.idName(r, 3).getString("name"));
        j.put("townName", Regions.idName(r, 4).getString("name"));
        j.put("addressDetail", AddressServer.encIf(enc, detail));
        j.put("fullAddress", AddressServer.encIf(enc, fullAddress(regions)));
        j.put("addressName", addressName);
        j.put("isDefaultAddr", isDefault);
        j.put("isDefaultFirst", defaultFirst);
        j.put("paymentId", paymentId);
        j.put("pickId", pickId);
        j.put("pickName", pickName);
        j.put("addressTagMap", tagJson());
        JSONObject bottom = new JSONObject();
        bottom.put("pickMap", one("pickId", pickId));
        bottom.put("paymentMap", one("paymentId", paymentId));
        bottom.put("easyBuyMap", one("Onekey2Order", !jumpOrder));
        j.put("addressBottomTagMap", bottom);
        boolean gat = r != null && r.gangAoTai;
        j.put("isForeignOverSea", false);
        j.put("isGangAoTai", gat);
        j.put("areaCode", areaCode.isEmpty() && gat ? r.areaCode : areaCode);
        j.put("nameCode", nameCode.isEmpty() && gat ? r.nameCode : nameCode);
        j.put("postCode", postCode);
        j.put("longitude", lng);
        j.put("latitude", lat);
        j.put("coord_type", coordType);
        j.put("latitudeString", String.valueOf(lat));
        j.put("longitudeString", String.valueOf(lng));
        return j;
    }

    private static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject();
        o.put(key, value);
        return o;
    }
}
