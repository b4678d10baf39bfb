/*
 * Builds and runs the home screen from one inflated layout: a swipeable poster carousel, a grid of
 * small posters, a feed of index news items, a bar of category buttons, news and column lists, a
 * news detail WebView and a comment page, switched by visibility. Each user action or startup step
 * calls addDataToView, which starts a HomeRunnable thread. That thread fetches a URL, parses it
 * into the shared list fields and posts a message code to HomeHandler, which fills adapters and
 * views on the thread that built this object. The current page is a number in changHomeView (10
 * home, 11 list, 12 detail, 13 comment), and the same numbers key layoutMap so ChangeAnimation can
 * animate between pages. The login and revert buttons belong to MainActivity and are shown or
 * hidden by messages to MainActivity.mainHandler.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.adapter.ColumnPageNewsAdapter;
import pts.PhoneGap.namespace_2410.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_2410.adapter.ContentPageNewsAdapter;
import pts.PhoneGap.namespace_2410.adapter.HomeGridViewAdapter;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.GetDateFromNative;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.CommentItemBean;
import pts.PhoneGap.namespace_2410.model.GuideLineFirstBean;
import pts.PhoneGap.namespace_2410.model.NewsCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewsContentDetailBean;
import pts.PhoneGap.namespace_2410.model.NewsListItemBean;
import pts.PhoneGap.namespace_2410.model.PosterBean;
import pts.PhoneGap.namespace_2410.model.PosterBeantwo;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_2410.porter.SearchChangeToListener;
import pts.PhoneGap.namespace_2410.porter.SmallPosterChangeToListener;

/**
 * Receives clicks for its own buttons and the carousel, and passes touches on the carousel to
 * mGestureDetector, which calls back onDown, onFling and onSingleTapUp on this same object.
 */
public class HomeView implements OnClickListener, OnGestureListener, OnTouchListener{
	
	//Context+++++++++++++++++++++++++++++++++++++++++++++++++
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Holds the page number; click handlers read it to decide where a revert click goes and
	 * whether a loaded list should also animate from home to list.
	 */
	public changeHomeView changHomeView;
	/**
	 * Built in the constructor with this object as listener; onTouch feeds it every touch event
	 * that reaches viewFlipper_home.
	 */
	GestureDetector mGestureDetector;
    /**
     * Page number captured at the start of each onClick, before any branch changes the page, so
     * transitions animate from the page the user actually left.
     */
    private int beforeView;
    
	/*
	 *****************************Home上的按钮+++++++++++++++++++++++++++++++++++
	 */
	private LinearLayout homeView;
	/**
	 * Top button area; hidden on the detail and comment pages and shown on home and list pages.
	 */
	private FrameLayout layout_home_upbtns;//首页上面的按钮Layout
	private FrameLayout layout_home_content;//首页的主页面Layout
	private FrameLayout layout_home_contentpage;//首页的第二页Layout 新闻列表

	/**
	 * Panel holding the column list (listview_contentpageone); toggled against
	 * layout_home_contentpagetwo so only one of the two panels shows.
	 */
	private FrameLayout layout_home_contentpageone;
	/**
	 * Panel holding the plain news list; shown for searches and for categories whose getCation()
	 * is 0.
	 */
	private FrameLayout layout_home_contentpagetwo;
	/**
	 * Keys 10 to 13 are the same page numbers changeHomeview uses, plus 63 and 64 for the two list
	 * panels; ChangeAnimation looks layouts up by these keys when animating from one number to
	 * another.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;//把所有的Layout存进Map中方便Animation动画
	private ChangeAnimation animation; //动画类
	
	private FrameLayout layout_home_newsdetail;//首页的新闻的内容Layout
	private FrameLayout layout_home_comment;//首页的评论Layout
	private FrameLayout layout_home_progress;//数据没返回时的读取页面
	
	//按钮+++++++++++++++++++++++++++++++++++++++++++++++++++++
	private LinearLayout layout_btnbar_inside;//首页第一页面上的按钮
	private ChangeButtonBackground changeButtonBackground;
	/**
	 * Category titles in the same order as list_guideLineFirstBeans; it stays null until guide
	 * data arrives, and changeHomeview(10) checks that null to know whether the bar has been
	 * built.
	 */
	private String[] text_btn;//按钮文字
	private Button[] btnArray;
	private int currentButton = 0;//当前按钮
	/**
	 * The "全部" button, child 0 of layout_btnbar_inside with id 100; it returns to the home page.
	 */
	private Button btn_guidebar_first;
	//读取到的导航文字与ID+++++++++++++++++++++++++++++++++
	private List<GuideLineFirstBean> list_guideLineFirstBeans = null;
	/**
	 * Each list below is replaced as a whole by HomeRunnable on a worker thread and read
	 * afterwards by HomeHandler and the click listeners.
	 */
	private List<SpinnerAreaBean> list_guideLineFirstBeansindex = null;
	private List<NewsListItemBean> list_newsListItemBeans = null;
	private List<NewsCOLUMNItemBean> list_newsCOLUMNItemBeans = null;
	private NewsContentDetailBean newsContentDetailBean = null;
	private List<PosterBean> list_posterBeans = null;
	private List<PosterBeantwo> list_posterBeanstwo = null;
	private List<PosterBean> list_smallPosterBeans = null;
	private List<CommentItemBean> list_commentItemBeans = null;
	
	/*
	 ********************************首页主页面+++++++++++++++++++++++++++++++++++
	 */
	private ViewFlipper viewFlipper_home;//首页轮播控件
	/**
	 * Row of dot images under the carousel, one per poster, with the highlighted dot tracked by
	 * curPointPosition.
	 */
	private LinearLayout viewflipper_point_linear;
	private GridView gridView_home;//GridView 导航
	private HomeGridViewAdapter homeGridViewAdapter;
	
	
	private LinearLayout gridview_news;//GridView 内容
	private LinearLayout gridview_news_mo;//GridView 更多内容
	/**
	 * Running id given to each feed item appended to gridview_news; it grows by one per item so
	 * ids from later pages do not collide with earlier ones.
	 */
	private int newsItemViewId =0;  //新闻条目的id
	
	/*
	 ******************************首页第二页面新闻列表页面+++++++++++++++++++++++++++++++++
	 */
	private LinearLayout layout_index_one;
	/**
	 * Second index panel; the revert click in state 14 slides it out and layout_index_one back in.
	 */
	private LinearLayout layout_index_two;
	
	/**
	 * Load-more footer of the news list; each click requests a larger first page for
	 * currentNewsId.
	 */
	private LinearLayout layout_list_footer_news;//加载更多按钮
	private LinearLayout layout_searchbar_newslist;
	private Button btn_searchbar_inside_newslist;//新闻列表的搜索按钮
	private EditText edit_searchbar_inside_newslist;//新闻列表的搜索框
	
	private ListView listview_contentpageone;
	private ListView listview_contentpagetwo;
	private ListView listview_contentpagetherr;
	private ListView listview_contentpagefour;
	
	private LinearLayout layout_list_footer_index;//加载更多按钮
	private ListView listview_home_contentpage;//新闻列表
	private ContentPageAdapter contentPageAdapter;//新闻列表Adapter
	private ContentPageNewsAdapter contentPageNewsAdapter = null;
	private ColumnPageNewsAdapter columnPageAdapter;
	private ColumnPageNewsAdapter columnPageNewsAdapter = null;
	
	/**
	 * Read in ACTION_GETDATA_INDEX_NEWS_MC: value 0 routes a refreshed list to
	 * MSG_UPDATA_GUIDENEWSLIST_INDEX, any other value to MSG_UPDATA_GUIDENEWSLIST.
	 */
	private int newsListRefreshMode = 0;
	/**
	 * Set to 1 when a detail page is opened from the home feed and to 0 when it is opened from the
	 * news list; the revert click uses it to choose between the home page and the list.
	 */
	private int newsDetailFromIndex = 0;
	/*
	 ******************************首页点击评论按钮评论内容页面+++++++++++++++++++++++++++++++++
	 */
	private Button btn_newsdetail_comment;//新闻内容评论按钮
	private LinearLayout layout_comment_content;//评论Layout
	private Button btn_comment_submit;//评论提交按钮
	private EditText edit_comment_content;//评论内容
	
	/*
	 ********************************首页新闻内容+++++++++++++++++++++++++
	 */
	private FrameLayout layout_news_detail_progress;//新闻内容进度条Layout
	/**
	 * Detail WebView; addDataToNewsContent loads an article page into it by id.
	 */
	private WebView webView_news_detail_content;//新闻内容WevView
	private WebView webview_index_detail_content;//顶部内容WevView
	
	/*
	 ********************************首页搜索内容新闻内容+++++++++++++++++++++++++
	 */
	private Button btn_searchbar_inside_search;//首页的搜索按钮
	private EditText edit_searchbar_inside;//首页的搜索框
	private boolean isSearching = false;
	
	/*
	 ********************************各个过度动画+++++++++++++++++++++++++
	 */
	private Animation myAnimation_left_in;//进入的左移动画
	private Animation myAnimation_left_out;//出去的左移动画
	private Animation myAnimation_right_in;//进入的右移动画
	private Animation myAnimation_right_out;//出去的右移动画
	
	//Handler数据+++++++++++++++++++++++++++++++++++++++++++++++++++++
	public static final int MSG_SETTEXT_GUIDELINE = 150;//设置导航文字
	public static final int MSG_PROGRESSAPPEAR = 151;//进度条出现
	public static final int MSG_PROGRESSDISAPPEAR=152;//进度条消失
	
