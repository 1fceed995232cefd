package com.jd.lib.address.entity;

/**
 * Name and phone picked from the contacts app.
 */
public class AddressContactsData {
    /**
     * Both fields start null; nothing here fills them.
     */
    public String userName;
    public String mobile;
}
