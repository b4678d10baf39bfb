/*
 * Builds a merchant-browsing screen from one inflated layout and switches its panes by integer
 * view codes. The panes are a merchant list, a category list, a merchant detail pane with
 * info/product/hiring tabs, product and hiring detail panes, a comment pane and a map pane. Every
 * fetch goes through addDataToView, which runs a DesignViewRunnable on a new thread. The runnable
 * downloads a URL, parses it into shared fields such as list_merchMerchantListItem or
 * companyDetailBean, and then posts a code to the static designHandler. DesignHandler binds those
 * fields to adapters and widgets, so each field is written before its message is sent. Startup
 * fetches the guide bar first; its arrival builds the tab buttons and starts the first merchant
 * list load.
 */
package pts.PhoneGap.namespace_2410.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.example.amapapiv2demoone.util.ToastUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_2410.adapter.MerchantCOLUMNAdapter;
import pts.PhoneGap.namespace_2410.adapter.MerchantListAdapter;
import pts.PhoneGap.namespace_2410.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.GetDateFromNative;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.CompanyDetailBean;
import pts.PhoneGap.namespace_2410.model.MerChantGuideBarItem;
import pts.PhoneGap.namespace_2410.model.MerchantCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.MerchantListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_2410.porter.CompanyChangeListener;
import pts.PhoneGap.namespace_2410.porter.NoScrollListView;

/**
 * @explain
 * App发现视图
 */
public class DesignView implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, GeocodeSearch.OnGeocodeSearchListener{
	/**
	 * Created in createDesignGuideBar and shared by every guide-bar button; it is null until the
	 * guide bar data has arrived.
	 */
	public  BtnBarDesignInsideListener btnBarInsideListener;
	private Context mContext;
	private LayoutInflater inflater;
	private LinearLayout designView;
	private LinearLayout layout_list_footer_merchant;//商家列表更多加载数据
	private LinearLayout layout_list_footer_merchant_p;//商家详细页里面作业列表更多加载数据
	private LinearLayout layout_list_footer_merchant_b;//商家详细页里面招聘列表更多加载数据
	private LinearLayout searchbar_inside_design;
	private EditText edit_search_inside_merchant;//搜索输入框
	private Button btn_search_inside_merchant;//搜索按钮
	private ListView listView_design_content;//商家列表
	private ListView listView_design_content_one;//商家栏目列表
	private ProgressDialog progDialog = null;// 进度条
	private FrameLayout layout_design_content;//内容版面
	private FrameLayout layout_design_company;//商家详细版面
	private FrameLayout layout_design_progress;//加载头
	private FrameLayout layout_design_prodetail;//作业详细版面
	private FrameLayout layout_design_tobuydetail;//招聘详细版面
	private FrameLayout layout_design_comment;//我要评论版面
	private FrameLayout layout_design_map;//定位版面
	private FrameLayout layout_company_information;//商家详细版面商家信息部分
	private FrameLayout layout_company_procenter;//商家详细版面商家作业部分
	private FrameLayout layout_company_issueinfor;//商家详细版面商家招聘部分
	private LinearLayout layout_design_btnbar_inside;//发现界面导航栏内部话
	/**
	 * Keyed by the guide item's id from list_merchantGuideBar, not by the button's position.
	 */
	public HashMap<Integer, Button> hashMap_guidebarbtns;//导航栏按扭
	/**
	 * Index of the selected company tab: 0 info, 1 products, 2 hiring, matching the button arrays
	 * given to ChangeButtonBackground.
	 */
	private int currentBtnBg=0;//当前btn色彩
	private int firstBtnWidth=10;//第一个按钮宽度
	private int count_list_merchant_b=0;
	private int count_list_merchant_p=0;
	/**
	 * Guide-bar titles filled by the runnable in the same order as list_merchantGuideBar, so index
	 * i here, button id i+100 and list entry i all refer to one tab.
	 */
	private String[] text_btn;
	/**
	 * Screen width in pixels; createDesignGuideBar gives each guide button a quarter of it.
	 */
	private int scrn_width = 0;
	public ChangeDesignView changeDesignView;
	public ChangeCompany changeCompany;
	public NoScrollListView listview_company_procenter,listview_company_issueinfor;
	public TextView tv_company_map;//联系地图
	private TextView tv_company_phone,tv_company_website;
	private ImageView imageView_design_guidebar_front;//商家详细页面返回按钮
	private Button btn_company_introduce,btn_company_produce,btn_company_qg;
	private Button btn_company_introduce1,btn_company_produce1,btn_company_qg1;
	private Button btn_prodetail_comment;//我要评论
	private RatingBar ratingBar_company_detail;
	private ChangeButtonBackground changeButtonBackground;
	private ChangeAnimation animation;
	private ChangeAnimation animation_company;
	/**
	 * Maps view codes 20 to 25 to their panes; ChangeAnimation is built from it so it can find the
	 * panes for a from/to pair of codes.
	 */
	private HashMap<Integer,FrameLayout> layoutMap;
	/**
	 * Maps company tab codes 60, 61 and 62 to the info, product and hiring sections of the detail
	 * pane.
	 */
	private HashMap<Integer,FrameLayout> layoutMap_company;
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private ParseDate parseDate;
	/**
	 * Written by the worker thread on each detail fetch and read by the handler, the item-click
	 * listener, the address tap and the rating callback; it stays null until the first detail
	 * fetch succeeds.
	 */
	private CompanyDetailBean companyDetailBean = null;//商家详细信息 
	/**
	 * Fields ending in _1 hold a URL that ends in an open query key; an id or search text is
	 * appended to form the matching full URL.
	 */
	private String merchantListURL_1=null;//商家列表URL(不完整)
	private String merchantListURL=null;//商家列表URL
	private String merchantCOLUMNURL_1=null;//商家栏目URL(不完整)
	private String merchantCOLUMNURL=null;//商家栏目URL
	private String merchantGuideURL=null;//mainGuide
	private String merchant_searchURL_1=null;//搜索商家列表(不完整)
	private String merchant_searchURL=null;//搜索商家列表
	private String merchantDetailURL_1=null;//商家详细信息URL(不完整)
	private String merchantDetailURL=null;//商家详细信息URL
	private String proDetailURL_1=null;//作业详细信息URL(不完整)
	private String proDetailURL=null;//作业详细信息URL
	private String tobuyDetailURL_1=null;//招聘详细信息URL(不完整)
	private String tobuyDetailURL=null;//招聘详细信息URL
	private String companyMapURL_1=null;//详细地图URL(不完整)
	private String companyMapURL=null;//详细地图URL
	private String pingfenURL_1=null;//商家评分(不完整)
	private String pingfenURL=null;//商家评分URL
	private CompanyChangeListener companyChangeListener;
	/**
	 * Replaced as a whole on each list, paging or search fetch rather than appended to, so the
	 * adapter always shows the latest response.
	 */
	private List<MerchantListItemBean> list_merchMerchantListItem = null;//商家列表
	private List<MerchantCOLUMNItemBean> list_merchMerchantCOLUMNItem = null;//商家栏目列表
	public List<MerChantGuideBarItem> list_merchantGuideBar = null;//导航栏目列表
	private MerchantListAdapter merchantListAdapter;//商家列表适配器 
	private MerchantCOLUMNAdapter merchantCOLUMNAdapter;//商家栏目列表适配器
	private ContentPageAdapter contentPageAdapter=null;//商家作业列表适配器
	private NewTobuyListAdapter newTobuyListAdapter=null;//商家招聘列表适配器
	private DesignListOnItemClickListener designListOnItemClickListener;//发现视图ListView点击事件
	private DesignListOnItemClickListenerone designListOnItemClickListenerone;//发现视图ListView点击事件
	/**
	 * Static, so the last DesignView built owns it and the worker threads reach it through
	 * sendHandlerMessage.
	 */
	public static DesignHandler designHandler;
/**
 * Guide or category id last chosen; searches pass it as the t= filter.
 */
private int currentGuideId=0;
/**
 * Id passed as t= when the merchant list footer asks for more rows.
 */
private int currentMerchantId=0;
/**
 * Merchant id used by the detail pane's two footers to request a longer product and hiring list
 * for the same merchant.
 */
private int merchantDetailURLid=0;
/**
 * Page multiplier for the merchant list: each footer request asks for times_merchant*10 rows from
 * offset 0.
 */
private int times_merchant=0;
/**
 * Page multiplier shared by both detail-pane footers; a tap on either one grows it.
 */
private int times_merchants=0;
	//数据操作
	public static final int MSG_PROGRESSAPPEAR=300;
	public static final int MSG_PROGRESSDISAPPEAR=301;
	public static final int MSG_ADDDATA_MERCHANTLIST=302;
	public static final int MSG_ADDDATA_COMPANYDETAIL=303;
	public static final int MSG_ADDDATA_GUIDEBAR=304;
	public static final int MSG_UPDATA_MERCHANTLIST=305;
	public static final int MSG_REMOTE_ADDDATA_COMPANYDETAIL=306;
	public static final int MSG_ADDDATA_MERCHANTLIST_COLUMN=3020;
	public static final int MSG_ADDDATA_COMPANYDETAIL_TWO=3030;
	public static final int ACTION_ADDDATA_MERCHANTLIST=340;
	public static final int ACTION_UPDATA_MERCHANTLIST=341;
	public static final int ACTION_ADDDATA_COMPANYDETAIL=342;
	public static final int ACTION_GETDATA_GUIDEBAR=343;
	public static final int ACTION_GETDATA_SEARCH=344;
	public static final int REMOTE_ACTION_ADDDATA_COMPANYDETAIL=345;
	public static final int ACTION_GETDATA_PINGFEN=346;
	public static final int ACTION_UPDATA_MERCHANTLIST_COLUMN=3410;
	public static final int ACTION_ADDDATA_COMPANYDETAIL_TWO=3450;
	private String app_die=null;
	private String app_id=null;
	private String app_key=null;
	private String app_domain=null;
	//跳转
	public static final int JUMPTOMORECONTENTFOUR=2;
	/**
	 * Handled by DesignHandler to open a merchant detail pane for the logged-in account.
	 */
	public static final int JUMPTOMORECONTENTFIVE=3;
	/**
	 * Row count of the latest merchant list response; count_list_merchant_before keeps the
	 * previous count when the list is refreshed.
	 */
	public int count_list_merchant=0;//商家列表长度
	public int count_list_merchant_before=0;//商家列表长度
	/**
	 * Same pair of counts for the category list.
	 */
	public int count_COLUMN_merchant=0;//商家类目列表长度
	public int count_COLUMN_merchant_before=0;//商家类目列表长度
	private int lastItem_list_merchant=0;
	private int firstItem_list_merchant=0;
	private GeocodeSearch geocoderSearch;
	/**
	 * Holds the company map and is added to layout_design_map in initview; loadMap fills it from
	 * companyMapURL.
	 */
	private MapView mapView;
	/**
	 * Written by both geocode callbacks with a readable form of the last result.
	 */
	private String addressName;//地址
	
