/*
 * Runs the app's main screen: seven FrameLayout pages (home, information, design, industry, more,
 * search, member lookup) stacked in one layout, with exactly one shown at a time, chosen by an
 * index kept in currentButton. Clicks on the bottom and title-bar buttons, callbacks from the page
 * views, messages posted to the static MainHandler and the back key all change that index. The
 * common route is ChangeAnimation for the transition, ChangeButtonBackground for the highlight and
 * setLayoutVisible for visibility. A location listener writes coordinates to SharedPreferences,
 * and a handler message later reads them back to start a route screen. Picked images from
 * onActivityResult go to the information or more page for upload preview.
 */
package pts.PhoneGap.namespace_2410;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.example.amapapiv2demoone.util.AMapUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.porter.CompanyChangeListener;
import pts.PhoneGap.namespace_2410.porter.SearchChangeToListener;
import pts.PhoneGap.namespace_2410.porter.SmallPosterChangeToListener;
import pts.PhoneGap.namespace_2410.porter.TheuserView;
import pts.PhoneGap.namespace_2410.view.DesignView;
import pts.PhoneGap.namespace_2410.view.HomeView;
import pts.PhoneGap.namespace_2410.view.IndustryView;
import pts.PhoneGap.namespace_2410.view.InformationView;
import pts.PhoneGap.namespace_2410.view.MoreView;
import pts.PhoneGap.namespace_2410.view.SearchWholeView;
import pts.zijunlin.Zxing.Demo.CaptureActivity;

/**
 * 主界面
 * 
 */
