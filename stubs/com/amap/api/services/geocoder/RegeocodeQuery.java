/*
 * Stand-in for the AMap SDK's RegeocodeQuery: the point to describe, the search radius in metres and the
 * coordinate type.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

	private LatLonPoint point;

	/**
	 * Radius and coordinate type are dropped here. The SDK keeps both.
	 */
	public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
		this.point = point;
	}

	public LatLonPoint getPoint() {
		return point;
	}
}