	public static final int MSG_ADDDATA_GUIDENEWSLIST = 153;//添加数据进新闻列表
	public static final int MSG_ADDDATA_GUIDENEWSCONTENT=154;//添加数据新闻内容
	public static final int MSG_ADDDATA_POSTER =155;//添加数据海报到ViewFlipper中
	public static final int MSG_UPDATA_GUIDENEWSLIST = 156;//更新数据,加载更多数据
	public static final int REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT=157;//添加数据新闻内容
	public static final int REMOTE_GETDATA_GUIDENEWSDETAIL=158;//获取数据新闻内容
	public static final int MSG_ADDDATA_COMMENTCONTENT=159;//显示评论内容列表
	public static final int MSG_ADDDATA_SMALLPOSTER=160;//显示小海报
	public static final int MSG_ADDDATA_SMALLPOSTER_MO=1600;//显示更多小海报
	public static final int ACTION_GETDATA_INDEX=161;//获取首页栏目数据
	public static final int ACTION_GETDATA_INDEX_NEWS=162;//添加首页新闻条目
	public static final int ACTION_GETDATA_INDEX_NEWS_MO=1620;//添加更多首页新闻条目
	public static final int ACTION_GETDATA_INDEX_NEWS_MC = 1630;
	//Action数据+++++++++++++++++++++++++++++++++++++++++++++++++++++
	public static final int ACTION_GETDATA_GUIDELINE=100;//获取数据列表导航
	public static final int ACTION_GETDATE_GUIDENEWSLIST=101;//获取新闻列表数据
	public static final int ACTION_GETDATE_GUIDENEWSDETAIL=102;//获取新闻内容数据
	public static final int ACTION_GETDATA_POSTER=103;//获取海报数据
	public static final int ACTION_GETDATA_SEARCH=104;//获取搜索数据
	public static final int ACTION_UPDATA_GUIDENEWSLIST=105;//获取newslist数据
	public static final int ACTION_SENDDATA_COMMENT=106;//发送评论内容
	public static final int ACTION_GETDATA_COMMENTCONTENT=107;//获取评论内容
	public static final int ACTION_GETDATA_SMALLPOSTER=108;//获取小海报数据
	public static final int ACTION_GETDATA_SMALLPOSTER_MO=1080;//获取更多小海报数据
	public static final int ACTION_GETDATA_SEARCH_NEWSLIST=109;//获取newslist数据
	public static final int MSG_ADDDATA_GUIDENEWSLIST_COLUMN=1530;
	public static final int MSG_UPDATA_GUIDENEWSLIST_COLUMN=1560;
	public static final int ACTION_UPDATA_GUIDENEWSLIST_COLUMN=1050;
	public static final int ACTION_GETDATE_GUIDENEWSLIST_COLUMN=1010;
	public static final int MSG_UPDATA_GUIDENEWSLIST_INDEX=1561;
	
	
	//Class+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	private GetDateFromNative getDateFromNative;//获取资源中数据
	/**
	 * Performs every network read in HomeRunnable; an IOException from it is printed and leaves
	 * the result null.
	 */
	private GetDateFromHttp getDateFromHttp;//获取服务器网络数据
	private ParseDate parseDate;//解析数据
	/**
	 * Created in the constructor, so it is bound to the Looper of the thread that built HomeView;
	 * every view change from a worker thread goes through it.
	 */
	private HomeHandler homeHandler;
	
	private AsynImageLoader asynImageLoader;//下载图片
	
