/*
 * Feeds a grid of poster tiles, each showing a thumbnail and a title, from a list of PosterBean
 * items. getView recycles tiles through a ViewHolder stored as the view's tag. It loads the
 * thumbnail from a file in external storage when one exists there, and otherwise passes the URL to
 * an AsynImageLoader with the index_no placeholder. Every tile is then sized from the display
 * width so that two tiles fit side by side.
 */
package pts.PhoneGap.namespace_2410.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.model.PosterBean;

public class HomeGridViewAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private AsynImageLoader asynImageLoader;
	
	private LayoutInflater inflater;
	
	private List<PosterBean> list_smallPosterBeans=null;
	
	public HomeGridViewAdapter(Context context,List<PosterBean> list) {
		super();
		this.mContext = context;
		this.inflater=LayoutInflater.from(mContext);
		this.list_smallPosterBeans=list;
		asynImageLoader=new AsynImageLoader();
	}
	@Override
	public int getCount() {
		if (list_smallPosterBeans!=null) {
			return list_smallPosterBeans.size();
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
		// On the recycled path this holder is replaced by the one stored in the view's tag, so the
		// fields are always read from the holder that belongs to convertView.
		ViewHolder viewHolder=new ViewHolder();
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.layout_griditem_home, null);
			viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_griditem);
			viewHolder.textView=(TextView)convertView.findViewById(R.id.tv_griditem);
			convertView.setTag(viewHolder);
		}else {
			viewHolder=(ViewHolder)convertView.getTag();
		}
		if (list_smallPosterBeans!=null) {
			PosterBean posterBean=list_smallPosterBeans.get(position);
			
			// 取URL中的文件名：如 .../logs/1.png，文件名为1.png
			String[] name_s = posterBean.getThumbnail().split("/");
			// The cache file is keyed by the whole URL's hash and its last segment, so two URLs
			// ending in the same name keep their own cached image.
			String mpath = Environment.getExternalStorageDirectory()
					+ "/Hgive_ListView/"
					+ posterBean.getThumbnail().hashCode() + "_" + name_s[name_s.length - 1];
			File mfile = new File(mpath);
			// A cached file that fails to decode shows the placeholder, not the recycled view's
			// previous image.
			if (mfile.exists()) {
				// 本地有保存图片，不需要上传
				Log.v("AAAAA", "本地图片");

				Bitmap bm;
				try {
					bm = BitmapFactory.decodeFile(mpath);

					if (bm != null) {
						viewHolder.imageView.setImageBitmap(bm);
					} else {
						viewHolder.imageView.setImageResource(R.drawable.index_no);
					}

				} catch (Exception e) {
				}
			}else {
				try {

					// Nothing is decoded on this path: the loader gets the view, the URL and the
					// index_no placeholder, and any exception it throws is caught and dropped.
					asynImageLoader.showImageAsyn(viewHolder.imageView,
							posterBean.getThumbnail(), R.drawable.index_no);

				} catch (Exception e) {
				}
			}
			viewHolder.textView.setText(posterBean.getTitle());
		}
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		 int width = wm.getDefaultDisplay().getWidth();
		 // width/2 is integer division done before widening to double. A 720-pixel display gives
		 // 360-28 = 332 wide and 332/268*180 ≈ 222.99 high, which the int cast below truncates to
		 // 222.
		 double paramsWidth=width/2-28;  //考虑边距
		 double paramsHeight=paramsWidth/268*180;
		 // On a 320-pixel display the formula would give 132 by 88, so a fixed 145 by 98 is used
		 // instead.
		 if ( width==320) {
			 paramsWidth=145;
			 paramsHeight=98;
		}
		 convertView.setLayoutParams(new AbsListView.LayoutParams((int)paramsWidth, (int)paramsHeight));
		return convertView;
	}
	class ViewHolder {
		public ImageView imageView;
		public TextView textView;
	}
}
