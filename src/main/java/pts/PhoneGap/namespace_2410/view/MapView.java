/*
 * Wraps an inflated layout that holds a WebView and a progress overlay. The constructor enables
 * JavaScript, file access and built-in zoom, and installs a chrome client that shows the overlay
 * while a page loads and hides it when loading is done. loadMap passes the given URL straight to
 * the WebView.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import pts.PhoneGap.namespace_2410.R;

public class MapView
{
	private Context mContext=null;
	
	private LinearLayout mapview=null;
	private WebView companyMap=null;
	private FrameLayout layout_map_progress=null;
	
	private LayoutInflater inflater=null;
	
	private String app_die=null;
	private String app_id=null;
	
	public MapView(Context context)
	{
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		this.mapview=(LinearLayout) inflater.inflate(R.layout.layout_map, null);
		app_die=mContext.getResources().getString(R.string.app_die);
		app_id=mContext.getResources().getString(R.string.app_id);
		
		initview();
		
	}//end method
	
	public void initview()
	{
		companyMap=(WebView) this.mapview.findViewById(R.id.webview_map);
		layout_map_progress=(FrameLayout) this.mapview.findViewById(R.id.layout_map_progress);
		companyMap.getSettings().setJavaScriptEnabled(true);   
		companyMap.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = companyMap.getSettings();
        webSettings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        webSettings.setBuiltInZoomControls(true);
        // This is the nested WebChromeClient class below, which shadows the platform class of the
        // same name.
        companyMap.setWebChromeClient(new WebChromeClient());
        
	}//end method
	
	public LinearLayout getMapView()
	{
		return mapview;
	}//end method
	
	public void loadMap(String strurl)
	{
		companyMap.loadUrl(strurl);
	}//end method
	
	public class WebChromeClient extends android.webkit.WebChromeClient
	{
		@Override
		public void onProgressChanged(WebView view, int newProgress)
		{
			// For example, progress 10 makes a hidden overlay visible and progress 100 hides it,
			// so each new load shows the overlay again.
			if(newProgress==100)
			{
				layout_map_progress.setVisibility(View.GONE);
			}else
			{
				if (layout_map_progress.getVisibility()==View.GONE)
				{
					layout_map_progress.setVisibility(View.VISIBLE);
				}
			}
			super.onProgressChanged(view, newProgress);
		}
		
		
		
	}
}
