/*
 * Stand-in for the AMap SDK's LocationManagerProxy: hands location requests on to Android's LocationManager
 * (gps and network providers) and passes each fix to the AMapLocationListener as an AMapLocation.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

	private LocationManager locationManager;
	private Map<AMapLocationListener, LocationListener> listeners = new HashMap<AMapLocationListener, LocationListener>();

	private LocationManagerProxy(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy(context);
	}

	public void requestLocationUpdates(String provider, long minTime, float minDistance,
			final AMapLocationListener listener) {
		removeUpdates(listener);
		LocationListener locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				listener.onLocationChanged(new AMapLocation(location));
			}
		};
		listeners.put(listener, locationListener);
		// The provider argument is ignored: this stub listens on whichever of Android's gps and
		// network providers exist, whereas the AMap SDK uses the named provider.
		for (String p : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			if (locationManager.getAllProviders().contains(p)) {
				locationManager.requestLocationUpdates(p, minTime, minDistance, locationListener);
			}
		}
	}

	public void removeUpdates(AMapLocationListener listener) {
		LocationListener locationListener = listeners.remove(listener);
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
	}

	public void destory() {
		for (LocationListener locationListener : listeners.values()) {
			locationManager.removeUpdates(locationListener);
		}
		listeners.clear();
	}
}
