/*
 * List adapter that shows one title per row from a list of NewTradeCOLUMNItemBean. It keeps the
 * row's single TextView in a ViewHolder stored as the view's tag, so recycled rows skip the
 * lookup. With a null list it reports zero rows.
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
import pts.PhoneGap.namespace_2410.model.NewTradeCOLUMNItemBean;

/**
 * 内容页面适配器(PTS热点咨询的栏目-title)
 *
 */
public class ContentPageAdapterone extends BaseAdapter {
	
	private Context mContext;
	private LayoutInflater inflater = null;
	
/**
 * Null until the two-argument constructor or updateNewtradeList sets it.
 */
private List<NewTradeCOLUMNItemBean> list_newCOLUMNItemBeans = null;
	

	/**
	 * 构造函数-(test)
	 */
	
	public ContentPageAdapterone(Context context){
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	public ContentPageAdapterone(Context context,List<NewTradeCOLUMNItemBean> list){
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		list_newCOLUMNItemBeans = list;
	}
	//如果有数据返回 list数据的长度，否则返回0
	@Override
	public int getCount() {
		// With a null list the count is 0, so getView is never reached on an adapter built without
		// a list.
		return list_newCOLUMNItemBeans!=null?list_newCOLUMNItemBeans.size():
			0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the bean, so callers index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NewTradeCOLUMNItemBean newTradeCOLUMNItemBean=null;
		// A null entry leaves the bean null.
		if(list_newCOLUMNItemBeans.get(position)!=null){
			newTradeCOLUMNItemBean=list_newCOLUMNItemBeans.get(position);
		}
		ViewHolder viewHolder = null;
		//convertView为NULL的时候表示需要首次加载该条目，否则的话就可以从中取出数据
		if(convertView == null){
			// Inflation happens only for a new row; a recycled row keeps its holder and only gets
			// new text.
			convertView = inflater.inflate(R.layout.layout_listitem_news_one,null);
			viewHolder = new ViewHolder();
			//获取相应的控件
			viewHolder.textView1 = (TextView) convertView.findViewById(R.id.textView1);
			//把带数据的convertView,存到convertView中，下次可判断出是否从中取出缓存的数据
			convertView.setTag(viewHolder);
			
			
		}else{
			//把NULL改成挂数据的
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		//test-数据
		viewHolder.textView1.setText(newTradeCOLUMNItemBean.getTitle());
		
		return convertView;
	}

	class ViewHolder{
		public TextView textView1;
	}
	
	/**
	 * Removes by index and notifies at once so the row disappears.
	 */
	public void remove(int position){
		list_newCOLUMNItemBeans.remove(position);
		notifyDataSetChanged();
	}
	/**
	 * Swaps the list without notifying; the caller has to call notifyDataSetChanged afterwards.
	 */
	public void updateNewtradeList(List<NewTradeCOLUMNItemBean> list){
		list_newCOLUMNItemBeans = list;
	}
}
