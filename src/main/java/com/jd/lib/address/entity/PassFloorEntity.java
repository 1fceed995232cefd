package com.jd.lib.address.entity;

/**
 * One floor of PassBean; info is a JSON text.
 */
public class PassFloorEntity {
    public String info;
}
