/*
 * Shows the length of a walking route between two points passed in the launching intent. It fills
 * the start and goal text views from scfrom and scto, builds the points from x1/y1 and x2/y2 as
 * latitude/longitude, and starts an asynchronous walk search. The search calls back
 * onWalkRouteSearched, which writes the first path's distance into the map text view or shows a
 * toast.
 */
package pts.PhoneGap.namespace_2410;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.example.amapapiv2demoone.util.ToastUtil;

/**
 * 路线: the route from the stored location (scfrom, x1/y1) to the company (scto, x2/y2).
 */
public class RouteDemoActivity extends Activity implements RouteSearch.OnRouteSearchListener {

	private TextView map;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.route);
		// The intent must carry extras; an absent coordinate reads as 0.0.
		Bundle bundle = getIntent().getExtras();
		((TextView) findViewById(R.id.autotextview_roadsearch_start)).setText(bundle.getString("scfrom"));
		((TextView) findViewById(R.id.autotextview_roadsearch_goals)).setText(bundle.getString("scto"));
		map = (TextView) findViewById(R.id.map);
		LatLonPoint startPoint = new LatLonPoint(bundle.getDouble("x1"), bundle.getDouble("y1"));
		LatLonPoint endPoint = new LatLonPoint(bundle.getDouble("x2"), bundle.getDouble("y2"));
		RouteSearch routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(
				new RouteSearch.FromAndTo(startPoint, endPoint), RouteSearch.WalkDefault));
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		if (rCode == 0 && result != null && result.getPaths().size() > 0) {
			// Example: a distance of 1234.6 rounds to 1235 and is shown as 步行距离:1235米.
			map.setText("步行距离:" + Math.round(result.getPaths().get(0).getDistance()) + "米");
		} else {
			ToastUtil.show(this, "对不起，没有搜索到相关数据！");
		}
	}
}