	//ListView
	private int firstItem_list_news;
	/**
	 * firstItem_list_news and lastItem_list_news are written nowhere in this file.
	 */
	private int lastItem_list_news;
	/**
	 * Static so other screens can read the index columns once ACTION_GETDATA_INDEX has filled it
	 * and sent its delayed notifications.
	 */
	public static List<SpinnerAreaBean> list_moreindexItem = null;
	
	
	/*
	 * Home控制
	 */
	public class changeHomeView{
		/**
		 * Set apart from changeHomeview, so callers normally call setCurrentHomeView and then
		 * changeHomeview with the same number.
		 */
		private int currentHomeView;
		public void setCurrentHomeView(int i){
			currentHomeView = i;
		}
		public int getCurrentHomeView(){
			return currentHomeView;
		}
		/**
		 * Shows the layouts for page i and hides the others; numbers without a case, such as 63,
		 * leave every view as it is.
		 */
		public void changeHomeview(int i){
			switch (i) {
			case 10:
				// The loop covers text_btn.length + 1 children, the category buttons plus "全部",
				// resets them all to the unselected background and then marks "全部" as selected.
				if(text_btn != null){//导航条已创建
				for(int ij = 0;ij<text_btn.length+1;ij++){
					layout_btnbar_inside.getChildAt(ij).setBackgroundResource(R.drawable.btn_mid_bg_2);
			    }
				btn_guidebar_first.setBackgroundResource(R.drawable.btn_mid_bg_1);
				}
				layout_home_upbtns.setVisibility(View.VISIBLE);
				layout_home_content.setVisibility(View.VISIBLE);
				layout_home_contentpage.setVisibility(View.GONE);
				
				
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.GONE);
				
				// Returning home always shows the first index panel and hides the second.
				layout_index_one.setVisibility(View.VISIBLE);
				layout_index_two.setVisibility(View.GONE);
				
				break;
			case 11:
			    layout_home_upbtns.setVisibility(View.VISIBLE);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.VISIBLE);
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.GONE);
				break;
			case 12:
				// The detail page hides the top buttons and asks MainActivity to hide its login
				// button.
				layout_home_upbtns.setVisibility(View.GONE);
				Message msg = MainActivity.mainHandler.obtainMessage();
				msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
				MainActivity.mainHandler.sendMessage(msg);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.GONE);
				layout_home_newsdetail.setVisibility(View.VISIBLE);
				layout_home_comment.setVisibility(View.GONE);
				break;
			case 13:
				layout_home_upbtns.setVisibility(View.GONE);
				layout_home_content.setVisibility(View.GONE);
				layout_home_contentpage.setVisibility(View.GONE);
				layout_home_newsdetail.setVisibility(View.GONE);
				layout_home_comment.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}
	}
	
	/**
	 * Read from string resources in the constructor and joined into every request URL.
	 */
	private String app_die = null;//业务ID
	private String app_id = null;//客户ID
	private String app_key = null;//KEY
	private String app_domain = null;//域名
	
	/*
	 * 地址
	 * 
	 */
	
	private String guideNewsListURL_1 = null; 
	/**
	 * Fields ending in _1 are URL prefixes built once in the constructor; the matching field
	 * without the suffix is the full URL, made per request by appending an id, keyword or paging
	 * values.
	 */
	private String guideIndexListURL  = null;
	private String guideNewsListURL = null;
	private String guideNewscolumnURL_1  = null;
	private String guideNewscolumnURL  = null;
	private String guideNewsDetailURL = null;
	private String guideNewsDetailURL_1= null;
	private String posterURL = null;
    private String smallPosterURL = null;
	private String searchZXURL_1 = null;
	private String searchZXURL = null;
	private String commentURL_1 = null;
	private String commentURL = null;
	private String commentContentURL_1 = null;
	private String commentContentURL = null;
	private String companyURL_1 = null;
	private String companyURL = null;
	
	private String newsdetail_content_URL_1 = null;
	private String newsdetail_content_URL = null;
	
	private int scrn_width = 0;//屏幕宽 
	private int firstBtnWidth = 0;//第一个按钮的宽度
	private int currentGuideId = 0;//当前导航分类ID,用于新闻列表内搜索
	/**
	 * Builds every URL prefix, the helpers and homeHandler before calling initView, because
	 * initView sets the page state and starts fetches whose threads post to homeHandler right
	 * away.
	 */
	public HomeView(Context mContext){
		this.mContext = mContext;
		inflater = LayoutInflater.from(this.mContext);
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);
		app_domain = mContext.getResources().getString(R.string.app_domain);
		
		// Appending a category id, for example 7, gives ...&n=10&p=0&t=7, the first 10 items of
		// that category.
		guideNewsListURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0"+"&t=";
		// Same endpoint with d= instead of t=, used to fetch one article's detail by its id.
		guideNewsDetailURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0"+"&d=";
		guideNewscolumnURL_1 =  "http://"+app_domain+"/"+app_die+"/androidapi/classification.php?t=article&w="+app_id+"&d=";
		posterURL = "http://"+app_domain+"/"+app_die+"/androidapi/indexbanner.php?w="+app_id+"&t=1";
		// Small posters use t=2, first page (p=0) of 10; the home feed's load-more asks for p=1, 2
		// and so on.
		smallPosterURL = "http://"+app_domain+"/"+app_die+"/androidapi/indexbanner.php?w="+app_id+"&t=2&n=10&p=0";
		searchZXURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id+"&n=10&p=0"+"&s=";
		commentURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexcomments.php?w="+app_id;
		commentContentURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexarticlec.php?w="+app_id;
		companyURL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexmember.php?w="+app_id+"&n=10&p=0"+"&d=";
		// Prefix for the article page shown in the detail WebView; addDataToNewsContent appends
		// the id and "&t=1".
		newsdetail_content_URL_1 = "http://"+app_domain+"/"+app_die+"/androidapi/indexticlecshow.php?w="+app_id+"&d=";
		changHomeView = new changeHomeView();//初始化Home changeViewHome
		mGestureDetector = new GestureDetector(this);//初始化手势跟随着手势来移动viewFlipper
		//数据
		getDateFromNative = new GetDateFromNative(mContext);
		getDateFromHttp = new GetDateFromHttp();
		parseDate= new ParseDate();
		homeHandler= new HomeHandler();
		asynImageLoader = new AsynImageLoader() ;
		
		/*
		 * 获取屏幕大小
		 */
		WindowManager  wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Pixel width used to size category buttons at a quarter of the screen each.
		scrn_width = display.getWidth();
		
		initView();//初始化数据
		
		// These slide animations are used only by the revert click in state 14, which swaps the
		// two index panels.
		myAnimation_left_in = AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_in);
		myAnimation_left_out = AnimationUtils.loadAnimation(this.mContext, R.anim.push_left_out);
		myAnimation_right_in = AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_in);
		myAnimation_right_out = AnimationUtils.loadAnimation(this.mContext, R.anim.push_right_out);
	}
	
	/**
	 * 初始化
	 */
	public void initView(){
		
		// Inflated without a parent; getHomeView hands this root to the caller to attach.
		homeView = (LinearLayout) inflater.inflate(R.layout.layout_home, null);
		layout_home_upbtns = (FrameLayout) homeView.findViewById(R.id.layout_home_up_button);
		layout_home_content = (FrameLayout) homeView.findViewById(R.id.layout_home_content);
		layout_home_contentpage = (FrameLayout) homeView.findViewById(R.id.layout_home_contentpage);
		layout_home_contentpageone= (FrameLayout) homeView.findViewById(R.id.layout_home_contentpageone);
		layout_home_contentpagetwo= (FrameLayout) homeView.findViewById(R.id.layout_home_contentpagetwo);
		layout_home_newsdetail = (FrameLayout) homeView.findViewById(R.id.layout_home_newsdetail);
		layout_home_comment = (FrameLayout) homeView.findViewById(R.id.layout_home_comment);
		layout_home_progress = (FrameLayout) homeView.findViewById(R.id.layout_home_progress);
		layoutMap = new HashMap<Integer, FrameLayout>();
		// The integer keys must match the page numbers passed to startChangeAnimationForMap, or an
		// animation finds no layout.
		layoutMap.put(10, layout_home_content);//把所有的Layout放进Hashmap里，方便Animatino
		layoutMap.put(11, layout_home_contentpage);
		layoutMap.put(63, layout_home_contentpageone);
		layoutMap.put(64, layout_home_contentpagetwo);
		layoutMap.put(12, layout_home_newsdetail);
		layoutMap.put(13, layout_home_comment);
		animation = new ChangeAnimation(mContext, layoutMap);//Animation类
		// The screen starts on the home page.
		changHomeView.setCurrentHomeView(10);//初始化HomeView的状态为首页状态
		gridView_home = (GridView) homeView.findViewById(R.id.gridview_home);//gridview 导航
		
		gridview_news = (LinearLayout) homeView.findViewById(R.id.gridview_news);//gridview 内容
		gridview_news_mo = (LinearLayout) homeView.findViewById(R.id.gridview_news_mo);//gridview 更多
		
		layout_index_one = (LinearLayout) homeView.findViewById(R.id.layout_index_one);//全部文章页面
		layout_index_two = (LinearLayout) homeView.findViewById(R.id.layout_index_two);//全部文章详细页面
		
		btn_logo_login = (Button) homeView.findViewById(R.id.btn_logo_login);
		
		listview_home_contentpage = (ListView)homeView.findViewById(R.id.listview_contentpage);//新闻列表
		listview_contentpageone= (ListView)homeView.findViewById(R.id.listview_contentpageone);//新闻列表
		
		listview_contentpagetwo= (ListView)homeView.findViewById(R.id.listview_contentpagetwo);//内容
		listview_contentpagetherr= (ListView)homeView.findViewById(R.id.listview_contentpagetherr);//内容
		listview_contentpagefour= (ListView)homeView.findViewById(R.id.listview_contentpagefour);//内容
		
		contentPageAdapter = new ContentPageAdapter(mContext);//新闻列表Adpater
		
		/*
		 * 新闻列表中的footer
		 */
		
		layout_list_footer_news = (LinearLayout) inflater.inflate(R.layout.list_page_load, null);
		
		
		
		
		/*
		 * 新闻列表中搜索
		 */
		
		layout_searchbar_newslist = (LinearLayout) inflater.inflate(R.layout.layout_searchbar_inside_1, null);
		btn_searchbar_inside_newslist = (Button) layout_searchbar_newslist.findViewById(R.id.btn_search_inside_search_1);//新闻列表的搜索按钮
		edit_searchbar_inside_newslist = (EditText) layout_searchbar_newslist.findViewById(R.id.edit_inside_search_1);//新闻列表的搜索编辑框
		
		edit_searchbar_inside_newslist.setHint(R.string.search_inside_hint_zx);//设置编辑框的关键字
		btn_searchbar_inside_newslist.setOnClickListener(this);//设置监听
		
		
		// Header and footer are added before any setAdapter call, which ListView requires on older
		// platforms; the header makes position 0 the search bar, so item clicks subtract 1 to get
		// a list index.
		listview_home_contentpage.addHeaderView(layout_searchbar_newslist);//将其搜索框加入到listview中
		listview_home_contentpage.addFooterView(layout_list_footer_news);//将其Footer加入到ListView中
		layout_list_footer_news.setVisibility(View.VISIBLE);
		layout_list_footer_news.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// times_news starts at 1, so the first click makes it 2 and requests n=20&p=0: the
				// first 20 items of currentNewsId, which replace the list rather than being
				// appended.
				times_news++;
				guideNewsListURL = "http://"+app_domain+"/"+app_die+
						"/androidapi/indexarticlec.php?w="+app_id
						+"&n="+  (times_news * 10) +"&p=0&t="+currentNewsId ;
				Log.e("内容", "更多: "+guideNewsListURL);
				// The reply is parsed in the ACTION_UPDATA_GUIDENEWSLIST case and shown through
				// ACTION_GETDATA_INDEX_NEWS_MC.
				addDataToView(ACTION_UPDATA_GUIDENEWSLIST, guideNewsListURL);
			
			}
		});  				//新闻列表的FerFooter
		
		/*
		 * 首页新闻条目的加载更多
		 */
		
		layout_list_footer_index = (LinearLayout) inflater.inflate(R.layout.list_page_load, null);
       layout_list_footer_index.setVisibility(View.VISIBLE);
        layout_list_footer_index.setOnClickListener(new OnClickListener() {

            public void onClick(View arg0) {
                // times_index starts at 1, so the first click requests p=1 with n=10, the page
                // after the 10 items that smallPosterURL fetched at p=0.
                times_index++;
                guideIndexListURL = "http://"+app_domain+"/"+app_die+"/androidapi/indexbanner.php?w="+app_id+"&t=2&n=10&p="+(times_index-1);
                Log.e("内容", "更多: "+guideIndexListURL);
                // Handled by ACTION_GETDATA_SMALLPOSTER_MO, which appends the new page to the home
                // feed.
                addDataToView(ACTION_GETDATA_SMALLPOSTER_MO, guideIndexListURL);
            }
        });
		
		
		// The footer sits in gridview_news_mo below the feed; MSG_ADDDATA_SMALLPOSTER_MO hides it
		// when a page holds other than 10 items.
		gridview_news_mo.addView(layout_list_footer_index);
		
		
		
		ContentPageOnItemClickListener contentPageOnItemClickListener= new ContentPageOnItemClickListener();//ContentPager点击事件
		ContentPageOnItemClickListenerone contentPageOnItemClickListenerOne= new ContentPageOnItemClickListenerone();//ContentPager点击事件
		
		listview_home_contentpage.setOnItemClickListener(contentPageOnItemClickListener);//设置监听
		// The plain news list and the column list use separate listeners because the column list
		// has no header row and can open either a subcategory or a news list.
		listview_contentpageone.setOnItemClickListener(contentPageOnItemClickListenerOne);//设置监听
		
		/*
		 * 评论内容中的
		 */
		btn_newsdetail_comment = (Button) homeView.findViewById(R.id.btn_news_detail_comment);//内容上面的评论按钮
		btn_newsdetail_comment.setOnClickListener(this);//设置监听
		
		layout_comment_content = (LinearLayout) homeView.findViewById(R.id.layout_comment_content);
		
		// list_commentItemBeans is still null here, so this call only clears
		// layout_comment_content.
		addViewToCommentView();//添加评论过的内容
		
        /*
         * GridView监听
         */
		GridviewOnItemClickListener gridviewOnItemClickListener = new GridviewOnItemClickListener();
		gridView_home.setOnItemClickListener(gridviewOnItemClickListener);
		
		viewFlipper_home = (ViewFlipper) homeView.findViewById(R.id.viewflipper_home);//上面的图片轮播Viewfillper
		// Swipes arrive through onTouch and onFling; a tap arrives through onSingleTapUp, which
		// calls onClick with the flipper.
		viewFlipper_home.setOnTouchListener(this);
		viewFlipper_home.setLongClickable(true);
		viewFlipper_home.setOnClickListener(this);
		
		viewflipper_point_linear = (LinearLayout) homeView.findViewById(R.id.viewfilpper_point_linear);
		
		// These fetches, and the two below, run at once on separate threads, so their replies can
		// arrive in any order; each shows the shared progress layout and hides it through its own
		// message.
		addDataToView(ACTION_GETDATA_POSTER, posterURL);//获取海报图片等
		addDataToView(ACTION_GETDATA_SMALLPOSTER, smallPosterURL);//获取海报图片等
		// Created before the guideline fetch starts, because the handler for that reply calls
		// createHomeGuideBar, which fills this map.
		hashMap_guidebarbtns_news = new HashMap<Integer, Button>();
		// A null URL skips the generic prefetch; the guideline case fetches its own fixed path
		// built from app_domain and app_key.
		addDataToView(ACTION_GETDATA_GUIDELINE,null);//获取数据控制条线的文字与内容getDate
		
		
		
		
		
		
		
		btn_searchbar_inside_search = (Button) layout_home_content.findViewById(R.id.btn_search_inside_search);//搜索按钮
		btn_searchbar_inside_search.setOnClickListener(this);//添加监听
		
		edit_searchbar_inside = (EditText) layout_home_content.findViewById(R.id.edit_inside_search);//搜索编辑框
		
		edit_searchbar_inside.setHint(R.string.search_inside_hint_zx);//设置搜索编辑框关键字
		
	/*
	 * 评论内容发布中	
	 */
		
		btn_comment_submit = (Button) layout_home_comment.findViewById(R.id.btn_comment_publish);//发布按钮
		btn_comment_submit.setOnClickListener(this);//监听事件
		
		edit_comment_content = (EditText) layout_home_comment.findViewById(R.id.edit_comment);//编辑框
		
	

	/*
	 * 新闻详细
	 */
	
		webview_index_detail_content = (WebView) homeView.findViewById(R.id.webview_index_detail_content);//顶部内容WebView
		// Both WebViews get JavaScript, file access, no zoom controls, a transparent background
		// and the same client classes, so their load events share one progress layout.
		webview_index_detail_content.getSettings().setJavaScriptEnabled(true);
		webview_index_detail_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings  webSettingsindex = webview_index_detail_content.getSettings();
		webSettingsindex.setAllowFileAccess(true);
		webSettingsindex.setBuiltInZoomControls(false);
		webview_index_detail_content.setWebChromeClient(new WebChromeClient());
		webview_index_detail_content.setWebViewClient(new NewsDetailWebViewClient());
		webview_index_detail_content.setBackgroundColor(0); // 设置背景色
		
		layout_news_detail_progress = (FrameLayout) layout_home_newsdetail.findViewById(R.id.layout_news_detail_progress);//新闻内容LayoutPorgresss
		webView_news_detail_content = (WebView) layout_home_newsdetail.findViewById(R.id.webview_news_detail_content);//新闻内容WebView
		webView_news_detail_content.getSettings().setJavaScriptEnabled(true);
		webView_news_detail_content.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings  webSettings = webView_news_detail_content.getSettings();
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(false);
		webView_news_detail_content.setWebChromeClient(new WebChromeClient());
		webView_news_detail_content.setWebViewClient(new NewsDetailWebViewClient());
		webView_news_detail_content.setBackgroundColor(0); // 设置背景色
		// Fetches the index columns; the reply fills list_moreindexItem and, after 3 seconds,
		// notifies several other screens.
		addDataToView(ACTION_GETDATA_INDEX, "http://"+app_domain+"/500e32BD52027E652AA00001/androidapi/indexcolumntwo.php?w="+app_id);
		
	}

	
	
	
	/**
	 * Receives company searches started by tapping a carousel poster.
	 */
	public void setSearchChangeListener(SearchChangeToListener searchChangeToListener){
		this.searchChangeToListener = searchChangeToListener;
	}
	private SearchChangeToListener searchChangeToListener = null;
	/**
	 * Receives small-poster clicks whose target name is not "news_opt".
	 */
	public void setSmallPosterChangeToListener(SmallPosterChangeToListener smallPosterChangeToListener){
		this.smallPosterChangeToListener = smallPosterChangeToListener;
	}
	private SmallPosterChangeToListener smallPosterChangeToListener = null;
	
	
	
	
	/**
	 * 新闻列表页面上的导航按钮
	 */
	
	public void createHomeGuideBar(){
		// Called by HomeHandler once guide titles are parsed; it needs text_btn and
		// list_guideLineFirstBeans filled and of the same length.
		layout_btnbar_inside = (LinearLayout) homeView.findViewById(R.id.layout_home_btnbar_inside);//导航按钮
		// Each button is a quarter of the screen wide; on a 1080 px screen that is 270 px, so more
		// than three categories make the bar wider than the screen.
		int width1 = scrn_width / 4;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width1,LinearLayout.LayoutParams.MATCH_PARENT);
		btnBarInsideListener = new BtnBarInsideListener();//添加监听事件
		
		/*
		 * 	添加按钮
		 */
		
		btn_guidebar_first = new Button(mContext);
		btn_guidebar_first.setLayoutParams(params);//全部按钮
		btn_guidebar_first.setBackgroundResource(R.drawable.btn_mid_bg_1);
		btn_guidebar_first.setTextAppearance(mContext, R.style.home_btn_text_style);
		btn_guidebar_first.setText("全部");
		btn_guidebar_first.setGravity(Gravity.CENTER);
		// Ids encode position: "全部" is 100 and category i gets 101 + i; BtnBarInsideListener
		// subtracts 100 to get the child index and 1 more to get the list index.
		btn_guidebar_first.setId(100);
		btn_guidebar_first.setOnClickListener(btnBarInsideListener);
		layout_btnbar_inside.addView(btn_guidebar_first, 0);
		
		/*
		 * 动态添加其他按钮
		 */
		Button btn;
		for(int i = 0;i<text_btn.length;i++){
			btn = new Button(mContext);
			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			// For i = 2 the id is 103, the child index is 3 and the list entry used on click is
			// index 2.
			btn.setId(100+i+1);//设置其button的id为100加上i+1
			btn.setText(text_btn[i]);
			btn.setGravity(Gravity.CENTER);
			btn.setOnClickListener(btnBarInsideListener);//对动态添加的按钮添加监听事件
			layout_btnbar_inside.addView(btn, i+1);//将按钮加入Layout
			// Maps a category id to its button so a grid click can trigger that category through
			// btnBarInsideListener.
			hashMap_guidebarbtns_news.put(list_guideLineFirstBeans.get(i).getId(), btn);
			
		}
		
	}
	public HashMap<Integer,Button> hashMap_guidebarbtns_news = null;//存储各广告导航按钮
	/**
	 * Shared listener object, also called directly by GridviewOnItemClickListener with a button
	 * from hashMap_guidebarbtns_news.
	 */
	public BtnBarInsideListener btnBarInsideListener = null;//添加按钮点击事件
	
	
	
	
	
	
	/**
	 * 返回HomeView
	 * 
	 * @return
	 */
	public LinearLayout getHomeView(){
		return this.homeView;
	}

	
	/**
	 * btn的点击事件
	 * 
	 */
	public void onClick(View v) {
		beforeView = changHomeView.getCurrentHomeView();
		int id = v.getId();
		switch (id) {
		case R.id.btn_comment_publish://点击提交按钮
			// Empty input gets a toast; otherwise the comment is shown at the top of the list at
			// once, before the server replies.
			if(!edit_comment_content.getText().toString().equals("")){//判断所输入的内容不为空 将其内容加入评论
				LinearLayout commentItem = (LinearLayout) inflater.inflate(R.layout.layout_comment_item, null);
				ImageView imageview_comment_portrait= (ImageView) commentItem.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView) commentItem.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_addtime = (TextView) commentItem.findViewById(R.id.tv_comment_addtime_item);
				TextView tv_comment_name= (TextView) commentItem.findViewById(R.id.tv_comment_name_item);
				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				tv_comment_content.setText(edit_comment_content.getText().toString());//输入的内容加入textView
				
				 //获取时间
				SimpleDateFormat    sDateFormat    =   new    SimpleDateFormat("MM-dd   HH:mm");       
				// Local time in month-day hour:minute form, shown as the new comment's time.
				String   date    =    sDateFormat.format(System.currentTimeMillis()); 
				tv_comment_addtime.setText(date);
				
				// With no MainActivity.loginId the comment is shown under the name "游客".
				if(MainActivity.loginId !=null){
					tv_comment_name.setText(MainActivity.loginId);
					
				}else{
					tv_comment_name.setText("游客");
				}
				
				//添加评论
				layout_comment_content.addView(commentItem, 0);
				try {
					// The URL carries tid=1, zptsid set to the id of the article on screen, we set
					// to the login MD5 code, and the text UTF-8 URL-encoded, so "a b" is sent as
					// "a+b".
					commentURL = commentURL_1+"&tid="+1+"&zptsid="+this.newsContentDetailBean.getId()+"&we="+MainActivity.loginMD5Code+"&content="+URLEncoder.encode(edit_comment_content.getText().toString(), "utf8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// The reply is checked in the ACTION_SENDDATA_COMMENT case, which shows a toast
				// for "ok" or "error".
				addDataToView(ACTION_SENDDATA_COMMENT, commentURL);
			}else{
				Toast.makeText(mContext, "请输入评论内容！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.viewflipper_home:
			// Taps do nothing until posters have loaded.
			if(list_posterBeans == null || list_posterBeans.size() == 0){//广告未加载或为空
				break;
			}
			// The poster bean comes from curPointPosition while the tags come from the flipper's
			// current view; MSG_ADDDATA_POSTER sets the name and id tags only for lurl 0 and the
			// URL tag only for lurl 1.
			if(list_posterBeans.get(curPointPosition).getLurl()==0){
				String name = (String) viewFlipper_home.getCurrentView().getTag(R.id.tag_first);
				String companyId = (String) viewFlipper_home.getCurrentView().getTag(R.id.tag_second);
				// Only the name "gongsi_opt" with a nonzero id acts: the login button is hidden
				// and a company list URL is passed to searchChangeToListener with code 3.
				if(name.equals("gongsi_opt")){
					if(Integer.valueOf(companyId) != 0){
					    Message msg = MainActivity.mainHandler.obtainMessage();
				        msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
				        MainActivity.mainHandler.sendMessage(msg);
				        
						companyURL = companyURL_1+companyId;
					    searchChangeToListener.searchResultChangeTo(3,companyURL);//给MainActivity发送消息
					}
				}
			}else if(list_posterBeans.get(curPointPosition).getLurl()==1){
			    // For lurl 1 the tagged URL is opened with an ACTION_VIEW intent, letting the
			    // system choose the app; a missing tag does nothing.
			    String urlString = (String) viewFlipper_home.getCurrentView().getTag(R.id.tag_urlstring);
			    
			    if( urlString != null){
			        Intent intent = new Intent(); 
		            intent.setAction("android.intent.action.VIEW");
		            Uri content_url = Uri.parse(urlString); 
		            intent.setData(content_url);
		            mContext.startActivity(intent);
			    }
			}
			break;
		case R.id.btn_news_detail_comment:
			this.showRevertButton();
			// Requests the first 15 comments (n=15, p=0) of the article on screen; the page
			// switches to 13 at once and the list fills when MSG_ADDDATA_COMMENTCONTENT arrives.
			commentContentURL = commentContentURL_1+"&d="+this.newsContentDetailBean.getId()+"&n=15&p="+0+"&t=1";
			addDataToView(ACTION_GETDATA_COMMENTCONTENT, commentContentURL);
			changHomeView.setCurrentHomeView(13);
			changHomeView.changeHomeview(13);
			animation.startChangeAnimationForMap(12, 13);
			break;
		
		case R.id.btn_search_inside_search:
			// Input that is blank after trimming, or the literal text "null", is refused with a
			// toast.
			if(edit_searchbar_inside.getText().toString().trim().equals("")||edit_searchbar_inside.getText().toString().trim().equals("null")){
				Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				
				try {
					searchZXURL = searchZXURL_1+URLEncoder.encode(edit_searchbar_inside.getText().toString(), "utf8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// Results go to the plain news list panel, which is switched in before the request
				// so the list shows there when MSG_ADDDATA_GUIDENEWSLIST arrives.
				layout_home_contentpagetwo.setVisibility(View.VISIBLE);
				layout_home_contentpageone.setVisibility(View.GONE);
				addDataToView(ACTION_GETDATA_SEARCH, searchZXURL);
				showRevertButton();
				
				this.disLoginButton();
				isSearching = true;
			}
			break;
		
		case R.id.btn_search_inside_search_1:
			if(edit_searchbar_inside_newslist.getText().toString().trim().equals("")||edit_searchbar_inside_newslist.getText().toString().trim().equals("null")){
				Toast.makeText(mContext, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				
				try {
					// Same search limited to the category last chosen on the bar through the t=
					// parameter.
					searchZXURL = searchZXURL_1+URLEncoder.encode(edit_searchbar_inside_newslist.getText().toString(), "utf8")+"&t="+currentGuideId;
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				addDataToView(ACTION_GETDATA_SEARCH_NEWSLIST, searchZXURL);
				isSearching = true;
			}
			break;
		case R.id.btn_logo_revert:
            // The revert button's target depends on the current page: list to home, detail to list
            // or home, comment to detail, and state 14 to the first index panel.
            if(changHomeView.getCurrentHomeView() == 11){
                disRevertButton();
                showLoginButton();
                changHomeView.setCurrentHomeView(10);
                changHomeView.changeHomeview(10);
                animation.startChangeAnimationForMap(beforeView, 10);
            }else if(changHomeView.getCurrentHomeView() == 12){
                // newsDetailFromIndex 0 means the detail was opened from a list;
                // MainActivity.isSearchToNews then picks home (flag cleared afterwards) or the
                // news list.
                if(newsDetailFromIndex==0){
                    if(MainActivity.isSearchToNews){
                        disRevertButton();
                        Message msg = MainActivity.mainHandler.obtainMessage();
                        msg.what = MainActivity.BTNLOGIN_APPEAR;
                        MainActivity.mainHandler.sendMessage(msg);
                        changHomeView.setCurrentHomeView(10);
                        changHomeView.changeHomeview(10);
                        animation.startChangeAnimationForMap(beforeView, 10);
                        MainActivity.isSearchToNews = false;
                    }else{
                        disRevertButton();
                        Message msg = MainActivity.mainHandler.obtainMessage();
                        msg.what = MainActivity.BTNLOGIN_APPEAR;
                        MainActivity.mainHandler.sendMessage(msg);
                        changHomeView.setCurrentHomeView(11);
                        changHomeView.changeHomeview(11);
                        animation.startChangeAnimationForMap(beforeView,changHomeView.getCurrentHomeView());
                    }
                }else{
                    // Detail opened from the home feed goes straight back home; the animation
                    // starts from page 11 here, not from beforeView.
                    Message msg = MainActivity.mainHandler.obtainMessage();
                    msg.what = MainActivity.BTNLOGIN_DISAPPEAR_ONE;
                    MainActivity.mainHandler.sendMessage(msg);
                    changHomeView.setCurrentHomeView(10);
                    changHomeView.changeHomeview(10);
                    animation.startChangeAnimationForMap(11, 10);
                }
            }else if(changHomeView.getCurrentHomeView()==13){
                // Leaving the comment page drops any unsent text and returns to the detail page.
                edit_comment_content.setText("");
                changHomeView.setCurrentHomeView(12);
                changHomeView.changeHomeview(12);
                animation.startChangeAnimationForMap(beforeView, changHomeView.getCurrentHomeView());
            }else if(changHomeView.getCurrentHomeView() == 14){
                // State 14 returns home by sliding the index panels with the preloaded animations
                // instead of ChangeAnimation.
                Message msg = MainActivity.mainHandler.obtainMessage();
                msg.what = MainActivity.BTNLOGIN_DISAPPEAR_ONE;
                MainActivity.mainHandler.sendMessage(msg);
                changHomeView.setCurrentHomeView(10);
                layout_index_two.startAnimation(myAnimation_right_out);
                layout_index_one.setVisibility(View.VISIBLE);
                layout_index_one.startAnimation(myAnimation_right_in);
                layout_index_two.setVisibility(View.GONE);
            }
            break;
		default:
			break;
		}
	}
	private Button btn_logo_login;
	private Button btn_logo_revert_two ;
	
	public void addViewToCommentView(){
		// Rebuilt from scratch each time, so comments added locally by the submit button disappear
		// when the server list is loaded.
		layout_comment_content.removeAllViews();
		if(list_commentItemBeans!=null){
		for(int i = 0;i<list_commentItemBeans.size();i++){
			CommentItemBean commentItemBean = list_commentItemBeans.get(i);
			LinearLayout commentItem = (LinearLayout) inflater.inflate(R.layout.layout_comment_item, null);
			ImageView imageview_comment_portrait= (ImageView) commentItem.findViewById(R.id.image_comment_content_item);
			TextView tv_comment_content = (TextView) commentItem.findViewById(R.id.tv_comment_content_item);
			TextView tv_comment_time = (TextView) commentItem.findViewById(R.id.tv_comment_addtime_item);
			TextView tv_comment_name= (TextView) commentItem.findViewById(R.id.tv_comment_name_item);
			// A blank thumbnail shows the default portrait; otherwise the image loads
			// asynchronously with the default portrait passed as the fallback.
			if(!commentItemBean.getThumbnail().trim().equals("")){
				asynImageLoader.showImageAsyn(imageview_comment_portrait, commentItemBean.getThumbnail(), R.drawable.portrait1);
				imageview_comment_portrait.setVisibility(View.VISIBLE);
			}else{
				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				imageview_comment_portrait.setVisibility(View.VISIBLE);
			}
			
			tv_comment_content.setText(commentItemBean.getContent());
			tv_comment_time.setText(commentItemBean.getAddTime());
			tv_comment_name.setText(commentItemBean.getMailbox());
			
			layout_comment_content.addView(commentItem);
		}
		}
	}
	
	public void showLoginButton(){
		// These four helpers only post messages to MainActivity.mainHandler, so they can be called
		// from HomeRunnable threads as well as from clicks.
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.BTNLOGIN_APPEAR;
        MainActivity.mainHandler.sendMessage(msg);
	}
	public void disLoginButton(){
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.BTNLOGIN_DISAPPEAR;
        MainActivity.mainHandler.sendMessage(msg);
	}
	public void showRevertButton(){//显示revert按钮
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.REVERTAPPEAR;
        MainActivity.mainHandler.sendMessage(msg);
	}
	public void disRevertButton(){//隐藏revert按钮
		Message msg = MainActivity.mainHandler.obtainMessage();
        msg.what = MainActivity.REVERTDISAPPEAR;
        MainActivity.mainHandler.sendMessage(msg);
	}
	public void showProgress(){//显示进度
		// Goes through homeHandler so the progress layout changes on the handler's thread even
		// when called from a worker thread.
		Message msg = homeHandler.obtainMessage();
		msg.what = HomeView.MSG_PROGRESSAPPEAR;
		homeHandler.sendMessage(msg);
	}
	public void disProgress(){
		Message msg = homeHandler.obtainMessage();
		msg.what = HomeView.MSG_PROGRESSDISAPPEAR;
		homeHandler.sendMessage(msg);
	}
	
	
	int startX = 0;
	/**
	 * View滚动开始,结束监听，处理滑动
	 * 
	 */
	public boolean onTouch(View v, MotionEvent event) {//动态生成手势，使Gesture拥有手势定义
		// Returns the detector's result; because onDown returns true, the down event is consumed
		// and the rest of the gesture keeps reaching this listener.
		return this.mGestureDetector.onTouchEvent(event);
	}
	
	
	/**
	 * View滚动事件连接不断事件的过程
	 * 
	 */
	public boolean onDown(MotionEvent e) {
		// Returning true here is what lets the detector receive the later move and up events
		// needed to recognise a fling.
		return true;
	}

	/**
	 * View 滚动过程中处理逻辑－－向左滑动，向右滑动
	 * 
	 */
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Without posters there is nothing to flip, and the size used in the modulo below would be
		// 0.
		if (this.list_posterBeans == null || this.list_posterBeans.size() == 0) {//广告未加载或为空
			return false;
		}
		// A left swipe is more than 50 px of leftward travel at over 100 px/s; with 3 posters and
		// dot 2 selected, the next dot is (2 + 1) % 3 = 0.
		if ((e1.getX() - e2.getX()) > 50 && Math.abs(velocityX) > 100) {
			viewFlipper_home.setInAnimation(mContext, R.anim.pull_left_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_left_out);
			viewFlipper_home.showNext();
			changePointView((curPointPosition + 1) % this.list_posterBeans.size());
			// Removing before reposting keeps only one auto-advance runnable queued and makes the
			// next automatic flip come 5000 ms after the swipe.
			this.homeHandler.removeCallbacks(flipperMoveNext);
			this.homeHandler.postDelayed(flipperMoveNext, 5000);
		} else if ((e2.getX() - e1.getX()) > 50 && Math.abs(velocityX) > 100) {
			viewFlipper_home.setInAnimation(mContext, R.anim.pull_right_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_right_out);
			viewFlipper_home.showPrevious();
			// Adding the size keeps the index non-negative: from dot 0 of 3, (0 - 1 + 3) % 3 = 2.
			changePointView((curPointPosition - 1 + this.list_posterBeans.size())%this.list_posterBeans.size());
			this.homeHandler.removeCallbacks(flipperMoveNext);
        	this.homeHandler.postDelayed(flipperMoveNext, 5000);
		}
		// Returns false whether or not a flip happened.
		return false;
	}

	/**
	 * View滚动过程部分
	 * 
	 */
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		// A tap on the carousel is treated as a click on it, so the poster's target opens.
		onClick(this.viewFlipper_home);
		return false;
	}

	/**
	 * 数据异步添加
	 * 
	 * param what
	 * param url
	 */
	public void addDataToView(int what,String url){//添加数据
		// Each call starts a new thread and returns at once; replies arrive in whatever order the
		// requests finish.
		HomeRunnable homeRunnable = new HomeRunnable(what,url);//实现Runnable
		new Thread(homeRunnable).start();//开启线程
	}
 	 
	/**
	 * Runs one request off the UI thread: prefetches dataURL when given, parses per action code
	 * into the shared fields, and posts follow-up messages to homeHandler.
	 */
	public class HomeRunnable implements Runnable{//后台获取数据并控制显示Progress
		private String dataURL = null;
		private int dowhat;
		public HomeRunnable(int what,String url){
			dowhat = what;
			dataURL = url;
		}
		public void run() {
			String getDataResult = null;
			// Prepares a Looper on this worker thread so Toast and the Handler created in the
			// ACTION_GETDATA_INDEX case can run here; the loop below ends when it is quit 4
			// seconds later.
			Looper.prepare();
			
			showProgress();//显示Progress
			// A null URL skips the prefetch; the guideline and index cases make their own
			// requests, so a failed prefetch simply leaves getDataResult null.
			if(dataURL !=null){//for DataResult
				try {
					getDataResult = getDateFromHttp.obtainData(dataURL);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			String result = null;
			switch (dowhat) {
			case HomeView.ACTION_GETDATA_GUIDELINE://获取数据控制条线的文字与内容
				Log.v("AAAAA", "http://"+app_domain+"/***/app_date/news.txt");
				try {
					// The guideline text is fetched from a fixed path under app_key instead of
					// dataURL.
					result = getDateFromHttp.obtainData("http://"+app_domain+"/"+app_key+"/app_date/news.txt");
				} catch (IOException e) {
					e.printStackTrace();
				}
				if(result!=null){
					list_guideLineFirstBeans = parseDate.parseGuideLineFirst(result);
					// An empty guideline list only hides the progress layout, so no category bar
					// is built.
					if(list_guideLineFirstBeans.size() !=0){
						sendMessage(MSG_SETTEXT_GUIDELINE);//设置按钮的标题
					}else{
					    sendMessage(MSG_PROGRESSDISAPPEAR);
					}
				}
				break;
			case HomeView.ACTION_GETDATE_GUIDENEWSLIST://获取新闻的列表信息
				result = getDataResult;
				if(result != null){
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
					count_list_news = list_newsListItemBeans.size();
				}
				// Posted even when the fetch failed, so the list then shows whatever
				// list_newsListItemBeans last held and still moves from home to list.
				sendMessage(MSG_ADDDATA_GUIDENEWSLIST);//添加数据到新闻列表
				break;
			case HomeView.ACTION_GETDATE_GUIDENEWSDETAIL://获取新闻的内容信息
				result = getDataResult;
				if(result != null){
					newsContentDetailBean = parseDate.parseNewsContentDetailBean(result);
					sendMessage(MSG_ADDDATA_GUIDENEWSCONTENT);//添加数据到新闻内容
				}
				break;
			case HomeView.ACTION_GETDATA_POSTER:
				result = getDataResult;
				if(result != null){
					list_posterBeans = parseDate.parsePosterBeans(result);
					sendMessage(MSG_ADDDATA_POSTER);
				}
				break;
			case HomeView.ACTION_SENDDATA_COMMENT://发送评论内容
				result =getDataResult;
				if(result != null){
					// The server's plain "ok" or "error" reply picks the toast; any other reply
					// shows nothing, and the toast runs on this thread's Looper.
					if(result.equals("ok")){
						Toast.makeText(mContext, "评论成功！", Toast.LENGTH_SHORT).show();
					}else if(result.equals("error")){
						Toast.makeText(mContext, "评论失败！", Toast.LENGTH_SHORT).show();
					}
				}
				disProgress();
				break;
			case HomeView.ACTION_UPDATA_GUIDENEWSLIST://加载更多新闻列表
				result = getDataResult;
				if(result != null){
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
					count_list_news_before = list_newsListItemBeans.size();
					count_list_news = list_newsListItemBeans.size();
					// Goes through ACTION_GETDATA_INDEX_NEWS_MC, which picks the refresh message
					// from newsListRefreshMode.
					sendHandlerMessage(ACTION_GETDATA_INDEX_NEWS_MC);
				}
				break;
				
				
				
			case HomeView.ACTION_GETDATE_GUIDENEWSLIST_COLUMN://获取新闻的应用课分类的列表信息
				result = getDataResult;	
				if(result != null){
					list_newsCOLUMNItemBeans = parseDate.parseNewsCOLUMNItemBeans(result);
					count_column_news = list_newsCOLUMNItemBeans.size();
				}
				// Like the news-list case, posted even after a failed fetch, reusing the previous
				// column list.
				sendMessage(MSG_ADDDATA_GUIDENEWSLIST_COLUMN);//添加数据到新闻列表
				break;
			case HomeView.ACTION_UPDATA_GUIDENEWSLIST_COLUMN://更新分类列表
				result = getDataResult;	
				if(result != null){
					list_newsCOLUMNItemBeans = parseDate.parseNewsCOLUMNItemBeans(result);
					count_column_news = list_newsCOLUMNItemBeans.size();
					sendMessage(MSG_UPDATA_GUIDENEWSLIST_COLUMN);
				}
				break;
				
				
				
				
			case HomeView.REMOTE_GETDATA_GUIDENEWSDETAIL:
				result = getDataResult;
				if(result != null){
					newsContentDetailBean = parseDate.parseNewsContentDetailBean(result);
					sendMessage(REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT);
				}	
				break;
			case HomeView.ACTION_GETDATA_COMMENTCONTENT:
				result = getDataResult;	
				if(result != null){
					list_commentItemBeans = parseDate.parseCommentItemBeans(result);
					sendMessage(MSG_ADDDATA_COMMENTCONTENT);
				}
				break;
			case HomeView.ACTION_GETDATA_SMALLPOSTER:
				result = getDataResult;	
				if(result != null){
					list_posterBeanstwo = parseDate.parsePosterBeanstwo(result);
					// The same reply is parsed twice: PosterBeantwo items feed the home news feed
					// and PosterBean items feed the grid.
					list_smallPosterBeans = parseDate.parsePosterBeans(result);
					sendMessage(MSG_ADDDATA_SMALLPOSTER);
				}
				break;
			case HomeView.ACTION_GETDATA_SMALLPOSTER_MO:
                result = getDataResult; 
                if(result != null){
                    list_posterBeanstwo = parseDate.parsePosterBeanstwo(result);
                	sendMessage(MSG_ADDDATA_SMALLPOSTER_MO);
                }
                // The progress layout is hidden whether or not the page loaded.
                sendMessage(MSG_PROGRESSDISAPPEAR);
                break;
			case HomeView.ACTION_GETDATA_SEARCH:
				result = getDataResult;
				if(result != null){
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
				}
				// Sent as a message to MainActivity, so calling it from this worker thread is
				// fine.
				showRevertButton();
				sendMessage(HomeView.MSG_ADDDATA_GUIDENEWSLIST);//添加数据到新闻列表
				break;
			case HomeView.ACTION_GETDATA_SEARCH_NEWSLIST:
				result = getDataResult;
				if(result != null){
					list_newsListItemBeans = parseDate.parseNewsListItemBeans(result);
				}
				sendMessage(HomeView.MSG_ADDDATA_GUIDENEWSLIST);//添加数据到新闻列表
				break;
			case HomeView.ACTION_GETDATA_INDEX:
			    try {
                    // Fetches dataURL a second time; the prefetched getDataResult is not used in
                    // this case.
                    result = getDateFromHttp.obtainData(dataURL);
                    if(result!=null){
                        list_guideLineFirstBeansindex = parseDate.parseGuideLineFirstindex(result);
                        // Published through the static field so other screens can read it once
                        // notified.
                        list_moreindexItem = list_guideLineFirstBeansindex;
                        //3秒后通知其他页面栏目数据已就绪
                        Handler handler = new Handler(){
                            
                            @Override
                            public void handleMessage(Message msg) {
                                switch (msg.what) {
                                case 0:
                                        Message msg2 = MainActivity.mainHandler.obtainMessage();
                                        msg2.what = MainActivity.BTNLOGIN_DISINDEX;
                                        MainActivity.mainHandler.sendMessage(msg2);
                                        
                                        Message msg1 = InformationView.informationHandler.obtainMessage();
                                        msg1.what = InformationView.ACTION_INDEX;
                                        InformationView.informationHandler.sendMessage(msg1);
                                        
                                        Message msg3 = MoreView.moreHandler.obtainMessage();
                                        msg3.what = MoreView.JUMPTOMORECONINDEX;
                                        MoreView.moreHandler.sendMessage(msg3);
                                        
                                        Message msg4 = SearchWholeView.searchWholeHandler.obtainMessage();
                                        msg4.what = SearchWholeView.MSG_ADDDATA_SEARCHWHOLE_INDEX;
                                        SearchWholeView.searchWholeHandler.sendMessage(msg4);
                                    break;

                                default:
                                    break;
                                }
                            }
                        };
                        // The Handler above was created on this worker thread and uses its Looper;
                        // the message fires after 3000 ms, before the Looper quits at 4000 ms, and
                        // tells MainActivity, InformationView, MoreView and SearchWholeView that
                        // index columns are ready.
                        Message msg4 = handler.obtainMessage();
                        msg4.what =0;
                        handler.sendMessageDelayed(msg4, 3000);
                        
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
			    break;

			default:
				break;
			}
			// Any case that leaves result null, a failed fetch or an action that stores nothing in
			// result, hides the progress layout here.
			if(result == null){//请求失败时隐藏Progress
				sendMessage(MSG_PROGRESSDISAPPEAR);
			}
			// Quitting after 4000 ms ends loop() and with it the thread; anything scheduled on
			// this Looper later than that never runs.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			Looper.loop();
		}
	}
	
	/**
	 * Posts a bare message code to homeHandler; sendHandlerMessage below does the same.
	 */
	public void sendMessage(int what){
		Message msg = homeHandler.obtainMessage();
		msg.what = what;
		homeHandler.sendMessage(msg);
	}
	
	
	
	/**
	 * Index of the highlighted dot, also taken as the index of the poster on screen when a tap is
	 * handled.
	 */
	private int curPointPosition = 0;
	
	/**
	 * ViewFlipper 滚动的指示图片切换
	 * 
	 * param  cur
	 */
	public void changePointView(int cur){
		// If either index has no dot view, nothing changes, curPointPosition included.
		View view = viewflipper_point_linear.getChildAt(curPointPosition);
		View curView = viewflipper_point_linear.getChildAt(cur);
		if(view !=null&&curView!=null){
			ImageView pointView = (ImageView)view;
			ImageView curPointView = (ImageView) curView;
			pointView.setBackgroundResource(R.drawable.feature_point);
			curPointView.setBackgroundResource(R.drawable.feature_point_cur);
			curPointPosition = cur;
		}
	}
	
	public void sendHandlerMessage(int what){
		Message msg = homeHandler.obtainMessage();
		msg.what = what;
		homeHandler.sendMessage(msg);
	}
	

	/**
	 * Flips to the next poster and reposts itself, so the carousel advances every 5000 ms; first
	 * posted by MSG_ADDDATA_POSTER and restarted by onFling.
	 */
	private Runnable flipperMoveNext = new Runnable() {   
                   
        public void run() {   
        	// The dot moves before the view flips, with the same modulo wrap as a left swipe.
        	changePointView((curPointPosition + 1) % HomeView.this.list_posterBeans.size());
        	viewFlipper_home.setInAnimation(mContext, R.anim.pull_left_in);
			viewFlipper_home.setOutAnimation(mContext, R.anim.pull_left_out);
			viewFlipper_home.showNext();
			homeHandler.postDelayed(flipperMoveNext, 5000);
        }   
    }; 
	
	class  ContentPageOnItemClickListener implements OnItemClickListener{
		/**
		 * Position 0 is the search header, so the list index is position - 1; position 3 opens the
		 * item at index 2.
		 */
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
		    //position 0 为搜索框Header
		    if(position > 0 && position<= list_newsListItemBeans.size()){
			    // Marks the detail as opened from the news list, so revert returns to the list
			    // rather than home.
			    newsDetailFromIndex = 0;
			    MainActivity.isSearchToNews = false;
			    guideNewsDetailURL = guideNewsDetailURL_1+list_newsListItemBeans.get(position-1).getId();
			    addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL, guideNewsDetailURL);
		    }
			
		}
	}
	
	class ContentPageOnItemClickListenerone implements OnItemClickListener{
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// getCation() decides the target: nonzero reloads the column list for that id, zero
			// opens the plain news list for that id.
			if(position<= list_newsCOLUMNItemBeans.size()){
			if(list_newsCOLUMNItemBeans.get(position).getCation()!=0){
				layout_home_contentpagetwo.setVisibility(View.GONE);
				layout_home_contentpageone.setVisibility(View.VISIBLE);
				guideNewscolumnURL= guideNewscolumnURL_1+list_newsCOLUMNItemBeans.get(position).getId();
			    addDataToView(ACTION_UPDATA_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
			}else{
				layout_home_contentpagetwo.setVisibility(View.VISIBLE);
				layout_home_contentpageone.setVisibility(View.GONE);
				// currentNewsId becomes the category that the news list's load-more footer asks
				// for.
				currentNewsId=list_newsCOLUMNItemBeans.get(position).getId();
				changHomeView.changeHomeview(63);
				animation.startChangeAnimationForMap(63, 64);
				guideNewsListURL = guideNewsListURL_1+list_newsCOLUMNItemBeans.get(position).getId();
				addDataToView(ACTION_GETDATE_GUIDENEWSLIST, guideNewsListURL);
						
				// The footer is shown again each time a news list is opened.
				layout_list_footer_news.setVisibility(View.VISIBLE);
				
			}
			}	
		}
	}
	 
	
	
	 /**
	    * listview的更多按钮请求数据时所用的全局变量
	    */
    public int count_list_news = 0;
    /**
     * Item counts of the last parsed news and column replies, written by HomeRunnable and reset by
     * the category bar.
     */
    public int count_column_news = 0;
    public int count_list_news_before = 0;
    
    
	/**
	 * Category id used by the news list's load-more URL; set from the bar or the column list.
	 */
	private int currentNewsId = 0;//当前分类新闻ID,进入
	/**
	 * Count of load-more clicks on the news list plus one; n=times_news*10 sizes the refetch, and
	 * the bar resets it to 1.
	 */
	private int times_news = 1;//加载更多的次数,用于返回更多的条目
	/**
	 * Count of load-more clicks on the home feed plus one; p=times_index-1 selects the next page.
	 */
	private int times_index = 1;//加载更多的次数,用于返回更多的条目
	
	
	/**
	 * Runs on the thread that constructed HomeView; each case turns a parsed reply into views or a
	 * page change.
	 */
	class HomeHandler extends Handler{
		public void handleMessage(Message msg){
			switch (msg.what) {
			case MSG_SETTEXT_GUIDELINE://设置按钮的名称
				disProgress();
				// Titles are copied in list order so text_btn[i] matches
				// list_guideLineFirstBeans.get(i); null beans leave a null title.
				text_btn = new String[list_guideLineFirstBeans.size()];
				for(int i = 0;i<list_guideLineFirstBeans.size();i++){
					GuideLineFirstBean guideLineFirstBean = list_guideLineFirstBeans.get(i);
					if(guideLineFirstBean!=null){
						text_btn[i] = guideLineFirstBean.getTitle();
					}
				}
				createHomeGuideBar();
				break;
			case MSG_PROGRESSAPPEAR:
				layout_home_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_home_progress.setVisibility(View.GONE);
				break;
			// Replaces the list's adapter with the latest parsed list; only from the home page
			// does it also switch and animate to page 11.
			case MSG_ADDDATA_GUIDENEWSLIST:
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,list_newsListItemBeans);
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				
				HomeView.this.disProgress();
				if(changHomeView.getCurrentHomeView() == 10){
					
					changHomeView.setCurrentHomeView(11);
					changHomeView.changeHomeview(11);
					animation.startChangeAnimationForMap(10, 11);
				}
				break;
			case MSG_ADDDATA_GUIDENEWSCONTENT:
				// The detail opens with an animation from page 11, even when it was started from
				// the home feed.
				addDataToNewsContent(newsContentDetailBean);
				HomeView.this.disProgress();
				showRevertButton();
				changHomeView.setCurrentHomeView(12);
				changHomeView.changeHomeview(12);
				animation.startChangeAnimationForMap(11, 12);
				break;
			case REMOTE_MSG_ADDDATA_GUIDENEWSCONTENT:
				// Loads the article without changing the page or animating.
				addDataToNewsContent(newsContentDetailBean);
				HomeView.this.disProgress();
				showRevertButton();
				break;
			case MSG_ADDDATA_POSTER:
				// Views are removed but the dot row is not cleared, so a repeated poster load adds
				// another set of dots.
				viewFlipper_home.removeAllViewsInLayout();
				WindowManager  wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
				int width = wm.getDefaultDisplay().getWidth();
				// Poster height is width * 0.483; a 1080 px screen gives (int) 521.64 = 521 px.
				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(width*0.483f));
				if(list_posterBeans != null){
					for(int i = 0;i<list_posterBeans.size();i++){
						ImageView imageView = new ImageView(mContext);
						imageView.setLayoutParams(params);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						imageView.setTag(R.id.tag_lurl, list_posterBeans.get(i).getLurl());
						
						
						// Tags are set by lurl type; onClick reads the name and id tags for 0 and
						// the URL tag for 1.
						if(list_posterBeans.get(i).getLurl()==0){
							imageView.setTag(R.id.tag_first, list_posterBeans.get(i).getUrl().getName());
							imageView.setTag(R.id.tag_second, String.valueOf(list_posterBeans.get(i).getUrl().getId()));
						}else if(list_posterBeans.get(i).getLurl()==1){
						    imageView.setTag(R.id.tag_urlstring, list_posterBeans.get(i).getUrlString());
						}
						
						asynImageLoader.showImageAsyn(imageView, list_posterBeans.get(i).getThumbnail(),R.drawable.photo_null);
						viewFlipper_home.addView(imageView);
						ImageView pointView = new ImageView(mContext);
						// The first dot starts highlighted, matching curPointPosition's initial 0.
						if(i==0){
							pointView.setBackgroundResource(R.drawable.feature_point_cur);
						}else{
							pointView.setBackgroundResource(R.drawable.feature_point);
						}
						viewflipper_point_linear.addView(pointView);
					}
					if(list_posterBeans.size()>0){
					    
						// The first automatic flip comes 5 seconds after the posters are shown.
						homeHandler.postDelayed(flipperMoveNext, 5000);
					}
				}
				HomeView.this.disProgress();
				break;
			case MSG_UPDATA_GUIDENEWSLIST:
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,list_newsListItemBeans);
				// Rebuilds the adapter from the refetched list and jumps to its last row.
				contentPageNewsAdapter.notifyDataSetChanged();
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				listview_home_contentpage.setSelection(contentPageNewsAdapter.getCount());
				HomeView.this.disProgress();
				break;
			case MSG_ADDDATA_COMMENTCONTENT:
				addViewToCommentView();
				HomeView.this.disProgress();
				break;
			case MSG_ADDDATA_SMALLPOSTER:
				// The grid is filled first, then the home feed is built from list_posterBeanstwo
				// through ACTION_GETDATA_INDEX_NEWS.
				homeGridViewAdapter = new HomeGridViewAdapter(mContext, list_smallPosterBeans);
				gridView_home.setAdapter(homeGridViewAdapter);
				Message msg4 = HomeView.this.homeHandler.obtainMessage();
	            msg4.what =ACTION_GETDATA_INDEX_NEWS;
	            HomeView.this.homeHandler.sendMessage(msg4);
				break;
			case MSG_ADDDATA_SMALLPOSTER_MO:
                // A page of other than 10 items is taken as the last page, so the load-more footer
                // is hidden; a page of 7 hides it.
                if(list_posterBeanstwo.size()!=10){
                    gridview_news_mo.setVisibility(View.GONE);
                }
                Message msg5 = HomeView.this.homeHandler.obtainMessage();
                msg5.what =ACTION_GETDATA_INDEX_NEWS_MO;
                HomeView.this.homeHandler.sendMessage(msg5);
                
				break;
			case ACTION_GETDATA_INDEX_NEWS_MO:
                if(list_posterBeanstwo != null){
                    for(int i = 0;i<list_posterBeanstwo.size();i++){
                        
                        final PosterBeantwo posterItemBean = list_posterBeanstwo.get(i);
                        FrameLayout posterItem = (FrameLayout) inflater.inflate(R.layout.layout_news_item, null);
                        
                        // The item's own id is newsItemViewId, so findViewById below returns the
                        // item itself and the click covers the whole row.
                        posterItem.setId(newsItemViewId);
                        ImageView imageView2 = (ImageView) posterItem.findViewById(R.id.imageView2);
                        TextView  textView1= (TextView) posterItem.findViewById(R.id.textView1);
                        TextView  textView2= (TextView) posterItem.findViewById(R.id.textView2);
                        textView1.setText(posterItemBean.getTitle());
                        textView2.setText(posterItemBean.getDigest());
                        AsynImageLoader asynImageLoader = new AsynImageLoader();
                        asynImageLoader.showImageAsyn(imageView2, posterItemBean.getThumbnail(), R.drawable.photo_contentpage_1);
                        // Each listener keeps its own bean, so a click fetches that item's detail
                        // by id.
                        posterItem.findViewById(newsItemViewId).setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {
                               
                                // Marks the detail as opened from the home feed, so revert goes
                                // back home.
                                newsDetailFromIndex =1;
                                HomeView.this.guideNewsDetailURL = HomeView.this.guideNewsDetailURL_1+posterItemBean.getId();
                                HomeView.this.addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL, guideNewsDetailURL);
                            }
                        });
                        
                        newsItemViewId++;
                        // Items are appended, so each load-more page adds below the earlier ones.
                        gridview_news.addView(posterItem);
                    }
                }
                
                
                break;
				
			case ACTION_GETDATA_INDEX_NEWS:
				
				// First feed page, built the same way as the load-more case.
				if(list_posterBeanstwo != null){
					for(int i = 0;i<list_posterBeanstwo.size();i++){
					    
					    final PosterBeantwo posterItemBean = list_posterBeanstwo.get(i);
						FrameLayout posterItem = (FrameLayout) inflater.inflate(R.layout.layout_news_item, null);
						
						posterItem.setId(newsItemViewId);
						ImageView imageView2 = (ImageView) posterItem.findViewById(R.id.imageView2);
						TextView  textView1= (TextView) posterItem.findViewById(R.id.textView1);
						TextView  textView2= (TextView) posterItem.findViewById(R.id.textView2);
						textView1.setText(posterItemBean.getTitle());
						textView2.setText(posterItemBean.getDigest());
						AsynImageLoader asynImageLoader = new AsynImageLoader();
						asynImageLoader.showImageAsyn(imageView2, posterItemBean.getThumbnail(), R.drawable.photo_contentpage_1);
						posterItem.findViewById(newsItemViewId).setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
							    newsDetailFromIndex =1;
							    HomeView.this.guideNewsDetailURL = HomeView.this.guideNewsDetailURL_1+posterItemBean.getId();
                                HomeView.this.addDataToView(ACTION_GETDATE_GUIDENEWSDETAIL, guideNewsDetailURL);
							}
						});
						
						newsItemViewId++;
						gridview_news.addView(posterItem);
					}
	            }
				break;
			case MSG_ADDDATA_GUIDENEWSLIST_COLUMN:
				
				// Shows the column list; only from the home page does it also switch and animate
				// to page 11.
				columnPageNewsAdapter = new ColumnPageNewsAdapter(mContext,list_newsCOLUMNItemBeans );
				listview_contentpageone.setAdapter(columnPageNewsAdapter);
				HomeView.this.disProgress();
				if(changHomeView.getCurrentHomeView() == 10){
					changHomeView.setCurrentHomeView(11);
					changHomeView.changeHomeview(11);
					animation.startChangeAnimationForMap(10, 11);
				}
				break;
			case MSG_UPDATA_GUIDENEWSLIST_COLUMN:
				// Replaces the column list without changing the page.
				columnPageNewsAdapter = new ColumnPageNewsAdapter(mContext,list_newsCOLUMNItemBeans );
				listview_contentpageone.setAdapter(columnPageNewsAdapter);
				HomeView.this.disProgress();
			    break;
			case MSG_UPDATA_GUIDENEWSLIST_INDEX:
				contentPageNewsAdapter = new ContentPageNewsAdapter(mContext,list_newsListItemBeans);
				contentPageNewsAdapter.notifyDataSetChanged();
				listview_home_contentpage.setAdapter(contentPageNewsAdapter);
				listview_home_contentpage.setSelection(contentPageNewsAdapter.getCount());
				HomeView.this.disProgress();
				break;
			case ACTION_GETDATA_INDEX_NEWS_MC:
				// newsListRefreshMode chooses which refresh message shows the reloaded news list.
				if(newsListRefreshMode==0){
					HomeView.this.sendHandlerMessage(MSG_UPDATA_GUIDENEWSLIST_INDEX);
				}else{
					HomeView.this.sendHandlerMessage(MSG_UPDATA_GUIDENEWSLIST);
				}
            	break;
			default:
				break;
			}
		}
	}
	/**
	 * 内容详细WebViewClient
	 */
	public class NewsDetailWebViewClient extends WebViewClient{
		/**
		 * Both WebViews use this client; link clicks load in the same WebView instead of opening
		 * another app.
		 */
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        view.loadUrl(url);
	        return true;
		}
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Always clears and prepares the detail WebView, whichever of the two WebViews started
			// loading, and shows the shared progress layout.
			webView_news_detail_content.clearCache(false);
			webView_news_detail_content.clearView();
			webView_news_detail_content.setBackgroundColor(0); // 设置背景色
			layout_news_detail_progress.setVisibility(View.VISIBLE);
			super.onPageStarted(view, url, favicon);
		}
		public void onPageFinished(WebView view, String url) {
			// Hides the progress layout when any page load finishes.
			layout_news_detail_progress.setVisibility(View.GONE);
			super.onPageFinished(view, url);
		}
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Shows the WebView error code and description in a long toast.
			Toast.makeText(mContext, errorCode+"/"+description, Toast.LENGTH_LONG).show();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	
	/**
	 * 内容详细WebChromeClient
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient{  
        public void onProgressChanged(WebView view, int newProgress) {
	         // Progress 100 hides the progress layout; lower values show it again if it was
	         // hidden, so a second load displays it.
	         if(newProgress==100){  
	        	 layout_news_detail_progress.setVisibility(View.GONE);
	         }else if(layout_news_detail_progress.getVisibility() == View.GONE){
				 layout_news_detail_progress.setVisibility(View.VISIBLE);
			 }
			 super.onProgressChanged(view, newProgress);  
        }  
   }
	private Drawable newsContentDrawable = null; 
   /*
    * 	添加内容到WebView
    */
	public void addDataToNewsContent(NewsContentDetailBean newsContentDetailBean){//添加数据到新闻内容页面
		// An article with id 42 loads ...&d=42&t=1 into the detail WebView.
		newsdetail_content_URL = newsdetail_content_URL_1 +newsContentDetailBean.getId() + "&t=1";
		webView_news_detail_content.loadUrl(newsdetail_content_URL);
	}
	
	/**
	 * 
	 * 控制导航条
	 * 
	 *
	 */
	 public class BtnBarInsideListener implements OnClickListener{
			int startX = 10;

			public void onClick(View v) {
				// Handles clicks from the bar and the calls made by the grid listener with a
				// button taken from hashMap_guidebarbtns_news.
				int viewId = v.getId();
				// textId 0 is "全部"; a value k of 1 or more is both the child index in the bar and
				// list index k - 1.
				int textId =viewId -100;
				v.getWidth();
				Button btn = (Button) v;
				// "全部" marks itself, unmarks the rest and returns to the home page, animating from
				// page 11.
				if(textId == 0){
					startX=0;
					btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
					for(int i = 0;i<text_btn.length+1;i++){
						if(i != textId){
							layout_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
						}
					}
					changHomeView.setCurrentHomeView(10);
					changHomeView.changeHomeview(10);
					animation.startChangeAnimationForMap(11,10);
					
				}else{
					btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
					// Every other child is reset, so exactly the clicked button keeps the selected
					// background.
					for(int i = 0;i<text_btn.length+1;i++){
						if(i != textId){
							layout_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
						}
					}
					
					// Both URLs are built before the category type is checked, and the ids used by
					// search and load-more are set.
					if(list_guideLineFirstBeans!=null){
						layout_home_contentpagetwo.setVisibility(View.GONE);
						layout_home_contentpageone.setVisibility(View.VISIBLE);	
						
						guideNewscolumnURL= guideNewscolumnURL_1+list_guideLineFirstBeans.get(textId-1).getId();
						guideNewsListURL = guideNewsListURL_1+list_guideLineFirstBeans.get(textId-1).getId();
						currentGuideId = list_guideLineFirstBeans.get(textId-1).getId();
					    disRevertButton();
						currentNewsId = list_guideLineFirstBeans.get(textId-1).getId();
						// Paging resets, so the next load-more requests n=20 for the new category.
						times_news = 1;
						count_list_news = 0;
						count_list_news_before = 0;
						layout_list_footer_news.setVisibility(View.VISIBLE);
						// Already on the list page, UPDATA actions replace the content with no
						// page animation; otherwise GETDATE actions are used, whose handler
						// messages also animate from home to list.
						if(changHomeView.getCurrentHomeView()== 11){
							// getCation() 0 uses the plain news list panel; any other value keeps
							// the column list panel.
							if(list_guideLineFirstBeans.get(textId-1).getCation()==0){
								newsListRefreshMode = 0;
								layout_home_contentpagetwo.setVisibility(View.VISIBLE);
								layout_home_contentpageone.setVisibility(View.GONE);	
								addDataToView(ACTION_UPDATA_GUIDENEWSLIST, guideNewsListURL);
								layout_list_footer_news.setVisibility(View.VISIBLE);
							}else{
								newsListRefreshMode =0;
								addDataToView(ACTION_UPDATA_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
								layout_list_footer_news.setVisibility(View.VISIBLE);
							}
						}else{
							// Same choice as above, from a page other than the list.
							if(list_guideLineFirstBeans.get(textId-1).getCation()==0){
								newsListRefreshMode =0;
								layout_home_contentpagetwo.setVisibility(View.VISIBLE);
								layout_home_contentpageone.setVisibility(View.GONE);	
								addDataToView(ACTION_GETDATE_GUIDENEWSLIST, guideNewsListURL);
								layout_list_footer_news.setVisibility(View.VISIBLE);
							}else{
								newsListRefreshMode =0;
								addDataToView(ACTION_GETDATE_GUIDENEWSLIST_COLUMN, guideNewscolumnURL);
								layout_list_footer_news.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		 }
	 
	 
	 /*
	  * Gridview之OnItemClickListener
	  */
	 
	class GridviewOnItemClickListener implements OnItemClickListener{

		public void onItemClick(AdapterView<?> parent, View view, int position,
				long rowId) {
			try {
				// Grid items with the name "news_opt" jump to a category on the bar; any other
				// name goes to smallPosterChangeToListener with the name and id.
				int id = list_smallPosterBeans.get(position).getUrl().getId();
				String name = list_smallPosterBeans.get(position).getUrl().getName();
				// Nothing happens while the guide list is empty.
				if(name.equals("news_opt")){
					if(list_guideLineFirstBeans.size()!=0){
						// An id of 0, or one with no matching button, falls back to the first
						// category's button.
						if(id!=0&&hashMap_guidebarbtns_news.containsKey(id)){
							Log.v("内容", "广告2");
							btnBarInsideListener.onClick(hashMap_guidebarbtns_news.get(id));
						}else{
							Log.v("内容", "广告1");
							btnBarInsideListener.onClick(hashMap_guidebarbtns_news.get(list_guideLineFirstBeans.get(0).getId()));
						}	
					}
				}else{
					Log.v("内容", "广告3");
					// Any exception raised while looking up the item or calling out is caught and
					// dropped, so the click then has no effect.
					smallPosterChangeToListener.smallPosterChangeTo(name,id);
				}
			} catch (Exception e) {
			
			}
		}
		
	}
}
