/*
 * Builds a whole-site search screen that fetches results over HTTP for one of four result kinds,
 * chosen by tab buttons, and shows them in one list. A click on the search button or a tab builds
 * a search URL from the selected kind and the trimmed query. addDataToView then runs
 * SearchWholeRunnable on a new thread, which downloads the reply and parses it into the list field
 * for that kind. The thread then posts a message to SearchWholeHandler, which sets the matching
 * adapter on the list and hides the progress overlay. A click on a result row builds a detail URL
 * from that row's id and hands it to the listener given to setSearchChangeListener.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_2410.adapter.ContentPageNewsAdapter;
import pts.PhoneGap.namespace_2410.adapter.MerchantListAdapter;
import pts.PhoneGap.namespace_2410.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_2410.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.MerchantListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_2410.model.NewsListItemBean;
import pts.PhoneGap.namespace_2410.porter.SearchChangeToListener;

public class SearchWholeView implements View.OnClickListener{
	
	private Context mContext;										//上下文
	private LayoutInflater inflater;
	
	private LinearLayout searchWholeView;							//全站搜索页面	
	private ListView listview_searchResult;							//搜索结果展示List
	private Button btn_search;										//开始搜索按钮
	private Button btn_type_zx;											//分类选择按钮
	private Button btn_type_zx1;											//分类选择按钮
	private Button btn_type_gy;
	private Button btn_type_gy1;
	private Button btn_type_qg;
	private Button btn_type_qg1;
	private Button btn_type_sp;
	private Button btn_type_sp1;
	private EditText edit_searchwhole;								//搜索框
	
	/**
	 * These defaults are replaced in initview by URLs built from string resources, and the
	 * constructor always calls initview, so they never reach a request.
	 */
	private String newsSearchURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexarticlec.php";		//新闻搜索接口
	private String produceSearchURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexproduct.php"; 	//供应搜索接口
	private String tobuySearchURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexbuy.php";			//求购搜索接口
	private String merchantSearchURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexmember.php";		//会员名录搜索接口
	/**
	 * Holds the URL of the last search started; it is written on the main thread in onClick and
	 * read by worker threads in run.
	 */
	private String searchListURL=null;

	private String newsDetailURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexarticlec.php";		//新闻详情接口
	/**
	 * Each detail URL field is rebuilt on every row click as its _1 prefix followed by that row's
	 * id.
	 */
	private String newsDetailURL=null;
	private String produceDetailURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexproduct.php"; 	//供应信息详情接口
	private String produceDetailURL=null;
	private String tobuyDetailURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexbuy.php";			//求购信息详情接口
	private String tobuyDetailURL=null;
	private String companyDetailURL_1="http://portal.example/YOUR_APP_DIE/androidapi/indexmember.php";		//公司介绍详情接口
	private String companyDetailURL=null;
	
	/**
	 * The search button uses this to pick a URL and action. Each tab button sets it and also
	 * passes it to changeButtonBackground as the index of the selected tab.
	 */
	private int currentBtn=0;										//0.资讯 1.供应 2.求购 3.商铺
	/**
	 * A worker thread assigns one of these lists before it sends that kind's data message. The
	 * handler and onItemClick read them later, and each keeps its value until the next successful
	 * search of its kind replaces it.
	 */
	private List<NewsListItemBean> list_newsItemBeans=null;			//新闻
	private List<NewTradeListItemBean> list_newtraItemBeans=null;	//供应
	private List<NewTobuyListItemBean> list_newTobuyItemBeans=null;	//求购
	private List<MerchantListItemBean> list_merchItemBeans=null;	//商铺	

	private FrameLayout layout_searchwhole_progress;				//进度条
	/**
	 * Message codes for SearchWholeHandler. The worker thread receives an ACTION_ code and, on
	 * success, sends the MSG_ code of the same kind, so the two sets must stay distinct and
	 * paired.
	 */
	public static final int MSG_PROGRESSAPPEAR=600;
	public static final int MSG_PROGRESSDISAPPEAR=601;
	public static final int MSG_ADDDATA_SEARCHWHOLE_ZX=602;		//填充全站搜索页面数据
	public static final int MSG_ADDDATA_SEARCHWHOLE_GY=603;
	public static final int MSG_ADDDATA_SEARCHWHOLE_QG=604;
	public static final int MSG_ADDDATA_SEARCHWHOLE_SP=605;
	public static final int MSG_ADDDATA_SEARCHWHOLE_INDEX=6050;
	
	public static final int ACTION_ADDDATA_SEARCHWHOLE_ZX=640;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_GY=641;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_QG=642;
	public static final int ACTION_ADDDATA_SEARCHWHOLE_SP=643;

	private ChangeButtonBackground changeButtonBackground;			//按钮背景更换类
	
	/**
	 * Static, so it refers to the handler of the most recently built instance. The no-argument
	 * Handler constructor binds it to the Looper of the thread that runs this constructor, and
	 * that is where its view changes happen.
	 */
	static SearchWholeHandler searchWholeHandler;					//搜索接口填充数据处理
	
	private GetDateFromHttp getDateFromHttp;						//全站搜索页面搜索
	private ParseDate parseDate;									//信息解析类
	
	public SearchResultOnItemClickListener searchResultOnItemClickListener;		//项目点击事件
	public SearchChangeToListener searchChangeToListener=null;					//搜索结果点击后跳转监听
	
	private String app_die=null;
	private String app_id=null;
	private String app_key =null;
	private String app_domain=null;

	/**
	 * The layout must be inflated before initview runs, since initview looks up its child views in
	 * it.
	 */
	public SearchWholeView(Context context){
		mContext=context;
		inflater=LayoutInflater.from(mContext);
		
		searchWholeView=(LinearLayout)inflater.inflate(R.layout.layout_search_whole, null);
		
		getDateFromHttp=new GetDateFromHttp();
		searchWholeHandler=new SearchWholeHandler();
		parseDate =new ParseDate();
		
		initview();
	}
	
	public void initview(){

		
		app_die=mContext.getResources().getString(R.string.app_die);
		app_id=mContext.getResources().getString(R.string.app_id);
		app_key=mContext.getResources().getString(R.string.app_key);
		app_domain=mContext.getResources().getString(R.string.app_domain);
		
		// Each search URL ends in s= so that the encoded query can be appended directly.
		newsSearchURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0&s=";
		produceSearchURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&n=10&p=0&c=54&u=0&s=";
		tobuySearchURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=10&p=0&s=";
		merchantSearchURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&s=";
		
		// Each detail URL ends in d= so that a result row's id can be appended directly.
		newsDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=2&p=0&d=";
		produceDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&d=";
		tobuyDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=2&p=0&d=";		
		companyDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=2&p=0&d=";
		
		layout_searchwhole_progress=(FrameLayout)searchWholeView.findViewById(R.id.layout_searchwhole_progress);
		
		btn_search=(Button)searchWholeView.findViewById(R.id.btn_search_whole_search);
		btn_type_zx=(Button)searchWholeView.findViewById(R.id.btn_search_whole_zx);
		btn_type_zx1=(Button)searchWholeView.findViewById(R.id.btn_search_whole_zx1);
		btn_type_gy=(Button)searchWholeView.findViewById(R.id.btn_search_whole_gy);
		btn_type_gy1=(Button)searchWholeView.findViewById(R.id.btn_search_whole_gy1);
		btn_type_qg=(Button)searchWholeView.findViewById(R.id.btn_search_whole_qg);
		btn_type_qg1=(Button)searchWholeView.findViewById(R.id.btn_search_whole_qg1);
		btn_type_sp=(Button)searchWholeView.findViewById(R.id.btn_search_whole_sp);
		btn_type_sp1=(Button)searchWholeView.findViewById(R.id.btn_search_whole_sp1);
		
		// The buttons whose names end in 1 get no click listener. They change only through
		// changeButtonBackground and the INDEX message.
		btn_search.setOnClickListener(this);
		btn_type_zx.setOnClickListener(this);
		btn_type_gy.setOnClickListener(this);
		btn_type_qg.setOnClickListener(this);
		btn_type_sp.setOnClickListener(this);
		
		// Both arrays follow the tab order of currentBtn (0 资讯, 1 供应, 2 求购, 3 商铺), so one index
		// addresses the matching pair.
		Button[] btnArray={btn_type_zx,btn_type_gy,btn_type_qg,btn_type_sp};
		Button[] btnArray1={btn_type_zx1,btn_type_gy1,btn_type_qg1,btn_type_sp1};
		
		changeButtonBackground=new ChangeButtonBackground(btnArray,btnArray1);
		// Marks tab 0 as selected at start, matching the initial value of currentBtn.
		changeButtonBackground.changeButtonBackground(currentBtn);
		
		edit_searchwhole=(EditText)searchWholeView.findViewById(R.id.edit_searchwhole);
		listview_searchResult=(ListView)searchWholeView.findViewById(R.id.listview_search_whole);
		
		searchResultOnItemClickListener=new SearchResultOnItemClickListener();
		listview_searchResult.setOnItemClickListener(searchResultOnItemClickListener);
	}
	
	public LinearLayout getSearchWholeView(){
		return searchWholeView;
	}

	public void setSearchChangeListener(SearchChangeToListener listener){
		searchChangeToListener=listener;
	}
	
	/**按钮点击事件**/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_search_whole_search:		//搜索
				// The emptiness check uses the trimmed text, as the query does, so input of only
				// spaces gets the toast.
				if (!edit_searchwhole.getText().toString().trim().equals("")) {
					switch (currentBtn) {
						case 0:
							// URLEncoder.encode uses form encoding, so a query such as "steel
							// pipe" is appended as steel+pipe, which ends the URL in
							// &s=steel+pipe.
							searchListURL=newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
							addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX, searchListURL);
							break;
						case 1:
							searchListURL=produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
							addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY, searchListURL);
							break;
						case 2:
							searchListURL=tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
							addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG, searchListURL);
							break;
						case 3:
							searchListURL=merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
							addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP, searchListURL);
							break;

						default:
							break;
					}

				}else {
					Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				}
				break;
			// A tab click both switches the kind and runs the search at once with the current
			// text. Switching tabs with text in the box therefore repeats the search for the new
			// kind, and an empty box still selects the tab but shows the toast.
			case R.id.btn_search_whole_zx:		//分类-资讯
				currentBtn=0;
				changeButtonBackground.changeButtonBackground(currentBtn);
				if (!edit_searchwhole.getText().toString().trim().equals("")) {
					searchListURL=newsSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_ZX, searchListURL);
				}else {
					Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				}
				break;
				
			case R.id.btn_search_whole_gy:		//分类-供应
				currentBtn=1;
				changeButtonBackground.changeButtonBackground(currentBtn);
				if (!edit_searchwhole.getText().toString().trim().equals("")) {
					searchListURL=produceSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_GY, searchListURL);
				}else {
					Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_search_whole_qg:		//分类-求购
				currentBtn=2;
				changeButtonBackground.changeButtonBackground(currentBtn);
				if (!edit_searchwhole.getText().toString().trim().equals("")) {
					searchListURL=tobuySearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_QG, searchListURL);
				}else {
					Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.btn_search_whole_sp:
				currentBtn=3;
				changeButtonBackground.changeButtonBackground(currentBtn);
				if (!edit_searchwhole.getText().toString().trim().equals("")) {
					searchListURL=merchantSearchURL_1+URLEncoder.encode(edit_searchwhole.getText().toString().trim());
					addDataToView(ACTION_ADDDATA_SEARCHWHOLE_SP, searchListURL);
				}else {
					Toast.makeText(mContext, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
				}
				break;

			default:
				break;
		}
	}
	
	/**
	 * Callable from any thread: the message is queued and handled on the handler's own thread,
	 * which is how worker threads reach the views.
	 */
	public void sendHandlerMessage(int what){
		Message msg=searchWholeHandler.obtainMessage();
		msg.what=what;
		searchWholeHandler.sendMessage(msg);
	}
	
	/**
	 * Each search starts its own thread. Results from earlier searches are not cancelled, but
	 * a thread whose URL is no longer the latest search's drops its result.
	 */
	public void addDataToView(int what, String url){
		SearchWholeRunnable searchWholeRunnable=new SearchWholeRunnable(what,url);
		new Thread(searchWholeRunnable).start();
	}
	
	/**
	 * @description	处理全站搜索处理数据的线程
	 */
	class SearchWholeRunnable implements Runnable{

		/**
		 * Kept with the thread so that run can later tell whether a newer search has replaced
		 * searchListURL.
		 */
		private String dataurl;
		private int dowhat;
		
		public SearchWholeRunnable(int what,String url){
			dowhat=what;
			dataurl=url;
		}
		
		@Override
		public void run() {
			// Looper.prepare lets this worker thread create the Handler used below for the delayed
			// quit. Without it, new Handler() on this thread would throw.
			Looper.prepare();
			String getDataResult=null;
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			
			// A null URL or an IOException leaves the result null, and then no data message is
			// sent; the progress bar is hidden instead.
			if (dataurl!=null) {
				try {
					getDataResult=getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			// Only the case matching dowhat runs; an unknown dowhat parses nothing and sends no
			// data message.
			switch (dowhat) {
			case ACTION_ADDDATA_SEARCHWHOLE_ZX:
				// For example, searching A and then B sets searchListURL to B's URL before A's
				// thread gets here. A's result fails this check and is dropped, and only B's
				// thread publishes.
				if (getDataResult!=null && dataurl.equals(searchListURL)) {
					list_newsItemBeans=parseDate.parseNewsListItemBeans(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_ZX);
				}
				break;
				
			case ACTION_ADDDATA_SEARCHWHOLE_GY:
				if (getDataResult!=null && dataurl.equals(searchListURL)) {
					list_newtraItemBeans=parseDate.parseNewTradeListItem(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_GY);
				}
				break;
			case ACTION_ADDDATA_SEARCHWHOLE_QG:
				if (getDataResult!=null && dataurl.equals(searchListURL)) {
					list_newTobuyItemBeans=parseDate.parseNewTobuyListItem(getDataResult);;
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_QG);
				}
				break;
				
			case ACTION_ADDDATA_SEARCHWHOLE_SP:
				if (getDataResult!=null && dataurl.equals(searchListURL)) {
					list_merchItemBeans=parseDate.parseMerchantListItem(getDataResult);
					sendHandlerMessage(MSG_ADDDATA_SEARCHWHOLE_SP);
				}
				break;
			default:
				break;
			}
			if (getDataResult==null) {
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
			}
			// Looper.loop blocks until this posted quit runs, so each search thread stays alive
			// about 4000 ms after its download finishes, whatever the outcome.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			Looper.loop();
		}
	}

	/**
	 * @description	接收搜索返回数据
	 */
	class SearchWholeHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			// Each data message builds a new adapter over the list field that the worker has just
			// assigned. It then queues a hide of the progress overlay rather than hiding it
			// directly.
			switch (msg.what) {
			case MSG_PROGRESSAPPEAR:
				layout_searchwhole_progress.setVisibility(View.VISIBLE);
				break;
			
			case MSG_PROGRESSDISAPPEAR:
				layout_searchwhole_progress.setVisibility(View.GONE);
				break;
				
			case MSG_ADDDATA_SEARCHWHOLE_ZX:
				ContentPageNewsAdapter contentPageNewsAdapter=new ContentPageNewsAdapter(mContext, list_newsItemBeans);
				listview_searchResult.setAdapter(contentPageNewsAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
				
			case MSG_ADDDATA_SEARCHWHOLE_GY:
				ContentPageAdapter contentPageAdapter=new ContentPageAdapter(mContext, list_newtraItemBeans);
				listview_searchResult.setAdapter(contentPageAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			
			case MSG_ADDDATA_SEARCHWHOLE_QG:
				NewTobuyListAdapter newTobuyListAdapter=new NewTobuyListAdapter(mContext, list_newTobuyItemBeans);
				listview_searchResult.setAdapter(newTobuyListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
				
			case MSG_ADDDATA_SEARCHWHOLE_SP:
				MerchantListAdapter merchantListAdapter=new MerchantListAdapter(mContext, list_merchItemBeans);
				listview_searchResult.setAdapter(merchantListAdapter);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Copies tab titles from entries 5, 2, 3 and 7 of HomeView.list_moreindexItem to both
			// buttons of each pair. Any exception, such as a null list or one with fewer than
			// eight entries, is ignored: titles already set before it stay, and the rest are left
			// unchanged.
			case MSG_ADDDATA_SEARCHWHOLE_INDEX:
				try{
					btn_type_zx.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_type_zx1.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_type_gy.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_type_gy1.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_type_qg.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_type_qg1.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_type_sp.setText(HomeView.list_moreindexItem.get(7).getTitle());
					btn_type_sp1.setText(HomeView.list_moreindexItem.get(7).getTitle());
				}catch (Exception e){

				}
				break;

			}
		}	
	}
	
	/**
	 * @description	项目点击事件
	 */
	class SearchResultOnItemClickListener implements AdapterView.OnItemClickListener{

		/**
		 * searchChangeToListener is called without a null check, so setSearchChangeListener must
		 * have been called before any row can be clicked.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
			// The kind of the rows shown (by their adapter, 0 to 3 in the tab order) is passed as the
			// first argument to searchResultChangeTo. The row position indexes that kind's list.
			Object shown=parent.getAdapter();
			// Any adapter that is not one of the first three types falls through to kind 3.
			switch (shown instanceof ContentPageNewsAdapter ? 0 : shown instanceof ContentPageAdapter ? 1 : shown instanceof NewTobuyListAdapter ? 2 : 3) {
				case 0:			//新闻
					// position indexes the list field that backs the current adapter, since each
					// adapter was built from that list. MainActivity.isSearchToNews is set only
					// when a news row is clicked.
					newsDetailURL=newsDetailURL_1+list_newsItemBeans.get(position).getId();
					MainActivity.isSearchToNews = true;
					searchChangeToListener.searchResultChangeTo(0, newsDetailURL);
					break;
				case 1:
					produceDetailURL=produceDetailURL_1+list_newtraItemBeans.get(position).getId();
					searchChangeToListener.searchResultChangeTo(1, produceDetailURL);
					break;
				case 2:
					tobuyDetailURL=tobuyDetailURL_1+list_newTobuyItemBeans.get(position).getId();
					searchChangeToListener.searchResultChangeTo(2, tobuyDetailURL);
					break;
				case 3:
					companyDetailURL=companyDetailURL_1+list_merchItemBeans.get(position).getId();
					searchChangeToListener.searchResultChangeTo(3, companyDetailURL);
					break;

				default:
					break;
			}
		}

	}
	
}
