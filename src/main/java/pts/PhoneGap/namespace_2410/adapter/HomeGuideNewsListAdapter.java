/*
 * Supplies list rows for guide news items, each with a thumbnail, a title and a digest. getView
 * reuses a row's ViewHolder from its tag. It takes the thumbnail from an external-storage cache
 * file when one is present, and otherwise hands the URL to an AsynImageLoader, with photo_null as
 * the fallback image. The title and the digest are rewritten on every call.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.model.GuideNewsListBean;

public class HomeGuideNewsListAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private LayoutInflater inflater;
	
	private List<GuideNewsListBean> list_guiGuideNewsListBeans=null;
	
	private AsynImageLoader asynImageLoader;
	
	/**
	 * Leaves the list and the image loader null. getCount then returns 0, so getView, the only
	 * user of the loader, is not reached.
	 */
	public HomeGuideNewsListAdapter(Context context) {
		super();
		this.mContext = context;
		this.inflater=LayoutInflater.from(mContext);
	}
	
	
	

	public HomeGuideNewsListAdapter(Context context,
			List<GuideNewsListBean> list_guiGuideNewsListBeans) {
		super();
		this.mContext = context;
		this.inflater=LayoutInflater.from(mContext);
		this.list_guiGuideNewsListBeans = list_guiGuideNewsListBeans;
		asynImageLoader=new AsynImageLoader();
	}




	@Override
	public int getCount() {
		if (list_guiGuideNewsListBeans!=null) {
			return list_guiGuideNewsListBeans.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the GuideNewsListBean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder viewHolder;
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.layout_listitem_contentpage, null);
			viewHolder=new ViewHolder();
			viewHolder.imageView=(ImageView)convertView.findViewById(R.id.image_contentpage_listitem);
			
			viewHolder.tv_contentpage_title=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest=(TextView)convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			convertView.setTag(viewHolder);//将Holder存储到convertView中
		}else {
			viewHolder=(ViewHolder)convertView.getTag();//该为使用Holder的身份
		}
		if (list_guiGuideNewsListBeans!=null) {
			GuideNewsListBean guideNewsListBean=list_guiGuideNewsListBeans.get(position);
			
			//将其中的图片显示
			
			if (guideNewsListBean.getThumbnail()!=null) {
				// 取URL中的文件名：如 .../logs/1.png，文件名为1.png
				String[] name_s = guideNewsListBean.getThumbnail().split("/");
				// The file name is the URL's String.hashCode, which can be negative and so start
				// with a minus sign, then an underscore and the last path segment. A URL ending in
				// /logs/1.png therefore maps to a name ending in _1.png.
				String mpath = Environment.getExternalStorageDirectory()
						+ "/Hgive_ListView/"
						+ guideNewsListBean.getThumbnail().hashCode() + "_" + name_s[name_s.length - 1];
				File mfile = new File(mpath);
				if (mfile.exists()) {
					// 本地有保存图片，不需要上传
					Log.v("AAAAA", "本地图片");

					Bitmap bm;
						// A file that exists but cannot be decoded gives null here, and the row
						// shows photo_null.
						bm = BitmapFactory.decodeFile(mpath);

						if (bm != null) {
							viewHolder.imageView.setImageBitmap(bm);
						} else {
							viewHolder.imageView.setImageResource(R.drawable.photo_null);
						}

				}else {
					try {
						
						// The loader gets the view, the URL and photo_null. An exception it throws
						// is swallowed and leaves the image as it was.
						asynImageLoader.showImageAsyn(viewHolder.imageView,
								guideNewsListBean.getThumbnail(), R.drawable.photo_null);
						
					} catch (Exception e) {
					}
				}
				viewHolder.imageView.setVisibility(View.VISIBLE);
			} else {

				// When there is no thumbnail URL, photo_null is shown directly, without touching
				// the cache or the loader.
				viewHolder.imageView.setImageResource(R.drawable.photo_null);

				viewHolder.imageView.setVisibility(View.VISIBLE);
			}
			// A null title or digest clears the recycled row's old text.
			if (guideNewsListBean.getTitle()!=null) {
				viewHolder.tv_contentpage_title.setText(guideNewsListBean.getTitle());
			} else {
				viewHolder.tv_contentpage_title.setText("");
			}
			if (guideNewsListBean.getDigest()!=null) {
				viewHolder.tv_contentpage_digest.setText(guideNewsListBean.getDigest());
			} else {
				viewHolder.tv_contentpage_digest.setText("");
			}
		}
		
		return convertView;
	}
	class ViewHolder {
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
	}
}
