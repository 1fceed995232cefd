package com.jd.lib.address.model;

/**
 * Page model of the edit-address screen: title, delete button and confirm text.
 */
public class AddressModel {
    /**
     * Fields start false or null.
     */
    public boolean isShowDelete;
    public String title;
    public String confirmContent;
}
