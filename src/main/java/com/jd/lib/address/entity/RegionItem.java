/*
 * Serializable region entry holding a display name plus province and city IDs kept as strings.
 */
package com.jd.lib.address.entity;

import java.io.Serializable;

public class RegionItem implements Serializable {

	public String proviceId;

	public String cityId;

	public String name;
}
