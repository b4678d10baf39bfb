/*
 * Fills a list with one row per NewsCOLUMNItemBean, showing only its title in textView1. The
 * adapter holds the caller's list itself, not a copy.
 */
package pts.PhoneGap.namespace_2410.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.model.NewsCOLUMNItemBean;

/**
 * 资讯栏目列表: one title per row.
 */
public class ColumnPageNewsAdapter extends BaseAdapter {

	private LayoutInflater inflater;

	private List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans = null;

	public ColumnPageNewsAdapter(Context context, List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans) {
		this.inflater = LayoutInflater.from(context);
		this.list_newsCOLUMNItemBeans = list_newsCOLUMNItemBeans;
	}

	@Override
	public int getCount() {
		// A null list counts as empty rather than throwing.
		return list_newsCOLUMNItemBeans != null ? list_newsCOLUMNItemBeans.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the bean; it matches getItemId.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated and its TextView looked up only when no recycled view is offered; a
		// recycled row hands back the holder kept in its tag, which saves the lookup.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_listitem_news_one, null);
			viewHolder = new ViewHolder();
			viewHolder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.textView1.setText(list_newsCOLUMNItemBeans.get(position).getTitle());
		return convertView;
	}

	class ViewHolder {
		public TextView textView1;
	}
}
