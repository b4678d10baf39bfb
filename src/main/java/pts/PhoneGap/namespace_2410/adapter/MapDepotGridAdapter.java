/*
 * Shows a grid of map thumbnails for MapDepotItemBean items, each cell being a bare ImageView
 * built in code rather than inflated. New cells are sized from the display width when they are
 * created. Each call then fills the image from a cached file in external storage or, failing that,
 * through an AsynImageLoader with photo_null as the fallback. Thumbnails that are blank or the
 * text "null" show photo_null straight away.
 */
package pts.PhoneGap.namespace_2410.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.List;

import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.model.MapDepotItemBean;

public class MapDepotGridAdapter extends BaseAdapter {
	
	private DisplayMetrics displaysMetrics;  
	
	private Context mContext;
	
	private AsynImageLoader asynImageLoader;
	
	private int[] images={
    		R.drawable.photo_mapdepot,
    		R.drawable.photo_mapdepot,
    		R.drawable.photo_mapdepot,
    		R.drawable.photo_mapdepot,
    		R.drawable.photo_mapdepot,
    		R.drawable.photo_mapdepot,
    		};
	
	private List<MapDepotItemBean> list_mapDepotItemBeans=null;
	
	/**
	 * With this constructor the list stays null and getCount returns 0, so no cells are built.
	 */
	public MapDepotGridAdapter(Context context) {
		super();
		this.mContext = context;
	}
	
	
	

	public MapDepotGridAdapter(Context context,
			List<MapDepotItemBean> list_mapDepotItemBeans) {
		super();
		this.mContext = context;
		this.list_mapDepotItemBeans = list_mapDepotItemBeans;
		asynImageLoader=new AsynImageLoader();
	}




	@Override
	public int getCount() {
		if (list_mapDepotItemBeans!=null) {
			return list_mapDepotItemBeans.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView==null) {
			WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
			 int width = wm.getDefaultDisplay().getWidth();
			 // The size is computed only for new cells. For example, a width of 720 gives 720/3+10
			 // = 250 wide and 250/268*180 ≈ 167.9 high, which is truncated to 167. Recycled cells
			 // keep the size they were first given.
			 double paramsWidth=width/3+10;  //考虑边距
			 double paramsHeight=paramsWidth/268*180;
			
			convertView=new ImageView(mContext);
			convertView.setLayoutParams(new AbsListView.LayoutParams((int)paramsWidth, (int)paramsHeight));//设置ImageView对象布局
			((ImageView) convertView).setScaleType(ImageView.ScaleType.FIT_CENTER);//设置缩放方式
		}else {
			// Only ImageViews are ever created above, so a recycled view passes this cast.
			convertView=(ImageView)convertView;
		}
		if (list_mapDepotItemBeans!=null) {
			MapDepotItemBean mapDepotItemBean=list_mapDepotItemBeans.get(position);
			
			//将其中的图片显示
			if ( (!mapDepotItemBean.getThumbnail().trim().equals(""))&&(!mapDepotItemBean.getThumbnail().trim().equals("null")) ) {
				// 取URL中的文件名：如 .../logs/1.png，文件名为1.png
				String[] name_s = mapDepotItemBean.getThumbnail().split("/");
				String mpath = Environment.getExternalStorageDirectory()
						+ "/Hgive_ListView/"
						+ mapDepotItemBean.getThumbnail().hashCode() + "_" + name_s[name_s.length - 1];
				File mfile = new File(mpath);
				if (mfile.exists()) {
					// 本地有保存图片，不需要上传
					Log.v("AAAAA", "本地图片");

					Bitmap bm;
						// A cached file that does not decode yields null here, and the cell shows
						// photo_null instead of a recycled cell's earlier bitmap.
						bm = BitmapFactory.decodeFile(mpath);

						if (bm != null) {

							((ImageView) convertView).setImageBitmap(bm);
						} else {
							((ImageView) convertView).setImageResource(R.drawable.photo_null);
						}
				}else {
					try {
						
						// Any exception thrown by the loader is caught and dropped.
						asynImageLoader.showImageAsyn((ImageView) convertView,
								mapDepotItemBean.getThumbnail(), R.drawable.photo_null);
						
					} catch (Exception e) {
					}
				}
			} else {

				((ImageView) convertView)
						.setImageResource(R.drawable.photo_null);
			}
		}
		
		return convertView;
	}
}
