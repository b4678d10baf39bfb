/*
 * Lists NewTobuyCOLUMNItemBean entries as single-line rows that show only each item's title.
 * getView inflates a row once, keeps its TextView in a ViewHolder stored as the view's tag, and
 * reuses that holder for recycled rows. updateNewtobuyList swaps in a new list.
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
import pts.PhoneGap.namespace_2410.model.NewTobuyCOLUMNItemBean;

public class NewTobuyCOLUMNAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	/**
	 * A null list counts as empty: getCount returns 0.
	 */
	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = null;

	public NewTobuyCOLUMNAdapter(Context context,
			List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans) {
		super();
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.list_newTobuyCOLUMNItemBeans = list_newTobuyCOLUMNItemBeans;
	}

	@Override
	public int getCount() {
		if (list_newTobuyCOLUMNItemBeans != null) {
			return list_newTobuyCOLUMNItemBeans.size();
		}
		return 0;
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
		ViewHolder viewHolder;
		if (convertView == null) {
			// Each new row is inflated once; recycled rows go through the tag instead, skipping
			// both inflation and findViewById.
			convertView = inflater.inflate(
					R.layout.layout_listitem_news_one, null);
			viewHolder = new ViewHolder();
			viewHolder.textView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			
			convertView.setTag(viewHolder);// 将Holder存储到convertView中
		} else {
			viewHolder = (ViewHolder) convertView.getTag();// 该为使用Holder的身份
		}
		if (list_newTobuyCOLUMNItemBeans != null) {
			NewTobuyCOLUMNItemBean newTobuyCOLUMNItemBean = list_newTobuyCOLUMNItemBeans
					.get(position);

			viewHolder.textView1.setText(newTobuyCOLUMNItemBean.getTitle());
		}
		return convertView;
	}

	/**
	 * Only replaces the reference, so callers must call notifyDataSetChanged afterwards for the
	 * rows on screen to change.
	 */
	public void updateNewtobuyList(
			List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans) {
		this.list_newTobuyCOLUMNItemBeans = list_newTobuyCOLUMNItemBeans;
	}

	class ViewHolder {
		public TextView textView1;
	}
}