public class MainActivity extends Activity implements View.OnClickListener, CompanyChangeListener,
		SearchChangeToListener, SmallPosterChangeToListener,
		AMapLocationListener {
	/**
	 * Assigned in onCreate and exposed as a public static field so other code can post the message
	 * codes below; it is null until the first onCreate runs.
	 */
	public static MainHandler mainHandler;
	/**
	 * Values for Message.what that MainHandler.handleMessage switches on; a code with no case
	 * there is ignored.
	 */
	public static final int REVERTAPPEARINDEX = 900;
	public static final int REVERTAPPEAR = 901;
	public static final int REVERTDISAPPEAR = 902;
	public static final int TITLEBARAPPEAR = 903;
	public static final int TITLEBARDISAPPEAR = 904;
	public static final int BTNSAPPEAR = 905;// 显示底部按钮
	public static final int BTNSDISAPPEAR = 906;
	public static final int JUMPTOLOGIN = 907;// 跳转到登录界面
	public static final int JUMPTOMORECONTENT = 908;// 跳转到会员升级界面
	public static final int BTNLOGIN_APPEAR = 909;// 显示登入和登出按钮
	public static final int BTNLOGIN_DISAPPEAR = 910;
	public static final int BTNLOGIN_DISINDEX = 911;// 设置底部按钮标题
	public static final int BTNLOGIN_DISAPPEAR_TWO = 912;
	public static final int BTNLOGIN_DISAPPEAR_ONE = 913;
	public static final int JUMPTOMORECONTENTTWO = 9080;// 跳转到排他权益
	public static final int JUMPTOMORECONTENTTHREE = 9081;// 跳转到厂家推广
	public static final int JUMPTOMORECONTENTFOUR = 9082;// 跳转到厂家推广
	public static final int JUMPTOMORECONTENTFIVE = 9083;// 跳转到厂家推广
	public static final int JUMPTOMORECONTENT_PO = 9084;// 跳转到供应
	public static final int JUMPTOMORECONTENT_BUY = 9085;// 跳转到求购
	public static final int BTNLOGIN_DYAPP_ONE = 9086;// 跳转到详细路线图
	public static final int BTNLOGIN_DYAPOI_ONE = 9087;// 显示生产地
	public static final int BTNLOGIN_DYAPOY_ONE = 9088;// 去掉显示生产地
	public static final int BTNLOGIN_DYAPP_ONE_OI = 9089;// 启动定位
	public static final int ACTION_SENDDATA_REGISTER_R = 9000;
	public static final int ACTION_SENDDATA_REGISTER_TWO = 9001;
	private static final File FILE_PATH = null;
	private static final String FILE_NAME = null;

	/**
	 * Static login state, cleared in each onCreate and set by the ACTION_SENDDATA_REGISTER_TWO
	 * message; a non-null loginMD5Code sends the industry button to the member lookup page instead
	 * of the industry tab.
	 */
	public static String loginptsId = null;// 获得登录人的信息，
	public static String loginId = null;
	public static String loginMD5Code = null;
	public static boolean isCompanyClickTobuy = false;// 原路返回到供应
	public static boolean isSearchToNews = false;// 判断搜索返回到首页展开

	// 底部按钮
	private Button btn_home;
	private Button btn_design;
	private Button btn_industry;
	private Button btn_more;
	private Button btn_information;
	private Button btn_moretwo;// 会员升级
	private Button btn_morethree;// 厂家推广
	private Button btn_code;// 扫描二维码
	private Button btn_code1;
	// 底部按钮状态
	private Button btn_home1;
	private Button btn_design1;
	private Button btn_industry1;
	private Button btn_more1;
	private Button btn_information1;
	// 布局
	private FrameLayout layout_bot_button;// 底部按钮
	private FrameLayout layout_home;
	private FrameLayout layout_information;
	private FrameLayout layout_design;
	private FrameLayout layout_industry;
	private FrameLayout layout_more;
	private FrameLayout layout_searchwhole;// 搜索界面
	private FrameLayout layout_theuser;// 会员查询界面
	private FrameLayout layout_produce_map;// 生产地
	// 回退按钮
	private Button btn_logo_revert;
	private Button btn_logo_search;
	private Button btn_logo_login;// 用户登录登出
	private Button btn_logo_search1;
	private RelativeLayout layout_titlebar;
	private RelativeLayout layout_searchbar;
	/**
	 * Index order 0 home, 1 information, 2 design, 3 industry, 4 more, 5 search, 6 member lookup;
	 * currentButton, setLayoutVisible and the animation all use these indices.
	 */
	private FrameLayout[] layoutArray;
	// 底部按钮显示数组
	private Button[] btnArray;
	private Button[] btnArray1;
	private Context mContext;// 上下文
	// 全局布局
	private HomeView homeView;
	private IndustryView industryView;
	private InformationView informationView;
	private MoreView moreView;
	private DesignView designView;
	private SearchWholeView searchWholeView;// 查询布局
	private TheuserView theuserView;// 会员查询页面
	// 动画
	private ChangeAnimation animation;// 动画变换
	private ChangeButtonBackground changeButtonBackground;// 按钮变换
	private boolean isOnClick = false;// 是否执行点击事件
	/**
	 * Index into layoutArray of the page on screen; the back key branches on it, and values 5 and
	 * 6 are reached only through search and the logged-in industry path.
	 */
	private int currentButton = 0;// 开始添加在首页
	/**
	 * Page to return to from search, saved only when the search button is pressed and used as an
	 * index into btnArray by the revert case.
	 */
	private int longbeforbtn = 0;// 搜索执行原路返回
	/**
	 * Set to 1 only when the member lookup page is opened; while it is 1 the end of onClick skips
	 * re-applying highlight and layout, because index 6 has no entry in the button arrays.
	 */
	private int ceorbtn=0;//是否会员中心更充
	private String app_die = null;// 地址
	private String app_id = null;// id码
	private String app_key = null;// 平台key
	private String app_domain = null;// 地址命名空间
	private GetDateFromHttp getDateFromHttp;
	private TextView myLocation;// 定位
	private LocationManagerProxy mAMapLocManager = null;
	/**
	 * Filled by the AMap location callback and written out as strings; they stay null until the
	 * first fix arrives.
	 */
	private Double geoLat = null;// 纬度
	private Double geoLng = null;// 经度
	private String locationInfo = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: the title feature must be requested before setContentView, views must
		// exist before initview looks them up, and the handler is created after initview so that
		// its cases find initialized views.
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		setContentView(R.layout.main);

		// Static login fields survive in the process after the activity is recreated, so they are
		// cleared here to start each new MainActivity logged out.
		mContext = this;
		// 获得用户信息
		loginptsId = null;
		loginId = null;
		loginMD5Code = null;

		// The proxy is kept in a field so onResume and onPause can start and stop updates on the
		// same instance.
		mAMapLocManager = LocationManagerProxy.getInstance(this);// 高德精准定位

		initview();
		// Built on the main thread with the no-argument Handler constructor, so messages run on
		// that thread's looper and may touch views.
		mainHandler = new MainHandler();// handler管理
		startService(new Intent(this, MyService.class));// 启动推送服务
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		 try {
			 RelativeLayout layout_main =
			 (RelativeLayout)LayoutInflater.from(MainActivity.this).inflate(R.layout.main,
			            null);
			 layout_main.requestFocus();
		 } catch (Exception e) {

		 }
	}

	/**
	 * Reads resource strings, finds every view, builds the page views and their containers,
	 * installs listeners, and shows page 0 with its button highlighted.
	 */
	private void initview() {
		app_die = this.getResources().getString(R.string.app_die);// 地址
		app_id = this.getResources().getString(R.string.app_id);// id码
		app_key = this.getResources().getString(R.string.app_key);// 平台key
		app_domain = this.getResources()
				.getString(R.string.app_domain);// 地址命名空间
		layout_produce_map = (FrameLayout) findViewById(R.id.layout_produce_map);//生产地
		layout_titlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);//标题栏
		layout_home = (FrameLayout) findViewById(R.id.layout_home);
		layout_design = (FrameLayout) findViewById(R.id.layout_design);
		layout_industry = (FrameLayout) findViewById(R.id.layout_industry);
		layout_information = (FrameLayout) findViewById(R.id.layout_information);
		layout_more = (FrameLayout) findViewById(R.id.layout_more);
		layout_bot_button = (FrameLayout) findViewById(R.id.layout_bot_button);// 底部按钮
		layout_searchwhole = (FrameLayout) findViewById(R.id.layout_searchwhole);// 全国搜索
		layout_theuser = (FrameLayout) findViewById(R.id.layout_theuser);// 会员查询

		// The array order fixes the index meaning used throughout; reordering it would send every
		// tab click to a different page.
		layoutArray = new FrameLayout[7];
		layoutArray[0] = layout_home;
		layoutArray[1] = layout_information;
		layoutArray[2] = layout_design;
		layoutArray[3] = layout_industry;
		layoutArray[4] = layout_more;
		layoutArray[5] = layout_searchwhole;// 全国搜索
		layoutArray[6] = layout_theuser;// 会员查询

		// The animation receives the same array, so the indices passed to
		// startChangeAnimationForArray must match layoutArray positions.
		animation = new ChangeAnimation(this, layoutArray);// 动画

		// 实例各部分的layout
		homeView = new HomeView(this);// 首页布局
		industryView = new IndustryView(this);
		informationView = new InformationView(this);
		moreView = new MoreView(this);
		designView = new DesignView(this);
		searchWholeView = new SearchWholeView(this);// 查询布局
		theuserView = new TheuserView(this);// 会员查询

		// 底部按钮
		btn_home = (Button) findViewById(R.id.btn_home);
		btn_design = (Button) findViewById(R.id.btn_design);
		btn_industry = (Button) findViewById(R.id.btn_industry);
		btn_information = (Button) findViewById(R.id.btn_information);
		btn_more = (Button) findViewById(R.id.btn_more);
		btn_moretwo = (Button) findViewById(R.id.btn_moretwo);// 会员升级
		btn_morethree = (Button) findViewById(R.id.btn_morethree);// 厂家推广
		btn_code = (Button) findViewById(R.id.btn_code);// 扫描二维码
		btn_code1 = (Button) findViewById(R.id.btn_code1);// 扫描二维码
		// 底部按钮背景
		btn_home1 = (Button) findViewById(R.id.btn_home1);
		btn_design1 = (Button) findViewById(R.id.btn_design1);
		btn_industry1 = (Button) findViewById(R.id.btn_industry1);
		btn_information1 = (Button) findViewById(R.id.btn_information1);
		btn_more1 = (Button) findViewById(R.id.btn_more1);

		// 回退按钮
		btn_logo_revert = (Button) findViewById(R.id.btn_logo_revert);
		// 搜索按钮
		btn_logo_search = (Button) findViewById(R.id.btn_logo_search);
		// 搜索按钮状态
		btn_logo_search1 = (Button) findViewById(R.id.btn_logo_search1);
		// 搜索bar
		layout_searchbar = (RelativeLayout) findViewById(R.id.layout_searchbar);

		// 底部按钮显示状态
		Button[] btnArray = { btn_home, btn_information, btn_design,
				btn_industry, btn_more, btn_logo_search };// 底部按钮组
		Button[] btnArray1 = { btn_home1, btn_information1, btn_design1,
				btn_industry1, btn_more1, btn_logo_search1 };// 底部按钮组
		// The local arrays shadow the fields; these two assignments store them so onClick can look
		// up btnArray[longbeforbtn] later.
		this.btnArray = btnArray;
		this.btnArray1 = btnArray1;

		changeButtonBackground = new ChangeButtonBackground(btnArray, btnArray1);// 按钮变化
		currentButton = 0;
		// Highlights button 0 and shows only layout 0, so the screen opens on the home page.
		changeButtonBackground.changeButtonBackground(currentButton);

		setLayoutVisible(currentButton);

		// 底部按钮变幻
		btn_home.setOnClickListener(this);
		btn_design.setOnClickListener(this);
		btn_industry.setOnClickListener(this);
		btn_information.setOnClickListener(this);
		btn_more.setOnClickListener(this);
		btn_moretwo.setOnClickListener(this);// 会员升级
		btn_morethree.setOnClickListener(this);// 厂家推广
		btn_code.setOnClickListener(this);//扫描二维码

		btn_logo_search.setOnClickListener(this);
		// 初始化首页容器里面的view
		layout_home.removeAllViews();
		layout_home.addView(homeView.getHomeView());

		// Each container is emptied before its page view is added, so after these pairs every
		// container holds just the view built above.
		layout_industry.removeAllViews();
		layout_industry.addView(industryView.getIndustryView());

		layout_information.removeAllViews();
		layout_information.addView(informationView.getInformationView());

		layout_more.removeAllViews();
		layout_more.addView(moreView.getMoreView());

		layout_design.removeAllViews();
		layout_design.addView(designView.getDesignView());

		layout_searchwhole.removeAllViews();// 搜索界面
		layout_searchwhole.addView(searchWholeView.getSearchWholeView());

		// The revert button is re-pointed to whichever view owns the current page; here it starts
		// on the home view to match the initial page.
		btn_logo_revert.setOnClickListener(homeView);

		layout_theuser.removeAllViews();
		layout_theuser.addView(theuserView.getTheuserView());

		// 搜索设置监听器事件
		designView.setCompanyChangeListener(this);
		// The design and information views call back into changeTo and the return methods; search
		// and home call searchResultChangeTo; home also calls smallPosterChangeTo.
		informationView.setCompanyChangeListener(this);
		searchWholeView.setSearchChangeListener(this);// 搜索内部变幻监听器
		// 首页和小广告设置
		homeView.setSearchChangeListener(this);
		homeView.setSmallPosterChangeToListener(this);

		// 用户点击按钮
		btn_logo_login = (Button) findViewById(R.id.btn_logo_login);
		btn_logo_login.setOnClickListener(this);

	}

	/**
	 * Routes a click to a page change; most cases set currentButton, run the transition from the
	 * previous index and adjust title bar, bottom bar, login and revert buttons, then the tail
	 * applies highlight and visibility for the new index. Revert and login recurse into onClick
	 * with another button, so that inner call does the page switch.
	 */
	@Override
	public void onClick(View v) {
		// Saved before the switch because every case overwrites currentButton and the animation
		// needs the page it leaves.
		int beforeButton = currentButton;

		switch (v.getId()) {

		case R.id.btn_home:
			ceorbtn=0;
			currentButton = 0;

			animation.startChangeAnimationForArray(beforeButton, currentButton);// 动画行为改变

			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(homeView);
			layout_bot_button.setVisibility(View.VISIBLE);
			btn_logo_revert.setVisibility(View.GONE);
			// Home state 10 is the base value that onKeyDown treats as the top level, so back from
			// here opens the exit dialog.
			homeView.changHomeView.setCurrentHomeView(10);
			homeView.changHomeView.changeHomeview(10);
			btn_logo_login.setVisibility(View.VISIBLE);
			break;

		case R.id.btn_information:
			ceorbtn=0;
			currentButton = 1;

			animation.startChangeAnimationForArray(beforeButton, currentButton);
			btn_logo_login.setVisibility(View.GONE);
			btn_logo_revert.setOnClickListener(informationView);
			layout_titlebar.setVisibility(View.GONE);

			layout_bot_button.setVisibility(View.VISIBLE);

			// The view is switched to 41 and then 40, and the stored state is left at 41; since 41
			// is not above 43, a back press on this page goes home.
			informationView.changeInformationView.changeView(41);
			informationView.changeInformationView.setCurrentInforView(40);
			informationView.changeInformationView.changeView(40);
			informationView.changeInformationView.setCurrentInforView(41);

			// Resets the information page's own inner tab highlight to its first button on every
			// entry.
			informationView.changeButtonBackground.changeButtonBackground(0);
			break;

		case R.id.btn_design:
			ceorbtn=0;
			currentButton = 2;
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(designView);

			layout_bot_button.setVisibility(View.VISIBLE);
			// Design state 20 is its base value, so onKeyDown sends back to home rather than to
			// the design view.
			designView.changeDesignView.changeDesignView(20);
			designView.changeDesignView.setCurrentDesignView(20);
			break;

		case R.id.btn_industry:
			// Logged-out users get the industry tab; logged-in users get the member lookup page,
			// chosen only by whether loginMD5Code is null.
			if(loginMD5Code==null){
			ceorbtn=0;
			currentButton = 3;
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			btn_logo_login.setVisibility(View.GONE);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(industryView);
			// The revert button appears only when the industry view is on an inner state above its
			// base 30, matching the onKeyDown test.
			if (industryView.changeIndustryView.getCurrentIndustryView() > 30) {
				btn_logo_revert.setVisibility(View.VISIBLE);
			} else {
				btn_logo_revert.setVisibility(View.GONE);
			}
			}
			else{
				// 已登录：显示会员查询界面
				TheuserView.showLoginId();
				// Highlights and shows industry (3), then hides that layout and shows layout 6, so
				// the member page appears while the bottom bar marks the industry button;
				// ceorbtn=1 stops the tail from undoing this.
				currentButton = 6;
			    ceorbtn=1;
			    changeButtonBackground.changeButtonBackground(3);
			    setLayoutVisible(3);
			    layout_industry.setVisibility(View.GONE);
				layout_titlebar.setVisibility(View.VISIBLE);
				animation.startChangeAnimationForArray(beforeButton, currentButton);// 动画行为改变
				btn_logo_login.setVisibility(View.GONE);
				
			    layout_theuser.setVisibility(View.VISIBLE);
			}
			break;
			
		// Leaves currentButton and ceorbtn unchanged, so the tail only re-applies the current page
		// when ceorbtn is 0.
		case R.id.btn_code:			
			// 弹出扫描

			Intent intent = new Intent();
			intent.setClass(MainActivity.this, CaptureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("showid", "admin");
			bundle.putString("logincontent", "");
			intent.putExtras(bundle);
			// Request code 100 matches neither image branch in onActivityResult, so a scan result
			// is not processed there.
			startActivityForResult(intent, 100);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;

		// Resets the more view to its base state 50 on each entry, so back from here goes home.
		case R.id.btn_more:
			ceorbtn=0;
			currentButton = 4;
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(moreView);
			btn_logo_revert.setVisibility(View.GONE);
			// 初始化
			moreView.changeMoreView.setCurrentMoreView(50);
			moreView.changeMoreView.changeMoreView(50);
			break;
			
		// Shows the more page like btn_more but keeps the more view's inner state, so a state set
		// just before, for example by a handler message, survives.
		case R.id.btn_moretwo:
			ceorbtn=0;
			currentButton = 4;
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(moreView);
			btn_logo_revert.setVisibility(View.GONE);
			break;
			
		// Opens the design page without resetting its inner state, unlike btn_design which forces
		// state 20.
		case R.id.btn_morethree:
			ceorbtn=0;
			currentButton = 2;
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			layout_titlebar.setVisibility(View.VISIBLE);
			btn_logo_revert.setOnClickListener(designView);

			layout_bot_button.setVisibility(View.VISIBLE);
			break;

		// Search is page 5; the title search button is entry 5 of btnArray, so the tail highlights
		// it like a tab.
		case R.id.btn_logo_search:
			ceorbtn=0;
			longbeforbtn = beforeButton == 6 ? 3 : beforeButton;// 会员查询界面(6)经btn_industry(3)返回
			currentButton = 5;// 搜索行为
			btn_logo_login.setVisibility(View.GONE);
			animation.startChangeAnimationForArray(beforeButton, currentButton);
			// Hides the search state twin so only the pressed search button shows while the search
			// page is open.
			btn_logo_search1.setVisibility(View.GONE);
			btn_logo_revert.setVisibility(View.VISIBLE);
			// Points revert back at this activity so the next revert tap reaches the
			// btn_logo_revert case below.
			btn_logo_revert.setOnClickListener(this);
			break;

		// Replays the click on the saved page's button; if search was never pressed longbeforbtn
		// is 0 and this returns to home.
		case R.id.btn_logo_revert:
			ceorbtn=0;
			btn_logo_revert.setVisibility(View.GONE);
			// The nested onClick runs its own tail, and then this call's tail runs again with the
			// same currentButton, which has no further effect.
			this.onClick(btnArray[longbeforbtn]);
			break;
		// Delegates to the industry case, which opens the login page or the member page depending
		// on loginMD5Code.
		case R.id.btn_logo_login:
			ceorbtn=0;
			btn_logo_login.setVisibility(View.GONE);
			this.onClick(btn_industry);
			break;
		}
		// Skipped only after the logged-in industry branch, which has already set highlight and
		// layout.
		if(ceorbtn==0){
		changeButtonBackground.changeButtonBackground(currentButton);// 按钮行为改变
		setLayoutVisible(currentButton);
		}
	}

	/***
	 * 设置布局前置
	 * 
	 * @param current
	 */
	private void setLayoutVisible(int current) {
		// Shows the layout at index current and hides the other six; an index outside 0–6 hides
		// all seven.
		for (int i = 0; i < layoutArray.length; i++) {
			if (i != current)
				layoutArray[i].setVisibility(View.GONE);
			else
				layoutArray[i].setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 定位功能监听事件start
	 */
	public void enableMyLocation() {
		// Arguments follow the LocationManager pattern of provider, minimum time in milliseconds
		// and minimum distance in metres; with a null manager the exception is swallowed and no
		// updates start.
		try {
			mAMapLocManager.requestLocationUpdates(
					"lbs", 5000, 10, this);
		} catch (Exception e) {

		}
	}

	/**
	 * 取消监听
	 */
	public void disableMyLocation() {
		// Paired with enableMyLocation in onResume, so updates run only while the activity is in
		// the foreground.
		if (mAMapLocManager != null) {
			mAMapLocManager.removeUpdates(this);
		}
	}

	/**
	 * super.onResume sits inside the try, so an exception there is swallowed along with any from
	 * enabling location.
	 */
	@Override
	protected void onResume() {
		try {
			super.onResume();
			enableMyLocation();
		} catch (Exception e) {

		}

	}

	/**
	 * Updates are stopped before super.onPause so no fix is delivered while the activity is
	 * leaving the foreground.
	 */
	@Override
	protected void onPause() {
		disableMyLocation();
		super.onPause();
	}

	/**
	 * After this the field is null; only the BTNLOGIN_DYAPP_ONE_OI message obtains a new proxy.
	 */
	@Override
	protected void onDestroy() {
		try {
			if (mAMapLocManager != null) {

				mAMapLocManager.removeUpdates(this);
				mAMapLocManager.destory();
			}
			mAMapLocManager = null;

			super.onDestroy();
		} catch (Exception e) {

		}
	}

	/**
	 * Plain Android location callbacks from the listener interface; the AMap overload below does
	 * all the work.
	 */
	@Override
	public void onLocationChanged(Location location) {

	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	/**
	 * Stores the latest AMap fix in two preference files and builds a readable summary in
	 * locationInfo.
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		// Any exception is swallowed. In that case the stored location stays at its previous value.
		// A missing "desc" extra counts as an empty description.
		try {
			// A null location leaves stored values and fields untouched.
			if (location != null) {
				geoLat = location.getLatitude();
				geoLng = location.getLongitude();
				String cityCode = "";
				String desc = "";
				String descs = "";
				Bundle locBundle = location.getExtras();
				if (locBundle != null) {
					cityCode = locBundle.getString("citycode");// 城市编码
					desc = locBundle.getString("desc");// 地址描述:
					if (desc == null) {
						desc = "";
					}
				}
				// Joins every space-separated piece except the last, with no separator: "A B C"
				// gives "AB"; an empty description splits into one piece, so the loop runs zero
				// times and descs stays "".
				String[] descArray = desc.split(" ");
				for (int i = 0; i < descArray.length - 1; i++) {
					descs = descs + descArray[i];
				}
				// Each put is committed at once, so a reader sees every key written even if a
				// later line throws.
				SharedPreferences.Editor ufile = null;
				// The "dw" file and "user_location" get the same coordinates.
				// "user_location" is read back by the BTNLOGIN_DYAPP_ONE route message.
				final SharedPreferences userInfodw = getSharedPreferences(
						"user_locationdw", MODE_PRIVATE);
				ufile = userInfodw.edit();
				// Longitude goes under the x key and latitude under the y key in both files.
				ufile.putString("dwlox", "" + geoLng).commit();// 存贮经度
				ufile.putString("dwloy", "" + geoLat).commit();// 存贮纬度

				final SharedPreferences userInfo = getSharedPreferences(
						"user_location", MODE_PRIVATE);
				ufile = userInfo.edit();
				ufile.putString("lox", "" + geoLng).commit();// 存贮经度
				ufile.putString("loy", "" + geoLat).commit();// 存贮纬度
				// 存贮精度
				ufile.putString("loj", "" + location.getAccuracy()).commit();
				ufile.putString("loj", "" + location.getAccuracy()).commit();
				ufile.putString("lod", "" + descs).commit();
				String lngText = "" + geoLng;

				if (lngText.length() != 0) {
					locationInfo = "定位成功:(" + geoLng + "," + geoLat + ")" + "\n"
							+ "精    度    :" + location.getAccuracy() + "米"
							+ "\n" + "定位方式:" + location.getProvider() + "\n"
							+ "定位时间:" + AMapUtil.convertToTime(location.getTime())
							+ "\n" + "城市编码:" + cityCode + "\n" + "位置描述:"
							+ desc + "\n" + "省:" + location.getProvince() + "\n"
							+ "市：" + location.getCity() + "\n" + "区(县)："
							+ location.getDistrict() + "\n" + "城市编码："
							+ location.getCityCode() + "\n" + "区域编码："
							+ location.getAdCode();
				} else {
					locationInfo = "";
				}
			}
		} catch (Exception e) {
		}
	}

	/*
	 * 定位监听事件end
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always returns true, so the system never handles back here. The activity closes
		// only through the exit dialog on the top-level home page. On each tab, a state above the
		// tab's base value (home 10, information 43, design 20, industry 30, more 50) means an
		// inner page, and back is passed to that view's revert handler. Otherwise back goes to the
		// home tab. Other keys, such as volume, go on to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK) {//如果是back键     
			if (currentButton == 0) {
				int homeTemp = homeView.changHomeView.getCurrentHomeView();
				// Above the base 10 the home view's revert handler moves it up one level;
				// otherwise the exit dialog opens and the method returns at once.
				if (homeTemp > 10) {
					homeView.onClick(btn_logo_revert);
				} else {
					dialog();// 执行系统退出
					return true;
				}

			} else if (currentButton == 1) {
				// Information's top level spans 40 to 43 (40 + 3); states 44 and 45 are detail
				// pages, so back on 45 runs the information revert handler.
				int inforTemp = informationView.changeInformationView
						.getCurrentInforView();
				if (inforTemp > 40 + 3) {
					informationView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
			} else if (currentButton == 2) {
				int designView_Temp = designView.changeDesignView
						.getCurrentDesignView();
				if (designView_Temp > 20) {
					designView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
			} else if (currentButton == 3) {
				int industryView_Temp = industryView.changeIndustryView
						.getCurrentIndustryView();
				if (industryView_Temp > 30) {
					industryView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
			} else if (currentButton == 4) {
				int moreView_Temp = moreView.changeMoreView
						.getCurrentMoreView();
				if (moreView_Temp > 50) {
					moreView.onClick(btn_logo_revert);
				} else {
					onClick(btn_home);
				}
			} else {
				// Covers search (5) and the member page (6), which have no inner levels here.
				onClick(btn_home);
			}
			// Consumes back in every branch that was not already returned from.
			return true;
		}
		// Any key other than back goes to the default Activity handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 退出系统程序
	 */
	protected void dialog() {
		// Asks for confirmation before closing; only the positive button finishes the activity,
		// and the title is the app's label.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");
		builder.setTitle(getApplicationInfo().loadLabel(getPackageManager())
				.toString());
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The result code is set before finish so a caller that started this activity for
				// a result receives 1.
				MainActivity.this.setResult(1);
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * Takes a picked image's URI, resolves its file path through MediaStore, and hands the decoded
	 * bitmap with that path to the page that asked: request 1 to the information view, 2 to the
	 * more view.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Cancelled picks are ignored; a null intent or URI throws inside the try and is
			// swallowed by the outer catch.
			if (resultCode == RESULT_OK) {
				// 获取选中图片的uri
				Uri uri = data.getData();
				System.out.println("Android客户端上的图片地址uri="+uri);
				String[] projection = { MediaStore.Images.Media.DATA };
				// Queries only the DATA column, whose value is the file path checked below.
				Cursor cursor = managedQuery(uri, projection, null, null, null);
				if (cursor != null) {
					ContentResolver cr = this.getContentResolver();
					int columnIndex = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					String path = cursor.getString(columnIndex);
					// The suffix test is case-sensitive: "a.jpg" and "b.png" pass, while "c.JPG"
					// or "d.jpeg" are skipped without notice.
					if (path.endsWith("jpg") || path.endsWith("png")) {
						try {
							if (requestCode == 1) {// 供应图片上传回退
								// The whole stream is decoded into one bitmap and closed before
								// the view receives it; a missing file is caught just below.
								InputStream in = cr.openInputStream(uri);
								Bitmap bitmap = BitmapFactory
										.decodeStream(in);
								in.close();
								informationView.setUploadPreviewImageView(
										bitmap, path);// 将图片放入imageview并且做预览
							} else if (requestCode == 2) {// 求购图片上传回退
								InputStream in = cr.openInputStream(uri);
								Bitmap bitmap = BitmapFactory
										.decodeStream(in);
								in.close();
								moreView.setUploadPreviewImageView(bitmap, path);// 将图片放入imageview并且做预览
							}
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {

		}
	}

	// 设置主handler
	public class MainHandler extends Handler {
		/**
		 * Runs each posted code on the main thread; most codes toggle a view's visibility, others
		 * replay a button click through onClick so the usual page change and highlight happen, and
		 * some then set a view's inner state.
		 */
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case REVERTAPPEAR:// 回退按钮出现
				btn_logo_revert.setVisibility(View.VISIBLE);
				break;
			case REVERTDISAPPEAR:// 回退按钮消失
				btn_logo_revert.setVisibility(View.GONE);
				break;
			case TITLEBARAPPEAR:// 顶部条出现
				layout_titlebar.setVisibility(View.VISIBLE);
				break;
			case TITLEBARDISAPPEAR:// 顶部条消失
				layout_titlebar.setVisibility(View.GONE);
				break;
			case BTNSAPPEAR:// 底部按钮出现
				layout_bot_button.setVisibility(View.VISIBLE);
				break;
			case BTNSDISAPPEAR:// 底部按钮消失
				layout_bot_button.setVisibility(View.GONE);
				break;
			case JUMPTOLOGIN:// 跳转到登录界面
				// Uses the industry click path, so a logged-in user lands on the member page and a
				// logged-out user on the industry tab.
				onClick(btn_industry);
				break;
			case JUMPTOMORECONTENT:// 跳转到会员升级
				// The click runs first so the tab is shown, then the industry view is forced to
				// its MEM_LOGIN state.
				onClick(btn_industry);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
				
			case JUMPTOMORECONTENTTWO:// 跳转到排他权限
				// Switches to the more page (4) through btn_moretwo, then sets the industry view's
				// state to MEM_LOGIN as well.
				onClick(btn_moretwo);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case JUMPTOMORECONTENTTHREE:// 跳转到厂家推广
				onClick(btn_moretwo);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case JUMPTOMORECONTENTFOUR:
				onClick(btn_morethree);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case JUMPTOMORECONTENTFIVE:
				onClick(btn_morethree);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case JUMPTOMORECONTENT_PO:// 跳转到供应
				// Opens the information page through its button, which resets that page to state
				// 41, then sets the industry view's state.
				onClick(btn_information);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case JUMPTOMORECONTENT_BUY:// 跳转到求购
				onClick(btn_information);
				industryView.changeIndustryView.setCurrentIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				industryView.changeIndustryView.changeIndustryView(IndustryView.ChangeIndustryView.MEM_LOGIN);
				break;
			case BTNLOGIN_APPEAR:// 登录按钮显示
				btn_logo_login.setVisibility(View.VISIBLE);
				break;
			case BTNLOGIN_DISAPPEAR:// 登录按钮隐藏
				btn_logo_login.setVisibility(View.GONE);
				break;
			case BTNLOGIN_DISINDEX:// 设置底部按钮标题
				
				try {
					// Titles come from entries 5 to 9 of the home view's list; a shorter list
					// throws, and the catch leaves every label after the failed index unchanged:
					// with 8 entries, industry and more keep their text.
					btn_home.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_home1.setText(HomeView.list_moreindexItem.get(5).getTitle());
					btn_information.setText(HomeView.list_moreindexItem.get(6).getTitle());
					btn_information1.setText(HomeView.list_moreindexItem.get(6).getTitle());
					btn_design.setText(HomeView.list_moreindexItem.get(7).getTitle());
					btn_design1.setText(HomeView.list_moreindexItem.get(7).getTitle());
					btn_industry.setText(HomeView.list_moreindexItem.get(8).getTitle());
					btn_industry1.setText(HomeView.list_moreindexItem.get(8).getTitle());
					btn_more.setText(HomeView.list_moreindexItem.get(9).getTitle());
					btn_more1.setText(HomeView.list_moreindexItem.get(9).getTitle());
				} catch (Exception e) {

				}
				break;
			case BTNLOGIN_DISAPPEAR_TWO:// 隐藏登录按钮，显示回退按钮
				btn_logo_login.setVisibility(View.GONE);
				btn_logo_revert.setVisibility(View.VISIBLE);
				break;
			case BTNLOGIN_DISAPPEAR_ONE:// 显示登录按钮，隐藏回退按钮
				btn_logo_login.setVisibility(View.VISIBLE);
				btn_logo_revert.setVisibility(View.GONE);
				break;
			case ACTION_SENDDATA_REGISTER_R:
				onClick(btn_more);
				break;
			case ACTION_SENDDATA_REGISTER_TWO:// 保存登录信息
				// After this runs loginMD5Code is taken from MoreView, so later industry clicks
				// lead to the member page when it is non-null.
				loginId = MoreView.loginIdc;
				loginMD5Code = MoreView.loginMD5Codec;
				break;
			case BTNLOGIN_DYAPP_ONE:// 跳转到详细路线图
				SharedPreferences userInfo = getSharedPreferences(
						"user_location", MODE_PRIVATE);
				// Reads what onLocationChanged stored; the "user_docation" values below come from
				// elsewhere in the app.
				String lox = userInfo.getString("lox", "");// 那么就获取被存贮的经度
				String loy = userInfo.getString("loy", "");// 那么就获取被存贮的纬度
				String dscfrom = userInfo.getString("lod", "");// 获得位置描述
				// 供应部分
				SharedPreferences dserInfo = getSharedPreferences(
						"user_docation", MODE_PRIVATE);
				String dox = dserInfo.getString("dox", "");
				String doy = dserInfo.getString("doy", "");
				String dscto = dserInfo.getString("dscto", "");// 获得位置描述
				// The route screen starts only if both start and destination coordinates are
				// non-empty; otherwise the message does nothing.
				if (lox.length() != 0 && loy.length() != 0 && dox.length() != 0
						&& doy.length() != 0) {
					Intent intent = new Intent();
					intent.setClass(MainActivity.this,
							RouteDemoActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("scfrom", dscfrom);
					bundle.putString("scto", dscto);
					// The start point is passed as x1 latitude and y1 longitude, the reverse of
					// the stored lox/loy order; x2 and y2 take dox and doy as stored.
					bundle.putDouble("x1", Double.parseDouble(loy));// 起点纬度
					bundle.putDouble("x1", Double.parseDouble(loy));// 起点纬度
					bundle.putDouble("y1", Double.parseDouble(lox));// 起点经度
					bundle.putDouble("x2", Double.parseDouble(dox));
					bundle.putDouble("y2", Double.parseDouble(doy));
					intent.putExtras(bundle);
					// Request code 100 again means onActivityResult processes no image for this
					// result.
					startActivityForResult(intent, 100);
					overridePendingTransition(R.anim.push_left_in,
							R.anim.push_left_out);
				}
				break;
			case BTNLOGIN_DYAPOI_ONE:// 显示生产地
				MainActivity.this.layout_produce_map.setVisibility(View.VISIBLE);
				break;
			case BTNLOGIN_DYAPOY_ONE:// 隐藏生产地
				MainActivity.this.layout_produce_map.setVisibility(View.GONE);
				break;
			case BTNLOGIN_DYAPP_ONE_OI:// 启动定位
				// A new proxy is obtained first, so this also restarts updates after onDestroy has
				// cleared the field.
				mAMapLocManager = LocationManagerProxy.getInstance(mContext);
				enableMyLocation();
				break;
			}
		}
	}

	

	/**
	 * <p>添加资讯内容</p>
	 * @param whichview 要显示的页面
	 * @param data 设置要添加的数据
	 */
	@Override
	public void changeTo(int whichview, String data) {
		// 打开详细页面并且设置好数据
		if (whichview == 45) {
			// 跳转到供应内部页面
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_PRODETAIL, data);// 添加数据
			// Code 45 fills and opens the supply detail page, and its company name is wired to the
			// design view so a tap leads to the company page.
			informationView.changeInformationView.setCurrentInforView(45);// 设置改变视图
			informationView.changeInformationView.changeView(45);
			informationView.tv_prodetail_companyname
					.setOnClickListener(designView);// 设置标题点击事件

			// currentButton is not changed here, so the bottom highlight and the back key still
			// follow the page that was active before.
			setLayoutVisible(1);
			animation.startChangeAnimationForArray(2, 1);
			layout_bot_button.setVisibility(View.GONE);
		} else if (whichview == 44) {
			// Code 44 opens the purchase-request detail in the same way, without wiring the
			// company name.
			informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL, data);
			informationView.changeInformationView.setCurrentInforView(44);
			informationView.changeInformationView.changeView(44);

			setLayoutVisible(1);
			animation.startChangeAnimationForArray(2, 1);
			layout_bot_button.setVisibility(View.GONE);
		} else if (whichview == 21) {
			// 店铺
			designView.addDataToView(DesignView.REMOTE_ACTION_ADDDATA_COMPANYDETAIL, data);
			// Code 21 opens the company detail on the design page, and its map label is wired to
			// the information view.
			designView.changeDesignView.setCurrentDesignView(21);// 设置改变视图
			designView.changeDesignView.changeDesignView(21);
			designView.tv_company_map.setOnClickListener(informationView);// 设置点击事件

			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);
		}
	}

	/**
	 * Called back from the information page: from the map state 46 it returns to detail 45; from
	 * 45 it returns to the company page (design 21) and restores the bottom bar.
	 */
	@Override
	public void returnCompanyProduce() {
		/**
		 * 如果在地图部分按键返回则执行地图部分返回
		 */
		if (informationView.changeInformationView.getCurrentInforView() == 46) {
			// State is set before changeView, matching the order used in the other callbacks.
			informationView.changeInformationView.setCurrentInforView(45);// 回到这个状态
			informationView.changeInformationView.changeView(45);
			informationView.animation.startChangeAnimationForMap(46, 45);
		} else if (informationView.changeInformationView.getCurrentInforView() == 45) {
			// Bottom bar comes back because changeTo hid it when the detail opened.
			layout_bot_button.setVisibility(View.VISIBLE);// 底部按钮出现

			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);
			designView.changeDesignView.setCurrentDesignView(21);
		}
	}

	/**
	 * Same as returnCompanyProduce but for the purchase-request detail, state 44.
	 */
	@Override
	public void returnCompanyTobuy() {
		/**
		 * 如果在地图部分按键返回则执行地图部分返回
		 */
		if (informationView.changeInformationView.getCurrentInforView() == 46) {
			informationView.changeInformationView.setCurrentInforView(44);// 回到这个状态
			informationView.changeInformationView.changeView(44);
			informationView.animation.startChangeAnimationForMap(46, 44);
		} else if (informationView.changeInformationView.getCurrentInforView() == 44) {
			layout_bot_button.setVisibility(View.VISIBLE);// 底部按钮出现

			setLayoutVisible(2);
			animation.startChangeAnimationForArray(1, 2);
			designView.changeDesignView.setCurrentDesignView(21);
		}
	}

	/**
	 * <p>跳转到供求信息页面，供应页面</p>
	 * <p>在同一页面内跳转</p>
	 */
	@Override
	public void returnTradeProdetail() {
		// Acts only when the design page is on company detail 21; otherwise the call does nothing.
		if (designView.changeDesignView.getCurrentDesignView() == 21) {
			setLayoutVisible(1);
			animation.startChangeAnimationForArray(2, 1);
			informationView.changeInformationView.setCurrentInforView(45);
			informationView.changeInformationView.changeView(45);
		}
	}

	/**
	 * <p>搜索界面进入该设置的界面</p>
	 * <p>根据搜索传进来的数据判断显示</p>
	 *  0:代表搜索页面显示数据为资讯
	 *  1:代表搜索页面显示数据为供应
	 *  2:代表搜索页面显示数据为求购
	 *  3:代表搜索页面显示数据为店铺
	 */
	@Override
	public void searchResultChangeTo(int which,String url) {
		// Opens a search result: 0 news on home state 12, 1 supply detail 45, 2 purchase detail
		// 44, 3 company detail 21, each loaded with url, after which the tail sets highlight and
		// layout for the new page.
		int beforeButton = currentButton;
			// A which outside 0–3 leaves currentButton as it was, so only the tail re-applies the
			// current page.
			switch (which) {
			case 0:// 资讯
				Log.v("内容", "资讯");
				homeView.addDataToView(HomeView.REMOTE_GETDATA_GUIDENEWSDETAIL, url);
				homeView.changHomeView.setCurrentHomeView(12);// 设置改变视图
				homeView.changHomeView.changeHomeview(12);

				currentButton = 0;
				animation.startChangeAnimationForArray(beforeButton,
						currentButton);

				layout_titlebar.setVisibility(View.VISIBLE);
				btn_logo_revert.setOnClickListener(homeView);
				// State 12 was just set, so the revert button is shown whenever that value reads
				// back above 11.
				if (homeView.changHomeView.getCurrentHomeView() > 11) {
					btn_logo_revert.setVisibility(View.VISIBLE);
				} else {
					btn_logo_revert.setVisibility(View.GONE);
				}
				break;
			case 1:// 供应
				Log.v("内容", "供应");
				// Unlike changeTo, this path keeps the company name on the information view and
				// sets currentButton to 1.
				informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_PRODETAIL, url);
				informationView.changeInformationView
						.setCurrentInforView(45);// 设置改变视图
				informationView.changeInformationView.changeView(45);

				btn_logo_revert.setOnClickListener(informationView);
				btn_logo_revert.setVisibility(View.VISIBLE);
				layout_titlebar.setVisibility(View.VISIBLE);
				currentButton = 1;
				animation.startChangeAnimationForArray(beforeButton,
						currentButton);
				btn_logo_revert.setOnClickListener(informationView);
				
				informationView.tv_prodetail_companyname
				.setOnClickListener(informationView);// 设置标题点击事件
				break;
			case 2:// 求购
				Log.v("内容", "求购");
				informationView.addDataToView(InformationView.REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL, url);
				informationView.changeInformationView
						.setCurrentInforView(44);// 设置改变视图
				informationView.changeInformationView.changeView(44);

				btn_logo_revert.setOnClickListener(informationView);
				btn_logo_revert.setVisibility(View.VISIBLE);
				layout_titlebar.setVisibility(View.VISIBLE);
				currentButton = 1;
				animation.startChangeAnimationForArray(beforeButton,
						currentButton);
				btn_logo_revert.setOnClickListener(informationView);
				break;
			case 3:// 店铺
				Log.v("内容", "店铺");
				// The company case sets the revert listener but leaves the revert button's
				// visibility as it was.
				designView.addDataToView(DesignView.REMOTE_ACTION_ADDDATA_COMPANYDETAIL, url);// 店铺号
				designView.changeDesignView.setCurrentDesignView(21);// 设置改变视图
				designView.changeDesignView.changeDesignView(21);

				currentButton = 2;
				animation.startChangeAnimationForArray(beforeButton,
						currentButton);
				layout_titlebar.setVisibility(View.VISIBLE);
				btn_logo_revert.setOnClickListener(designView);
				break;
		}
		// Always runs, unlike onClick's tail, so ceorbtn has no effect on this path.
		changeButtonBackground.changeButtonBackground(currentButton);// 按钮改变行为
		setLayoutVisible(currentButton);

	}

	/**
	 * Performs the design view's map label click, the same action a user tap on it takes.
	 */
	@Override
	public void remoteLoadMap() {
		designView.onClick(designView.tv_company_map);
	}

	/**
	 * Acts only at design state 25, passing the revert button to the design view as if it were
	 * tapped.
	 */
	@Override
	public void returnCompanyDetail() {
		if (designView.changeDesignView.getCurrentDesignView() == 25) {
			designView.onClick(btn_logo_revert);
		}
	}
	/**
	 *  小广告跳转监听事件
	 *  根据which跳转到对应页面，id为要选中的导航按钮
	 */
	@Override
	public void smallPosterChangeTo(String which, int id) {
		// which must be non-null; "member_opt" opens the design page and "gongsi_opt" the
		// information page, and any other value only hides the login button.
		btn_logo_login.setVisibility(View.GONE);// 去掉登出按钮
		// 地址：member_opt 滚动数据跳转到某个地址定义执行,id为想要跳转值
		if (which.equals("member_opt")) {
			Log.v("内容", "member_opt");
			// Resets design to 20 before choosing a guide bar tab; id 0 or an unknown id falls
			// back to the first item's button, and an empty list skips the choice.
			designView.changeDesignView.setCurrentDesignView(20);
			designView.changeDesignView.changeDesignView(20);
			if (designView.list_merchantGuideBar.size() != 0) {
				if (id != 0 && designView.hashMap_guidebarbtns.containsKey(id)) {
					designView.btnBarInsideListener.onClick(designView.hashMap_guidebarbtns.get(id));
				} else {
					designView.btnBarInsideListener.onClick(designView.hashMap_guidebarbtns.get(designView.list_merchantGuideBar.get(0).getId()));// 设置默认的值
				}
			}
			// Runs last; the design case itself sets design state 20 again before the tail shows
			// page 2.
			onClick(btn_design);
		} else if (which.equals("gongsi_opt")) {
			// 地址：gongsi_opt
			Log.v("内容", "gongsi_opt");
			// Resets information to 40 and taps the new-trade button, so the guide bar buttons
			// below refer to that list.
			informationView.changeInformationView.setCurrentInforView(40);
			informationView.changeInformationView.changeView(40);

			informationView.onClick(informationView.btn_gq_newtrade);
			if (informationView.list_guiBarItemBeans.size() != 0) {
				// Same choice rule as member_opt: a known non-zero id picks its button, otherwise
				// the first item's id is looked up.
				if (id != 0 && informationView.hashMap_guidebarbtns_newtrade.containsKey(id)) {
					Log.v("内容", "gongsi_opt"+"-1"+"-"+id);
					informationView.btnBarInsideListener.onClick(informationView.hashMap_guidebarbtns_newtrade.get(id));
				} else {
					// id为首
					Log.v("内容", "gongsi_opt"+"-0");
					if (informationView.list_guiBarItemBeans!=null){
					informationView.btnBarInsideListener.onClick(informationView.hashMap_guidebarbtns_newtrade.get(informationView.list_guiBarItemBeans.get(0).getId()));// 设置默认的值
					}
				}
			}
			// The information case then runs its 41/40 sequence and resets that page's inner
			// highlight to 0 before showing page 1.
			onClick(btn_information);
		} 
	}
}
