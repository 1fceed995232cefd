/*
 * Holds one delivery address as public fields: recipient, province-to-town region IDs, mobile and
 * landline numbers, tag, email, detail text, extra location text, coordinates, identity and code
 * strings, and a few flags. toJsonObject serializes the object with JDJSON to a string, then
 * parses that string into an org.json JSONObject, so the JSON keys follow how JDJSON names these
 * fields.
 */
package com.jd.lib.address.entity;

import com.jd.framework.json.JDJSON;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddressInfo5 implements AddressInfo3 {
    /**
     * 地址主键
     */
    public long Id;

    /**
     * 收货人姓名
     */
    public String Name; // 收货人

    /**
     * 省ID
     */
    public int IdProvince; // 省ID

    /**
     * 市ID
     */
    public int IdCity; // 市ID

    /**
     * 县ID
     */
    public int IdArea; // 县ID

    /**
     * 城镇ID
     */
    public int IdTown; // 镇ID

    /**
     * 手机号
     */
    public String Mobile; // 电话1

    /**
     * 座机号
     */
    public String Phone; // 电话2

    public boolean addressDefault; // 是否默认

    /**
     * 标签ID
     */
    public int TypeId;

    /**
     * 用户自定义标签
     */
    public String userDefinedTag;

    /**
     * 标签的来源
     */
    public int tagSource;

    /**
     * 邮箱
     */
    public String Email; // 邮箱

    /**
     * 地址详情
     */
    public String addressDetail; // 详细地址

    /**
     * 额外的地址信息
     */
    public String Where; // 附加的那个地址
    public double Longitude; // 经度
    public double Latitude; // 纬度
    public int CoordType; // 坐标类型

    /**
     * 身份证
     */
    public String identityCard; // 身份证
    public String nameCode;
    public String postCode;
    public String areaCode;

    public boolean supportAllEncode;
    public int retTag;
    /**
     * Starts false explicitly; every other field keeps its Java default (0, false or null) until a
     * caller sets it.
     */
    public boolean validRegion = false;

    public AddressInfo5() {
    }

    @Override
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = null;
        String addressInfo5 = JDJSON.toJSONString(this);
        try {
            jsonObject = new JSONObject(addressInfo5);
        } catch (JSONException e) {
            // On a parse failure the trace is printed and jsonObject stays null, so callers get
            // null back.
            e.printStackTrace();
        }
        return jsonObject;
    }
}