	/**
	 * 描述:初始化发现视图
	 */
	public DesignView(Context context){
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		designView = (LinearLayout) inflater.inflate(R.layout.layout_design, null);
		changeDesignView = new ChangeDesignView();
		changeCompany = new ChangeCompany();
		// Starts on code 20, the merchant list pane; initview sets it again after the layout map
		// is built.
		this.changeDesignView.setCurrentDesignView(20);//设置起始页面发现 
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);
		parseDate = new ParseDate();
		// Must exist before initview, because initview starts the guide-bar fetch and that worker
		// posts to this handler. new Handler() binds to the constructing thread's Looper, so UI
		// work in handleMessage runs on that thread.
		designHandler = new DesignHandler();
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// Read once here; a later size change does not resize the guide buttons.
		scrn_width = wm.getDefaultDisplay().getWidth();//获取手机屏幕宽度
		geocoderSearch = new GeocodeSearch(mContext);
        // Geocode results come back through onGeocodeSearched and onRegeocodeSearched of this
        // object.
        geocoderSearch.setOnGeocodeSearchListener(this);
		initview();
	}
	/**
	 * 描述:初始化视图
	 */
     public void initview(){
    	 //配置文件
    	 app_die=mContext.getResources().getString(R.string.app_die);
    	 // Host, path segments and the w= id for every request come from string resources, so they
    	 // are fixed for the life of this view.
    	 app_id=mContext.getResources().getString(R.string.app_id);
    	 app_key=mContext.getResources().getString(R.string.app_key);
    	 app_domain=mContext.getResources().getString(R.string.app_domain);
    	 
    	 // Templates for each endpoint. For example, merchantListURL_1 plus guide id 5 gives the
    	 // list request ending in "&ct=1&t=5", with n=10 and p=0.
    	 merchantListURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&ct=1&t=";
 		merchantCOLUMNURL_1="http://"+app_domain+"/"+app_die+"/androidapi/classification.php?w="+app_id+"&t=member&d=";
 		merchant_searchURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&s=";
 		merchantDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0&d=";
 		proDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexproduct.php?w="+app_id+"&d=";
 		companyMapURL_1="http://"+app_domain+"/"+app_die+"/androidapi/company_man.php?w="+app_id+"&d=";
 		pingfenURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexcompanyscore.php?w="+app_id+"&cadmin=";
 		tobuyDetailURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexbuy.php?w="+app_id+"&n=10&p=0&d=";
 		
 		// The guide bar comes from a plain text file under the app_key path rather than from the
 		// androidapi scripts.
 		merchantGuideURL="http://"+app_domain+"/"+app_key+"/app_date/member.txt";
 		
 		listView_design_content=(ListView) designView.findViewById(R.id.listview_design_content);//商家列表
 		listView_design_content_one=(ListView) designView.findViewById(R.id.listview_design_content_one);//商家栏目列表
 		searchbar_inside_design = (LinearLayout) inflater.inflate(R.layout.layout_searchbar_inside_1, null);//设置内部搜索框
 		layout_list_footer_merchant=(LinearLayout) inflater.inflate(R.layout.list_page_load, null);//商家列表加载视图XML

		// The footer and the header below are added before any adapter is set, which older
		// ListView versions need; the adapter is set later in DesignHandler.
		listView_design_content.addFooterView(layout_list_footer_merchant);// 添加加载项
		layout_list_footer_merchant.setVisibility(View.VISIBLE);
 		layout_list_footer_merchant.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A first tap moves the counter from 0 to 1, which is raised to 2, so it asks for
				// 20 rows; the next tap asks for 30. After a guide tab resets it to 1, the next
				// tap again asks for 20. The offset stays 0, so each tap fetches the whole longer
				// list again.
				times_merchant=times_merchant+1;
				if(times_merchant<2){
					times_merchant=2;
				}
				merchantListURL="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n="+times_merchant*10+"&p=0&ct=1&t="+currentMerchantId;
				// ACTION_UPDATA_MERCHANTLIST reuses the adapter created by the first list load and
				// only swaps its data.
				addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST, merchantListURL);
			}
		});
 		layout_list_footer_merchant_p=(LinearLayout) designView.findViewById(R.id.layout_list_footer_merchant_p);
 		layout_list_footer_merchant_p.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Same paging rule as the merchant list footer, but for the current merchant's
				// product and hiring lists, keyed by merchantDetailURLid.
				times_merchants=times_merchants+1;
				if(times_merchants<2){
					times_merchants=2;
				}
				merchantDetailURL="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n="+times_merchants*10+"&p=0&ct=1&d="+merchantDetailURLid;
				addDataToView(DesignView.ACTION_ADDDATA_COMPANYDETAIL_TWO, merchantDetailURL);
  		        // Attaches the item-click listener and the address tap listener again after each
  		        // paging request, as the other detail-loading paths do.
  		        listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
				listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
				tv_company_map.setOnClickListener(DesignView.this);
			}
		});
 		layout_list_footer_merchant_b=(LinearLayout) designView.findViewById(R.id.layout_list_footer_merchant_b);
 		layout_list_footer_merchant_b.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				times_merchants=times_merchants+1;
				if(times_merchants<2){
					times_merchants=2;
				}
				merchantDetailURL="http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n="+times_merchants*10+"&p=0&ct=1&d="+merchantDetailURLid;
				addDataToView(DesignView.ACTION_ADDDATA_COMPANYDETAIL_TWO, merchantDetailURL);
  		        listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
				listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
				tv_company_map.setOnClickListener(DesignView.this);
			}
		});
		// Search bar as header, so it sits at position 0 and merchant rows start at position 1;
		// the item-click listener subtracts one.
		listView_design_content.addHeaderView(searchbar_inside_design);//添加搜索栏
		edit_search_inside_merchant=(EditText) searchbar_inside_design.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_merchant.setHint(R.string.search_inside_hint_sp);
		btn_search_inside_merchant=(Button) searchbar_inside_design.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_merchant.setOnClickListener(this);
		hashMap_guidebarbtns = new HashMap<Integer, Button>();
		// Started before the layouts below are looked up. Its result is handled on the handler's
		// thread only after this code returns, so layout_design_content is set by the time
		// createDesignGuideBar uses it.
		addDataToView(DesignView.ACTION_GETDATA_GUIDEBAR, null);
		
		designListOnItemClickListener = new DesignListOnItemClickListener();
		listView_design_content.setOnItemClickListener(designListOnItemClickListener);
		
		designListOnItemClickListenerone = new DesignListOnItemClickListenerone();
		listView_design_content_one.setOnItemClickListener(designListOnItemClickListenerone);
		
		layout_design_content = (FrameLayout) designView.findViewById(R.id.layout_design_content);
		layout_design_company = (FrameLayout) designView.findViewById(R.id.layout_design_company);
		layout_design_progress = (FrameLayout) designView.findViewById(R.id.layout_design_progress);
		layout_design_prodetail= (FrameLayout) designView.findViewById(R.id.layout_design_producedetail);
		layout_design_tobuydetail= (FrameLayout) designView.findViewById(R.id.layout_desigin_tobuy_detail);
		layout_design_comment= (FrameLayout) designView.findViewById(R.id.layout_design_comment);
		layout_design_map=(FrameLayout) designView.findViewById(R.id.layout_design_map);
		layout_company_information = (FrameLayout) designView.findViewById(R.id.layout_company_infor);
		layout_company_procenter = (FrameLayout) designView.findViewById(R.id.layout_company_procenter);
		layout_company_issueinfor = (FrameLayout) designView.findViewById(R.id.layout_company_issueinfor);
		// These keys are the view codes passed to ChangeDesignView and to
		// animation.startChangeAnimationForMap.
		layoutMap = new HashMap<Integer, FrameLayout>();
		layoutMap.put(20, layout_design_content);
		layoutMap.put(21, layout_design_company);
		layoutMap.put(23, layout_design_prodetail);
		layoutMap.put(22, layout_design_tobuydetail);
		layoutMap.put(24, layout_design_comment);
		layoutMap.put(25, layout_design_map);
		layoutMap_company = new HashMap<Integer, FrameLayout>();
		layoutMap_company.put(60, layout_company_information);
		layoutMap_company.put(61, layout_company_procenter);
		layoutMap_company.put(62, layout_company_issueinfor);
		animation = new ChangeAnimation(mContext, layoutMap);
		animation_company = new ChangeAnimation(mContext, layoutMap_company);
		changeDesignView.setCurrentDesignView(20);
		
		btn_company_introduce = (Button) designView.findViewById(R.id.btn_company_introduce);
		btn_company_produce = (Button) designView.findViewById(R.id.btn_company_produce);
		btn_company_qg = (Button) designView.findViewById(R.id.btn_company_qg);
		btn_company_introduce1 = (Button) designView.findViewById(R.id.btn_company_introduce1);
		btn_company_produce1 = (Button) designView.findViewById(R.id.btn_company_produce1);
		btn_company_qg1 = (Button) designView.findViewById(R.id.btn_company_qg1);
		Button[] btnArray = { btn_company_introduce, btn_company_produce, btn_company_qg };
		Button[] btnArray1 = {btn_company_introduce1, btn_company_produce1, btn_company_qg1 };
		// The two arrays appear to be paired by index; changeButtonBackground(0) marks the info
		// tab as selected at start.
		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);
		changeButtonBackground.changeButtonBackground(0);
		btn_company_introduce.setOnClickListener(this);
		btn_company_produce.setOnClickListener(this);
		btn_company_qg.setOnClickListener(this);
		listview_company_procenter=(NoScrollListView) layout_company_procenter.findViewById(R.id.listview_company_procenter);
		// The same listener serves the merchant list and both detail lists; it tells them apart by
		// view id.
		listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
		listview_company_issueinfor=(NoScrollListView) layout_company_issueinfor.findViewById(R.id.listview_company_issueinfor);
		listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
		btn_prodetail_comment=(Button) layout_design_prodetail.findViewById(R.id.btn_prodetail_comment);
		btn_prodetail_comment.setOnClickListener(this);
		//获取电话
		tv_company_phone = (TextView) layout_design_company.findViewById(R.id.tv_company_phone);
		//获取网站
		tv_company_website = (TextView) layout_design_company.findViewById(R.id.tv_company_website);
		//获取联系地图
		tv_company_map=(TextView) layout_design_company.findViewById(R.id.tv_company_address);
		tv_company_phone.setOnClickListener(this);
		tv_company_website.setOnClickListener(this);
		tv_company_map.setOnClickListener(this);
		ratingBar_company_detail=(RatingBar) layout_design_company.findViewById(R.id.ratingbar_company);
		mapView=new MapView(mContext);
		// The map view lives inside the map pane from the start; only the pane's visibility
		// changes later.
		layout_design_map.addView(mapView.getMapView());

     }
     
     /**
 	 * 描述:启动子线程
 	 * @param dowhat 操作指令
 	 * @param reloadData 刷新数据地址
 	 */
 	public void addDataToView(int dowhat,String reloadData) {
		// Each call starts its own thread with no queue, so results reach designHandler in the
		// order the fetches finish, not the order they were started.
		DesignViewRunnable designViewRunnable = new DesignViewRunnable(dowhat,reloadData);
		new Thread(designViewRunnable).start();
	}
 	/**
 	 * 描述:创建导航栏内部列表
 	 */
 	public void createDesignGuideBar(){
 		
 		// Needs list_merchantGuideBar non-empty and text_btn filled; the runnable ensures both
 		// before it sends MSG_ADDDATA_GUIDEBAR.
 		layout_design_btnbar_inside = (LinearLayout)layout_design_content.findViewById(R.id.layout_home_btn_bar_inside);
 		// Each button gets a quarter of the screen width, for example 270 px on a 1080 px screen,
 		// so a fifth tab extends past the visible width.
 		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( scrn_width/4, LinearLayout.LayoutParams.MATCH_PARENT);
 		btnBarInsideListener = new BtnBarDesignInsideListener();
 		// The first guide item is the default filter for searches until the user taps another tab.
 		currentGuideId=list_merchantGuideBar.get(0).getId();
 		for (int i = 0; i < text_btn.length; i++) {
 			Button btn = new Button(mContext);
			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext,R.style.home_btn_text_style);
			// The id offset of 100 lets the click listener recover the tab index; for example the
			// third button gets id 102 and index 2.
			btn.setId(i+100);
			btn.setText(text_btn[i]);
			btn.setOnClickListener(btnBarInsideListener);
			layout_design_btnbar_inside.addView(btn, i);
			// The first button starts highlighted, matching the first guide id loaded into the
			// merchant list.
			if(i==0){
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
			};
			hashMap_guidebarbtns.put(list_merchantGuideBar.get(i).getId(), btn);
			
		}
 	}
 	/**
 	 * @explain
 	 * 发现界面导航条内部按钮监听事件 
 	 * 
 	 */
 	public class BtnBarDesignInsideListener implements View.OnClickListener{

		int startX=10;
		@Override
		public void onClick(View arg0) {
			int viewId = arg0.getId();
			// Turns the button id back into an index into text_btn, list_merchantGuideBar and the
			// bar's children.
			int textId=viewId-100;
			Button btn=(Button) arg0;
			// Both branches highlight the tapped button and reset every other child to the
			// unselected background; the index-0 branch also sets startX to 0.
			if(textId==0){
				startX=0;
			
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if(i!=textId){
						layout_design_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
					}
				}
				
 			}else{
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if(i!=textId){
						layout_design_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
					}
				}
 			}
			currentGuideId=list_merchantGuideBar.get(textId).getId();
			merchantListURL=merchantListURL_1+list_merchantGuideBar.get(textId).getId();
			currentMerchantId=list_merchantGuideBar.get(textId).getId();
			// A tab change restarts paging, so the next footer tap asks for 20 rows of the new
			// guide id.
			times_merchant=1;
			count_list_merchant = 0;
			count_list_merchant_before = 0;
			layout_list_footer_merchant.setVisibility(View.VISIBLE);
			merchantCOLUMNURL=merchantCOLUMNURL_1+list_merchantGuideBar.get(textId).getId();
			
			// The first tab always shows the merchant list. Other tabs show it only when
			// getCation() is 0; otherwise the category list is shown and filled from
			// merchantCOLUMNURL.
			if(textId==0){
				listView_design_content.setVisibility(View.VISIBLE);
 				listView_design_content_one.setVisibility(View.GONE);
				addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST, merchantListURL);//刷新商家列表
				layout_list_footer_merchant.setVisibility(View.VISIBLE);
			}else{
				if(list_merchantGuideBar.get(textId).getCation()==0){
					listView_design_content.setVisibility(View.VISIBLE);
	 				listView_design_content_one.setVisibility(View.GONE);
	 				currentGuideId=list_merchantGuideBar.get(textId).getId();
	 				merchantListURL=merchantListURL_1+list_merchantGuideBar.get(textId).getId();
	 				currentMerchantId=list_merchantGuideBar.get(textId).getId();
	 				times_merchant=1;
	 				count_list_merchant = 0;
	 				count_list_merchant_before = 0;
	 				layout_list_footer_merchant.setVisibility(View.VISIBLE);
					addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST, merchantListURL);//刷新商家列表
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
				}else{
					listView_design_content_one.setVisibility(View.VISIBLE);
	 				listView_design_content.setVisibility(View.GONE);
					addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST_COLUMN, merchantCOLUMNURL);
				}
			}
		}
 		
 	}
 	
 	/**
 	 * @explain
 	 * 发现能容页面点击事件监听器
 	 * 
 	 */
 	class DesignListOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Dispatches on the list's view id because one listener instance is set on three
			// different lists.
			int id = arg0.getId();
			switch(id){
			case R.id.listview_design_content:
				// 位置0是搜索栏头部
				if (arg2 >= 1 && arg2 <= list_merchMerchantListItem.size()) {
					// Opening a merchant resets the detail paging, so the first detail footer tap
					// asks for 20 rows.
					times_merchants=1;
					merchantDetailURL=merchantDetailURL_1+list_merchMerchantListItem.get(arg2-1).getId();
					merchantDetailURLid=list_merchMerchantListItem.get(arg2-1).getId();
					addDataToView(DesignView.ACTION_ADDDATA_COMPANYDETAIL, merchantDetailURL);
	  		        listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
					listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
					tv_company_map.setOnClickListener(DesignView.this);
				}
 			    break;
			case R.id.listview_company_procenter:
				// These lists have no header, so the tapped position indexes the product list of
				// companyDetailBean directly.
				showRevertButton();
 					if (companyDetailBean.getPmthumb() != null) {
 						proDetailURL=proDetailURL_1+companyDetailBean.getPmthumb().get(arg2).getId();
						// The product detail pane is filled by companyChangeListener; this code
						// only records view code 23, so the revert button later knows where it is.
						companyChangeListener.changeTo(45, proDetailURL);
						changeDesignView.setCurrentDesignView(23);
  					}
				break;
			case R.id.listview_company_issueinfor:
				showRevertButton();
 					if (companyDetailBean.getPmbuy() != null) {
 						// Same for the hiring list: code 22 is recorded and
 						// MainActivity.isCompanyClickTobuy is set for use elsewhere.
 						tobuyDetailURL=tobuyDetailURL_1+companyDetailBean.getPmbuy().get(arg2).getId();
 						companyChangeListener.changeTo(44, tobuyDetailURL);
						changeDesignView.setCurrentDesignView(22);
						MainActivity.isCompanyClickTobuy=true;
  					}
 		        break;
			}
		}
	}
 	/**
 	 * @explain
 	 * 栏目列表点击事件
 	 * 
 	 */
 	class DesignListOnItemClickListenerone implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// The category list has no header, so the position indexes
			// list_merchMerchantCOLUMNItem directly.
			int id = arg0.getId();
			switch(id){
			case R.id.listview_design_content_one:
 				currentGuideId=list_merchMerchantCOLUMNItem.get(arg2).getId();
 				merchantListURL=merchantListURL_1+list_merchMerchantCOLUMNItem.get(arg2).getId();
 				currentMerchantId=list_merchMerchantCOLUMNItem.get(arg2).getId();
 				times_merchant=1;
 				count_list_merchant = 0;
 				count_list_merchant_before = 0;
 				layout_list_footer_merchant.setVisibility(View.VISIBLE);
				merchantCOLUMNURL=merchantCOLUMNURL_1+list_merchMerchantCOLUMNItem.get(arg2).getId();
				// A category whose getCation() is 0 opens its merchant list; any other value loads
				// its sub-categories into the same category list, so the user can drill down
				// several levels.
				if(list_merchMerchantCOLUMNItem.get(arg2).getCation()==0)
				{
					listView_design_content.setVisibility(View.VISIBLE);
	 				listView_design_content_one.setVisibility(View.GONE);
					addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST, merchantListURL);//刷新商家列表
					layout_list_footer_merchant.setVisibility(View.VISIBLE);
				}else{
					listView_design_content_one.setVisibility(View.VISIBLE);
	 				listView_design_content.setVisibility(View.GONE);
					addDataToView(DesignView.ACTION_UPDATA_MERCHANTLIST_COLUMN, merchantCOLUMNURL);
				}
			}
		}
	}
 	
 	/**
 	 * Root view that the host places on screen; every pane found in initview is inside it.
 	 */
 	public LinearLayout getDesignView() {
		return designView;
	}
 	
 	public void getLatlon(final String name){
        // Forward geocoding with an empty city; the answer arrives asynchronously in
        // onGeocodeSearched.
        GeocodeQuery query = new GeocodeQuery(name, "");// 第一个参数表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode
                                                        // 、adcode，
        geocoderSearch.getFromLocationNameAsyn(query);
    }
    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // Reverse geocoding within 200 metres in the AMap coordinate system; the answer arrives in
        // onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

	@Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only rCode 0 is treated as success; any other code is ignored without notice.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used when the address resolves to several places.
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                addressName = "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                        + address.getFormatAddress();
                SharedPreferences userInfo = mContext.getSharedPreferences("user_docation", Context.MODE_PRIVATE);
            	// Splits the point's string form on its comma into two parts stored as dox and doy
            	// in the "user_docation" preferences, together with the formatted address.
            	String latLonParts[]=(address.getLatLonPoint()+"").split("\\,");
            	userInfo.edit().putString("dox", latLonParts[0]+"").commit();
            	userInfo.edit().putString("doy", latLonParts[1]+"").commit();
            	userInfo.edit().putString("dscto", address.getFormatAddress()+"").commit();
			    // Tells MainActivity that the company location is stored, using
			    // BTNLOGIN_DYAPP_ONE.
			    Message msg = MainActivity.mainHandler.obtainMessage();
	            msg.what = MainActivity.BTNLOGIN_DYAPP_ONE;
	            MainActivity.mainHandler.sendMessage(msg);
             }  
        }
    }

