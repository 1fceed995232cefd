package com.jd.lib.address.entity;

import java.io.Serializable;
import java.util.List;

public final class RegionResult implements Serializable {

	public List<RegionInfo> regionInfo;
	public List<String> sortInfo;

}
