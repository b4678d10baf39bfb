/*
 * Builds and runs the app's "more" tab. One inflated layout holds a menu panel plus panels for
 * login, registration, product and purchase posting, feedback, about, contacts, service, gallery
 * and certificate, and integer keys show or hide them. Clicks land in onClick, which either
 * switches panels through ChangeMoreView and the ChangeAnimation built over layoutMap, or calls
 * addDataToView, which starts a MoreRunnable on a new thread. That worker fetches or posts over
 * HTTP, stores parsed beans and lists in this object's fields, then posts MSG_ codes to the static
 * moreHandler, whose handleMessage fills views and switches panels on the thread that built this
 * view. Login state is shared through static fields here and in MainActivity, and the cascading
 * category and region spinners share the areaURLtwo, areaURLtwo_1 and selectedCategory fields.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.ChangeDepotImageActivity;
import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.MapDepotImageActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_2410.adapter.MapDepotGridAdapter;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.GetDateFromNative;
import pts.PhoneGap.namespace_2410.control.HttpMultipartPost;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.AboutBean;
import pts.PhoneGap.namespace_2410.model.CertiBean;
import pts.PhoneGap.namespace_2410.model.FeedbackInformationBean;
import pts.PhoneGap.namespace_2410.model.GuideBarItemBean;
import pts.PhoneGap.namespace_2410.model.IssueTradeInformationBean;
import pts.PhoneGap.namespace_2410.model.LoginInformationBean;
import pts.PhoneGap.namespace_2410.model.MapDepotItemBean;
import pts.PhoneGap.namespace_2410.model.RegisterInformationBean;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBean;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBeanthree;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBeantwo;

/**
 * One instance is the click listener of every button, row, text and image wired in initview, so
 * onClick dispatches on the view id. A new clickable view needs both a setOnClickListener(this)
 * call and a case there.
 */
public class MoreView implements View.OnClickListener {

	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Root inflated from layout_more with no parent. Every panel and widget below is looked up
	 * inside it, and getMoreView hands it to the caller to attach.
	 */
	private LinearLayout moreView;

	/**
	 * Tracks the current panel key and toggles panel visibility. It is public, so other code can
	 * read which panel is showing.
	 */
	public ChangeMoreView changeMoreView;

	public MapDepotGridAdapter mapDepotGridAdapter;

	private FrameLayout layout_more_progress;
	private FrameLayout layout_more_content;
	private FrameLayout layout_more_login;
	private FrameLayout layout_more_register;
	private FrameLayout layout_more_addproduce;
	private FrameLayout layout_more_addtobuy;
	private FrameLayout layout_more_feedback;
	private FrameLayout layout_more_aboutus;
	private FrameLayout layout_more_contactus;
	private FrameLayout layout_more_service;
	private FrameLayout layout_more_mapdepot;
	private FrameLayout layout_more_contactus_map;
	private FrameLayout btn_more_register_kce;
	private FrameLayout btn_more_register_kce_pr;
	private FrameLayout btn_more_register_kce_buy;

	private FrameLayout layout_di_certificate;
	private ImageView layout_dimg_certificate;

	private Button btn_more_certificate;

	private AboutBean aboutBean = null;
	private AboutBean serviceBean = null;
	private AboutBean contactusBean = null;
	private CertiBean certiBean = null;
	private FeedbackInformationBean feedbackInformationBean = null;

	private LinearLayout ltn_more_aboutus;
	private LinearLayout ltn_more_contactus;
	private LinearLayout ltn_more_service;
	private LinearLayout ltn_more_mapdepot;
	private LinearLayout ltn_more_version;
	private LinearLayout ltn_more_feedback;
	private LinearLayout ltn_more_certificate;
	private LinearLayout ltn_more_addproduce;
	private LinearLayout ltn_more_addtobuy;

	/**
	 * These three buttons are static, so they point at the widgets of the most recently
	 * constructed MoreView. logoutView and the MSG_QUITVISIBLE and MSG_QUITGONE cases switch them
	 * between the logged-in and logged-out states.
	 */
	private static Button btn_more_login;
	private static Button btn_more_quit;
	private static Button btn_more_register;
	private Button btn_more_addproduce;
	private Button btn_more_addtobuy;
	private Button btn_more_feedback;
	private Button btn_more_aboutus;
	private Button btn_more_contactus;
	private Button btn_more_service;
	private Button btn_more_mapdepot;
	private Button btn_more_version;
	private Button btn_feedback_submit;
	private Button btn_login_cancle;
	private Button btn_register_register;
	private Button btn_login_login;
	private Button btn_register_cancle;

	private Button btn_contactus_map;
	private Button btn_contactus_mobile;
	private Button btn_contactus_phone;
	private Button btn_contactus_qq;

	private Button btn_more_register_canclev;
	private Button btn_more_register_canclevs;

	private Button btn_more_addproduce_canclev;
	private Button btn_more_addproduce_canclevs;

	private Button btn_more_addbuy_canclev;
	private Button btn_more_addbuy_canclevs;

	private MapView contactus_mapview = null;

	private ImageView imageView_addproduce_priview;

	private GridView gridview_more_mapdepot;

	private Button btn_addproduce_submit;
	private Button btn_addtobuy_submit;

	private Button btn_addproduce_choose;
	private Button btn_addproduce_upload;

	private TextView spinner_more_addproduce_text;
	private TextView spinner_more_addtobuy_text;
	private TextView spinner_register_text;

	private TextView spinner_register_ctext;
	private TextView spinner_addproduce_ctext;
	private TextView spinner_addtobuy_ctext;

	private Spinner spinner_register;
	private Spinner spinner_register_two;
	private Spinner spinner_register_three;

	private Spinner spinner_addproduce;
	private Spinner spinner_addproduce_two;
	private Spinner spinner_addproduce_three;
	private Spinner spinner_addproduce_four;

	private Spinner spinner_addtobuy;
	private Spinner spinner_addtobuy_two;
	private Spinner spinner_addtobuy_three;
	private Spinner spinner_addtobuy_four;

	private EditText edit_addproduce_title;
	private EditText edit_addproduce_price;
	private EditText edit_addproduce_content;

	private EditText edit_addtobuy_title;
	private EditText edit_addtobuy_price;
	private EditText edit_addtobuy_content;

	private EditText edit_more_register_abstracts;
	private EditText edit_more_register_contact;
	private EditText edit_more_register_comorperson;
	private EditText edit_more_register_id;
	private EditText edit_more_register_mobile;
	private EditText edit_more_register_password;
	private EditText edit_more_register_tel;

	private EditText edit_more_login_id;
	private EditText edit_more_login_password;

	/**
	 * Category and region lists for the cascading spinners. The worker thread writes them, and the
	 * handler and SpinnerOnItemSelectedListener read them by position. The list behind a spinner's
	 * adapter has to stay the one its titles were copied from, or a position points at the wrong
	 * item.
	 */
	private List<SpinnerAreaBean> list_spinnerAreaBeans = null;
	private List<GuideBarItemBean> list_spinnerItems = null;

	private List<SpinnerAreaBeantwo> list_spinnerAreaBeanstwo = null;
	private List<GuideBarItemBeantwo> list_spinnerItemstwo = null;

	private List<SpinnerAreaBeanthree> list_spinnerAreaBeansthree = null;
	private List<GuideBarItemBeanthree> list_spinnerItemsthree = null;

	private List<GuideBarItemBean> list_tobuy_spinnerItems = null;
	private List<GuideBarItemBeantwo> list_tobuy_spinnerItemstwo = null;
	private List<GuideBarItemBeanthree> list_tobuy_spinnerItemsthree = null;

	/**
	 * Title arrays copied from list_spinnerItems and list_tobuy_spinnerItems. They are rebuilt
	 * only when the matching list is non-empty, and otherwise keep their previous contents.
	 */
	private String[] spinner_text;
	private String[] spinner_tobuy_text;

	private RegisterInformationBean registerInformationBean = null;
	private LoginInformationBean loginInformationBean = null;

	/**
	 * Static so that worker threads and other classes can post to it. Each constructor replaces
	 * it, and it is bound to the looper of the thread that runs the constructor.
	 */
	public static MoreHandler moreHandler;

	/**
	 * MoreHandler handles the MSG_ codes on the thread that built this view. The ACTION_ codes are
	 * separate: they select the work a MoreRunnable does on its worker thread.
	 */
	public static final int MSG_PROGRESSAPPEAR = 500;
	public static final int MSG_PROGRESSDISAPPEAR = 501;
	public static final int MSG_ADDDATA_ABOUTUS = 502;
	public static final int MSG_ADDDATA_SERVICE = 503;
	public static final int MSG_ADDDATA_CONTACTUS = 504;
	public static final int MSG_ADDDATASPINNERADAPTER = 505;
	public static final int MSG_REGISTERSUCCESS = 506;
	public static final int MSG_LOGINSUCCESS = 507;
	public static final int MSG_QUITVISIBLE = 508;
	public static final int MSG_QUITGONE = 509;
	public static final int MSG_ADDDATA_MAPDEPOT = 510;
	public static final int MSG_ADDDATA_ADDSPINNER = 511;
	/**
	 * ACTION_ codes are passed to addDataToView and switched on in MoreRunnable.run. A code with
	 * no case there still shows progress and fetches any given URL, but posts no follow-up
	 * message.
	 */
	public static final int ACTION_GETDATA_ABOUTUS = 540;
	public static final int ACTION_GETDATA_CONTACTUS = 541;
	public static final int ACTION_GETDATA_SERVICE = 542;
	public static final int ACTION_SENDDATA_FEEDBACK = 543;
	public static final int ACTION_GETDATA_REGISTER_SPINNER = 544;
	public static final int ACTION_SENDDATA_REGISTER = 545;
	public static final int ACTION_SENDDATA_LOGIN = 546;
	public static final int ACTION_GETDATA_MAPDEPOT = 547;
	public static final int ACTION_SENDDATA_ADDPRODUCE = 548;
	public static final int ACTION_SENDDATA_ADDTOBUY = 549;
	public static final int ACTION_GETDATA_SPINNER = 550;
	public static final int ACTION_GETDATA_VERSION = 551;
	public static final int ACTION_GETDATA_TOBUY_SPINNER = 552;
	public static final int JUMPTOMORECONINDEX = 553;

	/**
	 * Small message codes. MoreHandler opens the product form on 0 and the purchase form on 1, and
	 * 2 (the value of JUMPTOMORECONTENTFOUR) runs the quit path. There is no case for 3.
	 */
	public static final int JUMPTOMORECONTENTTWO = 0;
	public static final int JUMPTOMORECONTENTTHREE = 1;
	public static final int JUMPTOMORECONTENTFOUR = 2;
	public static final int JUMPTOMORECONTENTFIVE = 3;

	/**
	 * The higher codes mostly group by form: 5xxx values belong to registration and certificate
	 * work, 6xxx to product categories and 7xxx to purchase categories. Names ending in _TWO or
	 * _THREE mark deeper spinner levels.
	 */
	public static final int MSG_ADDDATASPINNERADAPTER_TWO = 5050;
	public static final int MSG_ADDDATASPINNERADAPTER_THREE = 5051;

	public static final int MSG_ADDBUY_INNERADAPTER = 7050;
	public static final int MSG_ADDBUY_INNERADAPTER_TWO = 7051;
	public static final int MSG_ADDBUY_INNERADAPTER_THREE = 7052;

	public static final int MSG_PROGRESSDISAPPEAR_TWO = 5010;
	public static final int ACTION_GETDATA_CERTI = 5420;
	public static final int MSG_ADDDATA_CERTI = 5030;
	public static final int MSG_ADDDATA_ADDSPINNER_TWO = 5110;

	public static final int ACTION_GETDATA_REGISTER_SPINNER_TWO = 5440;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_THREE = 5441;
	public static final int ACTION_GETDATA_REGISTER_SPINNER_FOUR = 5442;
	public static final int ACTION_SENDDATA_REGISTER_R = 5450;

	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER = 6440;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO = 6441;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE = 6442;
	public static final int ACTION_ADDPRODUCE_REGISTER_SPINNER_FOUR = 6443;

	public static final int MSG_ADDPRODUCE_INNERADAPTER = 6050;
	public static final int MSG_ADDPRODUCE_INNERADAPTER_TWO = 6051;
	public static final int MSG_ADDPRODUCE_INNERADAPTER_THREE = 6052;

	public static final int ACTION_ADDBUY_REGISTER_SPINNER = 7440;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_TWO = 7441;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_THREE = 7442;
	public static final int ACTION_ADDBUY_REGISTER_SPINNER_FOUR = 7443;

	/**
	 * Shared by every MoreRunnable. Each addDataToView call starts its own thread, so several
	 * workers can use these at the same time.
	 */
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private ParseDate parseDate;
	private static final File FILE_PATH = null;
	private static final String FILE_NAME = null;

	/**
	 * Session values for the rest of the app. parseLoginResult and parseRegisterResult fill
	 * loginId and loginMD5Code, the token taken from the server's message field, and the quit path
	 * clears them. The posting forms check MainActivity.loginMD5Code, not these.
	 */
	public static String loginIdc = null;
	public static String loginMD5Codec = null;

