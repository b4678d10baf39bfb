/*
 * List adapter that fills rows with a NewTradeListItemBean's title, digest, price and thumbnail.
 * Each row keeps a ViewHolder in the view's tag so recycled rows skip findViewById. The thumbnail
 * comes from a cache file on external storage when one exists; otherwise AsynImageLoader is asked
 * for it with a placeholder. The one-argument constructor only loads string arrays and leaves the
 * list null, so such an adapter reports zero rows.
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
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;

/**
 * 内容页面适配器
 *
 */
public class ContentPageAdapter extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater inflater = null;
	//内容页面标题数组
	private String[] titles;
	//内容页面摘要数据
	private String[] digests;
	
	//test-图片文件
	private int[] images	= new int[]{R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2,
			R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4,
			R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2,
			R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4};
	
	
/**
 * The bean list, held by reference; null means an empty adapter.
 */
private List<NewTradeListItemBean> list_newListItemBeans = null;
	
	/**
	 * Only the list constructor creates the loader.
	 */
	private AsynImageLoader asynImageLoader;
	
	
	/**
	 * 构造函数-(test)
	 */
	public ContentPageAdapter(Context context){
		// Fills titles and digests from resources only; getView never reads them.
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		
		titles = mContext.getResources().getStringArray(R.array.str_array_contentpage_title);
		digests = mContext.getResources().getStringArray(R.array.str_array_contentpage_digest);
		
	}
	public ContentPageAdapter(Context context,List<NewTradeListItemBean> list){
		mContext = context;
		asynImageLoader = new AsynImageLoader();
		inflater = LayoutInflater.from(mContext);
		list_newListItemBeans = list;
	}
	//如果有数据返回 list数据的长度，否则返回0
	@Override
	public int getCount() {
		// A null list gives 0, so the list view never calls getView on an adapter built without a
		// list.
		return list_newListItemBeans!=null?list_newListItemBeans.size():
			0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean, so callers must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewTradeListItemBean newTradeListItemBean=null;
		// A null entry leaves the bean null.
		if(list_newListItemBeans.get(position)!=null){
			newTradeListItemBean=list_newListItemBeans.get(position);
		}
		ViewHolder viewHolder = null;
		//convertView为NULL的时候表示需要首次加载该条目，否则的话就可以从中取出数据
		if(convertView == null){
			// Inflating with a null parent means the inflater does not apply the row root's layout
			// parameters from a parent.
			convertView = inflater.inflate(R.layout.layout_listitem_contentpage,null);
			viewHolder = new ViewHolder();
			//获取相应的控件
			viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView) convertView.findViewById(R.id.tv_contentpage_listitem_price);
			//把带数据的convertView,存到convertView中，下次可判断出是否从中取出缓存的数据
			convertView.setTag(viewHolder);
			
			
		}else{
			//把NULL改成挂数据的
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//test-数据
		viewHolder.tv_contentpage_title.setText(newTradeListItemBean.getTitle());
		viewHolder.tv_contentpage_digest.setText(newTradeListItemBean.getDigest());
		viewHolder.tv_contentpage_price.setText(newTradeListItemBean.getPrice());
	
		//有数据时加载图片，优先使用本地缓存
				if(list_newListItemBeans != null){
					
					//从缩略图地址中取到文件名
					String[] str2 = newTradeListItemBean.getThumbnail().split("/");
					
					
					//组拼本地相对路径
					String filePath =Environment.getExternalStorageDirectory()+"/Hgive_ListView/" + newTradeListItemBean.getThumbnail().hashCode() + "_" + str2[str2.length-1];
					
					//新建File类
					File mfile = new File(filePath);
					
					//判断本地文件是否存在
					if(mfile.exists()){
						// The cache file checked here is named from the thumbnail URL's hashCode,
						// an underscore and the URL's last path segment; .../img/a.jpg becomes
						// <hash>_a.jpg. The hash prefix keeps equally named files from different
						// URLs apart.
						Log.v("AAAAA", "本地图片");
						
						//建立Bitmap
						Bitmap bm = BitmapFactory.decodeFile(filePath);
						// decodeFile gives null for a file it cannot decode, and the photo_null
						// placeholder is shown then.
						if(bm!=null){
							viewHolder.imageView.setImageBitmap(bm);
						}else{
							viewHolder.imageView.setImageResource(R.drawable.photo_null);
						}
						
					}
					else{//文件不存直接从网络更新
						try{
							
							// The network load gets photo_null as its default image. Any exception
							// is swallowed, so one bad thumbnail does not stop the row being
							// returned.
							asynImageLoader.showImageAsyn(viewHolder.imageView, newTradeListItemBean.getThumbnail(), R.drawable.photo_null);
						}catch(Exception e){
							
						}
					}
		viewHolder.tv_contentpage_title.setText(newTradeListItemBean.getTitle());
		viewHolder.tv_contentpage_digest.setText(newTradeListItemBean.getDigest());
		viewHolder.tv_contentpage_price.setText(newTradeListItemBean.getPrice());
				}
	
		return convertView;
	}

	class ViewHolder{
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	
	}
	
	/**
	 * Removes by index and calls notifyDataSetChanged so the list redraws at once.
	 */
	public void remove(int position){
		list_newListItemBeans.remove(position);
		notifyDataSetChanged();
	}
	/**
	 * Swaps the list without notifying, so the caller has to call notifyDataSetChanged for the
	 * change to show.
	 */
	public void updateNewtradeList(List<NewTradeListItemBean> list){
		list_newListItemBeans = list;
	}
}
