/*
 * List adapter for news rows showing a thumbnail, title, digest and add time from a list of
 * NewsListItemBean. A thumbnail comes from a cache file on external storage named after its URL,
 * or else through AsynImageLoader. Rows without a usable thumbnail get photo_contentpage_1. Row
 * views are recycled through a ViewHolder kept in each view's tag.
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
import pts.PhoneGap.namespace_2410.model.NewsListItemBean;

public class ContentPageNewsAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater = null;
	/**
	 * Held by reference; null makes the adapter empty and makes getView skip filling the row.
	 */
	private List<NewsListItemBean> list_newsListItemBeans = null;
	private AsynImageLoader asynImageLoader ;
	public ContentPageNewsAdapter(Context context,List<NewsListItemBean> list){
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newsListItemBeans = list;
		asynImageLoader = new AsynImageLoader();
	}
	@Override
	public int getCount() {
		return list_newsListItemBeans!=null?list_newsListItemBeans.size():
			0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		//convertView为NULL的时候表示需要首次加载该条目，否则的话就可以从中取出数据
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_listitem_news,null);
			viewHolder = new ViewHolder();
			//获取相应的控件
			viewHolder.image_news_listitem = (ImageView) convertView.findViewById(R.id.image_news_listitem);
			viewHolder.tv_news_listitem_title = (TextView) convertView.findViewById(R.id.tv_news_listitem_title);
			viewHolder.tv_news_listitem_addTime = (TextView) convertView.findViewById(R.id.tv_news_listitem_addtime);
			viewHolder.tv_news_listitem_digest = (TextView) convertView.findViewById(R.id.tv_news_listitem_digest);
			//把带数据的convertView,存到convertView中，下次可判断出是否从中取出缓存的数据
			convertView.setTag(viewHolder);
			
			
		}else{
			//把NULL改成挂数据的
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//test-数据
		if(list_newsListItemBeans!=null){
			
			NewsListItemBean tempBean = list_newsListItemBeans.get(position);
			
			// A blank value or the literal text "null" counts as no thumbnail. The else branch
			// then sets the default image, so a recycled row does not keep the previous row's
			// picture.
			if(!tempBean.getThumbnail().trim().equals("") && !tempBean.getThumbnail().trim().equals("null")){
				
				//从缩略图地址中取到文件名
				
				String[] str2 = tempBean.getThumbnail().split("/");
				
				
				//组拼本地相对路径
				String filePath =Environment.getExternalStorageDirectory()+"/Hgive_ListView/" + tempBean.getThumbnail().hashCode() + "_" + str2[str2.length-1];
				
				//新建File类
				File mfile = new File(filePath);
				
				//判断本地文件是否存在
				if(mfile.exists()){
					// The file found here is named from the URL's hashCode, an underscore and the
					// last path segment, so .../img/a.jpg becomes <hash>_a.jpg.
					Log.v("AAAAA", "本地图片");
					
					//建立Bitmap
					Bitmap bm = BitmapFactory.decodeFile(filePath);
					// decodeFile gives null for a file it cannot decode, and the default picture
					// is used then.
					if(bm!=null){
						viewHolder.image_news_listitem.setImageBitmap(bm);
					}else{
						viewHolder.image_news_listitem.setImageResource(R.drawable.photo_contentpage_1);
					}
					
				}
				else{//文件不存直接从网络更新
					try{
						
						// The loader gets photo_contentpage_1 as its default image. Exceptions are
						// swallowed so the row is still returned.
						asynImageLoader.showImageAsyn(viewHolder.image_news_listitem, tempBean.getThumbnail(), R.drawable.photo_contentpage_1);
					}catch(Exception e){
						
					}
				}
			
			}else{
				viewHolder.image_news_listitem.setImageResource(R.drawable.photo_contentpage_1);
			}
			
			
			viewHolder.tv_news_listitem_title.setText(tempBean.getTitle());
			viewHolder.tv_news_listitem_digest.setText(tempBean.getDigest());
			viewHolder.tv_news_listitem_addTime.setText(tempBean.getAddTime());
		}
		return convertView;
	}

	class ViewHolder{
		public ImageView image_news_listitem;
		public TextView  tv_news_listitem_title;
		public TextView  tv_news_listitem_addTime;
		public TextView  tv_news_listitem_digest;
	
	}
	
	/**
	 * Replaces the list without notifying, so the caller has to call notifyDataSetChanged for the
	 * rows to refresh.
	 */
	public void setNewsList(List<NewsListItemBean> list){
		list_newsListItemBeans = list;
	}
}
