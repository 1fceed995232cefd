/*
 * Captures seven edited field values so two snapshots can be compared. equals and hashCode use the
 * same seven fields, so equal snapshots always hash alike.
 */
package com.jd.lib.address.entity;

import android.text.TextUtils;

import java.util.Arrays;

/**
 * Baseline of the edited fields, compared to detect unsaved edits.
 */
public class EditAddressSnapshot {
    public String name;
    public String mobile;
    public String regionAddress;
    public String addressDetail;
    public String email;
    public String telephone;
    public String postCode;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditAddressSnapshot)) {
            return false;
        }
        EditAddressSnapshot s = (EditAddressSnapshot) o;
        // TextUtils.equals treats two nulls as equal but null as different from "", so a field
        // that goes from null to "" counts as changed.
        return TextUtils.equals(name, s.name)
                && TextUtils.equals(mobile, s.mobile)
                && TextUtils.equals(regionAddress, s.regionAddress)
                && TextUtils.equals(addressDetail, s.addressDetail)
                && TextUtils.equals(email, s.email)
                && TextUtils.equals(telephone, s.telephone)
                && TextUtils.equals(postCode, s.postCode);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{name, mobile, regionAddress, addressDetail, email, telephone, postCode});
    }
}