	public static String loginMD5Code = null;
	public static String loginId = null;

	private AsynImageLoader asynImageLoader = null;

	private SpinnerOnItemSelectedListener spinnerOnItemSelectedListener;

	/**
	 * Full URL of the next category or region level, built by the spinner listener as areaURLtwo_1
	 * plus the selected id. The worker reads this field when it runs, so the latest selection
	 * decides which level is fetched.
	 */
	private String areaURLtwo = null;
	private String areaURLtwo_1 = null;
	/**
	 * Id and breadcrumb text of the deepest selection, shared by the registration, product and
	 * purchase spinners. A level-one selection in any of them resets the texts, so each form's
	 * first pick starts a fresh breadcrumb.
	 */
	private String selectedCategoryId = null;
	private String selectedCategoryText1 = null;
	private String selectedCategoryText2 = null;
	private String selectedCategoryText3 = null;

	/**
	 * initview builds these endpoints once from string resources. The *_1 fields are bases; form
	 * values are appended to them before each send.
	 */
	private String aboutusURL = null;
	private String contactusURL = null;
	private String serviceURL = null;
	private String certificateURL = null;
	private String feedbackURL_1 = null;
	private String feedbackURL = null;
	private String loginURL_1 = null;
	private String loginURL = null;
	private String registerURL_1 = null;
	private String registerURL = null;
	private String areaURL = null;
	private String spinnerURL = null;
	private String spinner_tobuy_URL = null;
	private String mapdepotURL = null;
	private String addtobuyURL_1 = null;
	private String addtobuyURL = null;
	private String addproduceURL_1 = null;
	private String addproduceURL = null;
	private String versionURL = null;
	private String uploadImageURL = null;
	private String contactus_mapURL = null;
	private String contactus_mapURL_1 = null;

	/**
	 * parseRegisterResult sets this on success. MoreRunnable reads it and resets it at once, so a
	 * later failed attempt does not repeat the success handling.
	 */
	private boolean isRegistSuccess = false;

	private IssueTradeInformationBean addProduceInformationBean = null;
	private IssueTradeInformationBean addTobuyInformationBean = null;

	/**
	 * Path of the image picked for a product post. setUploadPreviewImageView sets it, and opening
	 * or reverting the product form clears it. The upload button does nothing while it is null.
	 */
	private String filepath = null;

	/**
	 * Upload task for the picked image. sendDataAddProduce reads its result, so a product post
	 * needs an upload that has finished with a non-null result.
	 */
	private HttpMultipartPost post = null;

	private String app_die = null;
	private String app_id = null;
	private String app_key = null;
	private String app_domain = null;

	private ViewOnItemClickListener viewOnItemClickListener;

	private List<MapDepotItemBean> list_mapDepotItemBeans = null;

