/*
 * Stand-in for the AMap SDK's RegeocodeAddress: the address text of a point.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

	private String formatAddress;

	public RegeocodeAddress(String formatAddress) {
		this.formatAddress = formatAddress;
	}

	public String getFormatAddress() {
		return formatAddress;
	}
}
