/*
 * Stand-in for the AMap SDK's AMapLocation: an Android Location whose address parts are read from its extras
 * ("province", "city", "district", "citycode", "adcode"; the SDK also puts "desc" there).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	public AMapLocation(Location location) {
		super(location);
	}

	private String extra(String key) {
		return getExtras() != null ? getExtras().getString(key) : null;
	}

	public String getProvince() {
		return extra("province");
	}

	public String getCity() {
		return extra("city");
	}

	public String getDistrict() {
		return extra("district");
	}

	public String getCityCode() {
		return extra("citycode");
	}

	public String getAdCode() {
		return extra("adcode");
	}
}
