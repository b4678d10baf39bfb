/*
 * Stand-in for the AMap SDK's RouteSearch (walking routes only): answers on the main thread with a straight
 * segment from start to goal and its great-circle length in metres; a missing or out-of-range point fails with
 * code 1 (success is 0).
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

	public static final int WalkDefault = 0;

	private static final int CODE_NO_RESULT = 1;

	private Handler handler = new Handler(Looper.getMainLooper());
	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateWalkRouteAsyn(final WalkRouteQuery query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				LatLonPoint from = query.getFromAndTo().getFrom();
				LatLonPoint to = query.getFromAndTo().getTo();
				if (!valid(from) || !valid(to)) {
					listener.onWalkRouteSearched(null, CODE_NO_RESULT);
					return;
				}
				double lat1 = Math.toRadians(from.getLatitude());
				double lat2 = Math.toRadians(to.getLatitude());
				double dLat = lat2 - lat1;
				double dLng = Math.toRadians(to.getLongitude() - from.getLongitude());
				double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
						+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
				// Haversine with an Earth radius of 6,371,000 m; e.g. from (30, 120) to (31, 120)
				// this gives about 111,195 m.
				float distance = (float) (2 * 6371000 * Math.asin(Math.sqrt(a)));
				List<WalkPath> paths = new ArrayList<WalkPath>();
				paths.add(new WalkPath(distance));
				listener.onWalkRouteSearched(new WalkRouteResult(paths), 0);
			}
		});
	}

	private static boolean valid(LatLonPoint p) {
		return p != null && Math.abs(p.getLatitude()) <= 90 && Math.abs(p.getLongitude()) <= 180;
	}

	public interface OnRouteSearchListener {

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public static class FromAndTo {

		private LatLonPoint from;
		private LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}

		public LatLonPoint getFrom() {
			return from;
		}

		public LatLonPoint getTo() {
			return to;
		}
	}

	public static class WalkRouteQuery {

		private FromAndTo fromAndTo;

		/**
		 * The mode argument is dropped here, while the SDK's query keeps it.
		 */
		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}

		public FromAndTo getFromAndTo() {
			return fromAndTo;
		}
	}
}
