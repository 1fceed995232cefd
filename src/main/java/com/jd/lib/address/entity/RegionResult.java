/*
 * Serializable result of a region query: region entries, sort strings, the located position and
 * prompt words for the city search.
 */
package com.jd.lib.address.entity;

import com.weltetia.common.entity.settlement.AddressPositionInfo;

import java.io.Serializable;
import java.util.List;

public final class RegionResult implements Serializable {

	public List<RegionInfo> regionInfo;
	public List<String> sortInfo;
	/** The located city. */
	public AddressPositionInfo positionInfo;
	public String searchCityPromptWords;

}
