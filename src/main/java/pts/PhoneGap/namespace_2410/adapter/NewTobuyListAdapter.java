/*
 * Turns NewTobuyListItemBean entries into list rows showing a title, a contact and a phone number.
 * Each new row is inflated once, and its five TextViews are stored in a ViewHolder set as the
 * row's tag, so recycled rows skip the lookups. updateNewtobuyList replaces the backing list.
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
import pts.PhoneGap.namespace_2410.model.NewTobuyListItemBean;

public class NewTobuyListAdapter extends BaseAdapter {

	private Context mContext;

	private LayoutInflater inflater;

	/**
	 * A null list makes getCount return 0, so no rows are requested.
	 */
	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;

	public NewTobuyListAdapter(Context context,
			List<NewTobuyListItemBean> list_newTobuyListItemBeans) {
		super();
		this.mContext = context;
		this.inflater = LayoutInflater.from(mContext);
		this.list_newTobuyListItemBeans = list_newTobuyListItemBeans;
	}

	@Override
	public int getCount() {
		if (list_newTobuyListItemBeans != null) {
			return list_newTobuyListItemBeans.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the item bean.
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
			convertView = inflater.inflate(
					R.layout.layout_listitem_newtobuy, null);
			viewHolder = new ViewHolder();
			viewHolder.tv_newtobuy_contact = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact);
			viewHolder.tv_newtobuy_tel = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel);
			viewHolder.tv_newtobuy_title = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_title);
			// The two hint views are looked up and kept, but getView never writes to them, so they
			// keep whatever text the layout gives them.
			viewHolder.tv_newtobuy_contact_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_contact_hint);
			viewHolder.tv_newtobuy_tel_hint = (TextView) convertView
					.findViewById(R.id.tv_newtobuy_listitem_tel_hint);

			convertView.setTag(viewHolder);// 将Holder存储到convertView中
		} else {
			viewHolder = (ViewHolder) convertView.getTag();// 该为使用Holder的身份
		}
		if (list_newTobuyListItemBeans != null) {
			NewTobuyListItemBean newTobuyListItemBean = list_newTobuyListItemBeans
					.get(position);

			// Only these three fields are refreshed on each call, and each overwrites what a
			// recycled row showed before.
			viewHolder.tv_newtobuy_tel.setText(newTobuyListItemBean.getTel());
			viewHolder.tv_newtobuy_contact.setText(newTobuyListItemBean
					.getContact());
			viewHolder.tv_newtobuy_title.setText(newTobuyListItemBean.getTitle());

		}
		return convertView;
	}

	/**
	 * Swaps the reference only and does not call notifyDataSetChanged, so the caller must call it
	 * for the list to redraw.
	 */
	public void updateNewtobuyList(
			List<NewTobuyListItemBean> list_newTobuyListItemBeans) {
		this.list_newTobuyListItemBeans = list_newTobuyListItemBeans;
	}

	class ViewHolder {
		public TextView tv_newtobuy_tel_hint;
		public TextView tv_newtobuy_contact_hint;
		public TextView tv_newtobuy_tel;
		public TextView tv_newtobuy_contact;
		public TextView tv_newtobuy_title;
	}
}
