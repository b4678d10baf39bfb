/*
 * Stand-in for the AMap SDK's GeocodeSearch: answers on the main thread with a point computed from the address
 * text (the same text always gives the same point, inside China); an empty address fails with code 1 (success is 0).
 * Reverse geocoding answers with the point's own "lat,lng" text as the address.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

	public static final String AMAP = "autonavi";

	private static final int CODE_NO_RESULT = 1;

	private Handler handler = new Handler(Looper.getMainLooper());
	private OnGeocodeSearchListener listener;

	public GeocodeSearch(Context context) {
	}

	public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
		this.listener = listener;
	}

	public void getFromLocationNameAsyn(final GeocodeQuery query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				String name = query.getLocationName() == null ? "" : query.getLocationName().trim();
				if (name.length() == 0) {
					listener.onGeocodeSearched(null, CODE_NO_RESULT);
					return;
				}
				// Unlike the SDK, which looks the address up, the point comes from the text's
				// hash: latitude 22.00–39.99, longitude 100.00–121.99.
				int h = name.hashCode();
				LatLonPoint point = new LatLonPoint(22 + Math.floorMod(h, 1800) / 100.0,
						100 + Math.floorMod(h / 1800, 2200) / 100.0);
				List<GeocodeAddress> list = new ArrayList<GeocodeAddress>();
				list.add(new GeocodeAddress(point, name));
				listener.onGeocodeSearched(new GeocodeResult(list), 0);
			}
		});
	}

	public void getFromLocationAsyn(final RegeocodeQuery query) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onRegeocodeSearched(
						new RegeocodeResult(new RegeocodeAddress(query.getPoint().toString())), 0);
			}
		});
	}

	public interface OnGeocodeSearchListener {

		void onGeocodeSearched(GeocodeResult result, int rCode);

		void onRegeocodeSearched(RegeocodeResult result, int rCode);
	}
}
