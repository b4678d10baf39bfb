/*
 * Stand-in for the AMap SDK's WalkRouteResult: the walking paths found.
 */
package com.amap.api.services.route;

import java.util.List;

public class WalkRouteResult {

	private List<WalkPath> paths;

	public WalkRouteResult(List<WalkPath> paths) {
		this.paths = paths;
	}

	public List<WalkPath> getPaths() {
		return paths;
	}
}
