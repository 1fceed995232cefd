package com.jd.lib.address.entity;

import java.util.List;

/**
 * Response of the address-operation floor query; field names are the JSON keys.
 */
public class PassBean {
    public String resultCode;
    public ResultInfo resultInfo;

    public static class ResultInfo {
        public List<PassFloorEntity> floors;
    }
}
