package com.jd.lib.address.model;

/**
 * Model of the "set as default address" row.
 */
public class AddressDefaultModel {
    /**
     * Fields start false or null.
     */
    public boolean isChecked;
    public String title;
    public String tips;
    public boolean isVisible;
}
