/*
 * Feeds a list view with one row per title string from resources, pairing each title with a
 * drawable from a fixed array and recycling row views through a holder. The constructor loads the
 * title and digest arrays once. getView then inflates or reuses a row and fills it by position,
 * leaving the digest and price text empty.
 */
package pts.PhoneGap.namespace_2410.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pts.PhoneGap.namespace_2410.R;

public class TestProduceAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Looked up by the same position as titles. The four drawables repeat, so row 5 shows
	 * photo_contentpage_2.
	 */
	private int[] images = { R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4, R.drawable.photo_contentpage_1,
			R.drawable.photo_contentpage_2, R.drawable.photo_contentpage_3,
			R.drawable.photo_contentpage_4 };
	private String[] titles;
	private String[] digests;

	public TestProduceAdapter(Context context) {
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		titles = mContext.getResources().getStringArray(
				R.array.str_array_contentpage_title);
		digests = mContext.getResources().getStringArray(
				R.array.str_array_contentpage_digest);
	}

	@Override
	public int getCount() {
		// The row count comes from the title resource alone.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by their position, and no data object is returned.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means no recycled row is available. A new row is inflated, and its
		// child views are looked up once and cached in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listitem_contentpage,
					null);
			viewHolder = new ViewHolder();
			viewHolder.imageView = (ImageView) convertView
					.findViewById(R.id.image_contentpage_listitem);
			viewHolder.tv_contentpage_title = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_title);
			viewHolder.tv_contentpage_digest = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_digest);
			viewHolder.tv_contentpage_price = (TextView) convertView
					.findViewById(R.id.tv_contentpage_listitem_price);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its holder, so findViewById is not called again.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.imageView.setImageResource(images[position]);
		viewHolder.tv_contentpage_title.setText(titles[position]);
		viewHolder.tv_contentpage_digest.setText("");
		viewHolder.tv_contentpage_price.setText("");
		return convertView;
	}

	class ViewHolder {
		public ImageView imageView;
		public TextView tv_contentpage_title;
		public TextView tv_contentpage_digest;
		public TextView tv_contentpage_price;
	}

}
