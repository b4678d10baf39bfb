/*
 * Builds merchant list rows from MerchantListItemBean items, showing the company name, phone,
 * address, a VIP badge and a thumbnail. getView reuses each row's ViewHolder from its tag and
 * rewrites the three texts and the badge visibility on every call. The thumbnail comes from an
 * external-storage cache file when one exists, and otherwise from an AsynImageLoader with
 * photo_null as the fallback. setMerchantList swaps in a whole new list.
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
import pts.PhoneGap.namespace_2410.model.MerchantListItemBean;

public class MerchantListAdapter extends BaseAdapter {
	
	private Context mContext;
	
	private AsynImageLoader asynImageLoader;
	
	private LayoutInflater inflater;
	
	/**
	 * May be null, in which case getCount returns 0; setMerchantList can replace it later.
	 */
	private List<MerchantListItemBean> list_merMerchantListItem=null;

	public MerchantListAdapter(Context context,List<MerchantListItemBean> list_merchantListItemBeans) {
		super();
		this.mContext = context;
		this.inflater=LayoutInflater.from(mContext);
		this.list_merMerchantListItem = list_merchantListItemBeans;
		asynImageLoader=new AsynImageLoader();
	}


	@Override
	public int getCount() {
		if (list_merMerchantListItem!=null) {
			return list_merMerchantListItem.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the merchant bean.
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
			convertView=inflater.inflate(R.layout.layout_listitem_merchant, null);
			viewHolder=new ViewHolder();
			viewHolder.imageView_merchant_listitem=(ImageView)convertView.findViewById(R.id.image_merchant_listitem);
			viewHolder.image_company_vip=(ImageView)convertView.findViewById(R.id.image_company_vip);
			viewHolder.tv_merchant_title=(TextView)convertView.findViewById(R.id.tv_merchant_listitem_title);
			viewHolder.tv_merchant_phone=(TextView)convertView.findViewById(R.id.tv_merchant_listitem_phone);
			viewHolder.tv_merchant_address=(TextView)convertView.findViewById(R.id.tv_merchant_listitem_address);
			
			convertView.setTag(viewHolder);//将Holder存储到convertView中
		}else {
			viewHolder=(ViewHolder)convertView.getTag();//该为使用Holder的身份
		}
		if (list_merMerchantListItem!=null) {
			// get(position) relies on position being below getCount, which is the list size.
			MerchantListItemBean merchantListItemBean=list_merMerchantListItem.get(position);
			
			viewHolder.tv_merchant_title.setText(merchantListItemBean.getCompany());
			viewHolder.tv_merchant_phone.setText(merchantListItemBean.getTel());
			viewHolder.tv_merchant_address.setText(merchantListItemBean.getAddress());
			//判断是否是会员vip
			if (merchantListItemBean.getVipId()==99) {
				// Only a vipId equal to 99 shows the badge. Every other value sets the badge to
				// GONE, which also clears a badge left on a recycled row.
				viewHolder.image_company_vip.setVisibility(View.VISIBLE);
			}else {
				viewHolder.image_company_vip.setVisibility(View.GONE);
			}
			//将其中的图片显示
			// 取URL中的文件名：如 .../logs/1.png，文件名为1.png
			String[] name_s = merchantListItemBean.getThumbnail().split("/");
			// The cache path comes from the URL's hash and file name, as in the other adapters.
			String mpath = Environment.getExternalStorageDirectory()
						+ "/Hgive_ListView/"
						+ merchantListItemBean.getThumbnail().hashCode() + "_" + name_s[name_s.length - 1];
			File mfile = new File(mpath);
			if (mfile.exists()) {
				// 本地有保存图片，不需要上传
				Log.v("AAAAA", "本地图片");

				Bitmap bm;
					bm = BitmapFactory.decodeFile(mpath);

					// A failed decode shows the placeholder, not the previous merchant's image.
					if (bm != null) {
						viewHolder.imageView_merchant_listitem.setImageBitmap(bm);
					} else {
						viewHolder.imageView_merchant_listitem.setImageResource(R.drawable.photo_null);
					}

			}else {
				 
				try {
					 
					 // The loader receives the row's image view, the URL and photo_null; any
					 // exception it throws is swallowed.
					 asynImageLoader.showImageAsyn(viewHolder.imageView_merchant_listitem,  
			                   merchantListItemBean.getThumbnail(), R.drawable.photo_null);
					
				} catch (Exception e) {
				}
			}
			
		}
		
		
		return convertView;
	}
	
	/**
	 * Replaces the list reference only and does not call notifyDataSetChanged, so the caller must
	 * call it for the list to redraw with the new merchants.
	 */
	public void setMerchantList(List<MerchantListItemBean> merchantList){
		list_merMerchantListItem=merchantList;
	}
	
	/**
	 * Holds the five child views, looked up once per inflated row, so that recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {
		public ImageView imageView_merchant_listitem;
		public ImageView image_company_vip;
		public TextView tv_merchant_title;
		public TextView tv_merchant_phone;
		public TextView tv_merchant_address;
	}
}