@Override
public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
	if (rCode == 0) {
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            // Keeps the formatted address with a "nearby" suffix; other results leave addressName
            // unchanged.
            addressName = result.getRegeocodeAddress().getFormatAddress()
                    + "附近";
        } 
	}
	}
	
 	/**
 	 * 描述:视图事件监听器
 	 */
	@Override
	public void onClick(View arg0) {
			// The current codes are read before the switch changes them, so each animation runs
			// from the old pane to the new one.
			int beforeview=changeDesignView.getCurrentDesignView();
			int beforeCompany=changeCompany.getCurrentCompany();
			int id = arg0.getId();
 				switch (id) {
 				case R.id.tv_company_address:
 					SharedPreferences userInfo = mContext.getSharedPreferences("user_location", Context.MODE_PRIVATE);
	            	// User position saved under lox and loy in "user_location"; an empty string
	            	// means it was never stored.
	            	final String lox=userInfo.getString("lox", "");
	            	final String loy=userInfo.getString("loy", "");

	            	if(companyDetailBean.getAddress().length()!=0){
	            		// Geocoding runs asynchronously, so its result and the MainActivity
	            		// message in onGeocodeSearched come after this method returns.
	            		getLatlon(companyDetailBean.getAddress());
	            		
	            	}
	            	// With a stored user position, MainActivity handles the route through
	            	// BTNLOGIN_DYAPOI_ONE. Without one, a toast is shown and the company map page
	            	// loads in pane 25 instead.
	            	if(lox.length()!=0&&loy.length()!=0){
	            		Message msg = MainActivity.mainHandler.obtainMessage();
	                    msg.what = MainActivity.BTNLOGIN_DYAPOI_ONE;
	                    MainActivity.mainHandler.sendMessage(msg);
	            	}else{
	            		ToastUtil.show(mContext, "定位失败!无法获取路线!");
	            		companyMapURL=companyMapURL_1+companyDetailBean.getId();
	  					mapView.loadMap(companyMapURL);
	  					changeDesignView.setCurrentDesignView(25);
	                    changeDesignView.changeDesignView(25);
	                    animation.startChangeAnimationForMap(beforeview, changeDesignView.getCurrentDesignView());
	            	}
	            	
 					break;
 			case R.id.tv_company_phone:
 				if(tv_company_phone.getText()!=null){
					// ACTION_CALL dials at once instead of opening the dialer, which on Android
					// needs the CALL_PHONE permission.
					Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+tv_company_phone.getText().toString().trim()));
					mContext.startActivity(intent); 
				}
  				break;
 			case R.id.tv_company_website:
 				if(tv_company_website.getText()!=null){
					if(URLUtil.isNetworkUrl(tv_company_website.getText().toString().trim())){
						Uri uri = Uri.parse(tv_company_website.getText().toString().trim()); 
						Intent it = new Intent(Intent.ACTION_VIEW, uri); 
						mContext.startActivity(it);
					}else{
						if(!tv_company_website.getText().toString().trim().startsWith("http:")){
							Uri uri = Uri.parse("http://"+tv_company_website.getText().toString().trim()); 
							Intent it = new Intent(Intent.ACTION_VIEW, uri); 
							mContext.startActivity(it);
						}
						
					}
				}
 				break;
 			case R.id.btn_company_introduce:
 				// Each tab button sets the highlight index 0, 1 or 2 and company code 60, 61 or
 				// 62, then animates from the previous company section.
 				currentBtnBg = 0;
				changeButtonBackground.changeButtonBackground(currentBtnBg);
				this.changeCompany.setCurrentCompany(60);
				this.changeCompany.changeCompanyView(60);
				animation_company.startChangeAnimationForMap(beforeCompany, changeCompany.getCurrentCompany());
				break;
			case R.id.btn_company_produce:
 				currentBtnBg = 1;
 				// Makes the list not focusable before it is shown in its tab.
 				listview_company_procenter.setFocusable(false);
				changeButtonBackground.changeButtonBackground(currentBtnBg);
				this.changeCompany.setCurrentCompany(61);
				this.changeCompany.changeCompanyView(61);
				animation_company.startChangeAnimationForMap(beforeCompany, changeCompany.getCurrentCompany());
				break;
			case R.id.btn_company_qg:
 				currentBtnBg = 2;
 				listview_company_issueinfor.setFocusable(false);
				changeButtonBackground.changeButtonBackground(currentBtnBg);
				this.changeCompany.setCurrentCompany(62);
				this.changeCompany.changeCompanyView(62);
				animation_company.startChangeAnimationForMap(beforeCompany, changeCompany.getCurrentCompany());
				break;
			
			case R.id.tv_produce_detail_companyname:
				companyChangeListener.returnCompanyProduce();
				break;
			case R.id.btn_prodetail_comment://我要评论
				// Opens the comment pane, code 24, from the product detail pane and shows the back
				// button.
				showRevertButton();
 				changeDesignView.setCurrentDesignView(24);	
	            changeDesignView.changeDesignView(24);
 				animation.startChangeAnimationForMap(beforeview, changeDesignView.getCurrentDesignView());
 				break;
			case R.id.btn_search_inside_search_1://搜索按钮
				// Blank or whitespace-only input only shows a toast. Otherwise the untrimmed text
				// is UTF-8 encoded into s= and the current guide id into t=.
				if (!edit_search_inside_merchant.getText().toString().trim().equals("")) {
					try {
						merchant_searchURL=merchant_searchURL_1+URLEncoder.encode(edit_search_inside_merchant.getText().toString(),"utf8")+"&t="+currentGuideId;
						// The result replaces the merchant list in the existing adapter, so it
						// relies on the first list load having created that adapter.
						addDataToView(DesignView.ACTION_GETDATA_SEARCH, merchant_searchURL);
					} catch (UnsupportedEncodingException e) {
 						e.printStackTrace();
					}
					
				} else {
					Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case R.id.btn_logo_revert:
				// Back navigation depends on the current view code: company 21 returns to the list
				// 20 and hides the back button; product 23 and hiring 22 are handled by
				// companyChangeListener; map 25 returns to company 21. Code 24 has no branch here.
				if(changeDesignView.getCurrentDesignView()==21){
 					disRevertButton();
 					changeDesignView.setCurrentDesignView(20);
					changeDesignView.changeDesignView(20);
					animation.startChangeAnimationForMap(beforeview, changeDesignView.getCurrentDesignView());
				}else if(changeDesignView.getCurrentDesignView()==23){
					companyChangeListener.returnCompanyProduce();
				}else if (changeDesignView.getCurrentDesignView()==22){
					companyChangeListener.returnCompanyTobuy();
				}else if(changeDesignView.getCurrentDesignView()==25){
					changeDesignView.setCurrentDesignView(21);
					changeDesignView.changeDesignView(21);
					animation.startChangeAnimationForMap(beforeview, changeDesignView.getCurrentDesignView());
				}
 				break;
			}
	}
	/**
	 * 描述:跳转至浏览器视图，显示退出图标
	 */
	public void showRevertButton(){
		// Asks MainActivity's handler to show the back icon; the icon belongs to the host, not to
		// this layout.
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	/**
	 * 描述:隐藏退出图标
	 */
	public void disRevertButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}
	/**
	 * 描述:自定义消息回调传输
	 * @param what 消息标志
	 */
	public void sendHandlerMessage(int what) {
		// Safe to call from worker threads because it only posts; DesignHandler also calls it on
		// itself, which queues the progress hide after the current message.
		Message msg = designHandler.obtainMessage();
		msg.what = what;
		designHandler.sendMessage(msg);
	}
	
	/**
 	 * 改变视图类
 	 */
	public class ChangeDesignView {
		/**
		 * setCurrentDesignView only records the code, while changeDesignView only changes
		 * visibility; callers use both so the recorded code and the visible pane match.
		 */
		int currentDesignView;

		public void setCurrentDesignView(int currentDesignView) {
			this.currentDesignView = currentDesignView;
		}

		public int getCurrentDesignView() {
			return currentDesignView;
		}

		public void changeDesignView(int currentDesignview) {
			// Each case touches only the panes it names; panes it does not name keep whatever
			// visibility they had before.
			switch (currentDesignview) {
			case 20:
				layout_design_content.setVisibility(View.VISIBLE);
   				layout_design_company.setVisibility(View.GONE);
   				layout_design_map.setVisibility(View.GONE);
				break;
			case 21:
				layout_design_content.setVisibility(View.GONE);
				layout_design_prodetail.setVisibility(View.GONE);
				layout_design_tobuydetail.setVisibility(View.GONE);
				layout_design_company.setVisibility(View.VISIBLE);
				layout_design_map.setVisibility(View.GONE);
 				break;
			case 22:
	   			layout_design_company.setVisibility(View.GONE);
				layout_design_comment.setVisibility(View.GONE);
				layout_design_tobuydetail.setVisibility(View.VISIBLE);
 				break;
			case 23:
   				layout_design_company.setVisibility(View.GONE);
   				layout_design_comment.setVisibility(View.GONE);
   				layout_design_prodetail.setVisibility(View.VISIBLE);
 				break;
			case 24:
		   		layout_design_prodetail.setVisibility(View.GONE);
				layout_design_tobuydetail.setVisibility(View.GONE);
				layout_design_comment.setVisibility(View.VISIBLE);
 				break;	
			case 25:
		   		layout_design_content.setVisibility(View.GONE);
		   		layout_design_prodetail.setVisibility(View.GONE);
		   		layout_design_tobuydetail.setVisibility(View.GONE);
		   		layout_design_company.setVisibility(View.GONE);
				layout_design_map.setVisibility(View.VISIBLE);
 				break;	
			}
		}

	}
	/**
	 * 商家详细版面切换类
	 */
	public class ChangeCompany {
		/**
		 * Records the selected company tab code 60, 61 or 62; as with ChangeDesignView, recording
		 * and showing are separate calls.
		 */
		int currentCompanyView;

		public void setCurrentCompany(int currentCompanyView) {
			this.currentCompanyView = currentCompanyView;
		}

		public int getCurrentCompany() {
			return currentCompanyView;
		}

		public void changeCompanyView(int currentCompany) {
			// Each case leaves exactly one of the three company sections visible; any other code
			// changes nothing.
			switch (currentCompany) {
			case 60:
				layout_company_information.setVisibility(View.VISIBLE);
				layout_company_procenter.setVisibility(View.GONE);
				layout_company_issueinfor.setVisibility(View.GONE);
				break;
			case 61:
					layout_company_information.setVisibility(View.GONE);
					layout_company_issueinfor.setVisibility(View.GONE);
					layout_company_procenter.setVisibility(View.VISIBLE);
  				break;
			case 62:
					layout_company_information.setVisibility(View.GONE);
					layout_company_procenter.setVisibility(View.GONE);
					layout_company_issueinfor.setVisibility(View.VISIBLE);
					break;
			}
		}
	}
	/**
	 * @explain
	 * 设置商家页面切换回调
	 */
	public void setCompanyChangeListener(CompanyChangeListener companyChangeListener) {
		// Must be set before product or hiring rows are tapped or the back button is used on those
		// panes, since those paths call it.
		this.companyChangeListener = companyChangeListener;
	}
	/**
 	 * 描述:浏览器添加详细商家数据方法
 	 * 
 	 */
	public void addDataToCompanyDetail(CompanyDetailBean companyDetailBean) {
		// Runs on the handler's thread. It fills the whole company pane from the bean and builds
		// new adapters for both detail lists each time.
		TextView tv_company_detail_title = (TextView) layout_design_company.findViewById(R.id.tv_company_name);
		TextView tv_company_detail_address = (TextView) layout_design_company.findViewById(R.id.tv_company_address);
		TextView tv_company_detail_phone = (TextView) layout_design_company.findViewById(R.id.tv_company_phone);
		TextView tv_company_detail_website = (TextView) layout_design_company.findViewById(R.id.tv_company_website);
		ImageView image_company_vip = (ImageView) layout_design_company.findViewById(R.id.image_company_vip);
		ImageView imageView_company_detail_portrait = (ImageView) layout_design_company.findViewById(R.id.image_company_portrait);
		TextView tv_company_detail_abstract = (TextView) layout_design_company.findViewById(R.id.tv_company_information_content);
		List<NewTradeListItemBean> list_newTradeListItemBeans = new ArrayList<NewTradeListItemBean>();
		// Copies each product entry into the list item type that ContentPageAdapter takes; hiring
		// entries are copied the same way below for NewTobuyListAdapter.
		List<CompanyDetailBean.PmthumbBean> list_pmthumbBeans = companyDetailBean.getPmthumb();
		for (int j = 0; j < list_pmthumbBeans.size(); j++) {
			NewTradeListItemBean newTradeListItemBean = new NewTradeListItemBean();
			newTradeListItemBean.setId(list_pmthumbBeans.get(j).getId());
			newTradeListItemBean.setThumbnail(list_pmthumbBeans.get(j).getThumbnail());
			newTradeListItemBean.setTitle(list_pmthumbBeans.get(j).getTitle());
			newTradeListItemBean.setPrice(list_pmthumbBeans.get(j).getPrice());
			newTradeListItemBean.setDigest(list_pmthumbBeans.get(j).getDigest());
			list_newTradeListItemBeans.add(newTradeListItemBean);
		}
		List<NewTobuyListItemBean> list_newTobuyListItemBeans = new ArrayList<NewTobuyListItemBean>();
		List<CompanyDetailBean.PmbuyBean> list_pmbuyBeans = companyDetailBean.getPmbuy();
		for (int j = 0; j < list_pmbuyBeans.size(); j++) {
			NewTobuyListItemBean newTobuyListItemBean = new NewTobuyListItemBean();
			newTobuyListItemBean.setTitle(list_pmbuyBeans.get(j).getTitle());
			newTobuyListItemBean.setId(list_pmbuyBeans.get(j).getId());
			newTobuyListItemBean.setTel(list_pmbuyBeans.get(j).getTel());
			newTobuyListItemBean.setContact(list_pmbuyBeans.get(j).getContact());
			list_newTobuyListItemBeans.add(newTobuyListItemBean);
		}
		contentPageAdapter=new ContentPageAdapter(mContext, list_newTradeListItemBeans);
		newTobuyListAdapter=new NewTobuyListAdapter(mContext, list_newTobuyListItemBeans);
		listview_company_procenter.setAdapter(contentPageAdapter);
		listview_company_issueinfor.setAdapter(newTobuyListAdapter);
		tv_company_detail_title.setText(companyDetailBean.getCompany());
		tv_company_detail_address.setText(companyDetailBean.getAddress());
		tv_company_detail_phone.setText(companyDetailBean.getTel());
		tv_company_detail_website.setText(companyDetailBean.getWebsite());
		tv_company_detail_abstract.setText(companyDetailBean.getAbstracts());
		// The VIP badge shows only when getAvip() returns 99; any other value hides it.
		if (companyDetailBean.getAvip() == 99) {
			image_company_vip.setVisibility(View.VISIBLE);
		} else {
			image_company_vip.setVisibility(View.GONE);
		}
		// The listener is removed while setting the stored score, so filling the pane does not
		// call onRatingChanged and send a score to the server.
		ratingBar_company_detail.setOnRatingBarChangeListener(null);
		ratingBar_company_detail.setRating(companyDetailBean.getScore());
		ratingBar_company_detail.setOnRatingBarChangeListener(this);

		AsynImageLoader asynImageLoader = new AsynImageLoader();
		if (companyDetailBean.getThumbnail() != null) {
			// Loads the portrait in the background with photo_null as placeholder; with no
			// thumbnail the image is cleared so the previous merchant's portrait does not remain.
			asynImageLoader.showImageAsyn( imageView_company_detail_portrait,companyDetailBean.getThumbnail(), R.drawable.photo_null);
		} else {
			imageView_company_detail_portrait.setImageBitmap(null);
		}

	}/**
 	 * 描述:刷新商家作业和招聘列表
 	 * 
 	 */
	public void addDataToCompanyDetailtwo(CompanyDetailBean companyDetailBean) {
		// Rebuilds only the product and hiring lists from a longer page of the same merchant; the
		// header fields keep their values.
		List<NewTradeListItemBean> list_newTradeListItemBeans = new ArrayList<NewTradeListItemBean>();
		List<CompanyDetailBean.PmthumbBean> list_pmthumbBeans = companyDetailBean.getPmthumb();
		for (int j = 0; j < list_pmthumbBeans.size(); j++) {
			NewTradeListItemBean newTradeListItemBean = new NewTradeListItemBean();
			newTradeListItemBean.setId(list_pmthumbBeans.get(j).getId());
			newTradeListItemBean.setThumbnail(list_pmthumbBeans.get(j).getThumbnail());
			newTradeListItemBean.setTitle(list_pmthumbBeans.get(j).getTitle());
			newTradeListItemBean.setPrice(list_pmthumbBeans.get(j).getPrice());
			newTradeListItemBean.setDigest(list_pmthumbBeans.get(j).getDigest());
			list_newTradeListItemBeans.add(newTradeListItemBean);
		}
		List<NewTobuyListItemBean> list_newTobuyListItemBeans = new ArrayList<NewTobuyListItemBean>();
		List<CompanyDetailBean.PmbuyBean> list_pmbuyBeans = companyDetailBean.getPmbuy();
		for (int j = 0; j < list_pmbuyBeans.size(); j++) {
			NewTobuyListItemBean newTobuyListItemBean = new NewTobuyListItemBean();
			newTobuyListItemBean.setTitle(list_pmbuyBeans.get(j).getTitle());
			newTobuyListItemBean.setId(list_pmbuyBeans.get(j).getId());
			newTobuyListItemBean.setTel(list_pmbuyBeans.get(j).getTel());
			newTobuyListItemBean.setContact(list_pmbuyBeans.get(j).getContact());
			list_newTobuyListItemBeans.add(newTobuyListItemBean);
		}
		contentPageAdapter=new ContentPageAdapter(mContext, list_newTradeListItemBeans);
		newTobuyListAdapter=new NewTobuyListAdapter(mContext, list_newTobuyListItemBeans);
		listview_company_procenter.setAdapter(contentPageAdapter);
		listview_company_issueinfor.setAdapter(newTobuyListAdapter);

	}
	@Override
	public void onRatingChanged(RatingBar arg0, float arg1, boolean arg2) {
		// A score is sent only when MainActivity.loginMD5Code is set. The URL carries the company
		// id, that code and the float score, for example "&score=3.5".
		if (MainActivity.loginMD5Code != null) {
			pingfenURL=pingfenURL_1+companyDetailBean.getId()+"&we="+MainActivity.loginMD5Code+"&score="+arg1;
			addDataToView(ACTION_GETDATA_PINGFEN, pingfenURL);
			ratingBar_company_detail.setRating(arg1);
		} else {
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	
	public class DesignViewRunnable implements Runnable {
		private int dowhat;
		private String dataurl = null;

		/**
		 * A null reloadData leaves dataurl null, so no main fetch is made; the guide-bar branch
		 * fetches merchantGuideURL itself.
		 */
		public DesignViewRunnable(int dowhat,String reloadData) {
			this.dowhat = dowhat;
			if(reloadData!=null){
				dataurl = reloadData;
			}
		}

		@Override
		public void run() {
			// Gives this worker thread its own Looper so the Toasts in the rating branch and the
			// delayed Handler below can run here.
			Looper.prepare();
			String getDataResult = null;
			String result = null;
			// Shown before the fetch; every path below ends in a hide, either in a branch or in
			// the null check after the switch.
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			if (dataurl != null) {
				try {
					// An IOException leaves getDataResult null, which the branches treat as
					// failure.
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			JSONObject jsonObject = null;
			switch (dowhat) {
			case ACTION_GETDATA_GUIDEBAR:
				try {
					if(merchantGuideURL!=null){
 						try {
							result=getDateFromHttp.obtainData(merchantGuideURL); 
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				// A null result falls through to the hide check after the switch. An empty parsed
				// list hides the progress here without building any buttons.
				if (result != null) {
					list_merchantGuideBar = parseDate.parseMerChantGuideBarItems(result);
					if (list_merchantGuideBar.size() != 0) {
						// Sets the first merchant list URL to the first guide id;
						// MSG_ADDDATA_GUIDEBAR then loads it.
						merchantListURL=merchantListURL_1+list_merchantGuideBar.get(0).getId();
 					    text_btn = new String[list_merchantGuideBar.size()];
						for (int i = 0; i < list_merchantGuideBar.size(); i++) {
							text_btn[i] = list_merchantGuideBar.get(i).getTitle();
						}
						sendHandlerMessage(MSG_ADDDATA_GUIDEBAR);
					} else {
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}
				}
				} catch (Exception e) {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_ADDDATA_MERCHANTLIST:
				result = getDataResult;
				if (result != null) {
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);
					count_list_merchant = list_merchMerchantListItem.size();
					sendHandlerMessage(MSG_ADDDATA_MERCHANTLIST);
				}
				break;
			case ACTION_UPDATA_MERCHANTLIST:
				result = getDataResult;
				if (result != null) {
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);
					// Keeps the previous count, so the counts before and after a page of more rows
					// can be compared.
					count_list_merchant_before = count_list_merchant;
					count_list_merchant = list_merchMerchantListItem.size();
					sendHandlerMessage(MSG_UPDATA_MERCHANTLIST);
				}
				break;
			case ACTION_GETDATA_SEARCH:
				result = getDataResult;
				if (result != null) {
					// Search results replace the list but leave the counts unchanged.
					list_merchMerchantListItem = parseDate.parseMerchantListItem(result);
					sendHandlerMessage(MSG_UPDATA_MERCHANTLIST);
				}
				break;
			case ACTION_ADDDATA_COMPANYDETAIL:
				result = getDataResult;
				if (result != null) {
					companyDetailBean = parseDate.parseCompanyDetailBean(result );
					sendHandlerMessage(MSG_ADDDATA_COMPANYDETAIL);
				}
				break;
			case REMOTE_ACTION_ADDDATA_COMPANYDETAIL:
				result = getDataResult;
				if (result != null) {
					companyDetailBean = parseDate.parseCompanyDetailBean(result);
					sendHandlerMessage(MSG_REMOTE_ADDDATA_COMPANYDETAIL);
				}
				break;
			case ACTION_GETDATA_PINGFEN:
				result = getDataResult;
				if (result != null) {
					try {
						jsonObject = new JSONObject(result);
						// Reads "returns" and the "massage" key; if either is missing,
						// JSONException skips both toasts. "ok" and "false" each show a toast; any
						// other value shows none.
						String returns = jsonObject.getString("returns");
						jsonObject.getString("massage");
						if (returns.equals("ok")) {
							Toast.makeText(mContext, "评分成功！", Toast.LENGTH_SHORT).show();
						} else if (returns.equals("false")) {
							Toast.makeText(mContext, "评分失败！", Toast.LENGTH_SHORT).show();	
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_UPDATA_MERCHANTLIST_COLUMN:
				result = getDataResult;
				if (result != null) {
					list_merchMerchantCOLUMNItem = parseDate.parseMerchantCOLUMNItem(result);
					count_COLUMN_merchant_before = count_COLUMN_merchant;
					count_COLUMN_merchant = list_merchMerchantCOLUMNItem.size();
					sendHandlerMessage(MSG_ADDDATA_MERCHANTLIST_COLUMN);
				}
				break;
			case ACTION_ADDDATA_COMPANYDETAIL_TWO:
				result = getDataResult;
				if (result != null) {
					companyDetailBean = parseDate.parseCompanyDetailBean(result );
					sendHandlerMessage(MSG_ADDDATA_COMPANYDETAIL_TWO);
				}
				break;
			}
			// Covers every branch whose fetch gave no result, for example a network failure, so
			// the progress pane does not stay visible.
			if (result == null) {// 请求失败时隐藏Progress
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
			}
			// Keeps the thread's Looper alive for 4 seconds so any Toast can show, then quits it;
			// the task is posted before loop() starts so it is already queued.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			Looper.loop();
		}

	}
	

	public class DesignHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread that built DesignView and applies the fields the worker wrote
			// before sending each code.
			switch (msg.what) {
			case MSG_PROGRESSAPPEAR:
				layout_design_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
 				layout_design_progress.setVisibility(View.GONE);
 				break;
			case MSG_ADDDATA_MERCHANTLIST:
				// A new adapter is made only on the first load; later list updates use
				// MSG_UPDATA_MERCHANTLIST and need this adapter to exist.
				merchantListAdapter = new MerchantListAdapter(mContext,
						list_merchMerchantListItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				listView_design_content.setAdapter(merchantListAdapter);
 				break;
			case MSG_UPDATA_MERCHANTLIST:
				// Swaps the data into the existing adapter and refreshes it in place, which keeps
				// the header and footer attached.
				merchantListAdapter.setMerchantList(list_merchMerchantListItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				merchantListAdapter.notifyDataSetChanged();
				break;
			case MSG_ADDDATA_MERCHANTLIST_COLUMN:
				merchantCOLUMNAdapter = new MerchantCOLUMNAdapter(mContext,
						list_merchMerchantCOLUMNItem);
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				listView_design_content_one.setAdapter(merchantCOLUMNAdapter);
 				break;
			case MSG_ADDDATA_COMPANYDETAIL:
				// Fills the pane, then shows pane 21 and animates from the list 20; the info tab
				// 60 and its button highlight are selected each time a merchant is opened.
				addDataToCompanyDetail(companyDetailBean);
				showRevertButton();
 				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				changeDesignView.setCurrentDesignView(21);
				changeDesignView.changeDesignView(21);
				changeButtonBackground.changeButtonBackground(0);
				animation.startChangeAnimationForMap(20, 21);
				changeCompany.setCurrentCompany(60);
				changeCompany.changeCompanyView(60);
			    break;
			case MSG_ADDDATA_COMPANYDETAIL_TWO:
			    addDataToCompanyDetailtwo(companyDetailBean);
				showRevertButton();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
  				break;
			case MSG_REMOTE_ADDDATA_COMPANYDETAIL:
				// Stores the id from the response, so the detail footers page this merchant even
				// though it was not picked from the list.
				merchantDetailURLid=companyDetailBean.getId();
				addDataToCompanyDetail(companyDetailBean);
				showRevertButton();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				changeDesignView.setCurrentDesignView(21);
				changeDesignView.changeDesignView(21);
				changeCompany.setCurrentCompany(60);
				changeCompany.changeCompanyView(60);
				// Runs the info-tab click path to reset the tab highlight and animate to section
				// 60.
				onClick(btn_company_introduce);
 				break;
			case MSG_ADDDATA_GUIDEBAR:
				createDesignGuideBar();
				// The first merchant list load waits for the guide bar, since merchantListURL
				// needs the first guide id.
				addDataToView(ACTION_ADDDATA_MERCHANTLIST, merchantListURL);
				break;
			case JUMPTOMORECONTENTFIVE:
				// Uses MainActivity.loginptsId when set and falls back to MainActivity.loginId
				// otherwise.
				if (MainActivity.loginptsId == null) {
					merchantDetailURL=merchantDetailURL_1+MainActivity.loginId;
				} else {
					merchantDetailURL=merchantDetailURL_1+MainActivity.loginptsId;
				}
				addDataToView(REMOTE_ACTION_ADDDATA_COMPANYDETAIL, merchantDetailURL);
  		        listview_company_procenter.setOnItemClickListener(designListOnItemClickListener);
				listview_company_issueinfor.setOnItemClickListener(designListOnItemClickListener);
				tv_company_map.setOnClickListener(DesignView.this);
 				break;
			
			}
		}
	}
}
