/*
 * Backs a gallery of product detail images given as an array of URLs, with one ImageView per
 * position. getView loads each image from an external-storage cache file when one is present, and
 * otherwise hands the URL to an AsynImageLoader with photo_null as the fallback. The nested
 * GalleryOnItemSelectedListener debounces selection changes, recording an index only after it has
 * stayed selected for 300 ms.
 */
package pts.PhoneGap.namespace_2410.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;

public class ProdetailGalleryAdapter extends BaseAdapter {

		private Context mContext;
		
		private String[] imageURLs =null;
		
		private AsynImageLoader asynImageLoader;
		
		private int[] images={R.drawable.photo_prodetail,R.drawable.photo_news_detail1,R.drawable.photo_news_detail2};
		
		/**
		 * Leaves imageURLs and the loader null; getCount then returns 0, so getView is not
		 * reached.
		 */
		public ProdetailGalleryAdapter(Context context) 
		{
			mContext = context;
		}
		public ProdetailGalleryAdapter(Context context,String[] imageURLs)
		{
			mContext = context;
			this.imageURLs = imageURLs;
			asynImageLoader=new AsynImageLoader();
		}
		
		/**
		 * Tracks the selected gallery item and only acts once the selection
		 * has stayed unchanged for 300 milliseconds.
		 */
		public class GalleryOnItemSelectedListener implements
				AdapterView.OnItemSelectedListener {
			private static final int TIME_OUT_DISPLAY = 300;
			private int showingIndex = -1;
			private int toShowIndex = 0;

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				
				this.toShowIndex = position;
				
				// Created on the thread that calls onItemSelected, which for AdapterView callbacks
				// is the UI thread, so handleMessage and its write to showingIndex run there.
				Handler handler=new Handler(){

					@Override
					public void handleMessage(Message msg) {
						if (showingIndex != toShowIndex){
							showingIndex = toShowIndex;
						}
					}
				};
				
				Thread checkChange=new Thread(){
					public void run() {
						// Example: selecting 2 and then 3 within 300 ms starts two threads. The
						// first captured 2, finds toShowIndex is now 3 after sleeping, and sends
						// nothing. The second captured 3 and sends the message, so showingIndex
						// becomes 3.
						int myIndex=toShowIndex;
						try {
							sleep(TIME_OUT_DISPLAY);
							if (myIndex == toShowIndex){
								handler.sendEmptyMessage(0);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				};
				checkChange.start();
			}
			public void onNothingSelected(AdapterView<?> parent) {
			}
		}
		
		/** 
		 * @see android.widget.BaseAdapter#getCount() 
		 */ 
		@Override
		public int getCount() 
		{ 
			if (imageURLs!=null) {
				return imageURLs.length;
			}else {
				return 0;
			}
			
		} 

		/** 
		 * @see android.widget.BaseAdapter#getItem(int) 
		 */
		@Override
		public Object getItem(int position) 
		{ 
			return position;
		} 

		/** 
		 * @see android.widget.BaseAdapter#getItemId(int) 
		 */
		@Override
		public long getItemId(int position) 
		{ 
			return position;
		} 

		/*
		 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call; convertView is not reused.
			ImageView i=null;
			if (null==i) 
			{
				i = new ImageView(mContext);
				
			}
			String[] name_s = imageURLs[position].split("/");
			String mpath = Environment.getExternalStorageDirectory()
					+ "/Hgive_ListView/"
					+ imageURLs[position].hashCode() + "_" + name_s[name_s.length - 1];
			File mfile = new File(mpath);
			// A file that fails to decode leaves the new view with no image, since no placeholder
			// is set on this path.
			if (mfile.exists()) {
				// 本地有保存图片，不需要上传
				Log.v("AAAAA", "本地图片");

				Bitmap bm;
					bm = BitmapFactory.decodeFile(mpath);

					if (bm != null) {
						i.setImageBitmap(bm);
					}
			}else{
				try {
					
					 asynImageLoader.showImageAsyn(i,imageURLs[position], R.drawable.photo_null );
					
				} catch (Exception e) {
				}
			}
		    return i;
		}
		
	
		
	}