	/**
	 * Maps panel keys to their FrameLayouts for ChangeAnimation. Keys 157 and 160 both point at
	 * the contact map panel.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;

	private ChangeAnimation animation;

	/**
	 * Order matters here. changeMoreView and moreHandler must exist before initview, because
	 * initview starts a worker that posts to moreHandler and wires listeners that read the current
	 * panel key.
	 */
	public MoreView(Context context) {
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		moreView = (LinearLayout) inflater.inflate(R.layout.layout_more, null);
		changeMoreView = new ChangeMoreView();
		// Key 50 is the menu panel, the start state that most back navigation returns to.
		changeMoreView.setCurrentMoreView(50);
		moreHandler = new MoreHandler();
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);
		parseDate = new ParseDate();
		initview();
	}

	public static boolean isEmail(String strEmail) {
		String strPattern = "^[a-zA-Z][\\w\\.-]*[a-zA-Z0-9]@[a-zA-Z0-9][\\w\\.-]*[a-zA-Z0-9]\\.[a-zA-Z][a-zA-Z\\.]*[a-zA-Z]$";
		Pattern p = Pattern.compile(strPattern);
		Matcher m = p.matcher(strEmail);
		return m.matches();
	}

	/**
	 * Reads four string resources and derives every endpoint from them. Then it looks up the
	 * widgets, builds layoutMap and the animation, wires the listeners and starts the first region
	 * fetch. It ends by posting MSG_PROGRESSDISAPPEAR so the progress panel starts hidden.
	 */
	public void initview() {
		app_die = mContext.getResources().getString(R.string.app_die);
		app_id = mContext.getResources().getString(R.string.app_id);
		app_key = mContext.getResources().getString(R.string.app_key);
		app_domain = mContext.getResources().getString(R.string.app_domain);

		// The three info pages share one endpoint and differ only in d: 1 for about, 2 for
		// contacts, 3 for service.
		aboutusURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexpage.php?w=" + app_id + "&d=1";
		contactusURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexpage.php?w=" + app_id + "&d=2";
		serviceURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexpage.php?w=" + app_id + "&d=3";
		certificateURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexcertificate.php?w=" + app_id;
		feedbackURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexfeedback.php?w=" + app_id;
		loginURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexlogin.php?w=" + app_id;
		registerURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexregister.php?w=" + app_id;
		// The gallery URL fixes n=100 and p=0, so the grid is filled from one request and no other
		// page is asked for.
		mapdepotURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexgalleryc.php?w=" + app_id + "&n=100&p=0";
		// The region, product and purchase lists are plain text files under the app_key folder,
		// not php endpoints under app_die.
		areaURL = "http://" + app_domain + "/" + app_key
				+ "/app_date/region.txt";
		// Base for the cascading spinners. It ends in d= so an id can be appended. t=member is the
		// registration variant; the category text clicks in onClick swap it for t=product or
		// t=buy.
		areaURLtwo_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/classification.php?w=" + app_id + "&t=member"
				+ "&d=";
		spinnerURL = "http://" + app_domain + "/" + app_key
				+ "/app_date/product.txt";
		spinner_tobuy_URL = "http://" + app_domain + "/" + app_key
				+ "/app_date/buy.txt";

		addtobuyURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexbuy_add.php?w=" + app_id;

		addproduceURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/indexproductadd.php?w=" + app_id;

		versionURL = "http://" + app_domain + "/" + app_die
				+ "/androidapi/update_app.php?id=" + app_id
				+ "&update_keyword=1";

		contactus_mapURL_1 = "http://" + app_domain + "/" + app_die
				+ "/androidapi/company_man.php?w=" + app_id + "&d=";

		// Upload target passed to HttpMultipartPost.execute. Its query string is fixed; no form
		// value is appended to it.
		uploadImageURL = "http://"
				+ app_domain
				+ "/"
				+ app_key
				+ "/application/product/upload_cniyv.php?image=1&middle=440-440&thumb=120-120";

		layout_more_progress = (FrameLayout) moreView
				.findViewById(R.id.layout_more_progress);
		layout_more_content = (FrameLayout) moreView
				.findViewById(R.id.layout_more_content);
		layout_more_login = (FrameLayout) moreView
				.findViewById(R.id.layout_more_login);
		layout_more_register = (FrameLayout) moreView
				.findViewById(R.id.layout_more_register);
		layout_more_addproduce = (FrameLayout) moreView
				.findViewById(R.id.layout_more_addproduce);
		layout_more_addtobuy = (FrameLayout) moreView
				.findViewById(R.id.layout_more_addtobuy);
		layout_more_feedback = (FrameLayout) moreView
				.findViewById(R.id.layout_more_feedback);
		layout_more_aboutus = (FrameLayout) moreView
				.findViewById(R.id.layout_more_aboutus);
		layout_more_contactus = (FrameLayout) moreView
				.findViewById(R.id.layout_more_contactus);
		layout_more_service = (FrameLayout) moreView
				.findViewById(R.id.layout_more_service);
		layout_more_mapdepot = (FrameLayout) moreView
				.findViewById(R.id.layout_more_mapdepot);
		layout_di_certificate = (FrameLayout) moreView
				.findViewById(R.id.layout_di_certificate);
		layout_dimg_certificate = (ImageView) moreView
				.findViewById(R.id.layout_dimg_certificate);
		// The certificate image is clickable, so a loaded certificate can be opened in
		// ChangeDepotImageActivity.
		layout_dimg_certificate.setOnClickListener(this);

		layout_more_login = (FrameLayout) moreView
				.findViewById(R.id.layout_more_login);

		layout_more_contactus_map = (FrameLayout) moreView
				.findViewById(R.id.layout_more_contactus_map);

		// Keys here must match those used with setCurrentMoreView, changeMoreView and
		// startChangeAnimationForMap. Note that login is 52 and register is 51.
		layoutMap = new HashMap<Integer, FrameLayout>();

		layoutMap.put(50, layout_more_content);
		layoutMap.put(52, layout_more_login);
		layoutMap.put(51, layout_more_register);
		layoutMap.put(53, layout_more_addproduce);
		layoutMap.put(54, layout_more_addtobuy);
		layoutMap.put(55, layout_more_feedback);
		layoutMap.put(56, layout_more_aboutus);
		layoutMap.put(57, layout_more_contactus);
		layoutMap.put(58, layout_more_service);
		layoutMap.put(59, layout_more_mapdepot);

		layoutMap.put(157, layout_more_contactus_map);
		layoutMap.put(160, layout_more_contactus_map);

		layoutMap.put(159, layout_di_certificate);

		animation = new ChangeAnimation(mContext, layoutMap);

		btn_more_register_canclev = (Button) moreView
				.findViewById(R.id.btn_more_register_canclev);
		btn_more_register_canclevs = (Button) moreView
				.findViewById(R.id.btn_more_register_canclevs);

		btn_more_register_canclev.setOnClickListener(this);
		btn_more_register_canclevs.setOnClickListener(this);

		// Each cancel pair hides the overlay frame that clicking its form's category text shows.
		// They are looked up inside their form layout, so the search stays within that form.
		btn_more_addproduce_canclev = (Button) layout_more_addproduce
				.findViewById(R.id.btn_more_addproduce_canclev);
		btn_more_addproduce_canclevs = (Button) layout_more_addproduce
				.findViewById(R.id.btn_more_addproduce_canclevs);

		btn_more_addproduce_canclev.setOnClickListener(this);
		btn_more_addproduce_canclevs.setOnClickListener(this);

		btn_more_addbuy_canclev = (Button) layout_more_addtobuy
				.findViewById(R.id.btn_more_addbuy_canclev);
		btn_more_addbuy_canclevs = (Button) layout_more_addtobuy
				.findViewById(R.id.btn_more_addbuy_canclevs);

		btn_more_addbuy_canclev.setOnClickListener(this);
		btn_more_addbuy_canclevs.setOnClickListener(this);

		spinner_addtobuy_ctext = (TextView) layout_more_addtobuy
				.findViewById(R.id.spinner_addtobuy_ctext);
		spinner_more_addtobuy_text = (TextView)layout_more_addtobuy.findViewById(R.id.spinner_more_addtobuy_text);
		spinner_more_addtobuy_text.setOnClickListener(this);
		
		btn_more_login = (Button) moreView.findViewById(R.id.btn_more_login);
		btn_more_quit = (Button) moreView.findViewById(R.id.btn_more_quit);
		btn_more_register = (Button) moreView
				.findViewById(R.id.btn_more_register);
		btn_more_feedback = (Button) moreView
				.findViewById(R.id.btn_more_feedback);

		ltn_more_feedback = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_feedback);

		btn_more_addproduce = (Button) moreView
				.findViewById(R.id.btn_more_addproduce);
		ltn_more_addproduce = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_addproduce);

		btn_more_addtobuy = (Button) moreView
				.findViewById(R.id.btn_more_addtobuy);
		ltn_more_addtobuy = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_addtobuy);

		btn_more_aboutus = (Button) moreView
				.findViewById(R.id.btn_more_aboutus);
		ltn_more_aboutus = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_aboutus);

		btn_more_contactus = (Button) moreView
				.findViewById(R.id.btn_more_contactus);
		ltn_more_contactus = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_contactus);

		btn_more_service = (Button) moreView
				.findViewById(R.id.btn_more_service);
		ltn_more_service = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_service);

		btn_more_mapdepot = (Button) moreView
				.findViewById(R.id.btn_more_mapdepot);
		ltn_more_mapdepot = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_mapdepot);

		btn_more_version = (Button) moreView.findViewById(R.id.btn_more_version);
		ltn_more_version = (LinearLayout) moreView.findViewById(R.id.ltn_more_version);

		btn_feedback_submit = (Button) moreView
				.findViewById(R.id.btn_more_feedback_submit);

		// These buttons are looked up inside their own panels rather than the root, so each lookup
		// stays within the login or register form.
		btn_login_cancle = (Button) layout_more_login
				.findViewById(R.id.btn_more_login_cancle);
		btn_register_register = (Button) layout_more_register
				.findViewById(R.id.btn_more_register_register);
		btn_login_login = (Button) layout_more_login
				.findViewById(R.id.btn_more_login_login);
		btn_register_cancle = (Button) layout_more_register
				.findViewById(R.id.btn_more_register_cancle);

		btn_more_certificate = (Button) layout_more_content
				.findViewById(R.id.btn_more_certificate);
		btn_more_certificate.setOnClickListener(this);

		ltn_more_certificate = (LinearLayout) moreView
				.findViewById(R.id.ltn_more_certificate);
		ltn_more_certificate.setOnClickListener(this);

		btn_more_login.setOnClickListener(this);
		btn_more_quit.setOnClickListener(this);
		btn_more_register.setOnClickListener(this);

		btn_more_addproduce.setOnClickListener(this);
		ltn_more_addproduce.setOnClickListener(this);

		btn_more_addtobuy.setOnClickListener(this);
		ltn_more_addtobuy.setOnClickListener(this);

		btn_more_feedback.setOnClickListener(this);
		ltn_more_feedback.setOnClickListener(this);

		btn_more_aboutus.setOnClickListener(this);
		ltn_more_aboutus.setOnClickListener(this);

		btn_more_contactus.setOnClickListener(this);
		ltn_more_contactus.setOnClickListener(this);

		btn_more_service.setOnClickListener(this);
		ltn_more_service.setOnClickListener(this);

		btn_more_mapdepot.setOnClickListener(this);
		ltn_more_mapdepot.setOnClickListener(this);

		btn_more_version.setOnClickListener(this);
		ltn_more_version.setOnClickListener(this);

		btn_feedback_submit.setOnClickListener(this);
		btn_login_cancle.setOnClickListener(this);
		btn_login_login.setOnClickListener(this);
		btn_register_cancle.setOnClickListener(this);
		btn_register_register.setOnClickListener(this);
		gridview_more_mapdepot = (GridView) moreView
				.findViewById(R.id.gridview_more_mapdepot);

		spinner_register_ctext = (TextView) layout_more_register
				.findViewById(R.id.spinner_register_ctext);

		spinner_addproduce_ctext = (TextView) layout_more_addproduce
				.findViewById(R.id.spinner_addproduce_ctext);

		aboutBean = new AboutBean();
		feedbackInformationBean = new FeedbackInformationBean();

		btn_more_register_kce = (FrameLayout) layout_more_register
				.findViewById(R.id.btn_more_register_kce);
		spinner_register = (Spinner) layout_more_register
				.findViewById(R.id.spinner_register_area);
		spinner_register_two = (Spinner) layout_more_register
				.findViewById(R.id.spinner_register_area_two);
		spinner_register_three = (Spinner) layout_more_register
				.findViewById(R.id.spinner_register_area_three);

		spinner_register_text = (TextView) layout_more_register
				.findViewById(R.id.spinner_register_area_text);
		spinner_register_text.setOnClickListener(this);

		// Starts the region fetch during construction, before the spinner listener below exists.
		// The adapter is set later, when moreHandler handles MSG_ADDDATASPINNERADAPTER on the
		// constructing thread, and by then this method has finished attaching the listener.
		addDataToView(ACTION_GETDATA_REGISTER_SPINNER, null);
		// One listener instance serves all eleven spinners and tells them apart by the parent's
		// id.
		spinnerOnItemSelectedListener = new SpinnerOnItemSelectedListener();

		spinner_register.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_register_two
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_register_three
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);

		edit_more_register_id = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_id);
		edit_more_register_password = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_password);
		edit_more_register_comorperson = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_comorperson);
		edit_more_register_contact = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_contact);
		edit_more_register_tel = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_telephone);
		edit_more_register_abstracts = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_abstracts);
		edit_more_register_mobile = (EditText) layout_more_register
				.findViewById(R.id.edit_more_register_mobilephone);

		edit_more_login_id = (EditText) layout_more_login
				.findViewById(R.id.edit_more_login_id_2);
		edit_more_login_password = (EditText) layout_more_login
				.findViewById(R.id.edit_more_login_password_2);

		spinner_addproduce = (Spinner) layout_more_addproduce
				.findViewById(R.id.spinner_more_addproduce);
		spinner_addproduce_two = (Spinner) layout_more_addproduce
				.findViewById(R.id.spinner_more_addproduce_two);
		spinner_addproduce_three = (Spinner) layout_more_addproduce
				.findViewById(R.id.spinner_more_addproduce_three);
		spinner_addproduce_four = (Spinner) layout_more_addproduce
				.findViewById(R.id.spinner_more_addproduce_four);
		
		spinner_more_addproduce_text = (TextView)layout_more_addproduce.findViewById(R.id.spinner_more_addproduce_text);
		spinner_more_addproduce_text.setOnClickListener(this);

		spinner_addtobuy = (Spinner) layout_more_addtobuy
				.findViewById(R.id.spinner_more_addtobuy);
		spinner_addtobuy_two = (Spinner) layout_more_addtobuy
				.findViewById(R.id.spinner_more_addtobuy_two);
		spinner_addtobuy_three = (Spinner) layout_more_addtobuy
				.findViewById(R.id.spinner_more_addtobuy_three);
		spinner_addtobuy_four = (Spinner) layout_more_addtobuy
				.findViewById(R.id.spinner_more_addtobuy_four);

		edit_addproduce_title = (EditText) layout_more_addproduce
				.findViewById(R.id.edit_more_addproduce_title);
		edit_addproduce_price = (EditText) layout_more_addproduce
				.findViewById(R.id.edit_more_addproduce_price);
		edit_addproduce_content = (EditText) layout_more_addproduce
				.findViewById(R.id.edit_more_addproduce_content);
		btn_more_register_kce_pr = (FrameLayout) layout_more_addproduce
				.findViewById(R.id.btn_more_register_kce_pr);
		btn_more_register_kce_buy = (FrameLayout) layout_more_addtobuy
				.findViewById(R.id.btn_more_register_kce_buy);

		edit_addtobuy_title = (EditText) layout_more_addtobuy
				.findViewById(R.id.edit_more_addtobuy_title);
		edit_addtobuy_price = (EditText) layout_more_addtobuy
				.findViewById(R.id.edit_more_addtobuy_price);
		edit_addtobuy_content = (EditText) layout_more_addtobuy
				.findViewById(R.id.edit_more_addtobuy_content);

		btn_addproduce_submit = (Button) layout_more_addproduce
				.findViewById(R.id.btn_more_addproduce_submit);
		btn_addtobuy_submit = (Button) layout_more_addtobuy
				.findViewById(R.id.btn_more_addtobuy_submit);

		btn_addproduce_choose = (Button) layout_more_addproduce
				.findViewById(R.id.btn_more_addproduce_choose);

		btn_addproduce_upload = (Button) layout_more_addproduce
				.findViewById(R.id.btn_more_addproduce_upload);

		imageView_addproduce_priview = (ImageView) layout_more_addproduce
				.findViewById(R.id.image_more_addproduce_priview);

		btn_addproduce_submit.setOnClickListener(this);
		btn_addtobuy_submit.setOnClickListener(this);

		btn_addproduce_choose.setOnClickListener(this);
		btn_addproduce_upload.setOnClickListener(this);

		spinner_addproduce
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_two
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_three
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addproduce_four
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);

		spinner_addtobuy
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_two
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_three
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_addtobuy_four
				.setOnItemSelectedListener(spinnerOnItemSelectedListener);

		// Tapping a grid cell opens its image in MapDepotImageActivity.
		viewOnItemClickListener = new ViewOnItemClickListener();

		gridview_more_mapdepot
				.setOnItemClickListener(viewOnItemClickListener);

		btn_contactus_map = (Button) layout_more_contactus
				.findViewById(R.id.btn_contactus_address);
		btn_contactus_mobile = (Button) layout_more_contactus
				.findViewById(R.id.btn_contactus_mobile);
		btn_contactus_phone = (Button) layout_more_contactus
				.findViewById(R.id.btn_contactus_phone);
		btn_contactus_qq = (Button) layout_more_contactus
				.findViewById(R.id.btn_contactus_qq);

		btn_contactus_map.setOnClickListener(this);
		btn_contactus_mobile.setOnClickListener(this);
		btn_contactus_phone.setOnClickListener(this);
		btn_contactus_qq.setOnClickListener(this);

		// The contact map view is created once and its inner view is added to the contact map
		// panel. The address click loads the company map URL into it later.
		contactus_mapview = new MapView(mContext);

		layout_more_contactus_map.addView(contactus_mapview.getMapView());

		// Hides the progress panel at start. The exception is swallowed so a failure here does not
		// stop construction.
		try {

			sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
		} catch (Exception e) {
		}
	}

	public LinearLayout getMoreView() {
		return moreView;
	}

	/**
	 * Same reset as the quit button in onClick: it clears the login id and token in both MoreView
	 * and MainActivity and restores the login and register buttons. It does not switch panels.
	 */
	public void logoutView() {
		btn_more_login.setVisibility(View.VISIBLE);
		MoreView.loginId = null;
		MoreView.loginMD5Code = null;

		MainActivity.loginId = null;
		MainActivity.loginMD5Code = null;
		btn_more_quit.setVisibility(View.GONE);
		btn_more_register.setVisibility(View.VISIBLE);

	}

	/**
	 * Cases fall into three kinds: overlay and button toggles, direct panel switches, and
	 * addDataToView calls. For the last kind, MoreHandler does the panel switch once the data
	 * arrives.
	 */
	@Override
	public void onClick(View v) {
		// Captured before any case changes the key, so animations run from the panel that was
		// showing to the new one.
		int beforeview = changeMoreView.getCurrentMoreView();

		switch (v.getId()) {

		// Each cancel button only hides the overlay. Selections already made in its spinners stay
		// in the shared selectedCategory fields.
		case R.id.btn_more_addproduce_canclev:

			btn_more_register_kce_pr.setVisibility(View.GONE);

			break;

		case R.id.btn_more_addproduce_canclevs:

			btn_more_register_kce_pr.setVisibility(View.GONE);

			break;

		case R.id.btn_more_addbuy_canclev:

			btn_more_register_kce_buy.setVisibility(View.GONE);
			break;

		case R.id.btn_more_addbuy_canclevs:
			btn_more_register_kce_buy.setVisibility(View.GONE);
			break;

		// Shows the back button and fetches the certificate. The switch to panel 159 happens in
		// MSG_ADDDATA_CERTI once the data is back.
		case R.id.btn_more_certificate:
			showRevertButton();
			addDataToView(ACTION_GETDATA_CERTI, certificateURL);
			break;

		// Sends the shown certificate as PNG bytes in the imagephoto extra. If no image is shown
		// yet, no activity starts.
		case R.id.layout_dimg_certificate:

			Intent intentc = new Intent(mContext,
					ChangeDepotImageActivity.class);
			intentc.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			BitmapDrawable drawablec = (BitmapDrawable) layout_dimg_certificate
					.getDrawable();
			if (drawablec != null) {
				Bitmap bitmap = drawablec.getBitmap();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG ignores the quality argument, so the bytes are a lossless copy of the shown
				// bitmap.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] bitmapByte = baos.toByteArray();
				intentc.putExtra("imagephoto", bitmapByte);
				mContext.startActivity(intentc);
			}

			break;

		// Login needs no data, so it switches to panel 52 at once. setCurrentMoreView records the
		// key, changeMoreView toggles visibility, and the animation runs from beforeview.
		case R.id.btn_more_login:
			showRevertButton();
			changeMoreView
					.setCurrentMoreView(52);
			changeMoreView
					.changeMoreView(52);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;

		// Same steps as logoutView. MoreHandler case 2 reaches this branch by calling onClick with
		// this button.
		case R.id.btn_more_quit:
			btn_more_login.setVisibility(View.VISIBLE);
			MoreView.loginId = null;
			MoreView.loginMD5Code = null;

			MainActivity.loginId = null;
			MainActivity.loginMD5Code = null;
			btn_more_quit.setVisibility(View.GONE);
			btn_more_register.setVisibility(View.VISIBLE);
			break;

		// Opens registration (51) with a new bean. If the region list has already arrived, sheng
		// is prefilled with the first region's id. The try block swallows any exception; the panel
		// switch before it stays in effect.
		case R.id.btn_more_register:
			try {

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(51);
				changeMoreView
						.changeMoreView(51);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				spinner_register.setSelection(0);
				if (list_spinnerAreaBeans != null)
					registerInformationBean.setSheng(String
							.valueOf(list_spinnerAreaBeans.get(0).getId()));
			} catch (Exception e) {

			}
			break;

		// Posting a product needs MainActivity.loginMD5Code. Without it, a centered toast asks the
		// user to log in and no panel changes.
		case R.id.btn_more_addproduce: {
			if (MainActivity.loginMD5Code != null) {
				edit_addproduce_content.setText(null);
				edit_addproduce_price.setText(null);
				edit_addproduce_title.setText(null);

				// Clearing filepath and post means a new post must pick and upload an image again
				// before submit passes the photo check.
				filepath = null;
				post = null;

				btn_more_register_kce_pr.setVisibility(View.GONE);
				addProduceInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(53);
				changeMoreView
						.changeMoreView(53);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				// Both category lists are requested here. The product form uses list_spinnerItems;
				// the second request refreshes list_tobuy_spinnerItems.
				addDataToView(ACTION_GETDATA_SPINNER, null);

				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

			break;

		// Same login gate as the product form, but the text fields are not cleared here, so an
		// unsent purchase draft stays unless back was used.
		case R.id.btn_more_addtobuy: {
			if (MainActivity.loginMD5Code != null) { 
				btn_more_register_kce_buy.setVisibility(View.GONE);
				addTobuyInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(54);
				changeMoreView
						.changeMoreView(54);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER, null);

				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

			break;

		case R.id.btn_more_feedback:
			showRevertButton();
			changeMoreView
					.setCurrentMoreView(55);
			changeMoreView
					.changeMoreView(55);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;

		// The info pages switch panels only after their data arrives. A failed fetch just hides
		// progress and leaves the menu showing.
		case R.id.btn_more_aboutus:
			addDataToView(ACTION_GETDATA_ABOUTUS, aboutusURL);

			break;

		case R.id.btn_more_contactus:
			addDataToView(ACTION_GETDATA_CONTACTUS, contactusURL);
			break;

		case R.id.btn_more_service:
			addDataToView(ACTION_GETDATA_SERVICE, serviceURL);
			break;

		case R.id.btn_more_mapdepot:
			addDataToView(ACTION_GETDATA_MAPDEPOT, mapdepotURL);
			break;

		// The version check switches no panel. MoreRunnable either shows a toast or opens the
		// returned url.
		case R.id.btn_more_version:
			addDataToView(ACTION_GETDATA_VERSION, versionURL);
			break;

		case R.id.btn_more_feedback_submit:

			sendDataFeedback();
			break;

		// Each attempt gets a fresh LoginInformationBean, so values from an earlier attempt do not
		// carry over.
		case R.id.btn_more_login_login:
			loginInformationBean = new LoginInformationBean();
			sendDataForLogin();
			break;

		// Cancelling login clears both fields, hides the back button and returns to menu 50.
		case R.id.btn_more_login_cancle:

			cleanLoginEditText();

			disRevertButton();
			changeMoreView.setCurrentMoreView(50);
			changeMoreView.changeMoreView(50);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;

		// Resets the spinner base to the member variant before showing the overlay, because the
		// product and purchase text clicks overwrite the same field.
		case R.id.spinner_register_area_text:
			areaURLtwo_1=null;
			areaURLtwo_1 = "http://" + app_domain + "/" + app_die
					+ "/androidapi/classification.php?w=" + app_id + "&t=member"
					+ "&d=";
			btn_more_register_kce.setVisibility(View.VISIBLE);
			break;

		// Validation, URL building and sending all happen in addDataToRegisterInforBean.
		case R.id.btn_more_register_register:
			addDataToRegisterInforBean();
			break;

		case R.id.btn_more_register_cancle:

			cleanEditText();
			disRevertButton();
			changeMoreView.setCurrentMoreView(50);
			changeMoreView.changeMoreView(50);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;

		case R.id.btn_more_register_canclev:

			btn_more_register_kce.setVisibility(View.GONE);
			break;

		case R.id.btn_more_register_canclevs:
			btn_more_register_kce.setVisibility(View.GONE);
			break;

		// Handles any view passed in with the back-button id. It first clears the draft of the
		// form being left, chosen by the current key. Then it navigates: from map panels 157 and
		// 160 back to contacts 57 or service 58, keeping the back button; from anything else back
		// to menu 50, hiding it.
		case R.id.btn_logo_revert:

			btn_more_register_kce.setVisibility(View.GONE);

			if (changeMoreView.getCurrentMoreView() == 53) {

				cleanAddproduceInfor();

			} else if (changeMoreView.getCurrentMoreView() == 54) {
				cleanAddtobuyInfor();
			} else if (changeMoreView.getCurrentMoreView() == 55) {
				cleanFeedbackInfor();

			}

			if (changeMoreView.getCurrentMoreView() == 157) {
				changeMoreView
						.setCurrentMoreView(57);
				changeMoreView
						.changeMoreView(57);
				animation.startChangeAnimationForMap(
						157,
						57);
			} else if (changeMoreView.getCurrentMoreView() == 160) {
				changeMoreView
						.setCurrentMoreView(58);
				changeMoreView
						.changeMoreView(58);
				animation.startChangeAnimationForMap(
						160,
						58);
				// Case 58 in changeMoreView does not hide the map panel, so it is hidden here.
				layout_more_contactus_map.setVisibility(View.GONE);
			} else {

				disRevertButton();
				changeMoreView
						.setCurrentMoreView(50);
				changeMoreView
						.changeMoreView(50);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
			}
			break;

		// Switches the spinner base to the product variant before the overlay opens. Example:
		// picking a top category with id 12 then builds an areaURLtwo that ends in t=product&d=12.
		case R.id.spinner_more_addproduce_text:
			areaURLtwo_1=null;
			areaURLtwo_1 = "http://" + app_domain + "/" + app_die
					+ "/androidapi/classification.php?w=" + app_id + "&t=product"
					+ "&d=";
			btn_more_register_kce_pr.setVisibility(View.VISIBLE);

			break;
			
		// The picker result comes back to MainActivity with request code 2. mContext has to be a
		// MainActivity for this cast to succeed.
		case R.id.btn_more_addproduce_choose:
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			((MainActivity) mContext).startActivityForResult(intent, 2);
			break;

		// Starts the upload only if a picked file still exists on disk. Otherwise the click does
		// nothing, and submit will later report the photo as missing.
		case R.id.btn_more_addproduce_upload:

			if (filepath != null) {
				File file = new File(filepath);
				if (file.exists()) {
					post = new HttpMultipartPost(mContext, filepath);
					post.execute(uploadImageURL);
				}
			}
			break;

		// Any exception while validating or building the product URL is swallowed, and the form
		// stays as it is.
		case R.id.btn_more_addproduce_submit:
			try {
				sendDataAddProduce();
			} catch (Exception e) {

			}
			break;
			
		// Purchase variant of the category text click: the base becomes t=buy.
		case R.id.spinner_more_addtobuy_text:
			areaURLtwo_1=null;
			areaURLtwo_1 = "http://" + app_domain + "/" + app_die
					+ "/androidapi/classification.php?w=" + app_id + "&t=buy"
					+ "&d=";
			btn_more_register_kce_buy.setVisibility(View.VISIBLE);

			break;

		case R.id.btn_more_addtobuy_submit:
			sendDataAddtobuy();
			break;

		// Dials the shown number directly with ACTION_CALL, which needs the call-phone permission.
		// Text equal to the word null is skipped.
		case R.id.btn_contactus_phone:

			if (btn_contactus_phone.getText() != null
					&& !btn_contactus_phone.getText().toString().equals("null")) {
				String number = btn_contactus_phone.getText().toString().trim();
				Intent intent5 = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + number));
				mContext.startActivity(intent5);
			}
			break;
		case R.id.btn_contactus_mobile:

			if (btn_contactus_mobile.getText() != null
					&& !btn_contactus_mobile.getText().toString().equals("null")) {
				String number = btn_contactus_mobile.getText().toString()
						.trim();

				Intent intent4 = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + number));
				mContext.startActivity(intent4);
			}
			break;
		// Address tap loads contactus_mapURL_1 into the map view, and that URL ends in an empty d=
		// parameter. It then moves from contacts 57 to map 157, animating with fixed keys instead
		// of beforeview.
		case R.id.btn_contactus_address:

			showRevertButton();
			contactus_mapURL = contactus_mapURL_1;

			contactus_mapview.loadMap(contactus_mapURL);
			changeMoreView
					.setCurrentMoreView(157);
			changeMoreView
					.changeMoreView(157);
			animation
					.startChangeAnimationForMap(
							57,
							157);
			break;

		// The row cases repeat the matching button cases, so tapping a whole row acts the same as
		// tapping its button.
		case R.id.ltn_more_addproduce: {
			if (MainActivity.loginMD5Code != null) { 
				edit_addproduce_content.setText(null);
				edit_addproduce_price.setText(null);
				edit_addproduce_title.setText(null);

				filepath = null;
				post = null;

				btn_more_register_kce_pr.setVisibility(View.GONE);
				addProduceInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(53);
				changeMoreView
						.changeMoreView(53);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER, null);

				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

			break;

		case R.id.ltn_more_addtobuy: {
			if (MainActivity.loginMD5Code != null) {
				btn_more_register_kce_buy.setVisibility(View.GONE);
				addTobuyInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(54);
				changeMoreView
						.changeMoreView(54);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER, null);

				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
			} else {
				Toast toast = Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		}

			break;

		case R.id.ltn_more_feedback:
			showRevertButton();
			changeMoreView
					.setCurrentMoreView(55);
			changeMoreView
					.changeMoreView(55);
			animation.startChangeAnimationForMap(beforeview,
					changeMoreView.getCurrentMoreView());
			break;

		case R.id.ltn_more_aboutus:
			addDataToView(ACTION_GETDATA_ABOUTUS, aboutusURL);

			break;

		case R.id.ltn_more_contactus:
			addDataToView(ACTION_GETDATA_CONTACTUS, contactusURL);
			break;

		case R.id.ltn_more_service:
			addDataToView(ACTION_GETDATA_SERVICE, serviceURL);
			break;

		case R.id.ltn_more_mapdepot:
			addDataToView(ACTION_GETDATA_MAPDEPOT, mapdepotURL);
			break;

		case R.id.ltn_more_version:
			addDataToView(ACTION_GETDATA_VERSION, versionURL);
			break;
		case R.id.ltn_more_certificate:
			showRevertButton();
			addDataToView(ACTION_GETDATA_CERTI, certificateURL);
			break;
		default:
			break;
		}
	}

	/**
	 * Both methods hide the region overlay, then post a message asking MainActivity's handler to
	 * show or hide the back button. The change happens when that handler runs, not during this
	 * call.
	 */
	public void showRevertButton() {
		btn_more_register_kce.setVisibility(View.GONE);
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	public void disRevertButton() {
		btn_more_register_kce.setVisibility(View.GONE);
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);
	}

	/**
	 * Clears only the texts. The purchase category choice stays in selectedCategoryId.
	 */
	public void cleanAddtobuyInfor() {
		edit_addtobuy_content.setText(null);
		edit_addtobuy_price.setText(null);
		edit_addtobuy_title.setText(null);
	}

	/**
	 * Also drops the preview, the path and the upload task, so the next product post needs a fresh
	 * image.
	 */
	public void cleanAddproduceInfor() {
		edit_addproduce_content.setText(null);
		edit_addproduce_price.setText(null);
		edit_addproduce_title.setText(null);
		imageView_addproduce_priview.setImageBitmap(null);
		filepath = null;
		post = null;
	}

	/**
	 * The feedback fields are looked up on each call rather than kept in fields, as
	 * sendDataFeedback also does.
	 */
	public void cleanFeedbackInfor() {
		EditText edit_feedback_contact = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_contact);
		EditText edit_feedback_phone = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_phone);
		EditText edit_feedback_mail = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_mail);
		EditText edit_feedback_content = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_content);
		edit_feedback_contact.setText("");
		edit_feedback_phone.setText("");
		edit_feedback_mail.setText("");
		edit_feedback_content.setText("");
	}

	/**
	 * Runs on the looper of the thread that created moreHandler, and is where worker results are
	 * applied to views. Each case reads a field that the worker wrote before posting the matching
	 * code.
	 */
	public class MoreHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			int beforeview = changeMoreView.getCurrentMoreView();
			switch (msg.what) {

			// Code 0 opens the product form. changeMoreView(50) first hides every panel, since
			// case 53 alone would leave the previous panel visible; then 53 shows the form. Only
			// the product list is fetched.
			case JUMPTOMORECONTENTTWO:
				addProduceInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(53);
				changeMoreView.changeMoreView(50);
				changeMoreView
						.changeMoreView(53);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_SPINNER, null);
				break;

			// Same as code 0 for the purchase form (54), fetching only the purchase list.
			case JUMPTOMORECONTENTTHREE:
				addTobuyInformationBean = new IssueTradeInformationBean();

				showRevertButton();
				registerInformationBean = new RegisterInformationBean();
				changeMoreView
						.setCurrentMoreView(54);
				changeMoreView.changeMoreView(50);
				changeMoreView
						.changeMoreView(54);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				addDataToView(ACTION_GETDATA_TOBUY_SPINNER, null);
				break;

			// Code 2 logs out by replaying the quit button click.
			case 2:
				onClick(btn_more_quit);
				break;

			case MSG_PROGRESSAPPEAR:

				layout_more_progress.setVisibility(View.VISIBLE);

				break;

			case MSG_PROGRESSDISAPPEAR:

				layout_more_progress.setVisibility(View.GONE);

				break;

			// Info results: hide progress, fill the panel from the bean the worker stored, show
			// the back button, then switch panels (56 about, 58 service, 57 contacts, 59 gallery).
			case MSG_ADDDATA_ABOUTUS:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataAboutUs();

				showRevertButton();
				changeMoreView
						.setCurrentMoreView(56);
				changeMoreView
						.changeMoreView(56);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				break;

			// Each gallery load builds a new adapter from list_mapDepotItemBeans and replaces the
			// public mapDepotGridAdapter field.
			case MSG_ADDDATA_MAPDEPOT:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				mapDepotGridAdapter = new MapDepotGridAdapter(mContext,
						list_mapDepotItemBeans);

				gridview_more_mapdepot.setAdapter(mapDepotGridAdapter);

				showRevertButton();
				changeMoreView
						.setCurrentMoreView(59);
				changeMoreView
						.changeMoreView(59);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				break;

			// Fills the product top-level spinner. After the new adapter and setSelection(0), the
			// listener gets item 0 and starts the level-two fetch.
			case MSG_ADDDATA_ADDSPINNER:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				if (list_spinnerItems.size() > 0) {
					spinner_text = new String[list_spinnerItems.size()];
					for (int i = 0; i < list_spinnerItems.size(); i++) {
						spinner_text[i] = list_spinnerItems.get(i).getTitle();
					}
				}

				ArrayAdapter<CharSequence> addspinnerAdapter = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, spinner_text);

				addspinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addproduce.setAdapter(addspinnerAdapter);
				spinner_addproduce.setSelection(0);

				break;
				
			// Same as above for the purchase top-level spinner, built from
			// list_tobuy_spinnerItems.
			case MSG_ADDDATA_ADDSPINNER_TWO:
				
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				if (list_tobuy_spinnerItems.size() > 0) {
					spinner_tobuy_text = new String[list_tobuy_spinnerItems.size()];
					for (int i = 0; i < list_tobuy_spinnerItems.size(); i++) {
						spinner_tobuy_text[i] = list_tobuy_spinnerItems.get(i).getTitle();
					}
				}

				ArrayAdapter<CharSequence> addtobuyspinnerAdapter = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, spinner_tobuy_text);

				addtobuyspinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addtobuy.setAdapter(addtobuyspinnerAdapter);
				spinner_addtobuy.setSelection(0);

				break;
				
			case MSG_ADDDATA_SERVICE:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataService();

				showRevertButton();
				changeMoreView
						.setCurrentMoreView(58);
				changeMoreView
						.changeMoreView(58);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				break;

			case MSG_ADDDATA_CONTACTUS:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataContactUs();

				showRevertButton();
				changeMoreView
						.setCurrentMoreView(57);
				changeMoreView
						.changeMoreView(57);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());
				break;

			case MSG_ADDDATA_CERTI:

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataCerti();

				changeMoreView
						.setCurrentMoreView(159);
				changeMoreView
						.changeMoreView(159);
				animation.startChangeAnimationForMap(beforeview,
						changeMoreView.getCurrentMoreView());

				break;

			// Region titles are copied into a new array on each load. The worker posts this code
			// only for a non-empty list.
			case MSG_ADDDATASPINNERADAPTER:

				String[] areas = new String[list_spinnerAreaBeans.size()];
				for (int i = 0; i < list_spinnerAreaBeans.size(); i++) {
					areas[i] = list_spinnerAreaBeans.get(i).getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapter = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areas);

				spinnerAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_register.setAdapter(spinnerAdapter);
				spinner_register.setSelection(0);

				break;

			// Level two becomes visible as soon as its data arrives; level three follows the same
			// pattern below.
			case MSG_ADDDATASPINNERADAPTER_TWO:

				spinner_register_two.setVisibility(View.VISIBLE);

				String[] areastwo = new String[list_spinnerAreaBeanstwo.size()];
				for (int i = 0; i < list_spinnerAreaBeanstwo.size(); i++) {
					areastwo[i] = list_spinnerAreaBeanstwo.get(i).getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdaptertwo = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areastwo);

				spinnerAdaptertwo
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_register_two.setAdapter(spinnerAdaptertwo);
				spinner_register_two.setSelection(0);

				break;

			case MSG_ADDDATASPINNERADAPTER_THREE:

				String[] areasthree = new String[list_spinnerAreaBeansthree
						.size()];
				for (int i = 0; i < list_spinnerAreaBeansthree.size(); i++) {
					areasthree[i] = list_spinnerAreaBeansthree.get(i)
							.getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapterthree = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areasthree);

				spinnerAdapterthree
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_register_three.setAdapter(spinnerAdapterthree);
				spinner_register_three.setSelection(0);

				break;

			// Registration success shows the quit button with the new id, hides back, clears the
			// form and animates from register 51 to menu 50. parseRegisterResult reads the id
			// field before this message is posted, so clearing the form here does not lose it.
			case MSG_REGISTERSUCCESS:

				sendHandlerMessage(MSG_QUITVISIBLE);

				disRevertButton();
				cleanEditText();
				changeMoreView
						.setCurrentMoreView(50);
				changeMoreView
						.changeMoreView(50);
				animation.startChangeAnimationForMap(
						51,
						50);
				break;

			// Login success works like registration success, but animates from login 52.
			case MSG_LOGINSUCCESS:

				sendHandlerMessage(MSG_QUITVISIBLE);

				disRevertButton();
				cleanLoginEditText();
				changeMoreView
						.setCurrentMoreView(50);
				changeMoreView
						.changeMoreView(50);
				animation.startChangeAnimationForMap(
						52,
						50);

				break;

			// The quit button shows the logged-in id, a slash and the quit label; for id abc the
			// text starts with abc/.
			case MSG_QUITVISIBLE:

				btn_more_quit.setText(null);
				btn_more_quit
						.setText(MainActivity.loginId + "/" + "退出");
				btn_more_quit.setVisibility(View.VISIBLE);
				btn_more_register.setVisibility(View.GONE);

				break;

			// Restores the logged-out buttons without touching the stored login values.
			case MSG_QUITGONE:

				btn_more_quit.setText(null);
				btn_more_quit.setVisibility(View.GONE);
				btn_more_register.setVisibility(View.VISIBLE);

				break;

			// Purchase level-two and level-three adapters. The spinner is made visible before its
			// adapter is set, which overrides any earlier GONE from the listener.
			case MSG_ADDBUY_INNERADAPTER_TWO:

				spinner_addtobuy_two.setVisibility(View.VISIBLE);

				String[] areasbuytwo = new String[list_tobuy_spinnerItemstwo
						.size()];
				for (int i = 0; i < list_tobuy_spinnerItemstwo
						.size(); i++) {
					areasbuytwo[i] = list_tobuy_spinnerItemstwo
							.get(i).getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapterbuytwo = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areasbuytwo);

				spinnerAdapterbuytwo
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addtobuy_two.setAdapter(spinnerAdapterbuytwo);
				spinner_addtobuy_two.setSelection(0);

				break;

			case MSG_ADDBUY_INNERADAPTER_THREE:

				spinner_addtobuy_three.setVisibility(View.VISIBLE);

				String[] areasbuythree = new String[list_tobuy_spinnerItemsthree
						.size()];
				for (int i = 0; i < list_tobuy_spinnerItemsthree
						.size(); i++) {
					areasbuythree[i] = list_tobuy_spinnerItemsthree.get(i)
							.getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapterbuythree = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areasbuythree);

				spinnerAdapterbuythree
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addtobuy_three.setAdapter(spinnerAdapterbuythree);
				spinner_addtobuy_three.setSelection(0);

				break;

			// Product level-two and level-three adapters, using the same pattern.
			case MSG_ADDPRODUCE_INNERADAPTER_TWO:

				spinner_addproduce_two.setVisibility(View.VISIBLE);

				String[] areasprtwo = new String[list_spinnerItemstwo.size()];
				for (int i = 0; i < list_spinnerItemstwo.size(); i++) {
					areasprtwo[i] = list_spinnerItemstwo.get(i).getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapterprtwo = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areasprtwo);

				spinnerAdapterprtwo
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addproduce_two.setAdapter(spinnerAdapterprtwo);
				spinner_addproduce_two.setSelection(0);

				break;

			case MSG_ADDPRODUCE_INNERADAPTER_THREE:

				spinner_addproduce_three.setVisibility(View.VISIBLE);

				String[] areasprthree = new String[list_spinnerItemsthree
						.size()];
				for (int i = 0; i < list_spinnerItemsthree
						.size(); i++) {
					areasprthree[i] = list_spinnerItemsthree.get(i)
							.getTitle();
				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				ArrayAdapter<CharSequence> spinnerAdapterprthree = new ArrayAdapter<CharSequence>(
						mContext, R.layout.spinnertextstyle, areasprthree);

				spinnerAdapterprthree
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

				spinner_addproduce_three.setAdapter(spinnerAdapterprthree);
				spinner_addproduce_three.setSelection(0);

				break;
				
			// Opens the registration form by replaying its button click.
			case ACTION_SENDDATA_REGISTER_R:

				onClick(btn_more_register);
				break;

			// Renames the product and purchase menu buttons from the first two HomeView index
			// items. The catch ignores a missing or too-short list.
			case JUMPTOMORECONINDEX:
				try {
					btn_more_addproduce.setText(HomeView.list_moreindexItem
							.get(0).getTitle());
					btn_more_addtobuy.setText(HomeView.list_moreindexItem.get(1)
							.getTitle());
				} catch (Exception e) {

				}
				break;
			default:
				break;
			}
		}
	}

	// Loads data off the UI thread and reports back through moreHandler.
	public class MoreRunnable implements Runnable {

		/**
		 * The action code and the URL to request. The URL may be null for actions that choose
		 * their own URL inside run.
		 */
		private int dowhat;
		private String dataurl = null;

		public MoreRunnable(int msg, String url) {
			dowhat = msg;
			dataurl = url;

		}

		@Override
		public void run() {
			// The worker needs its own looper because it shows Toasts and creates a Handler on
			// this thread. The delayed quit at the end of run ends the looper.
			Looper.prepare();
			String getDataResult = null;
			sendHandlerMessage(MSG_PROGRESSAPPEAR);

			// The shared fetch runs first for any non-null URL. An IOException leaves
			// getDataResult null, and each case treats null as failure.
			if (dataurl != null) {
				try {

					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
			String result = null;
			switch (dowhat) {

			// Each GETDATA case parses into a field and posts the matching MSG code, or just hides
			// progress when nothing came back.
			case ACTION_GETDATA_ABOUTUS:
				result = getDataResult;
				if (result != null) {
					aboutBean = parseDate.parseAbout(result);
					sendHandlerMessage(MSG_ADDDATA_ABOUTUS);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_GETDATA_CERTI:
				result = getDataResult;
				if (result != null) {
					certiBean = parseDate.parseCerti(result);
					sendHandlerMessage(MSG_ADDDATA_CERTI);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_GETDATA_MAPDEPOT:

				result = getDataResult;
				if (result != null) {

					list_mapDepotItemBeans = parseDate.parseMapdepot(result);
					sendHandlerMessage(MSG_ADDDATA_MAPDEPOT);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;

			case ACTION_GETDATA_CONTACTUS:

				result = getDataResult;
				if (result != null) {
					contactusBean = parseDate.parseAbout(result);
					sendHandlerMessage(MSG_ADDDATA_CONTACTUS);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_GETDATA_SERVICE:

				result = getDataResult;
				if (result != null) {
					serviceBean = parseDate.parseAbout(result);
					sendHandlerMessage(MSG_ADDDATA_SERVICE);
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			// Feedback replies in plain text. ok shows a thanks toast and sends JUMPTOMORECONTENT
			// to MainActivity; null or false shows a network-error toast; any other reply only
			// hides progress.
			case ACTION_SENDDATA_FEEDBACK:

				result = getDataResult;
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				if (result != null && result.trim().equals("ok")) {

					Toast toast = Toast.makeText(mContext, "谢谢您的反馈！",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					Message msg = MainActivity.mainHandler.obtainMessage();
					msg.what = MainActivity.JUMPTOMORECONTENT;
					MainActivity.mainHandler.sendMessage(msg);
				} else if (result == null || result.trim().equals("false")) {
					Toast toast = Toast.makeText(mContext, "网络错误,请稍后在试！",
							Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}

				break;

			// parseRegisterResult shows the toast and sets isRegistSuccess. The success message is
			// posted after progress is hidden.
			case ACTION_SENDDATA_REGISTER:

				result = getDataResult;
				if (result != null) {
					parseRegisterResult(result);

					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					if (isRegistSuccess) {
						sendHandlerMessage(MSG_REGISTERSUCCESS);
						isRegistSuccess = false;
					}
				} else {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;

			// The spinner list cases ignore dataurl and fetch their own fixed or cascading URL. An
			// empty parsed list only hides progress, so the spinner keeps its old adapter.
			case ACTION_GETDATA_REGISTER_SPINNER:

				try {
					result = getDateFromHttp.obtainData(areaURL);
					list_spinnerAreaBeans = parseDate
							.parseSpinnerArea(result);
					if (list_spinnerAreaBeans.size() != 0)
						sendHandlerMessage(MSG_ADDDATASPINNERADAPTER);
					else
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				} catch (IOException e) {

					e.printStackTrace();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_GETDATA_SPINNER:

				try {
					result = getDateFromHttp.obtainData(spinnerURL);
					list_spinnerItems = parseDate.parseGuiBarItem(result);
					if (list_spinnerItems.size() != 0)
						sendHandlerMessage(MSG_ADDDATA_ADDSPINNER);
					else
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				} catch (IOException e) {

					e.printStackTrace();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_GETDATA_TOBUY_SPINNER:

				try {

					result = getDateFromHttp.obtainData(spinner_tobuy_URL);
					list_tobuy_spinnerItems = parseDate.parseGuiBarItem(result);
					if (list_tobuy_spinnerItems.size() != 0)
						sendHandlerMessage(MSG_ADDDATA_ADDSPINNER_TWO);
					else
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				} catch (IOException e) {

					e.printStackTrace();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			// On success, parseLoginResult posts MSG_LOGINSUCCESS itself. Progress is hidden
			// either way.
			case ACTION_SENDDATA_LOGIN:

				result = getDataResult;
				if (result != null) {
					parseLoginResult(result);
				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			// Product post replies in JSON. The toast shows the massage field, and returns equal
			// to ok also sends JUMPTOMORECONTENT_PO to MainActivity. If either key is missing,
			// JSONException is thrown before any toast.
			case ACTION_SENDDATA_ADDPRODUCE:

				result = getDataResult;
				if (result != null) {
					try {
						JSONObject jsonObject = new JSONObject(result);
						String returns = jsonObject.getString("returns");
						String message = jsonObject.getString("massage");
						Toast toast = Toast.makeText(mContext, message,
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						if (returns.equals("ok")) {
							Message msg = MainActivity.mainHandler
									.obtainMessage();
							msg.what = MainActivity.JUMPTOMORECONTENT_PO;
							MainActivity.mainHandler.sendMessage(msg);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;

			// Purchase post replies in plain text, compared exactly. ok, error and release each
			// show their own toast, and ok also sends JUMPTOMORECONTENT_BUY. Any other text shows
			// nothing.
			case ACTION_SENDDATA_ADDTOBUY:
				result = getDataResult;

				if (result != null) {

					if (result.equals("ok")) {
						Toast toast = Toast.makeText(mContext, "发布成功!",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						Message msg = MainActivity.mainHandler.obtainMessage();
						msg.what = MainActivity.JUMPTOMORECONTENT_BUY;
						MainActivity.mainHandler.sendMessage(msg);
					} else if (result.equals("error")) {
						Toast toast = Toast.makeText(mContext, "发布失败!",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					} else if (result.equals("release")) {
						Toast toast = Toast.makeText(mContext, "已超过5条信息，请开通VIP",
								Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}

				}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			// Version reply in JSON: returns false shows an up-to-date toast, and true opens the
			// url field through ACTION_VIEW.
			case ACTION_GETDATA_VERSION:
				result = getDataResult;
				if (result != null && !result.trim().equals(""))
					try {
						JSONObject jsonObject = new JSONObject(result);
						String returns = jsonObject.getString("returns");
						if (returns.trim().equals("false")) {
							Toast toast = Toast.makeText(mContext,
									"已是最新版本！", Toast.LENGTH_SHORT);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
						} else if (returns.trim().equals("true")) {
							String url = jsonObject.getString("url");
							mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;

			// The cascade cases read areaURLtwo at run time. They post the level's MSG code only
			// when the parsed list is non-empty.
			case ACTION_ADDBUY_REGISTER_SPINNER_TWO:

				try {

					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_tobuy_spinnerItemstwo = parseDate
						.parseGuiBarItemtwo(result);
				if (list_tobuy_spinnerItemstwo.size() != 0)
					sendHandlerMessage(MSG_ADDBUY_INNERADAPTER_TWO);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			case ACTION_ADDBUY_REGISTER_SPINNER_THREE:

				try {

					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_tobuy_spinnerItemsthree = parseDate
						.parseGuiBarItemthree(result);
				if (list_tobuy_spinnerItemsthree.size() != 0)
					sendHandlerMessage(MSG_ADDBUY_INNERADAPTER_THREE);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			case ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO:

				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_spinnerItemstwo = parseDate.parseGuiBarItemtwo(result);
				if (list_spinnerItemstwo.size() != 0)
					sendHandlerMessage(MSG_ADDPRODUCE_INNERADAPTER_TWO);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			case ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE:

				try {
					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_spinnerItemsthree = parseDate
						.parseGuiBarItemthree(result);
				if (list_spinnerItemsthree.size() != 0)
					sendHandlerMessage(MSG_ADDPRODUCE_INNERADAPTER_THREE);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			case ACTION_GETDATA_REGISTER_SPINNER_THREE:

				try {

					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_spinnerAreaBeansthree = parseDate
						.parseSpinnerAreathree(result);
				if (list_spinnerAreaBeansthree.size() != 0)
					sendHandlerMessage(MSG_ADDDATASPINNERADAPTER_THREE);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			case ACTION_GETDATA_REGISTER_SPINNER_TWO:

				try {

					result = getDateFromHttp.obtainData(areaURLtwo);
				} catch (IOException e) {

					e.printStackTrace();
				}
				list_spinnerAreaBeanstwo = parseDate
						.parseSpinnerAreatwo(result);
				if (list_spinnerAreaBeanstwo.size() != 0)
					sendHandlerMessage(MSG_ADDDATASPINNERADAPTER_TWO);
				else
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				break;

			default:
				break;
			}

			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			// Looper.loop blocks until the delayed quit fires, so run returns and the thread ends
			// about four seconds after its work.
			Looper.loop();

		}
	}

	/**
	 * Grid cells must be ImageViews that hold a BitmapDrawable. The bitmap is copied as PNG bytes
	 * into the imagephoto extra, and a cell with no drawable yet opens nothing.
	 */
	class ViewOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent(mContext, MapDepotImageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			ImageView image = (ImageView) view;
			BitmapDrawable drawable = (BitmapDrawable) image.getDrawable();
			if (drawable != null) {
				Bitmap bitmap = drawable.getBitmap();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] bitmapByte = baos.toByteArray();
				intent.putExtra("imagephoto", bitmapByte);
				mContext.startActivity(intent);
			}
		}

	}

	/**
	 * Receives a picked image. It shows the image in the product preview and stores the path the
	 * upload button reads.
	 */
	public void setUploadPreviewImageView(Bitmap bitmap, String path) {

		imageView_addproduce_priview.setImageBitmap(bitmap);
		filepath = path;

	}

	/**
	 * Level-one cases reset the breadcrumb, store the id, rebuild areaURLtwo from the current
	 * areaURLtwo_1, hide the deeper spinners and request level two. Level-two cases append to the
	 * breadcrumb and request level three; level-three cases only record the pick. Example: product
	 * A with id 12, then B with id 30, gives selectedCategoryId 30, the label plus A>B, and an
	 * areaURLtwo ending in d=30.
	 */
	public class SpinnerOnItemSelectedListener implements
			AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long arg3) {
			int id = parent.getId();

			switch (id) {
			
            case R.id.spinner_more_addproduce:
				selectedCategoryText1 = null;
				selectedCategoryText2 = null;
				selectedCategoryText3 = null;
				selectedCategoryText1 = "您选的分类:"
						+ list_spinnerItems.get(position)
								.getTitle();

				selectedCategoryId = String.valueOf(list_spinnerItems
						.get(position).getId());

				spinner_addproduce_ctext.setText(selectedCategoryText1);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItems
						.get(position).getTitle());
				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_spinnerItems.get(
								position).getId());
				spinner_addproduce_two.setVisibility(View.GONE);
				spinner_addproduce_three.setVisibility(View.GONE);

				// A product top category with id 0 requests no sub-levels, so the deeper spinners
				// stay hidden.
				if (list_spinnerItems.get(position).getId() != 0)
					addDataToView(ACTION_ADDPRODUCE_REGISTER_SPINNER_TWO, null);
				break;

			case R.id.spinner_more_addproduce_two:
				selectedCategoryText2 = selectedCategoryText1
						+ ">"
						+ String.valueOf(list_spinnerItemstwo
								.get(position).getTitle());

				spinner_addproduce_ctext.setText(selectedCategoryText2);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItemstwo
						.get(position).getTitle());

				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_spinnerItemstwo.get(
								position).getId());

				selectedCategoryId = String.valueOf(list_spinnerItemstwo
						.get(position).getId());
				// Level three is requested for every level-two pick. getCation decides now whether
				// spinner three shows, and the level-three handler case shows it again if a
				// non-empty list comes back.
				addDataToView(ACTION_ADDPRODUCE_REGISTER_SPINNER_THREE, null);

				if (list_spinnerItemstwo.get(position).getCation() == 0) {
					spinner_addproduce_three.setVisibility(View.GONE);
				} else
					spinner_addproduce_three.setVisibility(View.VISIBLE);
				break;

			case R.id.spinner_more_addproduce_three:
				selectedCategoryText3 = selectedCategoryText2
						+ ">"
						+ String.valueOf(list_spinnerItemsthree
								.get(position).getTitle());
			
				selectedCategoryId = String.valueOf(list_spinnerItemsthree
						.get(position).getId());

				spinner_addproduce_ctext.setText(selectedCategoryText3);
				spinner_more_addproduce_text.setText("分类:"+list_spinnerItemsthree
						.get(position).getTitle());
				break;
			

			case R.id.spinner_more_addtobuy:
				
				selectedCategoryText1 = null;
				selectedCategoryText2 = null;
				selectedCategoryText3 = null;
				selectedCategoryText1 = "您选的分类:"
						+ list_tobuy_spinnerItems.get(position)
								.getTitle();

				selectedCategoryId = String.valueOf(list_tobuy_spinnerItems
						.get(position).getId());

				spinner_addtobuy_ctext.setText(selectedCategoryText1);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItems
						.get(position).getTitle());
				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_tobuy_spinnerItems.get(
								position).getId());
				spinner_addtobuy_two.setVisibility(View.GONE);
				spinner_addtobuy_three.setVisibility(View.GONE);

				if (list_tobuy_spinnerItems.get(position).getId() != 0)
					addDataToView(ACTION_ADDBUY_REGISTER_SPINNER_TWO, null);
				break;
				
            case R.id.spinner_more_addtobuy_two:
				selectedCategoryText2 = selectedCategoryText1
						+ ">"
						+ String.valueOf(list_tobuy_spinnerItemstwo
								.get(position).getTitle());

				spinner_addtobuy_ctext.setText(selectedCategoryText2);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItemstwo
						.get(position).getTitle());

				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_tobuy_spinnerItemstwo.get(
								position).getId());

				selectedCategoryId = String.valueOf(list_tobuy_spinnerItemstwo
						.get(position).getId());
				addDataToView(ACTION_ADDBUY_REGISTER_SPINNER_THREE, null);

				if (list_tobuy_spinnerItemstwo.get(position).getCation() == 0) {
					spinner_addtobuy_three.setVisibility(View.GONE);
				} else
					spinner_addtobuy_three.setVisibility(View.VISIBLE);
				break;

			case R.id.spinner_more_addtobuy_three:
				
				selectedCategoryText3 = selectedCategoryText2
						+ ">"
						+ String.valueOf(list_tobuy_spinnerItemsthree
								.get(position).getTitle());
			
				selectedCategoryId = String.valueOf(list_tobuy_spinnerItemsthree
						.get(position).getId());

				spinner_addtobuy_ctext.setText(selectedCategoryText3);
				spinner_more_addtobuy_text.setText("分类:"+list_tobuy_spinnerItemsthree
						.get(position).getTitle());
				break;
				
			// Unlike the product and purchase spinners, registration requests level two for every
			// region, including id 0.
			case R.id.spinner_register_area:

				selectedCategoryText1 = null;
				selectedCategoryText2 = null;
				selectedCategoryText3 = null;
				selectedCategoryText1 = "您选的分类:"
						+ list_spinnerAreaBeans.get(position)
								.getTitle();

				selectedCategoryId = String.valueOf(list_spinnerAreaBeans
						.get(position).getId());

				spinner_register_ctext.setText(selectedCategoryText1);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeans
						.get(position).getTitle());

				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_spinnerAreaBeans.get(
								position).getId());
				spinner_register_two.setVisibility(View.GONE);
				spinner_register_three.setVisibility(View.GONE);

				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_TWO, null);
				break;

			case R.id.spinner_register_area_two:

				selectedCategoryText2 = selectedCategoryText1
						+ ">"
						+ String.valueOf(list_spinnerAreaBeanstwo
								.get(position).getTitle());

				spinner_register_ctext.setText(selectedCategoryText2);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeanstwo
						.get(position).getTitle());

				areaURLtwo = null;

				areaURLtwo = areaURLtwo_1
						+ String.valueOf(list_spinnerAreaBeanstwo.get(
								position).getId());

				selectedCategoryId = String.valueOf(list_spinnerAreaBeanstwo
						.get(position).getId());
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_THREE, null);

				if (list_spinnerAreaBeanstwo.get(position).getCation() == 0) {
					spinner_register_three.setVisibility(View.GONE);
				} else
					spinner_register_three.setVisibility(View.VISIBLE);
				break;

			case R.id.spinner_register_area_three:
				selectedCategoryText3 = selectedCategoryText2
						+ ">"
						+ String.valueOf(list_spinnerAreaBeansthree
								.get(position).getTitle());
			
				selectedCategoryId = String.valueOf(list_spinnerAreaBeansthree
						.get(position).getId());

				spinner_register_ctext.setText(selectedCategoryText3);
				spinner_register_text.setText("分类:"+list_spinnerAreaBeansthree
						.get(position).getTitle());
				break;

			default:
				break;
			}
		}

		/**
		 * Falls back to the first item's id when a spinner loses its selection. The matching bean
		 * must already exist.
		 */
		@Override
		public void onNothingSelected(AdapterView<?> parent) {

			int id = parent.getId();

			switch (id) {
			case R.id.spinner_more_addproduce:
				addProduceInformationBean.setTid(String
						.valueOf(list_spinnerItems.get(0).getId()));
				break;
				
			case R.id.spinner_more_addtobuy:
				addTobuyInformationBean.setTid(String
						.valueOf(list_tobuy_spinnerItems.get(0).getId()));
				break;

			case R.id.spinner_register_area:

				registerInformationBean.setSheng(String
						.valueOf(list_spinnerAreaBeans.get(0).getId()));

				break;

			default:
				break;
			}

		}
	}

	/**
	 * Holds the current panel key. setCurrentMoreView and changeMoreView are separate calls, so
	 * callers set the key and then toggle the views with the same value.
	 */
	public class ChangeMoreView {
		private int currentMoreView;

		public void setCurrentMoreView(int current) {
			this.currentMoreView = current;
		}

		public int getCurrentMoreView() {
			return currentMoreView;
		}

		/**
		 * Key 50 hides the full set of main panels; the other keys hide the menu and show their
		 * own panel. Keys 57, 159, 157 and 160 also hide the contacts, service or map panel. Any
		 * other panel that is showing stays visible when switching between two non-menu keys.
		 */
		public void changeMoreView(int current) {
			switch (current) {

			// Leaves layout_more_contactus_map and the progress panel as they are.
			case 50:
				layout_more_content.setVisibility(View.VISIBLE);

				layout_more_login.setVisibility(View.GONE);
				layout_di_certificate.setVisibility(View.GONE);
				layout_more_register.setVisibility(View.GONE);
				layout_more_feedback.setVisibility(View.GONE);
				layout_more_aboutus.setVisibility(View.GONE);
				layout_more_contactus.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.GONE);
				layout_more_mapdepot.setVisibility(View.GONE);

				layout_more_addproduce.setVisibility(View.GONE);
				layout_more_addtobuy.setVisibility(View.GONE);

				break;

			case 52:
				layout_more_content.setVisibility(View.GONE);
				layout_more_login.setVisibility(View.VISIBLE);
				break;

			case 51:
				layout_more_content.setVisibility(View.GONE);
				layout_more_register.setVisibility(View.VISIBLE);
				break;

			case 53:
				layout_more_content.setVisibility(View.GONE);
				layout_more_addproduce.setVisibility(View.VISIBLE);
				break;

			case 54:
				layout_more_content.setVisibility(View.GONE);
				layout_more_addtobuy.setVisibility(View.VISIBLE);
				break;

			case 55:

				layout_more_content.setVisibility(View.GONE);
				layout_more_feedback.setVisibility(View.VISIBLE);
				break;

			case 56:

				layout_more_content.setVisibility(View.GONE);
				layout_more_aboutus.setVisibility(View.VISIBLE);
				break;

			case 58:

				layout_more_content.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.VISIBLE);
				break;

			case 57:

				layout_more_content.setVisibility(View.GONE);
				layout_more_contactus.setVisibility(View.VISIBLE);
				layout_more_contactus_map.setVisibility(View.GONE);
				break;

			case 159:

				layout_more_content.setVisibility(View.GONE);
				layout_more_contactus.setVisibility(View.GONE);
				layout_di_certificate.setVisibility(View.VISIBLE);
				break;

			case 157:

				layout_more_content.setVisibility(View.GONE);
				layout_more_contactus.setVisibility(View.GONE);
				layout_more_contactus_map.setVisibility(View.VISIBLE);

				break;

			case 59:

				layout_more_content.setVisibility(View.GONE);
				layout_more_mapdepot.setVisibility(View.VISIBLE);
				break;

			case 160:

				layout_more_content.setVisibility(View.GONE);
				layout_more_service.setVisibility(View.GONE);
				layout_more_contactus.setVisibility(View.GONE);
				layout_more_contactus_map.setVisibility(View.VISIBLE);

				break;
			default:
				break;
			}
		}
	}

	/**
	 * Looks for a cached copy under Hgive_ListView on external storage, named from the URL's
	 * hashCode and its last path segment, and decodes it directly. Otherwise AsynImageLoader loads
	 * the URL into the image with a placeholder drawable. Example: a URL ending in cert.jpg whose
	 * hashCode is 42 maps to Hgive_ListView/42_cert.jpg.
	 */
	public void addDataCerti() {
		AsynImageLoader asynImageLoader = new AsynImageLoader();
		String filepath = null;
		String[] cecertiURL = certiBean.getCertification().split("/");

		filepath = Environment.getExternalStorageDirectory()
				+ "/Hgive_ListView/" + certiBean.getCertification().hashCode() + "_" + cecertiURL[cecertiURL.length - 1];
		File mfile = new File(filepath);
		if (mfile.exists()) {
			Log.v("AAAAA", "本地图片");
			Bitmap bm = BitmapFactory.decodeFile(filepath);
			// A file that fails to decode leaves the previous image in place.
			if (bm != null)
				layout_dimg_certificate.setImageBitmap(bm);

		} else
			try {

				asynImageLoader.showImageAsyn(layout_dimg_certificate,
						certiBean.getCertification(),
						R.drawable.photo_contentpage_0);
			} catch (Exception e) {

			}

	}

	/**
	 * Fills the four contact buttons from contactusBean and uses blank text for missing values: an
	 * empty string for the phone, a single space for the others.
	 */
	public void addDataContactUs() {
		if (contactusBean.getTel() == null) {
			btn_contactus_phone.setText("");
		} else {
			btn_contactus_phone.setText(contactusBean.getTel());
		}

		if (contactusBean.getMobile() == null) {
			btn_contactus_mobile.setText(" ");
		} else {
			btn_contactus_mobile.setText(contactusBean.getMobile());
		}

		if (contactusBean.getAddress() == null) {
			btn_contactus_map.setText(" ");
		} else {
			btn_contactus_map.setText(contactusBean.getAddress());
		}

		if (contactusBean.getQq() == null) {
			btn_contactus_qq.setText(" ");
		} else {
			btn_contactus_qq.setText(contactusBean.getQq());
		}

	}

	/**
	 * Looks up the service fields on each call and sets the click listeners again, replacing the
	 * previous ones. String concatenation turns a null bean value into the text null after its
	 * label.
	 */
	public void addDataService() {

		TextView tv_service_title = (TextView) layout_more_service
				.findViewById(R.id.tv_service_title);

		TextView view = (TextView) layout_more_service
				.findViewById(R.id.tv_service_content);

		tv_service_title.setText(serviceBean.getTitle());
		view.setText(Html.fromHtml(serviceBean.getContent()));

		Button tv_service_compname = (Button) layout_more_service
				.findViewById(R.id.tv_service_compname);
		tv_service_compname.setText("名称:" + serviceBean.getCompname());

		Button tv_service_address = (Button) layout_more_service
				.findViewById(R.id.tv_service_address);
		tv_service_address.setText("地址:" + serviceBean.getAddress());

		Button tv_service_phone = (Button) layout_more_service
				.findViewById(R.id.tv_service_phone);
		tv_service_phone.setText("电话:" + serviceBean.getTel());

		Button tv_service_mobile = (Button) layout_more_service
				.findViewById(R.id.tv_service_mobile);
		tv_service_mobile.setText("手机:" + serviceBean.getMobile());

		Button tv_service_fax = (Button) layout_more_service
				.findViewById(R.id.tv_service_fax);
		tv_service_fax.setText("传真:" + serviceBean.getFax());

		Button tv_service_emial = (Button) layout_more_service
				.findViewById(R.id.tv_service_emial);
		tv_service_emial.setText("邮箱:" + serviceBean.getMail());

		tv_service_address.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		// The dial listeners read serviceBean at click time, so they use the bean from the latest
		// service load.
		tv_service_mobile.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (serviceBean.getMobile() != null
						&& !serviceBean.getMobile().toString()
								.equals("null")) {
					String number = serviceBean.getMobile().toString()
							.trim();
					Intent intent5 = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + number));
					mContext.startActivity(intent5);
				}
			}
		});

		tv_service_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (serviceBean.getTel() != null
						&& !serviceBean.getTel().toString()
								.equals("null")) {
					String number = serviceBean.getTel().toString()
							.trim();
					Intent intent5 = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + number));
					mContext.startActivity(intent5);
				}
			}
		});

	}

	/**
	 * Clears the WebView with an empty page and sets UTF-8 text encoding and a transparent
	 * background. It then loads an inline style block (white text, dark grey body, links without
	 * underline) followed by the bean's HTML.
	 */
	public void addDataAboutUs() {

		TextView tv_aboutus_title = (TextView) layout_more_aboutus
				.findViewById(R.id.tv_aboutus_title);

		WebView prodetail_introduce_webview = (WebView) layout_more_aboutus
				.findViewById(R.id.tv_aboutus_wecontent);

		prodetail_introduce_webview.loadData("",
				"text/html; charset=UTF-8;", "utf-8");
		prodetail_introduce_webview.getSettings().setDefaultTextEncodingName(
				"utf-8");
		prodetail_introduce_webview.setBackgroundColor(0);

		prodetail_introduce_webview.loadData("<style type=\"text/css\">"
				+ "body,td,th {color: #FFF;}" + "body {background-color: #2d2d2d;}"
				+ "a:link {text-decoration: none;color: #FFF;}"
				+ "a:visited {text-decoration: none;color: #FFF;}"
				+ "a:hover {text-decoration: none;}"
				+ "a:active {\ttext-decoration: none;}" + "</style>"
				+ aboutBean.getContent(), "text/html; charset=UTF-8;",
				"utf-8");

		tv_aboutus_title.setText(aboutBean.getTitle());
	}

	/**
	 * Clears the registration texts, but not the region selection or the spinners.
	 */
	public void cleanEditText() {
		edit_more_register_comorperson.setText(null);
		edit_more_register_contact.setText(null);
		edit_more_register_id.setText(null);
		edit_more_register_password.setText(null);
		edit_more_register_tel.setText(null);
		edit_more_register_abstracts.setText(null);
		edit_more_register_mobile.setText(null);
	}

	public void cleanLoginEditText() {
		edit_more_login_id.setText(null);
		edit_more_login_password.setText(null);
	}

	/**
	 * Each empty field adds its label and a comma to isNullResultString. Any label means a toast
	 * and no send; otherwise both values are UTF-8 encoded into the mailbox and password
	 * parameters. Example: an empty password gives a toast of the password label and a comma.
	 */
	public void sendDataForLogin() {
		String isNullResultString = "";

		if (!edit_more_login_id.getText().toString().trim().equals("")) {
			loginInformationBean.setLoginId(edit_more_login_id.getText()
					.toString().trim());
		} else {
			isNullResultString = isNullResultString + "账号" + ",";
		}

		if (!edit_more_login_password.getText().toString().trim().equals("")) {
			loginInformationBean.setPassword(edit_more_login_password.getText()
					.toString().trim());
		} else {
			isNullResultString = isNullResultString + "密码" + ",";
		}

		if (!isNullResultString.trim().equals("")) {
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT)
					.show();

		} else {
			try {
				loginURL = loginURL_1 + "&"
					+ "mailbox=" + URLEncoder.encode(loginInformationBean.getLoginId(), "UTF-8") + "&"
					+ "password=" + URLEncoder.encode(loginInformationBean.getPassword(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			addDataToView(ACTION_SENDDATA_LOGIN, loginURL);
		}
	}

	/**
	 * Needs login, a category, non-empty title, price and content, and a finished upload. A field
	 * whose trimmed text is empty or the word null counts as missing. Missing labels are joined
	 * with commas, followed by a not-empty message, in one toast.
	 */
	public void sendDataAddProduce() {
		String isNullResult = "";
		if (MainActivity.loginMD5Code == null) {
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		} else {
			if (selectedCategoryId != null)
				addProduceInformationBean.setTid(selectedCategoryId);
			else
				isNullResult = isNullResult + "分类" + ",";

			if (!edit_addproduce_title.getText().toString().trim().equals("")
					&& !edit_addproduce_title.getText().toString().trim()
							.equals("null")) {
				addProduceInformationBean.setTitle(edit_addproduce_title
						.getText().toString());
			} else {
				isNullResult = isNullResult + "标题" + ",";
			}

			if (!edit_addproduce_price.getText().toString().trim().equals("")
					&& !edit_addproduce_price.getText().toString().trim()
							.equals("null")) {
				addProduceInformationBean.setPrice(edit_addproduce_price
						.getText().toString());
			} else {
				isNullResult = isNullResult + "价格" + ",";
			}

			if (!edit_addproduce_content.getText().toString().trim().equals("")
					&& !edit_addproduce_content.getText().toString().trim()
							.equals("null")) {
				addProduceInformationBean.setContent(edit_addproduce_content
						.getText().toString());
			} else {
				isNullResult = isNullResult + "内容" + ",";
			}

			// The session token goes into the we parameter without encoding.
			addProduceInformationBean.setMd5code(MainActivity.loginMD5Code);

			// The photo value is the upload task's result string, so submitting before the upload
			// finishes reports the photo as missing.
			if (post != null && post.getUploadResult() != null) {

				addProduceInformationBean.setPhotoURL(post.getUploadResult());
			} else {
				isNullResult = isNullResult + "图片" + ",";
			}

			if (isNullResult.trim().equals("")) {

				// Falls back to the first top-level category if no tid was set.
				if (addProduceInformationBean.getTid() == null) {
					addProduceInformationBean.setTid(String
							.valueOf(list_spinnerItems.get(0).getId()));
				}

				// Title, content and price use the one-argument URLEncoder.encode, which uses the
				// platform default charset. tid, the token and the photo are appended unchanged.
				addproduceURL = addproduceURL_1
						+ "&"
						+ "we="
						+ addProduceInformationBean.getMd5code()
						+ "&"
						+ "tid="
						+ addProduceInformationBean.getTid()
						+ "&title="
						+ URLEncoder
								.encode(addProduceInformationBean.getTitle())
						+ "&content="
						+ URLEncoder.encode(addProduceInformationBean
								.getContent()) + "&price="
						+ URLEncoder.encode(addProduceInformationBean.getPrice())
						+ "&photo="
						+ addProduceInformationBean.getPhotoURL();
				addDataToView(ACTION_SENDDATA_ADDPRODUCE, addproduceURL);
			} else {
				isNullResult = isNullResult + "不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT)
						.show();
			}

		}
	}
	
	/**
	 * Same pattern as the product post, but with no price or photo; the category id is parsed to
	 * an int for typeId.
	 */
	public void sendDataAddtobuy() {
		String isNullResult = "";
		if (MainActivity.loginMD5Code == null) {
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		} else {
			if (selectedCategoryId != null)
				addTobuyInformationBean.setTypeId(Integer.parseInt(selectedCategoryId));
			else
				isNullResult = isNullResult + "分类" + ",";

			if (!edit_addtobuy_title.getText().toString().trim().equals("")
					&& !edit_addtobuy_title.getText().toString().trim()
							.equals("null")) {
				addTobuyInformationBean.setTitle(edit_addtobuy_title.getText()
						.toString());
			} else {
				isNullResult = isNullResult + "标题" + ",";
			}

			if (!edit_addtobuy_content.getText().toString().trim().equals("")
					&& !edit_addtobuy_content.getText().toString().trim()
							.equals("null")) {
				addTobuyInformationBean.setContent(edit_addtobuy_content
						.getText().toString());
			} else {
				isNullResult = isNullResult + "内容" + ",";
			}

			addTobuyInformationBean.setMd5code(MainActivity.loginMD5Code);

			if (isNullResult.trim().equals("")) {

				// A typeId of 0, for example from a top category with id 0, is replaced by the
				// first purchase category's id.
				if (addTobuyInformationBean.getTypeId() == 0) {
					addTobuyInformationBean.setTypeId(Integer
							.valueOf(list_tobuy_spinnerItems.get(0)
									.getId()));
				}

				addtobuyURL = addtobuyURL_1
						+ "&"
						+ "title="
						+ URLEncoder
								.encode(addTobuyInformationBean.getTitle())
						+ "&content="
						+ URLEncoder.encode(addTobuyInformationBean
								.getContent())
						+ "&"
						+ "typeId="
						+ addTobuyInformationBean.getTypeId()
						+ "&we=" + addTobuyInformationBean.getMd5code();
				addDataToView(ACTION_SENDDATA_ADDTOBUY, addtobuyURL);
			} else {
				isNullResult = isNullResult + "不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT)
						.show();
			}

		}
	}

	/**
	 * Contact, phone, mail and content are required, and the mail must also pass isEmail.
	 */
	public void sendDataFeedback() {
		String isNullResult = "";

		EditText edit_feedback_contact = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_contact);

		EditText edit_feedback_phone = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_phone);

		EditText edit_feedback_mail = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_mail);

		EditText edit_feedback_content = (EditText) layout_more_feedback
				.findViewById(R.id.edit_more_feedback_content);

		if (edit_feedback_contact.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "联系人" + ",";
		} else {
			feedbackInformationBean.setContact(edit_feedback_contact.getText()
					.toString().trim());
		}

		if (edit_feedback_phone.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "电话" + ",";
		} else {
			feedbackInformationBean.setPhone(edit_feedback_phone.getText()
					.toString().trim());
		}

		// A non-empty invalid address adds the mail label here; an empty one adds it in the next
		// check, so the label appears at most once. Example: x adds it here, while an empty field
		// passes this check and adds it below.
		if (!edit_feedback_mail.getText().toString().trim().equals("")
				&& !isEmail(edit_feedback_mail.getText().toString().trim())) {
			isNullResult = isNullResult + "邮箱" + ",";
		} else {
			feedbackInformationBean.setMail(edit_feedback_mail.getText()
					.toString().trim());
		}

		if (edit_feedback_mail.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "邮箱" + ",";
		} else {
			feedbackInformationBean.setMail(edit_feedback_mail.getText()
					.toString().trim());
		}

		if (edit_feedback_content.getText().toString().trim().equals("")) {
			isNullResult = isNullResult + "内容" + ",";
		} else {
			feedbackInformationBean.setContent(edit_feedback_content.getText()
					.toString().trim());
		}

		// All four values pass through the one-argument URLEncoder.encode before being appended.
		if (isNullResult.trim().equals("")) {
			feedbackURL = feedbackURL_1 + "&"
					+ "tel="
					+ URLEncoder.encode(feedbackInformationBean.getPhone())
					+ "&" + "contact="
					+ URLEncoder.encode(feedbackInformationBean.getContact())
					+ "&" + "mail="
					+ URLEncoder.encode(feedbackInformationBean.getMail()) + "&"
					+ "content="
					+ URLEncoder.encode(feedbackInformationBean.getContent());

			addDataToView(ACTION_SENDDATA_FEEDBACK, feedbackURL);
		} else {
			isNullResult = isNullResult + "不能为空或不正确！";
			Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each call starts its own thread, so requests can overlap. Results come back only as
	 * moreHandler messages.
	 */
	public void addDataToView(int id, String url) {
		MoreRunnable moreRunnable = new MoreRunnable(id, url);
		Thread thread = new Thread(moreRunnable);
		thread.start();
	}

	/**
	 * Posts a bare what code to the static moreHandler. Worker threads can call this because
	 * Handler.sendMessage may be called from any thread.
	 */
	public void sendHandlerMessage(int msg) {
		Message message = moreHandler.obtainMessage();
		message.what = msg;
		moreHandler.sendMessage(message);
	}

	/**
	 * Region, account, company, contact and summary are URL-encoded when stored. Password and
	 * telephone are encoded only when the URL is built.
	 */
	public void addDataToRegisterInforBean() {
		String isNullResultString = "";

		if (selectedCategoryId != null) {
			registerInformationBean
					.setSheng(URLEncoder.encode(selectedCategoryId));
		} else {
			isNullResultString = isNullResultString + "分类" + ",";
		}

		if (!edit_more_register_id.getText().toString().trim().equals("")) {
			registerInformationBean.setMailbox(URLEncoder
					.encode(edit_more_register_id.getText().toString().trim()));
		} else {
			isNullResultString = isNullResultString + "账号" + ",";
		}

		if (!edit_more_register_password.getText().toString().trim()
				.equals("")) {
			registerInformationBean
					.setPassword(edit_more_register_password.getText()
							.toString().trim());
		} else {
			isNullResultString = isNullResultString + "密码" + ",";
		}

		if (!edit_more_register_comorperson.getText().toString().trim()
				.equals("")) {
			registerInformationBean.setCompany(URLEncoder
					.encode(edit_more_register_comorperson.getText().toString()
							.trim()));
		} else {
			isNullResultString = isNullResultString + "公司" + ",";
		}

		if (!edit_more_register_contact.getText().toString().trim().equals("")) {
			registerInformationBean.setContact(URLEncoder
					.encode(edit_more_register_contact.getText().toString()
							.trim()));
		} else {
			isNullResultString = isNullResultString + "联系人" + ",";
		}

		if (!edit_more_register_tel.getText().toString().trim().equals("")) {
			registerInformationBean.setTel(edit_more_register_tel.getText()
					.toString().trim());
		} else {
			isNullResultString = isNullResultString + "电话号码" + ",";
		}

		if (!edit_more_register_mobile.getText().toString().trim().equals("")) {

			// The check runs on the untrimmed text, so surrounding spaces fail it and add the
			// mobile label.
			if (checkPhoneNumber(edit_more_register_mobile.getText()
					.toString())) {
				registerInformationBean.setMobile(edit_more_register_mobile
						.getText().toString().trim());
			} else {
				isNullResultString = isNullResultString + "手机号码正确" + ",";
			}

		} else {
			isNullResultString = isNullResultString + "手机号码" + ",";
		}

		if (!edit_more_register_abstracts.getText().toString().trim()
				.equals("")) {
			registerInformationBean.setAbstractString(URLEncoder
					.encode(edit_more_register_abstracts.getText().toString()
							.trim()));
		} else {
			isNullResultString = isNullResultString + "简介" + ",";
		}

		if (!isNullResultString.trim().equals("")) {
			isNullResultString = isNullResultString + "不能为空!";
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT)
					.show();

		} else {
			try {
				// The bean must come from the registration click, which creates it. Plus signs are
				// stripped from the mobile value, which checkPhoneNumber has already limited to
				// digits.
				registerURL = registerURL_1 + "&" + "mailbox="
					+ registerInformationBean.getMailbox()
					+ "&" + "password="
					+ URLEncoder.encode(registerInformationBean.getPassword(), "UTF-8")
					+ "&" + "company="
					+ registerInformationBean.getCompany() + "&"
					+ "contact="
					+ registerInformationBean.getContact()
					+ "&" + "mobile="
					+ registerInformationBean.getMobile().replace("+", "")
					+ "&" + "tel="
					+ URLEncoder.encode(registerInformationBean.getTel(), "UTF-8") + "&"
					+ "sheng="
					+ registerInformationBean.getSheng()
					+ "&" + "abstract="
					+ registerInformationBean.getAbstractString();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			addDataToView(ACTION_SENDDATA_REGISTER, registerURL);
		}

	}

	/**
	 * Expects JSON with returns, message and ptsid; a missing key throws before any toast. On ok
	 * with a non-empty message, the message becomes the session token, the id is read from the
	 * registration field, and ptsid becomes loginptsId; all three are copied to MainActivity and
	 * isRegistSuccess is set. On false, the server message is shown.
	 */
	public void parseRegisterResult(String result) {

		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String returns = jsonObject.getString("returns");
				String message = jsonObject.getString("message");

				String ptsId = jsonObject.getString("ptsid");
				if (!returns.trim().equals("")) {
					if (returns.trim().equals("ok")) {

						Toast.makeText(mContext, "注册成功!", Toast.LENGTH_SHORT)
								.show();

						if (!message.trim().equals("")) {
							loginMD5Code = message.trim();
							loginId = edit_more_register_id.getText().toString()
									.trim();
							loginIdc = ptsId.trim();

							loginMD5Codec = loginMD5Code;

							MainActivity.loginId = loginId;
							MainActivity.loginptsId = loginIdc;
							MainActivity.loginMD5Code = loginMD5Code;

							isRegistSuccess = true;

						}
					} else if (returns.trim().equals("false")
							&& !message.trim().equals("")) {
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
								.show();
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Works like parseRegisterResult, but also needs an audit key, reads ptsid only on success,
	 * and posts MSG_LOGINSUCCESS itself instead of setting a flag. Its toasts run on the worker
	 * thread and rely on the looper prepared in MoreRunnable.run.
	 */
	public void parseLoginResult(String result) {
		if (result != null) {
			try {
				JSONObject jsonObject = new JSONObject(result);
				String returns = jsonObject.getString("returns");
				String message = jsonObject.getString("message");
				String audit = jsonObject.getString("audit");
				if (!returns.trim().equals("")) {
					if (returns.trim().equals("ok")) {

						Toast.makeText(mContext, "登录成功!", Toast.LENGTH_SHORT)
								.show();
						if (!message.trim().equals("")) {
							loginMD5Code = message.trim();
							loginId = edit_more_login_id.getText().toString()
									.trim();
							MainActivity.loginId = loginId;
							MainActivity.loginptsId = jsonObject.getString("ptsid");
							MainActivity.loginMD5Code = loginMD5Code;

							sendHandlerMessage(MSG_LOGINSUCCESS);

						}
					} else if (returns.trim().equals("false")
							&& !message.trim().equals("")) {
						Toast.makeText(mContext, message, Toast.LENGTH_SHORT)
								.show();
					}
				}

			} catch (JSONException e) {

				e.printStackTrace();
			}
		}
	}

	/**
	 * Accepts eleven digits starting with 13 plus any digit, 15 plus one of 0, 1, 2, 5, 6, 8 or 9,
	 * or 18 plus a digit from the listed ranges. Example: 13812345678 matches, 15412345678 fails
	 * because 4 is not in the 15 set, and 18412345678 fails because 4 lies outside 0-3 and 5-9.
	 * matches() applies each alternative to the whole input.
	 */
	public static boolean checkPhoneNumber(String phoneNumber) {
		String Regex = "^13[0-9]{1}[0-9]{8}$|15[0125689]{1}[0-9]{8}$|18[0-3,5-9]{1}[0-9]{8}$";
		Pattern p = Pattern.compile(Regex);
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

}
