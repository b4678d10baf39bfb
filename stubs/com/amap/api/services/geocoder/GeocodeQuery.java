/*
 * Stand-in for the AMap SDK's GeocodeQuery: the address to place and the city to search in.
 */
package com.amap.api.services.geocoder;

public class GeocodeQuery {

	private String locationName;

	/**
	 * The city is dropped here. The SDK keeps it and searches within it.
	 */
	public GeocodeQuery(String locationName, String city) {
		this.locationName = locationName;
	}

	public String getLocationName() {
		return locationName;
	}
}
