/*
 * Stand-in for the AMap SDK's RegeocodeResult: the address found for a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {

	private RegeocodeAddress regeocodeAddress;

	public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
		this.regeocodeAddress = regeocodeAddress;
	}

	public RegeocodeAddress getRegeocodeAddress() {
		return regeocodeAddress;
	}
}
