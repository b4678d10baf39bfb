/*
 * Builds and runs the supply/demand screen. It inflates one layout, keeps each sub-page as a
 * FrameLayout, and switches between pages through ChangeInformationView and ChangeAnimation. Every
 * data request goes through addDataToView, which starts an InformationRunnable on a new thread.
 * The runnable fetches a URL with GetDateFromHttp, parses the reply with ParseDate into shared
 * list or bean fields, and posts a MSG_ code to the static InformationHandler, which updates
 * adapters and views on the thread that built this object. Paging, category drill-down, search,
 * posting a listing, product and buy-request detail, and comments all build their URLs from the
 * domain, die and id strings that initview reads.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.TestActivity;
import pts.PhoneGap.namespace_2410.adapter.ContentPageAdapter;
import pts.PhoneGap.namespace_2410.adapter.ContentPageAdapterone;
import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeanthree;
import pts.PhoneGap.namespace_2410.adapter.GuideBarItemBeantwo;
import pts.PhoneGap.namespace_2410.adapter.NewGuiBartwoAdapter;
import pts.PhoneGap.namespace_2410.adapter.NewTobuyCOLUMNAdapter;
import pts.PhoneGap.namespace_2410.adapter.NewTobuyListAdapter;
import pts.PhoneGap.namespace_2410.adapter.ProdetailGalleryAdapter;
import pts.PhoneGap.namespace_2410.control.AsynImageLoader;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.ChangeButtonBackground;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.GetDateFromNative;
import pts.PhoneGap.namespace_2410.control.HttpMultipartPost;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.CommentItemBean;
import pts.PhoneGap.namespace_2410.model.GuideBarItemBean;
import pts.PhoneGap.namespace_2410.model.IssueTradeInformationBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyInforDetailBean;
import pts.PhoneGap.namespace_2410.model.NewTobuyListItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeCOLUMNItemBean;
import pts.PhoneGap.namespace_2410.model.NewTradeListItemBean;
import pts.PhoneGap.namespace_2410.model.ProdetailBean;
import pts.PhoneGap.namespace_2410.porter.CompanyChangeListener;
import pts.PhoneGap.namespace_2410.porter.NoFastGallery;

/**
 * 供求商务icon
 */
public class InformationView implements View.OnClickListener {
	//供求相关
	public Button btn_gq_newtrade;// 上方最新供应按键
	private Button btn_gq_newtobuy;// 上方最新求购
	private Button btn_gq_issuetrade;//上方发布供求
	/**
	 * Lower row of page buttons. The lower and upper rows are both handed to
	 * ChangeButtonBackground, so they share one highlight state. Only the upper row gets this
	 * class as its click listener in initview.
	 */
	public Button btn_gq_newtrade1;// 下方歌版供应按键
	private Button btn_gq_newtobuy1;// 下方歌版求购
	private Button btn_gq_issuetrade1;//下方歌版发布供求
	private Button btn_search_inside_newtrade;//供求供应搜索按键
	private EditText edit_search_inside_newtrade;//供求供应搜索内容编辑
	private Button btn_search_inside_newtobuy;//供求求购搜索按键
	private EditText edit_search_inside_newtobuy;//供求求购搜索内容编辑
	private Button btn_prodetail_comment;//产品详情中评论按键
	private EditText edit_comment_content;//评论内容
	private Button btn_comment_submit;//提交评论按键

	private LinearLayout layout_comment_content;//评论内容里层布局
	private ListView listView_gq_newTrade;// 供求编辑显示列表
	private ListView listView_gq_newTrade_one;// 供求显示列表歌版
	private ListView listView_gq_newToBuy;// 求购显示列表
	private ListView listView_gq_newToBuy_one;// 求购显示列表歌版
	private LinearLayout layout_list_newtrade_footer;//供求最新供应列表底部
	private LinearLayout layout_list_newtobuy_footer;//供求最新求购列表底部

	private LinearLayout searchbar_inside_newTrade;//供求供应内搜索框
	private LinearLayout searchbar_inside_newToBuy;//供求求购内搜索框

	private FrameLayout layout_gq_content;// 供求外层布局
	private FrameLayout layout_gq_newTrade;// 最新供应布局
	private FrameLayout layout_gq_newToBuy;// 最新求购布局
	private FrameLayout layout_gq_issueTrade;//发布供求布局
	private FrameLayout layout_gq_inforDetail;//供求求购详情
	private FrameLayout layout_gq_produceDetail;//供求产品详情
	private FrameLayout layout_gq_comment;//供求评论界面
	private FrameLayout layout_gq_progress;//供求进度条
	private FrameLayout layout_produce_progress;//产品详情进度条

	public TextView tv_prodetail_companyname;//供求产品详情公司名称
	public TextView tv_prodetail_telephone;//供求产品电话号码
	private Button btn_prodetail_share;//供求产品调用系统分享


	/**
	 * Its item clicks go to the shared GQListOnItemClickListener. That listener opens the tapped
	 * image full screen in TestActivity.
	 */
	private NoFastGallery gallery_gq_prodetail;//供求产品详情中间上方的Gallery展示图片
	private ProdetailGalleryAdapter prodetailGalleryAdapter;//供求产品详情中间上方的Gallery展示图片适配器
	private WebView webview_produce_detail_content;//地址内容显示

	/**
	 * Keys are ChangeInformationView page constants and values are the matching page containers.
	 * ChangeAnimation gets the same map, so any page id passed to startChangeAnimationForMap must
	 * be one of these keys.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;// 层的序号和层的Map
	private ContentPageAdapter contentPageAdapter;//供求最新供应列表适配器
	private ContentPageAdapterone contentPageAdapterone;//供求最新供应分类列表适配器
	private NewTobuyListAdapter newTobuyListAdapter;//供求求购列表适配器
	private NewTobuyCOLUMNAdapter newTobuyCOLUMNAdapter;//供求最新求购列表适配器
	private NewGuiBartwoAdapter newguiBartwoAdapter;
	private ImageView imageView_newtrade_guidebar_front;// 供应菜单条展示图标
	private ImageView imageView_newtobuy_guidebar_front;// 求购菜单条展示图标

	private LinearLayout layout_newtrade_btnbar_inside;// 供应菜单条容器
	private LinearLayout layout_newtobuy_btnbar_inside;// 求购菜单条容器

	/**
	 * Prefix for the buy-request body page. addDataToNewtobuyDetail appends the request id and a
	 * type parameter and stores the result in newsdetail_content_URL.
	 */
	private String newsdetail_content_URL_1 = null;//求购表的地址
	private String newsdetail_content_URL= null;//求购表的地址

	/**
	 * These four positions are not read or written anywhere in this class.
	 */
	private int firstItem_list_newtrade;//供求最新供应当前头序列
	private int lastItem_list_newtrade;//供求最新供应当前最尾序列
	private int firstItem_list_newtobuy;//供求最新求购当前头序列
	private int lastItem_list_newtobuy;//供求最新求购当前最尾序列

	/**
	 * Highlights one button per row by index. currentBtn supplies that index: 0 for supply, 1 for
	 * buy, 2 for posting.
	 */
	public ChangeButtonBackground changeButtonBackground;// 改变按键背景状态
	public ChangeAnimation animation;// 页面切换动画
	/**
	 * Holds the id of the page currently treated as shown. onClick, the list listeners and the
	 * handler read it, so every page switch must update it as well as the visible layouts.
	 */
	public ChangeInformationView changeInformationView;// 改变界面序号
	public GQListOnItemClickListener gqItemClickListener;// 供求列表单击监听
	public GQListOnItemClickListenerone gqItemClickListenerone;// 供求分类列表单击监听
	//参数初始化
	private int firstBtnWidth = 10;// 供应默认菜单条起始位置

	/**
	 * The supply and buy cascades each keep a base URL (areaURLtwo_1, areaURLtwo_2) and a working
	 * URL (areaURLtwo, areaURLtwo2). The working URL is the base plus the id picked in the spinner
	 * above, and it is used to fetch the next level's categories.
	 */
	private String areaURLtwo = null;//求购求购区域地址二级缓存
	private String areaURLtwo_1 = null;//供应求购区域地址一级
	private String areaURLtwo2 = null;//求购求购区域地址二级缓存
	private String areaURLtwo_2 = null;//求购求购区域地址一级
	/**
	 * Id of the deepest category picked so far in either cascade, stored as text. Opening the
	 * category panel resets it to null, and submitIssuetrade refuses to post while it is null or
	 * the literal "null".
	 */
	private String selectedCategoryId = null;//求购求购区域地址二级
	private String selectedCategoryIdCache = null;//求购求购区域地址二级缓存
	/**
	 * Breadcrumb text shown above the spinners. Level two and level three append "> title" to the
	 * text of the level above.
	 */
	private String selectedCategoryText1 = null;//已选分类文字（一级）
	private String selectedCategoryText2 = null;//已选分类文字（二级）
	private String selectedCategoryText3 = null;//已选分类文字（三级）

	private LinearLayout informationView;
	private LayoutInflater inflater;
	/**
	 * Static, so each new InformationView replaces it. Worker threads reach the UI only through
	 * this handler, via sendHandlerMessage.
	 */
	public static InformationHandler informationHandler;
	public static String uploadResult = null;
	//供求商务业务逻辑
	private GetDateFromHttp getDateFromHttp;// 访问网络操作
	/**
	 * Turns raw reply strings into the bean lists this class keeps. Each fetch result is passed
	 * through one of its parse methods before any handler message is sent.
	 */
	private ParseDate parseDate;//解析列表数据
	//网络地址  指数分类

	private String guidebar_URL = null;//供求商务地址指数菜单URL
	private String guidebar_newtobuy_URL = null;//求购商务地址指数菜单URL
	/**
	 * Top-level supply categories from the guide-bar file. Button i of the supply bar, text_btn[i]
	 * and position i of the first supply spinner all map to element i of this list.
	 */
	public List<GuideBarItemBean> list_guiBarItemBeans = null;// 供应指数菜单列表
	/**
	 * Second-level and third-level supply categories for the cascading spinners. Each is replaced
	 * whole when the level above changes.
	 */
	public List<GuideBarItemBeantwo> list_guiBarItemBeanstwo = null;// 供应指数菜单列表
	public List<GuideBarItemBeanthree> list_guiBarItemBeansthree = null;// 供应指数菜单列表
	/**
	 * Top-level buy categories. They play the same part for the buy bar and the buy spinners as
	 * list_guiBarItemBeans does for supply.
	 */
	private List<GuideBarItemBean> list_guiBarItemBeans_newtobuy = null;// 求购指数菜单列表
	private List<GuideBarItemBeantwo> list_guiBarItemBeans_newtobuy_two = null;// 求购指数菜单列表
	private List<GuideBarItemBeanthree> list_guiBarItemBeans_newtobuy_three = null;// 求购指数菜单列表
	/**
	 * Fields ending in _1 hold the fixed prefix of a URL. The field with the same name minus _1
	 * holds the full URL last built from that prefix plus ids or search text.
	 */
	private String newtradeListURL_1 = null;//供求最新供应列表地址
	private String newtradeListURL = null;//供求最新供应列表地址
	private String newtradecolumnURL_1 = null;//供求最新供应产品分类列表地址
	private String newtradecolumnURL = null;//供求最新供应产品分类列表地址
	private String newtobuycolumnURL_1 = null;//供求最新供应产品求购分类列表地址
	private String newtobuycolumnURL = null;//供求最新供应产品求购分类列表地址
	private String prodetailURL_1 = null;//供求详情地址
	private String prodetailURL = null;//供求详情地址
	private String newtobuydetailURL_1 = null;//供求求购信息详情地址
	private String newtobuydetailURL = null;//供求求购信息详情地址
	private String newtobuyURL_1 = null;//供求最新求购信息列表地址
	private String	newtobuyURL = null;//供求最新求购信息列表地址
	private String	newtobuy_issuetradeURL_1 = null;//供求发布求购信息
	private String	newtobuy_issuetradeURL = null;//供求发布求购信息
	private String	newtrade_issuetradeURL_1 = null;//供求发布供应信息
	private String	newtrade_issuetradeURL = null;//供求发布供应信息
	private String	newtrade_searchURL_1 = null;//供求供应搜索地址
	private String	newtrade_searchURL = null;//供求供应搜索地址
	private String	newtobuy_searchURL_1 = null;//供求求购搜索地址
	private String	newtobuy_searchURL = null;//供求求购搜索地址
	private String filepath = null;//图片地址
	private String	uploadImageURL = null;//图片上传地址
	private String	companydetailURL_1 = null;//公司详情页面地址
	private String	companydetailURL = null;//公司详情页面地址
	private String  commentURL_1 = null;//发表评论地址
	private String  commentURL = null;//发表评论地址
	private String commentContentURL_1 = null;//获取评论内容地址
	private String commentContentURL = null;//获取评论内容地址
	/**
	 * One instance serves all six category spinners and tells them apart by view id.
	 */
	private SpinnerOnItemSelectedListener spinnerOnItemSelectedListener = null;// 类别选择器选项
	//发布供求页面相关
	private static int newtradeListLoaded =1;//发布供求页面相关

	private RadioGroup radioGroup_issueTrade;
	private RadioButton radioBtn_issueTrade_1;
	private RadioButton radioBtn_issueTrade_2;
	//对应供求页面上相应变化的发布供求页面相关
	private RelativeLayout layout_infor_issuetrade_upload;//发布供求页面上传图片布局
	private Button btn_issuetrade_select;//发布供求页面选择图片按钮
	private Button btn_issuetrade_upload;//发布供求页面上传图片按钮
	private Button btn_issuetrade_submit;//发布供求提交信息
	private ImageView imageView_issuetrade_upload_preview;//发布供求上传图片预览
	private EditText edit_issuetrade_title;//发布供求标题编辑框
	private EditText edit_issuetrade_price;//发布供求价格
	private EditText edit_issuetrade_content;//发布供求内容编辑框
	private TextView spinner_addproduce_ctext;// 供应类别选择文本视图
	private TextView spinner_addtobuy_ctext;// 求购类别选择文本视图
	private FrameLayout btn_information_kce_pr;//供应产品分类选择框
	private FrameLayout btn_information_kce_buy;//求购产品分类选择框
	private Button btn_more_addproduce_canclev;//发布供应显示液面分类选择取消按键
	private Button btn_more_addproduce_canclevs;//发布供应显示液面分类选择确定按键
	private Button btn_more_addbuy_canclev;//发布求购显示液面分类选择取消按键
	private Button btn_more_addbuy_canclevs;//发布求购显示液面分类选择确定按键

	private TextView spinner_issuetrade_type_text;//一中分类按键
	private Spinner spinner_issuetrade_type;//发布供求选择类型
	private Spinner spinner_issuetrade_type_two;//发布供求选择类型
	private Spinner spinner_issuetrade_type_three;//发布供求选择类型
	private Spinner spinner_issuetrade_type_tobuy;//发布供求选择类型
	private Spinner spinner_issuetrade_type_tobuy_two;//发布供求选择类型
	private Spinner spinner_issuetrade_type_tobuy_three;//发布供求选择类型
	private TextView spinner_issuetrade_type_tobuy_text; 
	private LinearLayout information_issuetrade_price;
	private EditText edit_information_issuetrade_price;
	/**
	 * Stays true until the first buy list request has actually been sent. While the buy URL is
	 * still null, a click on the buy button leaves it true, so a later click tries again.
	 */
	private boolean isFirstClickNewtobuy = true;
	/**
	 * Set only when an image upload is started. submitIssuetrade treats a non-null value as "a
	 * picture was uploaded" and takes the photo URL from it.
	 */
	private HttpMultipartPost post = null;
	private int currentBtn;
	/**
	 * Titles of the supply categories, filled by the runnable in the same order as
	 * list_guiBarItemBeans. Its length sets the number of supply bar buttons and the entries of
	 * the first supply spinner.
	 */
	private String[] text_btn = null;// 已存在的分类
	private String[] text_btn_newtobuy = null;// 已存在的分类


	private String app_die = null;
	private String app_id = null;
	private String app_key = null;
	private String app_domain = null;
	/**
	 * List page (supply or buy) to return to when leaving a detail page. The back-button branches
	 * restore it as the current id after animating to the content page.
	 */
	public int beforeContentView;//页面切换动画前的Content页面
	private GetDateFromNative getDateFromNative;//获取本地数据

	//页面加载数据条目
	public int count_list_newtrade = 0;
	/**
	 * Each *_before field keeps the previous size of its list, and the field without the suffix
	 * holds the size from the latest parse. Both are overwritten before the matching handler
	 * message is posted.
	 */
	public int count_list_newtrade_before = 0;
	public int count_list_newtobuy = 0;
	public int count_list_newtobuy_before = 0;
	public int count_COLUMN_newtrade = 0;
	public int count_COLUMN_newtrade_before = 0;
	public int count_COLUMN_newtobuy = 0;
	public int count_COLUMN_newtobuy_before = 0;
	public int count_COLUMN_guiBar = 0;
	public int count_COLUMN_guiBar_before = 0;
	public int count_COLUMN_guiBar_three = 0;
	public int count_COLUMN_guiBar_before_three = 0;
	public int count_COLUMN_guiBar_buy = 0;
	public int count_COLUMN_guiBar_buy_before = 0;
	public int count_COLUMN_guiBar_buy_three = 0;
	public int count_COLUMN_guiBar_buy_before_three = 0;
	/**
	 * Category id sent as the u parameter when the supply list grows by footer click or is
	 * searched. The buy side uses currentNewTobuyId as its t parameter in the same way.
	 */
	private int currentNewTradeId = 0;
	private int currentNewTobuyId = 0;
	/**
	 * Page multiplier for footer loading. Each footer click raises it, and the request asks for 10
	 * times this many rows from offset 0, so the whole list is fetched again, larger each time.
	 * Picking a category resets it to 1.
	 */
	private int times_newtrade = 1;
	private int times_newtobuy = 1;
	public BtnBarNewTradeInsideListener btnBarInsideListener = null;
	/**
	 * Supply bar buttons keyed by category id, filled by createNewTradeGuideBar so a button can be
	 * found from a category id.
	 */
	public HashMap<Integer, Button> hashMap_guidebarbtns_newtrade = null;
	private int currentGuideId_newtrade = 0;
	private  int currentGuideId_newtobuy = 0;

	//其余参数
	private int scrn_width = 0;
	private CompanyChangeListener companyChangeListener;//供求跳转到公司界面监听

	/**
	 * True while the issue page posts a supply item, which needs a price and an uploaded photo and
	 * is sent with tid. False for a buy request, which is sent with typeId and no price or photo.
	 */
	private boolean issue_tradeOrTobuy = true;
	private ProdetailBean prodetailBean = null;//供求产品详情数据Bean
	private List<NewTradeListItemBean> list_newTradeListItemBeans = null;// 供应列表
	private List<NewTradeCOLUMNItemBean> list_newTradeCOLUMNItemBeans = null;// 供应分类列表
	private List<NewTobuyListItemBean> list_newTobuyListItemBeans = null;// 求购列表
	private List<NewTobuyCOLUMNItemBean> list_newTobuyCOLUMNItemBeans = null;// 求购分类列表
	private NewTobuyInforDetailBean newTobuyInforDetailBean = null;// 求购详情
	private IssueTradeInformationBean issueTradeInformationBean = null;// 供求发布信息
	private List<CommentItemBean> list_commentItemBeans = null;//评论内容



	private Context mContext;
	/**
	 * MSG_ values are Message.what codes handled by InformationHandler on the UI thread. The
	 * ACTION_ values below tell InformationRunnable which request to run and how to parse the
	 * reply.
	 */
	public static final int MSG_PROGRESSAPPEAR = 200;//所有的通用常量
	public static final int MSG_PROGRESSDISAPPEAR = 201;//所有的通用常量
	public static final int MSG_PROGRESSDISAPPEAR_COLUMN = 2010;//所有的通用常量
	public static final int MSG_ADDDATAGUIDEBAR = 202;// 供应指数菜单列表数据
	public static final int MSG_ADDDATAGUIDEBAR_TWO = 2020;//求购指数菜单列表数据
	public static final int MSG_ADDDATANEWTRADELIST = 203;// 供应列表数据
	public static final int MSG_UPDATANEWTRADELIST = 204;// 供应列表数据
	public static final int MSG_ADDDATANEWTRADELIST_COLUMN = 2030;// 供应分类列表数据
	public static final int MSG_UPDATANEWTRADELIST_COLUMN = 2040;// 供应分类更新列表数据
	public static final int MSG_ADDDATAPRODETAIL = 205;// 供应产品详情数据
	public static final int MSG_ADDDATANEWTOBUYLIST = 206;//求购信息列表数据
	public static final int MSG_ADDDATANEWTOBUYLIST_COLUMN = 2060;//求购分类列表数据
	public static final int MSG_ADDDATANEWTOBUYDETAIL = 207;//详情数据
	public static final int MSG_CLEANISSUETRADEEDITS = 208;//供求发布数据编辑清除
	public static final int MSG_UPDATANEWTOBUYLIST = 209;//供求求购数据更新
	public static final int MSG_UPDATANEWTOBUYLIST_COLUMN = 2090;//供求求购数据更新	
	public static final int MSG_ADDDATAGUIDEBAR_NEWTOBUY = 210;// 求购指数菜单列表数据
	public static final int MSG_ADDDATAGUIDEBAR_NEWTOBUY_TWO = 2100;// 显示供应列表并更新
	public static final int MSG_ADDDATAGUIDEBAR_NEWTOBUY_THREE = 2101;// 显示供应分类列表
	public static final int MSG_REMOTE_ADDDATA_PRODETAIL = 211;//远程获取供求列表详情
	public static final int MSG_REMOTE_ADDDATA_NEWTOBUY = 212;//远程获取求购详情
	public static final int MSG_ADDDATA_COMMENTCONTENT = 213;//评论内容添加
	public static final int MSG_GETDATA_REGISTER_SPINNER_TWO = 2061;//供应二级分类选择器
	public static final int MSG_GETDATA_REGISTER_SPINNER_THREE = 2062;//供应三级分类选择器
	public static final int MSG_GETDATA_REGISTER_SPINNER_BUY_TWO = 3061;//求购二级分类选择器
	public static final int MSG_GETDATA_REGISTER_SPINNER_BUY_THREE = 3062;//求购三级分类选择器

	/**
	 * ACTION_ codes select a branch in InformationRunnable.run. The URL passed with one must have
	 * the shape that branch expects, and each branch ends by posting the matching MSG_ code.
	 */
	public static final int ACTION_GETDATA_GUIDEBAR = 241;//获取供应指数菜单列表数据（首次）
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_TWO = 3511;//获取供应二级分类
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_THREE = 3512;//获取供应三级分类
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_FOUR = 3512;
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO = 4511;//获取求购二级分类
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE = 4512;//获取求购三级分类
	public static final int  ACTION_GETDATA_REGISTER_SPINNER_BUY_FOUR = 4512;
	public static final int ACTION_GETDATA_NEWTRADELIST = 242;//获取供应列表数据(首次)
	public static final int ACTION_GETDATA_NEWTOBUYLIST = 243;//获取求购列表数据(首次)
	public static final int ACTION_UPDATA_NEWTRADELIST = 244;//更新供应列表数据
	public static final int ACTION_UPDATA_NEWTRADELIST_COLUMN = 256;//更新供应分类列表数据
	public static final int ACTION_INDEX = 256;//首页调用（供应）
	public static final int ACTION_UPDATA_NEWTOBUYLIST_COLUMN = 2450;//更新求购分类列表数据
	public static final int ACTION_UPDATA_NEWTOBUYLIST = 245;//更新求购列表数据
	public static final int ACTION_GETDATA_PRODETAIL = 246;//获取供应产品详情
	public static final int ACTION_GETDATA_NEWTOBUYDETAIL = 247;//获取求购详情
	public static final int ACTION_SENDDATA_ISSUETRADE = 248;//发布供求
	public static final int ACTION_GETDATA_GUIDEBAR_NEWTOBUY = 249;//获取求购列表指数取得
	public static final int ACTION_GETDATA_SEARCH_NEWTRADE = 250;//供应搜索
	public static final int ACTION_GETDATA_SEARCH_NEWTOBUY = 251;//求购搜索
	public static final int REMOTE_ACTION_UPDATA_PRODETAIL = 252;//远程获取供求列表详情
	public static final int REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL = 253;//远程获取求购列表详情
	public static final int ACTION_SENDDATA_COMMENT = 254;//发布评论
	public static final int ACTION_GETDATA_COMMENTCONTENT = 255;//获取评论内容
	/**
	 * Posted when an update reply reports a Total of "0". The handler then binds a fresh adapter
	 * to the list that was reset just before the request.
	 */
	public static final int MSG_NEWTRADELIST_EMPTY = 550;//更新供应列列表数据为0时
	public static final int ACTION_GETDATA_NEWTRADELIST_COLUMN = 2420;//获取供应分类列表数据

	//构造函数
	public InformationView(Context context) {
		// The handler, the HTTP helper and the parser are created before initview runs. initview
		// already starts background fetches, and those threads use all three.
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		// Inflated with no parent; the caller gets this root from getInformationView and attaches
		// it.
		informationView = (LinearLayout) inflater.inflate(R.layout.layout_information, null);//供求广告页的layout
		getDateFromHttp = new GetDateFromHttp();
		getDateFromNative = new GetDateFromNative(mContext);//本地访问数据
		// Handler() with no arguments binds to the Looper of the constructing thread. That thread
		// must therefore be the UI thread, because the handler touches views.
		informationHandler = new InformationHandler();//handler
		parseDate = new ParseDate();//解析操作类
		//屏幕像素宽度
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);

		// Screen width in pixels. The guide-bar builders give each category button a quarter of
		// this width.
		scrn_width = wm.getDefaultDisplay().getWidth();

		initview();

	}

	// 初始化页面状态
	private void initview() {
		// These four resource strings make up every endpoint below. app_die and app_id appear in
		// the API paths, and app_key appears in the upload path and the guide-bar files.
		app_die = mContext.getResources().getString(R.string.app_die);//die字符串
		app_id = mContext.getResources().getString(R.string.app_id);//ID号
		app_key = mContext.getResources().getString(R.string.app_key);//key
		app_domain = mContext.getResources().getString(R.string.app_domain);//域名称

		// 网络访问地址
		newtradeListURL_1 = "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexproduct.php?w="
				+ app_id
				+ "&n=10&p=0";//供求最新供应web页面访问列表
		// Ends with an empty u parameter. On the first guide-bar message the handler appends the
		// first category id, e.g. id 5 gives "...&c=54&u=5".
		newtradeListURL =  "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexproduct.php?w="
				+ app_id
				+ "&n=10&p=0&c=54&u="; //供求最新供应web页面访问列表

		// Ends with d= so that a product id taken from the clicked list row can be appended.
		prodetailURL_1 = "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexproduct.php?w="
				+ app_id
				+ "&d=";//供求供应产品详情地址
		// Category children for supply: an id appended after d= returns the subcategories of that
		// id.
		newtradecolumnURL_1 = "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/classification.php?w="
				+ app_id
				+ "&t=product&d=";//供求最新供应分类列表地址
		newtobuycolumnURL_1= "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/classification.php?w="
				+ app_id +
				"&t=buy&d=";//供求最新求购分类列表地址
		// Buy-request detail prefix: the clicked request id goes after d=.
		newtobuydetailURL_1= "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexbuy.php?w="
				+ app_id
				+ "&n=8&p=0&d=";//求购信息详情地址					
		// Buy list prefix ending in t=; the buy category id is appended to select the list.
		newtobuyURL_1= "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexbuy.php?w="
				+ app_id
				+ "&n=8&p=0&t=";//供求最新求购信息列表地址
		// Posting endpoints. submitIssuetrade adds the query parameters for title, content,
		// category and the login code.
		newtobuy_issuetradeURL_1=
				 "http://"
				+ app_domain
				+ "/"
				+ app_die +
				"/androidapi/indexbuy_add.php?w="
				+ app_id ;//求购信息发布地址
		newtrade_issuetradeURL_1=
				 "http://"
				+ app_domain
				+ "/"
				+ app_die +
				"/androidapi/indexproductadd.php?w="
				+ app_id ;//供求信息发布地址
		// Supply search prefix ending in s=. onClick appends the URL-encoded search text and then
		// &u= with the current category.
		newtrade_searchURL_1 = "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexproduct.php?w="
				+ app_id
				+ "&n=10&p=0&c=54&s=";
		newtobuy_searchURL_1 = "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexbuy.php?w="
				+ app_id
				+ "&n=8&p=0&s=";
		// Multipart upload target. Unlike the other endpoints it is built from app_key rather than
		// app_die.
		uploadImageURL = "http://"+
				app_domain+"/"
				+app_key+
				"/application/product/upload_cniyv.php?image=1&middle=440-440&thumb=120-120";//图片上传地址
		companydetailURL_1= "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexmember.php?w="
				+ app_id
				+ "&n=10&p=0&d=";//公司详情地址	
		// Comment endpoints. The product id, page size and text are appended when a comment is
		// sent or loaded.
		commentURL_1= "http://" + app_domain + "/" + app_die 
				+ "/androidapi/indexcomments.php?w=" + app_id;
		commentContentURL_1= "http://" + app_domain + "/" + app_die 
				+ "/androidapi/indexarticlec.php?w=" + app_id;
		// Plain-text category files under app_key. The runnable fetches them directly for the two
		// first guide-bar loads.
		guidebar_URL = "http://" + app_domain + "/" + app_key
				+ "/app_date/product.txt";//供求供应指数地址
		guidebar_newtobuy_URL = "http://" + app_domain + "/" + app_key
				+ "/app_date/buy.txt";//供求求购指数地址
		// Bases for the cascading category spinners. They ask the same classification service as
		// the column lists, with product and buy types.
		areaURLtwo_1 = "http://" + app_domain + "/" + app_die 
				+ "/androidapi/classification.php?w=" + app_id
				+ "&t=product&d=";//供求供应二级
		areaURLtwo_2 = "http://" + app_domain + "/" + app_die 
				+ "/androidapi/classification.php?w=" + app_id
				+ "&t=buy&d=";//供求求购二级
		newsdetail_content_URL_1= "http://" + app_domain + "/" + app_die 
				+ "/androidapi/indexbuyshow.php?w=" + app_id+"&d=";
		// Created before any click listener is set, because onClick reads its current page at
		// once.
		changeInformationView = new ChangeInformationView();//界面切换判断
		// 按键初始化设置

		btn_gq_newtrade = (Button) informationView
				.findViewById(R.id.btn_gq_new_trade);//供求供应
		btn_gq_newtobuy = (Button) informationView
				.findViewById(R.id.btn_gq_new_tobuy);//供求求购
		btn_gq_issuetrade = (Button) informationView
				.findViewById(R.id.btn_gq_issue_trade);//供求发布

		btn_gq_newtrade1 = (Button) informationView
				.findViewById(R.id.btn_gq_new_trade1);//供求供应
		btn_gq_newtobuy1 = (Button) informationView
				.findViewById(R.id.btn_gq_new_tobuy1);//供求求购
		btn_gq_issuetrade1 = (Button) informationView
				.findViewById(R.id.btn_gq_issue_trade1);//供求发布

		//界面设置初始化
		listView_gq_newTrade = (ListView) informationView
				.findViewById(R.id.listview_gq_newtrade);//供应类别列表

		listView_gq_newTrade_one= (ListView) informationView
				.findViewById(R.id.listview_gq_newtrade_one);//供应类别列表

		listView_gq_newToBuy = (ListView) informationView
				.findViewById(R.id.listview_gq_newtobuy);//求购类别列表

		listView_gq_newToBuy_one = (ListView) informationView
				.findViewById(R.id.listview_gq_newtobuy_one);//求购类别列表
		// 外层容器
		layout_gq_content = (FrameLayout) informationView
				.findViewById(R.id.layout_information_content);//最外层容器
		layout_gq_newTrade = (FrameLayout) informationView
				.findViewById(R.id.layout_gq_newtrade);//供应容器
		layout_gq_newToBuy = (FrameLayout) informationView
				.findViewById(R.id.layout_gq_newtobuy);//求购容器
		layout_gq_issueTrade = (FrameLayout) informationView
				.findViewById(R.id.layout_gq_issuetrade);//发布供求
		layout_gq_inforDetail =(FrameLayout) informationView
				.findViewById(R.id.layout_information_detail);//求购信息
		layout_gq_produceDetail =(FrameLayout) informationView
				.findViewById(R.id.layout_information_producedetail);//产品信息	
		layout_gq_comment =(FrameLayout) informationView
				.findViewById(R.id.layout_information_comment);//评论
		layout_gq_progress = (FrameLayout) informationView
				.findViewById(R.id.layout_information_progress);//进度条

		// Maps every switchable page id to its container. CONTENT is the outer container that
		// holds the list pages, while detail and comment pages sit beside it.
		layoutMap = new HashMap<Integer, FrameLayout>();
		layoutMap.put(ChangeInformationView.INFORMATION_CONTENT, layout_gq_content);
		layoutMap.put(ChangeInformationView.INFORMATION_NEWTRADE, layout_gq_newTrade);
		layoutMap.put(ChangeInformationView.INFORMATION_NEWTOBUY, layout_gq_newToBuy);
		layoutMap.put(ChangeInformationView.INFORMATION_ISSUETRADE, layout_gq_issueTrade);
		layoutMap.put(ChangeInformationView.INFORMATION_INFORDETAIL, layout_gq_inforDetail);
		layoutMap.put(ChangeInformationView.INFORMATION_PRODUCEDETAIL, layout_gq_produceDetail);	
		layoutMap.put(ChangeInformationView.INFORMATION_COMMENT, layout_gq_comment);
		//按键初始设置
		Button[] btnArray = new Button[] { btn_gq_newtrade, btn_gq_newtobuy,btn_gq_issuetrade};//供求主界面中间按键
		Button[] btnArray1 = new Button[] { btn_gq_newtrade1, btn_gq_newtobuy1,btn_gq_issuetrade1};
		changeButtonBackground = new ChangeButtonBackground(btnArray,btnArray1);
		currentBtn=0;
		changeButtonBackground.changeButtonBackground(currentBtn);
		animation = new ChangeAnimation(mContext, layoutMap);//open close动画前景

		// Only the upper row of page buttons gets this listener here.
		btn_gq_newtrade.setOnClickListener(this);
		btn_gq_newtobuy.setOnClickListener(this);
		btn_gq_issuetrade.setOnClickListener(this);



		// 供应和求购搜索栏布局
		searchbar_inside_newTrade = (LinearLayout) inflater
				.inflate(R.layout.layout_searchbar_inside_1, null);//供求搜索栏

		searchbar_inside_newToBuy = (LinearLayout) inflater
				.inflate(R.layout.layout_searchbar_inside_1, null);//供求搜索栏
		// 供应和求购列表底部加载等待界面
		layout_list_newtrade_footer = (LinearLayout) inflater.inflate(
				R.layout.list_page_load, null);//列表底部显示正在加载

		layout_list_newtobuy_footer = (LinearLayout) inflater.inflate(
				R.layout.list_page_load, null);//列表底部显示正在加载

		// Headers and footers are added here, before the handler later calls setAdapter, since
		// older ListView versions only accept them before an adapter is set.
		listView_gq_newTrade.addFooterView(layout_list_newtrade_footer);//添加正在加载显示台
		listView_gq_newToBuy.addFooterView(layout_list_newtobuy_footer);
		layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
		layout_list_newtrade_footer.setVisibility(View.VISIBLE);

		// Grows the supply list. The first click after a reset gives times_newtrade = 2 and
		// requests n=20 for the current category; the next gives 3 and n=30.
		layout_list_newtrade_footer.setOnClickListener(//供求供应底部按钮设置
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						times_newtrade = times_newtrade + 1;
						// Keeps the multiplier at 2 or more, so a footer request never asks for
						// fewer rows than a second page holds.
						if (times_newtrade < 2) {
							times_newtrade = 2;
						}
						newtradeListURL =  "http://"
								+ app_domain
								+ "/"
								+ app_die
								+ "/androidapi/indexproduct.php?w="
								+ app_id
								+ "&n="+10*times_newtrade+"&p=0&c=54&u="+currentNewTradeId;
						addDataToView(ACTION_UPDATA_NEWTRADELIST ,newtradeListURL);
					}
				});
		// Same growth scheme for the buy list: n = 10 × times_newtobuy with t set to the current
		// buy category.
		layout_list_newtobuy_footer.setOnClickListener(//供求求购底部按钮设置
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						times_newtobuy = times_newtobuy + 1;
						if (times_newtobuy < 2) {
							times_newtobuy = 2;
						}
						newtobuyURL =  "http://"
								+ app_domain
								+ "/"
								+ app_die
								+ "/androidapi/indexbuy.php?w="
								+ app_id
								+ "&n="+10*times_newtobuy+"&p=0&t="+currentNewTobuyId;
						addDataToView(ACTION_UPDATA_NEWTOBUYLIST,newtobuyURL);
					}
				});

		// Each header becomes position 0 of its list. That is why the item listener ignores
		// position 0 and subtracts one to reach the data index.
		listView_gq_newTrade.addHeaderView(searchbar_inside_newTrade);//添加搜索栏
		listView_gq_newToBuy.addHeaderView(searchbar_inside_newToBuy);

		edit_search_inside_newtrade = (EditText) searchbar_inside_newTrade
				.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_newtobuy = (EditText) searchbar_inside_newToBuy
				.findViewById(R.id.edit_inside_search_1);
		edit_search_inside_newtrade.setHint(R.string.search_inside_hint_gy);
		edit_search_inside_newtobuy.setHint(R.string.search_inside_hint_qg);

		btn_search_inside_newtrade = (Button) searchbar_inside_newTrade
				.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_newtobuy = (Button) searchbar_inside_newToBuy
				.findViewById(R.id.btn_search_inside_search_1);
		btn_search_inside_newtrade.setOnClickListener(this);
		btn_search_inside_newtobuy.setOnClickListener(this);
		// Both search buttons share one view id, so onClick uses these tags to decide which list
		// to search.
		btn_search_inside_newtrade.setTag("newtrade");
		btn_search_inside_newtobuy.setTag("newtobuy");
		// The screen opens on the supply list, which also becomes the page to return to.
		changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_NEWTRADE);//点击供求后更新是供应被选择
		beforeContentView = changeInformationView.getCurrentInforView();
		// One listener object serves several lists and the gallery and branches on the adapter
		// view's id. The column lists get the second listener, because their positions have no
		// header offset.
		gqItemClickListener = new GQListOnItemClickListener();//最新供应置顶显示
		gqItemClickListenerone = new GQListOnItemClickListenerone();//最新求购置顶显示
		listView_gq_newTrade.setOnItemClickListener(gqItemClickListener);//供求供应适配器
		listView_gq_newTrade_one.setOnItemClickListener(gqItemClickListenerone);//供求供应适配器
		listView_gq_newToBuy.setOnItemClickListener(gqItemClickListener);
		listView_gq_newToBuy_one.setOnItemClickListener(gqItemClickListenerone);
		gallery_gq_prodetail = (NoFastGallery) informationView
				.findViewById(R.id.gallery_produce_detail);//供求供应产品详情适配器
		gallery_gq_prodetail.setOnItemClickListener(gqItemClickListener);
		btn_prodetail_comment = (Button) informationView
				.findViewById(R.id.btn_prodetail_comment);//供应商品详情评论
		btn_prodetail_comment.setOnClickListener(this);
		layout_comment_content = (LinearLayout)informationView.findViewById(R.id.layout_comment_content);//供应商品详情评论内容
		//获取数据
		hashMap_guidebarbtns_newtrade = new HashMap<Integer,Button>();
		// Starts both category loads. The first supply list request is only chained from the
		// handler after the supply categories arrive, and the buy URL is only set after the buy
		// categories arrive.
		addDataToView(ACTION_GETDATA_GUIDEBAR, guidebar_URL);
		addDataToView(ACTION_GETDATA_GUIDEBAR_NEWTOBUY, guidebar_newtobuy_URL); 
		//发布供求相关参数初始化
		radioGroup_issueTrade = (RadioGroup) layout_gq_issueTrade.findViewById(R.id.radioGroup_issuetrade);
		radioBtn_issueTrade_1 = (RadioButton) layout_gq_issueTrade.findViewById(R.id.radiobtn_issuetrade_1);
		radioBtn_issueTrade_2 = (RadioButton) layout_gq_issueTrade.findViewById(R.id.radiobtn_issuetrade_2);
		layout_infor_issuetrade_upload = (RelativeLayout) layout_gq_issueTrade.findViewById(R.id.layout_issuetrade_upload);
		information_issuetrade_price=(LinearLayout)layout_gq_issueTrade.findViewById(R.id.information_issuetrade_price);
		edit_information_issuetrade_price = (EditText)layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_price);
		btn_issuetrade_select = (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_upload_choose);
		btn_issuetrade_upload= (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_upload_upload);
		btn_issuetrade_submit = (Button) layout_gq_issueTrade.findViewById(R.id.btn_issuetrade_submit);
		imageView_issuetrade_upload_preview = (ImageView) layout_gq_issueTrade.findViewById(R.id.image_issuetrade_upload_priview);
		btn_issuetrade_select.setOnClickListener(this);
		btn_issuetrade_upload.setOnClickListener(this);
		btn_issuetrade_submit.setOnClickListener(this);
		spinner_issuetrade_type = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade);
		spinner_issuetrade_type_two = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_two);
		spinner_issuetrade_type_three = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_three);
		btn_more_addproduce_canclev= (Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addproduce_canclev);
		btn_more_addproduce_canclevs= (Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addproduce_canclevs);
		btn_more_addproduce_canclev.setOnClickListener(this);//供应
		btn_more_addproduce_canclevs.setOnClickListener(this);
		btn_more_addbuy_canclev= (Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addbuy_canclev);
		btn_more_addbuy_canclevs= (Button)layout_gq_issueTrade.findViewById(R.id.btn_more_addbuy_canclevs);
		btn_more_addbuy_canclev.setOnClickListener(this);//求购
		btn_more_addbuy_canclevs.setOnClickListener(this);
		spinner_issuetrade_type_tobuy = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy);
		spinner_issuetrade_type_tobuy_two = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_two);
		spinner_issuetrade_type_tobuy_three = (Spinner)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_three);
		spinner_issuetrade_type_text=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_text);
		spinner_issuetrade_type_tobuy_text=(TextView)layout_gq_issueTrade.findViewById(R.id.spinner_information_issuetrade_tobuy_text);
		spinner_issuetrade_type_text.setOnClickListener(this);
		spinner_issuetrade_type_tobuy_text.setOnClickListener(this);
		spinner_addproduce_ctext = (TextView)layout_gq_issueTrade.findViewById(R.id.spinner_addproduce_ctext);
		spinner_addtobuy_ctext = (TextView)layout_gq_issueTrade.findViewById(R.id.spinner_addtobuy_ctext);
		btn_information_kce_pr = (FrameLayout)layout_gq_issueTrade.findViewById(R.id.btn_information_kce_pr);
		btn_information_kce_buy = (FrameLayout)layout_gq_issueTrade.findViewById(R.id.btn_information_kce_buy);
		edit_issuetrade_title=(EditText)layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_title);
		edit_issuetrade_price=(EditText)layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_price);
		edit_issuetrade_content=(EditText)layout_gq_issueTrade.findViewById(R.id.edit_information_issuetrade_content);
		// All six spinners share one listener, which the cascade logic needs: a choice at one
		// level starts the fetch for the next.
		spinnerOnItemSelectedListener = new SpinnerOnItemSelectedListener();
		spinner_issuetrade_type.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy_two.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		spinner_issuetrade_type_tobuy_three.setOnItemSelectedListener(spinnerOnItemSelectedListener);

		//商品详情页相关初始化
		tv_prodetail_companyname= (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_companyname);
		tv_prodetail_telephone = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_telnumber);
		tv_prodetail_telephone.setOnClickListener(this);
		btn_prodetail_share = (Button)layout_gq_produceDetail.findViewById(R.id.btn_prodetail_share);
		btn_prodetail_share.setOnClickListener(this);

		//评论页面相关初始化控件
		btn_comment_submit = (Button)layout_gq_comment.findViewById(R.id.btn_comment_publish);//供应商品详情评论
		btn_comment_submit.setOnClickListener(this);
		edit_comment_content=(EditText)layout_gq_comment.findViewById(R.id.edit_comment);
	}

	//上传图片结束后更新预览
	public void setUploadPreviewImageView(Bitmap bitmap,String path) {

		// Only stores the path. Nothing is sent until the upload button is pressed, and that
		// handler checks the file still exists.
		imageView_issuetrade_upload_preview.setImageBitmap(bitmap);
		this.filepath = path;

	}

	// 供应菜单条创建
	public void createNewTradeGuideBar() {
		// Needs text_btn and list_guiBarItemBeans filled by the runnable, with equal lengths.
		// Button i gets view id i + 100, so with three categories the ids are 100, 101 and 102,
		// and the bar listener subtracts 100 to get the list index back. The first button starts
		// highlighted, and currentGuideId_newtrade starts at the first category's id. Each call
		// adds new buttons to the bar, so it is only called once, from MSG_ADDDATAGUIDEBAR.
		layout_newtrade_btnbar_inside = (LinearLayout) layout_gq_newTrade
				.findViewById(R.id.layout_home_btn_bar_inside);//供求供应指数收索菜单栏
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				scrn_width / 4, LinearLayout.LayoutParams.MATCH_PARENT);

		btnBarInsideListener = new BtnBarNewTradeInsideListener();//供应指数菜单监听

		for (int i = 0; i < this.text_btn.length; i++) {
			Button btn = new Button(mContext);
			btn.setLayoutParams(params);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			btn.setId(i + 100);
			btn.setText(text_btn[i]);
			btn.setOnClickListener(btnBarInsideListener);
			layout_newtrade_btnbar_inside.addView(btn, i);
			if (i == 0) {
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
			}
			hashMap_guidebarbtns_newtrade.put(list_guiBarItemBeans.get(i).getId(), btn);
		}
		currentGuideId_newtrade = list_guiBarItemBeans.get(0).getId();
	}

	// 求购菜单条创建
	public void createNewTobuyGuideBar() {

		// Mirrors the supply bar with ids i + 150, which BtnBarNewTobuyInsideListener subtracts.
		// No id-to-button map is kept for this bar.
		layout_newtobuy_btnbar_inside = (LinearLayout) layout_gq_newToBuy
				.findViewById(R.id.layout_home_btn_bar_inside);//求购供应指数收索菜单栏
		LinearLayout.LayoutParams params_1 = new LinearLayout.LayoutParams(
				scrn_width / 4, LinearLayout.LayoutParams.MATCH_PARENT);

		BtnBarNewTobuyInsideListener btnBarInsideListener_1 = new BtnBarNewTobuyInsideListener();//求购供应指数菜单监听

		for (int i = 0; i < this.text_btn_newtobuy.length; i++) {
			Button btn = new Button(mContext);
			btn.setLayoutParams(params_1);
			btn.setBackgroundResource(R.drawable.btn_mid_bg_2);
			btn.setTextAppearance(mContext, R.style.home_btn_text_style);
			btn.setId(i + 150);
			btn.setText(text_btn_newtobuy[i]);
			btn.setOnClickListener(btnBarInsideListener_1);
			layout_newtobuy_btnbar_inside.addView(btn, i);
			if (i == 0) {
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);

			}
		}
		currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(0).getId();
	}

	/**
	 * The listener handles moves to company pages and back. onClick and the item listener call it
	 * without a null check, so it must be set before those views are used.
	 */
	public void setCompanyChangeListener(CompanyChangeListener companyChangeListener){

		this.companyChangeListener = companyChangeListener;

	}	


	//添加要转到的URl值
	public void addDataToView(int dowhat,String urlString){
		// Each call starts its own thread with no queue or cancel. Replies come back through the
		// handler in whatever order the requests finish, and each thread then waits about four
		// seconds in its own Looper before ending.
		InformationRunnable informationRunnable = new InformationRunnable(dowhat,urlString);
		new Thread(informationRunnable).start();		
	}

	//采用handler处理子线程发过来的message   
	public void sendHandlerMessage(int msgwhat){
		// Can be called from any thread; the message is handled on the handler's thread. Calls
		// made from inside handleMessage are queued, so the progress bar is hidden after the
		// current message finishes.
		Message msg = informationHandler.obtainMessage();
		msg.what = msgwhat;
		informationHandler.sendMessage(msg);//向Handler发送消息    
	}

	/*供求商务向首页或资讯页发送更改通知*/
	public void showRevertButton(){

		// These six helpers post a what code to MainActivity's static handler so that it shows or
		// hides its own title bar, back button and bottom buttons.
		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息    

	}
	//供求商务向首页或资讯页发送更改通知
	public void disRevertButton(){

		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 		

	}

	//供求商务显示TitleBar
	public void showTitleBar(){

		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.TITLEBARAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 		

	}

	//供求商务隐藏TitleBar
	public void disTitleBar(){

		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.TITLEBARDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 		

	}
	//供求商务显示底部按键
	public void showBotButton(){

		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNSAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 		

	}

	//供求商务隐藏底部按键
	public void disBotButton(){

		Message msg = MainActivity.mainHandler.obtainMessage();
		msg.what = MainActivity.BTNSDISAPPEAR;
		MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 		

	}
	/*按键操作*/
	@Override
	public void onClick(View v) {
		// The page shown before the click is read first, so the animation runs from the old page
		// even after the current id has been changed below.
		int before = changeInformationView.getCurrentInforView();//获取之前的页面布局
		switch (v.getId()) { 
		case R.id.btn_gq_new_trade://供求供应按键点击后的响应事件

			// Switching to supply needs no fetch; its data was loaded when the guide bar arrived.
			currentBtn = 0;
			changeButtonBackground.changeButtonBackground(currentBtn);//改变按键状态
			changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_NEWTRADE);//供求供应页面状态设置
			beforeContentView = changeInformationView.getCurrentInforView();
			changeInformationView.changeView(ChangeInformationView.INFORMATION_NEWTRADE);
			animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_NEWTRADE);//设置切换动画

			break;
		case R.id.btn_gq_new_tobuy://供求求购按键点击后的响应事件
			currentBtn = 1;
			changeButtonBackground.changeButtonBackground(currentBtn);
			// The first buy click only sends the request. The page switch and animation happen
			// later in the MSG_ADDDATANEWTOBUYLIST handler. Later clicks switch at once.
			if(isFirstClickNewtobuy){

				if(newtobuyURL!=null){

					addDataToView(ACTION_GETDATA_NEWTOBUYLIST,newtobuyURL);

					isFirstClickNewtobuy =false;
				}
			}else{
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_NEWTOBUY);
				beforeContentView = changeInformationView.getCurrentInforView();
				changeInformationView.changeView(ChangeInformationView.INFORMATION_NEWTOBUY);
				animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_NEWTOBUY);
			}
			break;
		case R.id.btn_gq_issue_trade://发布供求响应事件

			// A null login code means the user is not logged in, so the posting page is not
			// opened.
			if(MainActivity.loginMD5Code==null){

				Toast.makeText(mContext, "请登陆后在发布!", Toast.LENGTH_SHORT).show();

			}else{
				currentBtn = 2;
				changeButtonBackground.changeButtonBackground(currentBtn);
				// A new form bean is made each time the page opens. Its default category is the
				// first supply or buy category, depending on the radio choice in effect.
				issueTradeInformationBean = new IssueTradeInformationBean();
				spinner_issuetrade_type.setSelection(0,true);
				spinner_issuetrade_type_tobuy.setSelection(0,true);

				if(issue_tradeOrTobuy){
					issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				}else{
					issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());
				}
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_ISSUETRADE);
				beforeContentView=changeInformationView.getCurrentInforView();
				changeInformationView.changeView(ChangeInformationView.INFORMATION_ISSUETRADE);
				animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_ISSUETRADE);
			}
			break;
		case R.id.btn_search_inside_search_1://搜索按键响应
			// An empty search box only shows a toast. Otherwise the text is URL-encoded as UTF-8.
			// A supply search is limited by u=currentNewTradeId and a buy search by
			// t=currentGuideId_newtobuy.
			if(v.getTag().equals("newtrade")){
				try {
					if(!edit_search_inside_newtrade.getText().toString().equals("")){
						newtrade_searchURL = newtrade_searchURL_1+
								URLEncoder.encode(edit_search_inside_newtrade.getText().toString(), "utf8")+
								"&u="+currentNewTradeId;
						addDataToView(ACTION_GETDATA_SEARCH_NEWTRADE,newtrade_searchURL);						
					}else{
						Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
					}

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}else if(v.getTag().equals("newtobuy")){
				try {
					if(!edit_search_inside_newtobuy.getText().toString().equals("")){
						newtobuy_searchURL = newtobuy_searchURL_1+
								URLEncoder.encode(edit_search_inside_newtobuy.getText().toString(), "utf8")+
								"&t="+currentGuideId_newtobuy;						
						addDataToView(ACTION_GETDATA_SEARCH_NEWTOBUY,newtobuy_searchURL);
					}else{
						Toast.makeText(mContext, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
					}

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

			}
			break;
		case R.id.spinner_information_issuetrade_text://一级分类
			// Opening the category panel clears the chosen id, so a category has to be picked
			// again before submitIssuetrade will post.
			selectedCategoryId=null;
			btn_information_kce_pr.setVisibility(View.VISIBLE);
			break;
		case R.id.spinner_information_issuetrade_tobuy_text://一级分类
			selectedCategoryId=null;
			btn_information_kce_buy.setVisibility(View.VISIBLE);
			break;
		case R.id.btn_issuetrade_upload_choose:
			//选择照片
			//系统相册
			Intent intent = new Intent();  
			intent.setType("image/*");  
			intent.setAction(Intent.ACTION_GET_CONTENT);  
			((MainActivity)this.mContext).startActivityForResult(intent, 1);
			break;
		case R.id.btn_issuetrade_upload_upload://上传图片设置

			// Uploads only when a path has been stored and the file is present. The post object is
			// kept so that submitIssuetrade can read its upload result.
			if(filepath!=null){

				File file = new File(filepath);  
				if(file.exists()) 
				{ 
					post = new HttpMultipartPost(mContext, filepath);
					post.execute(new String[]{uploadImageURL});
				}

			}
			break;
		case R.id.btn_issuetrade_submit://发布供求按键提交发布
			submitIssuetrade();
			break;
		case R.id.btn_more_addproduce_canclev:
			btn_information_kce_pr.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addproduce_canclevs:
			btn_information_kce_pr.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addbuy_canclev:
			btn_information_kce_buy.setVisibility(View.GONE);
			break;
		case R.id.btn_more_addbuy_canclevs:
			btn_information_kce_buy.setVisibility(View.GONE);
			break;	
		// Requires prodetailBean to have loaded. The company page URL is the member prefix plus
		// the product's company id, and the listener takes over with it.
		case R.id.tv_produce_detail_companyname://供求商品详情公司
			//供求求购获取公司注册联系页面
			companydetailURL=companydetailURL_1+
					prodetailBean.getGs_id();

			//将之前界面布局等传递给dataHandler
			companyChangeListener.changeTo(21, companydetailURL);

			changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_COMPANYDETAIL);
			break;
		case R.id.tv_company_address://供求商品详情公司地址
			changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_COMPANYADDRESS);
			companyChangeListener.remoteLoadMap();
			break;
		// ACTION_CALL dials at once, which needs the CALL_PHONE permission; the number is whatever
		// text the detail view shows.
		case R.id.tv_produce_detail_telnumber://供求供应产品拔打电话 
			if(tv_prodetail_telephone.getText()!=null){
				String phonenumber =  tv_prodetail_telephone.getText().toString().trim();
				Intent intent_call = new Intent("android.intent.action.CALL", 
						Uri.parse("tel:"+phonenumber)); 
				mContext.startActivity(intent_call);	
			}
			break;

		case R.id.btn_prodetail_comment://评论按键

			// Loads the newest 15 comments (n=15, p=0) for the shown product with t=2. The page
			// switches right away, and the comment rows fill in when MSG_ADDDATA_COMMENTCONTENT
			// arrives.
			commentContentURL = commentContentURL_1+"&d="+prodetailBean.getId()+
					"&n=15&p=0"+"&t=2";
			addDataToView(ACTION_GETDATA_COMMENTCONTENT,commentContentURL);
			changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_COMMENT);//供求供应页面状态设置
			changeInformationView.changeView(ChangeInformationView.INFORMATION_COMMENT);//供求供应界面变化
			animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_COMMENT);//动画处理
			break;
		case R.id.btn_comment_publish://评论按键发布

			// The new comment is shown at the top straight away with the local month-day
			// hour:minute time, before the server answers. The send result only shows as a toast
			// from the worker thread.
			if(!edit_comment_content.getText().toString().equals("")){

				LinearLayout commentItem = (LinearLayout)inflater.inflate(R.layout.layout_comment_item, null);//供应商品详情评论
				ImageView imageview_comment_portrait = (ImageView)commentItem.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView)commentItem.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_addtime = (TextView)commentItem.findViewById(R.id.tv_comment_addtime_item);
				imageview_comment_portrait.setImageResource(R.drawable.portrait1);
				tv_comment_content.setText(edit_comment_content.getText().toString());
				//获取系统时间
				SimpleDateFormat   sDateFormat   =   new   SimpleDateFormat("MM-dd   HH:mm");     
				String   date   =   sDateFormat.format(new   Date());   
				tv_comment_addtime.setText(date);
				layout_comment_content.addView(commentItem,0);
				try {
					commentURL = commentURL_1+"&tid=2"
							+ "&zptsid=" + prodetailBean.getId() +
							"&we=" + MainActivity.loginMD5Code +
							"&content=" + URLEncoder.encode(edit_comment_content.getText().toString(),
									"utf8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				addDataToView(ACTION_SENDDATA_COMMENT,commentURL);

			}else{
				Toast.makeText(mContext, "请输入评论内容！",Toast.LENGTH_SHORT).show();
			}


			break;
		case R.id.btn_prodetail_share:
			// Shares the product title text through the system chooser.
			Intent share_intent = new Intent();  
			share_intent.setAction(Intent.ACTION_SEND);  
			share_intent.setType("text/plain");  
			share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享");  
			TextView tv = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_title);
			share_intent.putExtra(Intent.EXTRA_TEXT, tv.getText());  
			mContext.startActivity(Intent.createChooser(share_intent, "分享")); 
			break;

		//供应应用内界面按键处理
		case R.id.btn_logo_revert:
			//供求商品详情页面到供求供应页面（供求商品详情页面到供求供求页面 在供求主页点击求购才有用）
			if(changeInformationView.getCurrentInforView()==ChangeInformationView.INFORMATION_INFORDETAIL){
				if(MainActivity.isCompanyClickTobuy){
					companyChangeListener.returnCompanyTobuy();
					MainActivity.isCompanyClickTobuy = false;
					changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_COMPANYDETAIL);
				}else{
					changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_CONTENT);//供求详情改变至供求内容
					changeInformationView.changeView(ChangeInformationView.INFORMATION_CONTENT);
					animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_CONTENT);
					// After the animation the tracked id is set to the list page rather than
					// CONTENT. A later back press then matches none of these branches and does
					// nothing.
					changeInformationView.setCurrentInforView(beforeContentView);
					disRevertButton();
					disTitleBar();
					showBotButton();

				}
			}else if(changeInformationView.getCurrentInforView()==ChangeInformationView.INFORMATION_PRODUCEDETAIL){
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_CONTENT);//供求详情改变至供求内容
				changeInformationView.changeView(ChangeInformationView.INFORMATION_CONTENT);
				animation.startChangeAnimationForMap(before,ChangeInformationView.INFORMATION_CONTENT);
				changeInformationView.setCurrentInforView(beforeContentView);
				disRevertButton();
				disTitleBar();
				showBotButton();
			}else if (changeInformationView.getCurrentInforView()==ChangeInformationView.INFORMATION_COMMENT){
				// Back from comments clears the draft text and returns to the product detail page,
				// which changeView makes visible again.
				edit_comment_content.setText("");
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_PRODUCEDETAIL);//评论详情改变至供求详情
				changeInformationView.changeView(ChangeInformationView.INFORMATION_PRODUCEDETAIL);
				animation.startChangeAnimationForMap(before,changeInformationView.getCurrentInforView());
			}else if(changeInformationView.getCurrentInforView()==ChangeInformationView.INFORMATION_COMPANYDETAIL){
				companyChangeListener.returnTradeProdetail();	
			}else if (changeInformationView.getCurrentInforView()==ChangeInformationView.INFORMATION_COMPANYADDRESS){
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_COMPANYDETAIL);
				companyChangeListener.returnCompanyDetail(); 
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Reads and resets the static load flag that the runnable sets to 1 on supply list and supply
	 * column loads.
	 */
	public  static int getNewtradeListLoaded(){

		return newtradeListLoaded ;
	}
	public static int clearNewtradeListLoaded(){
		newtradeListLoaded = 0;
		return newtradeListLoaded ;
	}
	public LinearLayout getInformationView() {
		return informationView;
	}
	/**
	 * 发布供求页面，用于检查信息是否为空并提交信息
	 */
	public void submitIssuetrade(){

		// Collects the names of missing fields into one message instead of stopping at the first.
		// Text that is blank after trimming, or that is exactly "null", counts as missing.
		String isNullResult="";

		if(MainActivity.loginMD5Code== null)
		{
			Toast.makeText(mContext, "请先登录！", Toast.LENGTH_SHORT).show();
		}
		else{
			if(selectedCategoryId == null || selectedCategoryId.equals("null")){
				isNullResult+="分类,";
			}else{

				// selectedCategoryId must be numeric text here, because it is also parsed as the
				// integer typeId.
				issueTradeInformationBean.setTid(selectedCategoryId);
				issueTradeInformationBean.setTypeId(Integer.parseInt(selectedCategoryId));
			}
			if(edit_issuetrade_title.getText().toString().trim().equals("")||edit_issuetrade_title.getText().toString().trim().equals("null")){
				isNullResult+="标题,";
			}else{
				issueTradeInformationBean.setTitle(edit_issuetrade_title.getText().toString());
			}
			// Price and photo are only required for a supply post. A non-null post counts as a
			// photo even if its upload result is not yet known.
			if(issue_tradeOrTobuy){

				if(edit_issuetrade_price.getText().toString().trim().equals("")||edit_issuetrade_price.getText().toString().trim().equals("null")){
					isNullResult+="价格,";
				}else{
					issueTradeInformationBean.setPrice(edit_issuetrade_price.getText().toString());
				}
			}

			if(edit_issuetrade_content.getText().toString().trim().equals("")||edit_issuetrade_content.getText().toString().trim().equals("null")){
				isNullResult+="内容,";
			}else{

				issueTradeInformationBean.setContent(edit_issuetrade_content.getText().toString());
			}

			issueTradeInformationBean.setMd5code(MainActivity.loginMD5Code);

			if(issue_tradeOrTobuy){

				if(post!= null){
					issueTradeInformationBean.setPhotoURL(post.getUploadResult());
				}else{
					isNullResult+="图片,";
				}
			}

			// Only posts when nothing was found missing. A buy request sends title, content,
			// typeId and the login code; a supply post sends the login code, tid, title, content,
			// price and photo URL.
			if(isNullResult.trim().equals("")){
				if(!issue_tradeOrTobuy){

					newtobuy_issuetradeURL = newtobuy_issuetradeURL_1+
							"&title="+
							URLEncoder.encode(issueTradeInformationBean.getTitle())+
							"&content="+
							URLEncoder.encode(issueTradeInformationBean.getContent())+"&typeId="+
							issueTradeInformationBean.getTypeId()+
							"&we="+
							issueTradeInformationBean.getMd5code();

					addDataToView(ACTION_SENDDATA_ISSUETRADE,newtobuy_issuetradeURL);
				}else{

					newtrade_issuetradeURL	=newtrade_issuetradeURL_1+
							"&we="+issueTradeInformationBean.getMd5code()+
							"&tid="+issueTradeInformationBean.getTid()+
							"&title="+URLEncoder.encode(issueTradeInformationBean.getTitle())+
							"&content="+URLEncoder.encode(issueTradeInformationBean.getContent())+"&price="+issueTradeInformationBean.getPrice()+
							"&photo="+issueTradeInformationBean.getPhotoURL();
					addDataToView(ACTION_SENDDATA_ISSUETRADE,newtrade_issuetradeURL);

				}

			}else{
				// On failure the collected field names, which end with a comma, are followed by a
				// closing phrase and shown as a single toast.
				isNullResult+="不能为空！";
				Toast.makeText(mContext, isNullResult, Toast.LENGTH_SHORT).show();
			}
		}
	}
	public Bitmap drawableToBitmap(Drawable drawable) {  

		// The bitmap has the drawable's intrinsic size. Bitmap.createBitmap throws for a width or
		// height of 0 or less, so a drawable without an intrinsic size cannot be converted. Opaque
		// drawables get RGB_565 and others ARGB_8888, so that transparency is kept.
		int w = drawable.getIntrinsicWidth();         
		int h = drawable.getIntrinsicHeight();        
		Bitmap bitmap =  
				Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888  
						: Config.RGB_565);         
		Canvas canvas = new Canvas(bitmap);         
		drawable.setBounds(0, 0, w, h); 
		drawable.draw(canvas);         
		return bitmap;         
	} 
	/**
	 * 评论内容添加到页面
	 */
	public void  addViewToCommentView(){

		// Rebuilds the list from the last fetch. Rows added locally by the publish button are
		// removed here as well.
		layout_comment_content.removeAllViews();
		if(list_commentItemBeans!=null){

			for(int i=0;i<list_commentItemBeans.size();i++){
				CommentItemBean	commentItemBean = list_commentItemBeans.get(i);
				LinearLayout commentItem = (LinearLayout)inflater.inflate(R.layout.layout_comment_item, null);
				ImageView imageview_comment_portrait = (ImageView)commentItem.findViewById(R.id.image_comment_content_item);
				TextView tv_comment_content = (TextView)commentItem.findViewById(R.id.tv_comment_content_item);
				TextView tv_comment_time = (TextView)commentItem.findViewById(R.id.tv_comment_addtime_item);
				TextView tv_comment_name = (TextView)commentItem.findViewById(R.id.tv_comment_name_item);
				// getThumbnail must not be null. A non-blank value is loaded asynchronously with
				// the default portrait as a placeholder, and a blank value shows the default
				// portrait.
				if(!commentItemBean.getThumbnail().trim().equals("")){
					AsynImageLoader	asynImageLoader = new AsynImageLoader();
					asynImageLoader.showImageAsyn(imageview_comment_portrait, commentItemBean.getThumbnail(), R.drawable.portrait1);
					imageview_comment_portrait.setVisibility(View.VISIBLE);
				}else{
					imageview_comment_portrait.setImageResource(R.drawable.portrait1);
					imageview_comment_portrait.setVisibility(View.VISIBLE);
				}
				imageview_comment_portrait.setVisibility(View.VISIBLE);
				tv_comment_content.setText(commentItemBean.getContent());
				tv_comment_time.setText(commentItemBean.getAddTime());
				tv_comment_name.setText(commentItemBean.getMailbox());
				layout_comment_content.addView(commentItem);
			}

		}

	}

	/**
	 * 添加到产品详情信息
	 */
	public void addDataToProdetail(){
		//供求页面搜索编辑
		TextView tv_prodetail_title = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_title);
		// Needs prodetailBean from a detail fetch. The product body is loaded into the WebView
		// from the article page with t=2, while title, price, company and phone come from the
		// bean.
		TextView tv_prodetail_content = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_content);
		TextView tv_prodetail_price = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_price);
		TextView tv_prodetial_companyname = (TextView)layout_gq_produceDetail.findViewById(R.id.tv_produce_detail_companyname);
		tv_prodetial_companyname.setText(prodetailBean.getGsName());
		layout_produce_progress = (FrameLayout) layout_gq_produceDetail.findViewById(R.id.layout_produce_progress);
		webview_produce_detail_content = (WebView)layout_gq_produceDetail.findViewById(R.id.webview_produce_detail_content);
		webview_produce_detail_content.getSettings().setJavaScriptEnabled(true);
		webview_produce_detail_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		WebSettings webSettings = webview_produce_detail_content.getSettings();
		webSettings.setAllowFileAccess(false);
		webSettings.setBuiltInZoomControls(false);
		// WebChromeClient here is the inner class declared at the end of this file, not the
		// platform class of the same name.
		webview_produce_detail_content.setWebChromeClient(new WebChromeClient());
		webview_produce_detail_content.setWebViewClient(new NewsDetailWebViewClient());
		// A transparent background lets the page layout show behind the loaded content.
		webview_produce_detail_content.setBackgroundColor(0x00000000);
		String newsdetail_content_URL =  "http://"
				+ app_domain
				+ "/"
				+ app_die
				+ "/androidapi/indexticlecshow.php?w="+app_id+"&d="+prodetailBean.getId()+"&t="+"2";
		webview_produce_detail_content.loadUrl(newsdetail_content_URL);

		tv_prodetail_content.setText("000");
		tv_prodetail_telephone.setText(prodetailBean.getGstel());
		tv_prodetail_price.setText(prodetailBean.getPrice());
		tv_prodetail_title.setText(prodetailBean.getTitle());
		// The gallery gets a new adapter for each product, built from the bean's thumbnail list.
		prodetailGalleryAdapter = new ProdetailGalleryAdapter(mContext,prodetailBean.getMthumb());
		gallery_gq_prodetail.setAdapter(prodetailGalleryAdapter);

	}


	/**
	 * 添加到求购详情信息
	 */
	public void addDataToNewtobuyDetail(){

		// Needs newTobuyInforDetailBean from a detail fetch. The body is shown twice: as parsed
		// HTML in a TextView and as the server's show page in the WebView with t=3.
		TextView tv_newtobuy_detail_title = (TextView)layout_gq_inforDetail.findViewById(R.id.tv_information_detail_title);

		TextView tv_newtobuy_detail_time = (TextView)layout_gq_inforDetail.findViewById(R.id.tv_information_detail_time);

		TextView tv_newtobuy_detail_content = (TextView)layout_gq_inforDetail.findViewById(R.id.tv_information_detail_content);
		WebView webView_tv_information_detail_content = (WebView)layout_gq_inforDetail.findViewById(R.id.webView_tv_information_detail_content);
		newsdetail_content_URL =  newsdetail_content_URL_1+ newTobuyInforDetailBean.getId()+"&t="+"3";
		webView_tv_information_detail_content.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView_tv_information_detail_content.loadUrl(newsdetail_content_URL);

		Button btn_newtobuy_detail_phone = (Button)layout_gq_inforDetail.findViewById(R.id.btn_information_detail_phone);

		tv_newtobuy_detail_title.setText(newTobuyInforDetailBean.getTitle()); 

		tv_newtobuy_detail_time.setText(newTobuyInforDetailBean.getAddTime());

		tv_newtobuy_detail_content.setText(Html.fromHtml(newTobuyInforDetailBean.getContent()));  

		btn_newtobuy_detail_phone.setText("联系电话："+newTobuyInforDetailBean.getTel());
		// A new click listener is set each time a detail is shown, so it always dials the current
		// request's number. It does nothing when the number is null or the text "null".
		btn_newtobuy_detail_phone.setOnClickListener(new View.OnClickListener() {  

			@Override  
			public void onClick(View v) {  
				if(newTobuyInforDetailBean.getTel()!=null&&!newTobuyInforDetailBean.getTel().toString().equals("null")){
					String number = newTobuyInforDetailBean.getTel().toString().trim();   
					Intent intent = new Intent("android.intent.action.CALL", 
							Uri.parse("tel:"+number));  
					mContext.startActivity(intent); 
				} 

			} 
		});

	}

	/**
	 * 清空发布供求编辑框
	 */
	public void cleanIssuetradeInfor(){
		// Only the three text fields are cleared. The category choice, the upload state in post
		// and the spinner positions keep their values.
		edit_issuetrade_title.setText(null);
		edit_issuetrade_price.setText(null);
		edit_issuetrade_content.setText(null);
	}
	/**
	 * 供求分类选择
	 */
	public class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// Spinner positions are used as list indices, so each spinner's adapter must be built
			// from the same-level list in the same order. Level one resets the breadcrumb, hides
			// the lower spinners and, unless the id is 0, fetches level two; e.g. id 12 requests
			// areaURLtwo_1 + "12".
			switch (arg0.getId()) {
			case R.id.spinner_information_issuetrade:// 供求供应
				selectedCategoryText1 = null;
				selectedCategoryText2 = null;
				selectedCategoryText3 = null;
				selectedCategoryText1 = "您选的分类:"+list_guiBarItemBeans.get(arg2).getTitle();
				selectedCategoryId =String.valueOf(list_guiBarItemBeans.get(arg2).getId());
				spinner_addproduce_ctext.setText(selectedCategoryText1);
				spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeans.get(arg2).getTitle());
				areaURLtwo=null;
				areaURLtwo = areaURLtwo_1+
						String.valueOf(list_guiBarItemBeans.get(arg2).getId());
				spinner_issuetrade_type_two.setVisibility(View.GONE);
				spinner_issuetrade_type_three.setVisibility(View.GONE);
				if(list_guiBarItemBeans.get(arg2).getId()!=0){
					addDataToView(ACTION_GETDATA_REGISTER_SPINNER_TWO,areaURLtwo);
				}
				break;
			case R.id.spinner_information_issuetrade_two:
				selectedCategoryText2 ="" + selectedCategoryText1 + ">"+String.valueOf(list_guiBarItemBeanstwo.get(arg2).getTitle());
				spinner_addproduce_ctext.setText(selectedCategoryText2);
				spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeanstwo.get(arg2).getTitle());
				areaURLtwo=null;
				areaURLtwo = areaURLtwo_1+
						String.valueOf(list_guiBarItemBeanstwo.get(arg2).getId());
				selectedCategoryId = String.valueOf(list_guiBarItemBeanstwo.get(arg2).getId());
				// Level three is always requested. A Cation of 0 only decides whether the third
				// spinner stays visible while the request runs.
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_THREE,areaURLtwo);
				if(list_guiBarItemBeanstwo.get(arg2).getCation()==0){
					spinner_issuetrade_type_three.setVisibility(View.GONE);
				}else{
					spinner_issuetrade_type_three.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.spinner_information_issuetrade_three:
				// The deepest choice overrides selectedCategoryId, so the post uses the most
				// specific category chosen.
				selectedCategoryText3 ="" + selectedCategoryText2 + ">"+ list_guiBarItemBeansthree.get(arg2).getTitle();
				selectedCategoryId = String.valueOf(list_guiBarItemBeansthree.get(arg2).getId());
				spinner_addproduce_ctext.setText(selectedCategoryText3);
				spinner_issuetrade_type_text.setText("分类:"+list_guiBarItemBeansthree.get(arg2).getTitle());

				break;
			case R.id.spinner_information_issuetrade_tobuy:// 求购
				selectedCategoryText1 = null;
				selectedCategoryText2 = null;
				selectedCategoryText3 = null;
				selectedCategoryText1 = "您选的分类:"+list_guiBarItemBeans_newtobuy.get(arg2).getTitle();
				selectedCategoryId = String.valueOf(list_guiBarItemBeans_newtobuy.get(arg2).getId());
				spinner_addtobuy_ctext.setText(selectedCategoryText1);
				spinner_issuetrade_type_tobuy_text.setText("分类:"+list_guiBarItemBeans_newtobuy.get(arg2).getTitle());
				areaURLtwo2=null;
				areaURLtwo2 = areaURLtwo_2+
						String.valueOf(list_guiBarItemBeans_newtobuy.get(arg2).getId());
				// The buy cascade mirrors the supply one, using areaURLtwo2 and the buy lists.
				spinner_issuetrade_type_tobuy_two.setVisibility(View.GONE);
				spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
				if(list_guiBarItemBeans_newtobuy.get(arg2).getId()!=0){
					addDataToView(ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO,areaURLtwo2);
				}

				break;
			case R.id.spinner_information_issuetrade_tobuy_two:
				selectedCategoryText2 = "" + selectedCategoryText1 + ">"+String.valueOf(list_guiBarItemBeans_newtobuy_two.get(arg2).getTitle());
				spinner_addtobuy_ctext.setText(selectedCategoryText2);
				spinner_issuetrade_type_tobuy_text.setText("分类:"+list_guiBarItemBeans_newtobuy_two.get(arg2).getTitle());
				areaURLtwo2=null;
				areaURLtwo2 = areaURLtwo_2+
						String.valueOf(list_guiBarItemBeans_newtobuy_two.get(arg2).getId());
				selectedCategoryId = String.valueOf(list_guiBarItemBeans_newtobuy_two.get(arg2).getId());
				addDataToView(ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE,areaURLtwo2);
				if(list_guiBarItemBeans_newtobuy_two.get(arg2).getCation()==0){
					spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
				}else{
					spinner_issuetrade_type_tobuy_three.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.spinner_information_issuetrade_tobuy_three:
				selectedCategoryText3 ="" + selectedCategoryText2 + ">"+String.valueOf(list_guiBarItemBeans_newtobuy_three.get(arg2).getTitle());
				selectedCategoryId = String.valueOf(list_guiBarItemBeans_newtobuy_three.get(arg2).getId());
				spinner_addtobuy_ctext.setText(selectedCategoryText3);
				spinner_issuetrade_type_tobuy_text.setText("分类:"+list_guiBarItemBeans_newtobuy_three.get(arg2).getTitle());
				break;
			default:
				break;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
			// With nothing selected, the form bean falls back to the first top-level category.
			// This expects the bean to have been created by opening the issue page.
			switch(arg0.getId()){
			case R.id.spinner_information_issuetrade:// 供求
				issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				break;
			case R.id.spinner_information_issuetrade_tobuy:// 求购
				issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());

				break;
			default:
				break;

			}
		}
	}

	class GQListOnItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {

			// The page shown before the click is saved as the page to return to. The case is then
			// picked by the id of the tapped list or gallery.
			beforeContentView = changeInformationView.getCurrentInforView();
			switch(arg0.getId()){
			case R.id.listview_company_procenter://产品详情返回供求供应按键

				companyChangeListener.returnTradeProdetail();

				break;
			case R.id.listview_gq_newtrade://最新供应
				//位置0是列表头，超出数据条目的是列表底部
				if(arg2 < 1 || arg2 > list_newTradeListItemBeans.size())
				{
					break;
				}
				else
				{
					prodetailURL =prodetailURL_1+list_newTradeListItemBeans.get(arg2-1).getId();
				}

				addDataToView(ACTION_GETDATA_PRODETAIL,prodetailURL);
				// The company name becomes clickable only once a product has been opened, so its
				// handler always has a loaded product bean.
				tv_prodetail_companyname.setOnClickListener(InformationView.this);//供求供应信息列表项单击事件
				break;
			case R.id.listview_gq_newtobuy://最新求购list点击单击事件
				//位置0是列表头，超出数据条目的是列表底部
				if(arg2 < 1 || arg2 > list_newTobuyListItemBeans.size())
				{
					break;
				}
				else
				{
					newtobuydetailURL = newtobuydetailURL_1+list_newTobuyListItemBeans.get(arg2-1).getId();
				}
				addDataToView(ACTION_GETDATA_NEWTOBUYDETAIL,newtobuydetailURL);

				break;

			case R.id.gallery_produce_detail://产品详情单击事件

				// The full-size viewer gets the tapped image as PNG bytes in the "imagephoto"
				// extra. PNG is lossless, so the quality value 100 has no effect. Nothing opens if
				// the image view has no drawable yet.
				beforeContentView = ChangeInformationView.INFORMATION_NEWTRADE;
				Intent intent_photo = new Intent(mContext,TestActivity.class);  
				intent_photo.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);  
				ImageView imageview_photo = (ImageView)arg1;
				BitmapDrawable bd =  (BitmapDrawable)imageview_photo.getDrawable();

				if(bd!=null){
					Bitmap bitmap = bd.getBitmap(); 
					ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos); 
					byte[] bitmapByte =baos.toByteArray(); 
					intent_photo.putExtra("imagephoto", bitmapByte);
					mContext.startActivity(intent_photo);
				}
				break;

			default:
				break;
			}

		}

	}

	class  GQListOnItemClickListenerone implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,
				int arg2, long arg3) {

			// Column lists have no header, so the position is used as the list index directly. A
			// Cation of 0 marks a leaf category, which loads its products into the main list; any
			// other value drills down by loading that category's children into the same column
			// list.
			beforeContentView = changeInformationView.getCurrentInforView();
			switch(arg0.getId()){
			case R.id.listview_gq_newtrade_one://最新供应list的单击事件

				if(list_newTradeCOLUMNItemBeans.get(arg2).getCation() == 0){
					currentNewTradeId = list_newTradeCOLUMNItemBeans.get(arg2).getId();
					newtradeListURL = null;
					// Rebuilds the supply list URL for the leaf, e.g. leaf id 7 gives
					// newtradeListURL_1 + "&c=54&u=7", and resets nothing else of the paging
					// state.
					newtradeListURL = newtradeListURL_1+"&c=54"+"&u="+list_newTradeCOLUMNItemBeans.get(arg2).getId();
					Log.e("AAAAA", newtradeListURL);
					addDataToView(ACTION_UPDATA_NEWTRADELIST,newtradeListURL);
					layout_list_newtrade_footer.setVisibility(View.VISIBLE);
					listView_gq_newTrade.setVisibility(View.VISIBLE);
					listView_gq_newTrade_one.setVisibility(View.GONE);
				}else{

					currentNewTradeId = list_newTradeCOLUMNItemBeans.get(arg2).getId();
					newtradecolumnURL = newtradecolumnURL_1+list_newTradeCOLUMNItemBeans.get(arg2).getId();
					addDataToView(ACTION_GETDATA_NEWTRADELIST_COLUMN,newtradecolumnURL);
					listView_gq_newTrade.setVisibility(View.GONE);
					listView_gq_newTrade_one.setVisibility(View.VISIBLE);

				}
				break;

			case R.id.listview_gq_newtobuy_one:
				// The buy URLs and ids are updated before the branch, so both the list and the
				// column request use the tapped category.
				currentGuideId_newtobuy = list_newTobuyCOLUMNItemBeans.get(arg2).getId();
				newtobuyURL = newtobuyURL_1+list_newTobuyCOLUMNItemBeans.get(arg2).getId();
				currentNewTobuyId = list_newTobuyCOLUMNItemBeans.get(arg2).getId();
				newtobuycolumnURL = null;
				newtobuycolumnURL = newtobuycolumnURL_1+list_newTobuyCOLUMNItemBeans.get(arg2).getId();

				if(list_newTobuyCOLUMNItemBeans.get(arg2).getCation() == 0){

					listView_gq_newToBuy_one.setVisibility(View.GONE);

					listView_gq_newToBuy.setVisibility(View.VISIBLE);
					addDataToView(ACTION_UPDATA_NEWTOBUYLIST,newtobuyURL);
					layout_list_newtobuy_footer.setVisibility(View.VISIBLE);


				}else{
					listView_gq_newToBuy.setVisibility(View.GONE);
					listView_gq_newToBuy_one.setVisibility(View.VISIBLE);
					addDataToView(ACTION_UPDATA_NEWTOBUYLIST_COLUMN, newtobuycolumnURL);
					layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
				}

				break;
			default:
				break;
			}

		}

	}
	/**
	 * 供应菜单条按键监听事件处理
	 *
	 */
	public class BtnBarNewTradeInsideListener implements View.OnClickListener{

		/**
		 * This field is not used for layout anywhere in the shown code.
		 */
		int startX = 10;
		@Override
		public void onClick(View v) {

			// The view id minus 100 gives the category index set by createNewTradeGuideBar. The
			// tapped button is highlighted and every other bar button is reset.
			int btnIndex = v.getId()-100;
			Button btn = (Button)v;
			if(btnIndex==0){
				startX = 0;
				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if(i==btnIndex){
						continue;
					}
					layout_newtrade_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}else{

				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn.length; i++) {
					if(i==btnIndex){
						continue;
					}
					layout_newtrade_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}

			// Picking a category resets paging to the first page and clears the counters before
			// deciding what to load.
			newtradeListURL = null;
			newtradeListURL =
					newtradeListURL_1+"&c=54"+"&u="+"0";

			currentGuideId_newtrade = list_guiBarItemBeans.get(btnIndex).getId();

			newtradecolumnURL = null;
			newtradecolumnURL = newtradecolumnURL_1+list_guiBarItemBeans.get(btnIndex).getId();
			currentNewTradeId = list_guiBarItemBeans.get(btnIndex).getId();
			times_newtrade = 1;
			count_list_newtrade = 0;
			count_list_newtrade_before = 0;
			layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			listView_gq_newTrade.requestLayout();
			if(contentPageAdapter!=null)
				contentPageAdapter.notifyDataSetChanged();
			//如果为全部分类或没有下级分类，进入到原始表更新数据
			if(currentGuideId_newtrade == 0){
				Log.v("内容", "gongsi_opt-2-1");
				listView_gq_newTrade.setVisibility(View.VISIBLE);
				listView_gq_newTrade_one.setVisibility(View.GONE);
				addDataToView(ACTION_UPDATA_NEWTRADELIST,newtradeListURL);
				layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			}else if (list_guiBarItemBeans.get(btnIndex).getCation()==0){
				Log.v("内容", "gongsi_opt-2-2");
				listView_gq_newTrade.setVisibility(View.VISIBLE);
				listView_gq_newTrade_one.setVisibility(View.GONE);
				currentGuideId_newtrade = list_guiBarItemBeans.get(btnIndex).getId();
				newtradeListURL = null;
				newtradeListURL =
						newtradeListURL_1+"&c=54"+"&u="+list_guiBarItemBeans.get(btnIndex).getId();
				currentNewTradeId = list_guiBarItemBeans.get(btnIndex).getId();
				times_newtrade = 1;
				count_list_newtrade = 0;
				count_list_newtrade_before = 0;
				layout_list_newtrade_footer.setVisibility(View.VISIBLE);
				addDataToView(ACTION_UPDATA_NEWTRADELIST,newtradeListURL);
				layout_list_newtrade_footer.setVisibility(View.VISIBLE);
			}
			else{
				Log.v("内容", "gongsi_opt-2-3-" + btnIndex + "-" + list_guiBarItemBeans.get(btnIndex).getCation());
				listView_gq_newTrade.setVisibility(View.GONE);
				listView_gq_newTrade_one.setVisibility(View.VISIBLE);
				Log.e("内容", "地址:newtradecolumnURL: " + newtradecolumnURL);
				addDataToView(ACTION_GETDATA_NEWTRADELIST_COLUMN,newtradecolumnURL);

			}

		}

	}

	/**
	 * 求购菜单条按键监听事件处理
	 *
	 */
	public class BtnBarNewTobuyInsideListener implements View.OnClickListener{

		int startX = 10;
		@Override
		public void onClick(View v) {

			// The view id minus 150 gives the buy category index. Here position 0 of the bar, not
			// id 0, chooses the plain list.
			int btnIndex = v.getId()-150;
			Button btn = (Button)v;

			if(btnIndex==0){

				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn_newtobuy.length; i++) {
					if(i==btnIndex){
						continue;
					}
					layout_newtobuy_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}

			}else{

				btn.setBackgroundResource(R.drawable.btn_mid_bg_1);
				for (int i = 0; i < text_btn_newtobuy.length; i++) {
					if(i==btnIndex){
						continue;
					}
					layout_newtobuy_btnbar_inside.getChildAt(i).setBackgroundResource(R.drawable.btn_mid_bg_2);
				}
			}

			// The buy category, its list URL and column URL are set before the branch, so
			// whichever list is shown uses the tapped category.
			currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(btnIndex).getId();

			newtobuyURL = newtobuyURL_1+list_guiBarItemBeans_newtobuy.get(btnIndex).getId();
			currentNewTobuyId = list_guiBarItemBeans_newtobuy.get(btnIndex).getId();
			times_newtobuy = 1;
			count_list_newtobuy = 0;
			count_list_newtobuy_before = 0;
			layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
			newtobuycolumnURL = null;
			newtobuycolumnURL = newtobuycolumnURL_1+list_guiBarItemBeans_newtobuy.get(btnIndex).getId();

			if(btnIndex == 0){
				listView_gq_newToBuy_one.setVisibility(View.GONE);
				listView_gq_newToBuy.setVisibility(View.VISIBLE);
				addDataToView(ACTION_UPDATA_NEWTOBUYLIST,newtobuyURL);
				layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
				//没有下级分类时，进入到原始表更新数据
			}else if(list_guiBarItemBeans_newtobuy.get(btnIndex).getCation()==0){
				listView_gq_newToBuy_one.setVisibility(View.GONE);
				listView_gq_newToBuy.setVisibility(View.VISIBLE);
				currentGuideId_newtobuy = list_guiBarItemBeans_newtobuy.get(btnIndex).getId();
				newtobuyURL = newtobuyURL_1+list_guiBarItemBeans_newtobuy.get(btnIndex).getId();
				currentNewTobuyId = list_guiBarItemBeans_newtobuy.get(btnIndex).getId();
				times_newtobuy = 1;
				count_list_newtobuy = 0;
				count_list_newtobuy_before = 0;
				layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
				addDataToView(ACTION_UPDATA_NEWTOBUYLIST,newtobuyURL);
				layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
			}
			else{
				listView_gq_newToBuy.setVisibility(View.GONE);
				listView_gq_newToBuy_one.setVisibility(View.VISIBLE);
				addDataToView(ACTION_UPDATA_NEWTOBUYLIST_COLUMN,newtobuycolumnURL);
				layout_list_newtobuy_footer.setVisibility(View.VISIBLE);
			}

		}

	}

	/**
	 * 改变供求供求页面内容视图
	 * 
	 */
	public class ChangeInformationView{

		/**
		 * Only tracks an int; nothing checks it against the visible layouts. changeView hides and
		 * shows only the containers named in each case, so pages not listed keep their visibility.
		 * For example, COMMENT hides only the product detail. COMPANYDETAIL and COMPANYADDRESS
		 * have no case and are tracked only.
		 */
		private  int currentview;
		public final static int  INFORMATION_CONTENT = 40;//供求内容，供应和求购
		public final static int INFORMATION_NEWTRADE = 41;//最新供应视图
		public final static int INFORMATION_NEWTOBUY = 42;//最新求购视图
		public final static int INFORMATION_ISSUETRADE = 43;//最新发布视图
		public final static int INFORMATION_INFORDETAIL = 44;//供求求购详情
		public final static int INFORMATION_PRODUCEDETAIL = 45;//供求产品详情
		public final static int INFORMATION_COMMENT = 46;//供求评论页面
		public final static int INFORMATION_COMPANYDETAIL = 47;//公司详情
		public final static int INFORMATION_COMPANYADDRESS = 48;//公司地址

		public void setCurrentInforView(int current){
			currentview = current;
		}

		public int getCurrentInforView(){

			return currentview;
		}
		public void changeView(int view){

			switch (view) {

			case INFORMATION_CONTENT:
				layout_gq_content.setVisibility(View.VISIBLE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.GONE);
				break;
			case INFORMATION_NEWTRADE:
				layout_gq_newTrade.setVisibility(View.VISIBLE);
				layout_gq_newToBuy.setVisibility(View.GONE);
				layout_gq_issueTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			case INFORMATION_NEWTOBUY:
				layout_gq_newTrade.setVisibility(View.GONE);
				layout_gq_newToBuy.setVisibility(View.VISIBLE);
				layout_gq_issueTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			case INFORMATION_ISSUETRADE:
				layout_gq_issueTrade.setVisibility(View.VISIBLE);
				layout_gq_newToBuy.setVisibility(View.GONE);
				layout_gq_newTrade.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				break;
			case INFORMATION_INFORDETAIL:
				layout_gq_content.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.VISIBLE);
				break;
			case INFORMATION_PRODUCEDETAIL:
				layout_gq_content.setVisibility(View.GONE);
				layout_gq_inforDetail.setVisibility(View.GONE);
				layout_gq_produceDetail.setVisibility(View.VISIBLE);
				layout_gq_comment.setVisibility(View.GONE);
				break;
			case INFORMATION_COMMENT:
				layout_gq_produceDetail.setVisibility(View.GONE);
				layout_gq_comment.setVisibility(View.VISIBLE);
				break;	
			default:
				break;

			}
		}

	}

	/**
	 * 供求数据获取线程
	 * 
	 */

	public class InformationRunnable implements Runnable{

		private int dowhat = 0;
		private String dataurl = null;//转到的URL链接
		/**
		 * Keeps the action code and its URL until run executes on the new thread.
		 */
		public InformationRunnable(int dowhat,String url){


			this. dowhat = dowhat;
			this.dataurl = url;

		}
		@Override
		public void run() {
			// A Looper is prepared so this worker thread can show Toasts. The progress bar is
			// shown first, and dataurl is fetched once; a failed fetch hides the progress bar and
			// leaves the result null.
			Looper.prepare();
			String getDataResult = null; 

			sendHandlerMessage(MSG_PROGRESSAPPEAR);//发送进度条信息提示

			if(dataurl!=null){

				try {
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
			}
			String result = null;
			JSONObject jsonObject;
			switch (dowhat) {

			case ACTION_GETDATA_GUIDEBAR://获取供应指数菜单列表数据（首次）
				try {

					// The two first category loads fetch their fixed file URL themselves and do
					// not use the generic result.
					result = getDateFromHttp.obtainData(guidebar_URL);
				} catch (IOException e) {
					e.printStackTrace();
				}	
				list_guiBarItemBeans= parseDate.parseGuiBarItem(result);
				if(list_guiBarItemBeans.size()!=0){
					// The title array is rebuilt in list order, so button and spinner positions
					// match the category list. When there are no categories only the progress bar
					// is hidden.
					text_btn = new String[list_guiBarItemBeans.size()];
					for (int i = 0; i < list_guiBarItemBeans.size(); i++) {

						text_btn[i]=list_guiBarItemBeans.get(i).getTitle();
					};
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					sendHandlerMessage(MSG_ADDDATAGUIDEBAR);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_GETDATA_REGISTER_SPINNER_TWO://获取供应二级分类
				result = getDataResult;
				if(result!=null){

					// 解析数据添加到公司注册类别列表s
					list_guiBarItemBeanstwo = parseDate.parseNewguiBar(result);
					count_COLUMN_guiBar_before = count_COLUMN_guiBar;
					count_COLUMN_guiBar = list_guiBarItemBeanstwo.size();
					sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_TWO);
				}
				break;
			case ACTION_GETDATA_REGISTER_SPINNER_THREE://获取供应三级分类
				result = getDataResult;
				if(result!=null){

					// 解析数据添加到公司注册类别列表
					list_guiBarItemBeansthree = parseDate.parseNewguiBarthree(result);
					count_COLUMN_guiBar_before_three = count_COLUMN_guiBar_three;
					count_COLUMN_guiBar_three = list_guiBarItemBeansthree.size();
					sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_THREE);
				}
				break;

			case ACTION_GETDATA_NEWTRADELIST://获取供应列表数据(首次)

				result = getDataResult;
				newtradeListLoaded = 1;
				// The field is first assigned the parse of an empty reply, so it is replaced even
				// when the fetch fails and no message is posted.
				list_newTradeListItemBeans =  parseDate.parseNewTradeListItem("");
				if(result!=null){
					// 解析数据添加到新供应列表
					list_newTradeListItemBeans = parseDate.parseNewTradeListItem(result);
					count_list_newtrade = list_newTradeListItemBeans.size();
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					sendHandlerMessage(MSG_ADDDATANEWTRADELIST);
				}
				break;

			case ACTION_GETDATA_NEWTOBUYLIST://获取求购列表数据

				result = getDataResult;
				if(result!=null){
					// 解析数据添加到新求购列表
					list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(result);
					//总的数据条目个数判断logic
					count_list_newtobuy = list_newTobuyListItemBeans.size();

					sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST);
				}
				break;
			case ACTION_UPDATA_NEWTRADELIST://更新供应列表数据
				result = getDataResult;
				try {
					newtradeListLoaded = 1;
					list_newTradeListItemBeans =  parseDate.parseNewTradeListItem("");
					try {
						// The reply is read as JSON for its Total field. A null reply makes the
						// constructor throw, and the outer catch only hides the progress bar. A
						// Total of "0" posts the empty message, and the update message is posted
						// in both cases.
						jsonObject = new JSONObject(result);
						String dateTotal = jsonObject.getString("Total");
						if(result!=null){
							if(dateTotal.equals("0")){
								Message msg = informationHandler.obtainMessage();
								msg.what = MSG_NEWTRADELIST_EMPTY;
								informationHandler.sendMessage(msg);//向Handler发送消息    	
							}else{
								// 解析数据添加到新供应列表
								list_newTradeListItemBeans = parseDate.parseNewTradeListItem(result);
								//总的数据条目个数判断logic
								count_list_newtrade_before = count_list_newtrade;
								count_list_newtrade = list_newTradeListItemBeans.size();
							}
							sendHandlerMessage(MSG_UPDATANEWTRADELIST);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}

				break;

			case ACTION_UPDATA_NEWTOBUYLIST://更新求购列表数据
				result = getDataResult;
				if(result!=null){
					// 解析数据添加到新求购列表
					list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(result);
					//总的数据条目个数判断logic
					count_list_newtobuy_before = count_list_newtobuy;
					count_list_newtobuy = list_newTobuyListItemBeans.size();

					sendHandlerMessage(MSG_UPDATANEWTOBUYLIST);
				}
				break;
			case ACTION_GETDATA_PRODETAIL://获取供求详情

				result = getDataResult;
				if(result!=null){

					prodetailBean = parseDate.parseProdetail(result);
					sendHandlerMessage(MSG_ADDDATAPRODETAIL);

				}
				break;

			case ACTION_GETDATA_NEWTOBUYDETAIL://获取求购详情
				result = getDataResult;
				if(result!=null){									

					newTobuyInforDetailBean = parseDate.parseNewTobuyInforDetail(result);
					sendHandlerMessage(MSG_ADDDATANEWTOBUYDETAIL);

				}
				break;
			case ACTION_SENDDATA_ISSUETRADE://发布供求信息提交	
				result = getDataResult;
				if(result!=null){
					if(!issue_tradeOrTobuy){
						// A buy post answers with plain text that is compared to three fixed
						// values. A supply post answers with JSON carrying "returns" and
						// "massage", and the message is shown as it arrives.
						if(result.equals("ok")){
							Toast.makeText(mContext, "发布成功!", Toast.LENGTH_SHORT).show();
							sendHandlerMessage(MSG_CLEANISSUETRADEEDITS);
							Message msg = MainActivity.mainHandler.obtainMessage();
							msg.what = MainActivity.JUMPTOMORECONTENT;
							MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 	
						}else if(result.equals("error")){
							Toast.makeText(mContext, "发布失败!", Toast.LENGTH_SHORT).show();
						}else if(result.equals("release")){
							Toast.makeText(mContext, "已超过5条信息，请开通VIP",Toast.LENGTH_SHORT).show();
						}

					}else{
						try {
							jsonObject = new JSONObject(result);
							String returns = jsonObject.getString("returns");
							String message = jsonObject.getString("massage");
							Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
							// On success the form fields are cleared through the handler and the
							// main activity is asked to jump to its JUMPTOMORECONTENT view.
							if(returns.equals("ok")){
								sendHandlerMessage(MSG_CLEANISSUETRADEEDITS);
								Message msg = MainActivity.mainHandler.obtainMessage();
								msg.what = MainActivity.JUMPTOMORECONTENT;
								MainActivity.mainHandler.sendMessage(msg);//向Handler发送消息 	
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

				}
				// The progress bar is hidden after a post whether it worked or not.
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case ACTION_GETDATA_GUIDEBAR_NEWTOBUY://获取求购指数菜单列表数据（首次）
				try {

					result = getDateFromHttp.obtainData(guidebar_newtobuy_URL);
				} catch (IOException e) {
					e.printStackTrace();
				}	
				list_guiBarItemBeans_newtobuy= parseDate.parseGuiBarItem(result);
				if(list_guiBarItemBeans_newtobuy.size()!=0){
					text_btn_newtobuy = new String[list_guiBarItemBeans_newtobuy.size()];
					for (int i = 0; i < list_guiBarItemBeans_newtobuy.size(); i++) {

						text_btn_newtobuy[i]=list_guiBarItemBeans_newtobuy.get(i).getTitle();
					};
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					sendHandlerMessage(MSG_ADDDATAGUIDEBAR_TWO);
				}else{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
			case ACTION_GETDATA_SEARCH_NEWTRADE:
				result = getDataResult;
				if(result!=null){

					try {
						// Search results replace the whole supply list and reuse the update
						// message, so the same adapter shows them.
						list_newTradeListItemBeans = parseDate.parseNewTradeListItem(result);
						sendHandlerMessage(MSG_UPDATANEWTRADELIST);
					} catch (Exception e) {
					}

				}
				break;
			case ACTION_GETDATA_SEARCH_NEWTOBUY:
				result = getDataResult;
				if(result!=null){
					list_newTobuyListItemBeans = parseDate.parseNewTobuyListItem(result);
					sendHandlerMessage(MSG_UPDATANEWTOBUYLIST);
				}
				break;
			// The REMOTE actions load a detail into its bean but post messages that only refill
			// the views, with no page switch.
			case REMOTE_ACTION_UPDATA_PRODETAIL://获取供求详情


				result = getDataResult;
				if(result!=null){

					prodetailBean = parseDate.parseProdetail(result);
					sendHandlerMessage(MSG_REMOTE_ADDDATA_PRODETAIL);

				}
				break;
			case REMOTE_ACTION_UPDATA_NEWTOBUYDETAIL://获取求购详情
				result = getDataResult;
				if(result!=null){									

					newTobuyInforDetailBean = parseDate.parseNewTobuyInforDetail(result);
					sendHandlerMessage(MSG_REMOTE_ADDDATA_NEWTOBUY);

				}
				break;
			case ACTION_SENDDATA_COMMENT://评论内容提交
				result = getDataResult;
				if(result!=null){

					// A null reply shows the failure toast. A reply other than ok or error shows
					// nothing.
					if(result.equals("ok")){
						Toast.makeText(mContext, "评论成功！", Toast.LENGTH_SHORT).show();
					}else if(result.equals("error")){
						Toast.makeText(mContext, "评论失败！", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(mContext, "评论失败！", Toast.LENGTH_SHORT).show();
				}	
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			case ACTION_GETDATA_COMMENTCONTENT://评论内容获取
				result = getDataResult;
				if(result!=null){
					list_commentItemBeans = parseDate.parseCommentItemBeans(result);
					sendHandlerMessage(MSG_ADDDATA_COMMENTCONTENT);
				}	
				break;

			case ACTION_GETDATA_NEWTRADELIST_COLUMN://获取供应分类列表数据
					result = getDataResult;
					Log.e("内容", "供应例表: "+result);
					newtradeListLoaded = 1;
					// The column list is replaced the same way as the supply list before the real
					// parse, and the progress bar is hidden only when a reply arrived.
					list_newTradeCOLUMNItemBeans =  parseDate.parseNewTradeCOLUMNItem("");
					if(result!=null){
						// 解析数据添加到新供应分类列表
						list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem(result);
						count_COLUMN_newtrade = list_newTradeCOLUMNItemBeans.size();
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
						sendHandlerMessage(MSG_ADDDATANEWTRADELIST_COLUMN);
					}

				break;
			case ACTION_UPDATA_NEWTRADELIST_COLUMN://更新供应分类列表数据
				result = getDataResult;
				newtradeListLoaded = 1;
				Log.e("AAAAA", "供应例表更多2: "+result);
				// Updates keep the previous column count before storing the new size, then post
				// the column update message.
				list_newTradeCOLUMNItemBeans =  parseDate.parseNewTradeCOLUMNItem("");
				if(result!=null){
						// 解析数据添加到新供应分类列表
					list_newTradeCOLUMNItemBeans = parseDate.parseNewTradeCOLUMNItem(result);
					//总的数据条目个数判断logic
					count_COLUMN_newtrade_before = count_COLUMN_newtrade;
					count_COLUMN_newtrade = list_newTradeCOLUMNItemBeans.size();
					sendHandlerMessage(MSG_UPDATANEWTRADELIST_COLUMN);
				}
				break;	

			case ACTION_GETDATA_REGISTER_SPINNER_BUY_TWO://获取求购二级分类
				result = getDataResult;
				if(result!=null){

					// 解析数据添加到公司注册类别列表s
					list_guiBarItemBeans_newtobuy_two = parseDate.parseNewguiBar(result);
					count_COLUMN_guiBar_buy_before = count_COLUMN_guiBar_buy;
					count_COLUMN_guiBar_buy = list_guiBarItemBeans_newtobuy_two.size();
					sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_BUY_TWO);
				}
				break;
			case ACTION_GETDATA_REGISTER_SPINNER_BUY_THREE://获取求购三级分类
				result = getDataResult;
				if(result!=null){

					// 解析数据添加到公司注册类别列表
					list_guiBarItemBeans_newtobuy_three = parseDate.parseNewguiBarthree(result);
					count_COLUMN_guiBar_before_three = count_COLUMN_guiBar_three;
					count_COLUMN_guiBar_three = list_guiBarItemBeans_newtobuy_three.size();
					sendHandlerMessage(MSG_GETDATA_REGISTER_SPINNER_BUY_THREE);
				}
				break;
			// Matches the value of MSG_ADDDATANEWTOBUYLIST_COLUMN when used as an action code.
			case 2060://获取求购分类列表数据
				result = getDataResult;
				if(result!=null){
					// 解析数据添加到求购分类列表
					list_newTobuyCOLUMNItemBeans = parseDate.parseNewTobuyCOLUMNItem(result);
					//总的数据条目个数判断logic
					count_COLUMN_newtobuy = list_newTobuyCOLUMNItemBeans.size();

					sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST_COLUMN);
				}
				break;
			case ACTION_UPDATA_NEWTOBUYLIST_COLUMN://更新求购分类列表数据
				result = getDataResult;
				if(result!=null){
					// 解析数据添加到求购分类列表
					list_newTobuyCOLUMNItemBeans = parseDate.parseNewTobuyCOLUMNItem(result);
					//总的数据条目个数判断logic
					count_COLUMN_newtobuy_before = count_COLUMN_newtobuy;
					count_COLUMN_newtobuy = list_newTobuyCOLUMNItemBeans.size();
					// Posts the add message, so the buy column list gets a new adapter rather than
					// an in-place update.
					sendHandlerMessage(MSG_ADDDATANEWTOBUYLIST_COLUMN);
				}
				break;	
			default:
				break;
			}
			// Posts a task that quits this thread's Looper after 4000 ms. Looper.loop blocks until
			// then, so toasts shown above can finish and the thread then ends.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			Looper.loop();
		} 


	}

	/*
	 * 更新界面用的handler
	 * 
	 */
	public class InformationHandler extends Handler {	    	 

		@Override
		public void handleMessage(Message msg) {
			// Runs on the thread that created this InformationView. Every view and adapter change
			// made for worker threads happens here.
			switch (msg.what) {

			case MSG_PROGRESSAPPEAR://显示进度条

				// One progress layout serves every request, so whichever request finishes first
				// hides it.
				layout_gq_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR://关闭进度条

				layout_gq_progress.setVisibility(View.GONE);
				break;


			case MSG_ADDDATAGUIDEBAR:// 供应指数菜单列表数据（第一次）

				// newtradeListURL still ends with "&u=" at this point, so the first category id
				// completes it. The first supply list load then starts, the bar is built, and the
				// supply spinner is filled from text_btn in list order.
				newtradeListURL = newtradeListURL+list_guiBarItemBeans.get(0).getId();
				addDataToView(ACTION_GETDATA_NEWTRADELIST, newtradeListURL);
				createNewTradeGuideBar();

				ArrayAdapter<CharSequence> spinner_issuetrade_adapter = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, text_btn);
				spinner_issuetrade_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type.setAdapter(spinner_issuetrade_adapter);
				spinner_issuetrade_type.setSelection(0);

				break;

			case MSG_ADDDATAGUIDEBAR_TWO:// 求购指数菜单列表数据（第一次）
				try{
					// Filling the buy spinner then chains MSG_ADDDATAGUIDEBAR_NEWTOBUY, which sets
					// newtobuyURL and builds the buy bar. Errors here are swallowed.
					if(list_guiBarItemBeans_newtobuy.size()!=0){
						ArrayAdapter<CharSequence> spinner_issuetrade_tobuy_adapter = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, text_btn_newtobuy);
						spinner_issuetrade_tobuy_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						spinner_issuetrade_type_tobuy.setAdapter(spinner_issuetrade_tobuy_adapter);
						spinner_issuetrade_type_tobuy.setSelection(0);
						sendHandlerMessage(MSG_ADDDATAGUIDEBAR_NEWTOBUY);
					}


				}catch (Exception e) {
				}
				break;	
				//供求界面供应list列表条目添加
			case MSG_ADDDATANEWTRADELIST:// 供应列表数据（首次）
				// The first load binds a new adapter; later loads reuse it through
				// updateNewtradeList.
				contentPageAdapter = new ContentPageAdapter(mContext,
						list_newTradeListItemBeans);
				listView_gq_newTrade.setAdapter(contentPageAdapter);

				break;
			case MSG_ADDDATANEWTRADELIST_COLUMN:// 供应分类列表数据（首次）
				contentPageAdapterone = new ContentPageAdapterone(mContext,
						list_newTradeCOLUMNItemBeans);
				listView_gq_newTrade_one.setAdapter(contentPageAdapterone);

				break;
			case MSG_UPDATANEWTRADELIST://供应列表数据更新
				try {
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					
					// An empty result is passed to the adapter as null; otherwise the new list is.
					// Both paths need contentPageAdapter to exist, and failures are swallowed.
					if(list_newTradeListItemBeans.size() == 0){
						contentPageAdapter.updateNewtradeList(null);
						contentPageAdapter.notifyDataSetChanged();
					}else{
						contentPageAdapter.updateNewtradeList(
								list_newTradeListItemBeans);
						contentPageAdapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
				}

				break;	
			case MSG_UPDATANEWTRADELIST_COLUMN://供应分类列表数据更新
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				// Requires the column adapter made by the first column load.
				contentPageAdapterone.updateNewtradeList(
						list_newTradeCOLUMNItemBeans);
				contentPageAdapterone.notifyDataSetChanged();
				break;	
			case MSG_ADDDATAPRODETAIL:// 供应产品详情
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToProdetail();

				// Product detail animates from CONTENT whatever the tracked page was, then asks
				// the main activity for the back button and title bar and to hide its bottom
				// buttons.
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_PRODUCEDETAIL);
				changeInformationView.changeView(ChangeInformationView. INFORMATION_PRODUCEDETAIL);
				animation.startChangeAnimationForMap(
						ChangeInformationView.INFORMATION_CONTENT,
						ChangeInformationView. INFORMATION_PRODUCEDETAIL);	
				showRevertButton();
				showTitleBar();
				disBotButton();
				break;	
			case MSG_ADDDATANEWTOBUYLIST://最新求购列表显示
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				newTobuyListAdapter = new NewTobuyListAdapter(mContext,list_newTobuyListItemBeans);

				listView_gq_newToBuy.setAdapter(newTobuyListAdapter);

				// This is where the first buy click finally switches page, once the data has
				// arrived.
				int beforeview = changeInformationView.getCurrentInforView();
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_NEWTOBUY);
				changeInformationView.changeView(ChangeInformationView. INFORMATION_NEWTOBUY);
				animation.startChangeAnimationForMap(
						beforeview,
						ChangeInformationView. INFORMATION_NEWTOBUY);	

				break;
			case MSG_ADDDATANEWTOBUYLIST_COLUMN://最新求购分类列表显示
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				newTobuyCOLUMNAdapter = new NewTobuyCOLUMNAdapter(mContext,list_newTobuyCOLUMNItemBeans);

				listView_gq_newToBuy_one.setAdapter(newTobuyCOLUMNAdapter);

				break;
			case MSG_ADDDATANEWTOBUYDETAIL://更新求购信息详情

				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);

				addDataToNewtobuyDetail();

				// Mirrors the product detail switch, for the buy-request detail page.
				changeInformationView.setCurrentInforView(ChangeInformationView.INFORMATION_INFORDETAIL);
				changeInformationView.changeView(ChangeInformationView. INFORMATION_INFORDETAIL);
				animation.startChangeAnimationForMap(
						ChangeInformationView.INFORMATION_CONTENT,
						ChangeInformationView. INFORMATION_INFORDETAIL);	
				showRevertButton();
				showTitleBar();
				disBotButton();
				break;	
			case MSG_CLEANISSUETRADEEDITS:
				cleanIssuetradeInfor();
				break;
			case MSG_UPDATANEWTOBUYLIST://更新求购信息列表显示
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				// Requires the buy adapter made by the first buy list load.
				newTobuyListAdapter.updateNewtobuyList(list_newTobuyListItemBeans);
				newTobuyListAdapter.notifyDataSetChanged();
				break;
			case MSG_UPDATANEWTOBUYLIST_COLUMN://更新求购分类列表显示
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				newTobuyCOLUMNAdapter.updateNewtobuyList(list_newTobuyCOLUMNItemBeans);
				newTobuyCOLUMNAdapter.notifyDataSetChanged();
				break;
			case MSG_ADDDATAGUIDEBAR_NEWTOBUY:// 求购指数菜单列表数据（第一次）
				// Setting newtobuyURL here is what lets the first click on the buy button send its
				// request. The radio listener is only attached now, because it reads the first buy
				// category.
				newtobuyURL = newtobuyURL_1+list_guiBarItemBeans_newtobuy.get(0).getId();
				createNewTobuyGuideBar();
				radioGroup_issueTrade.setOnCheckedChangeListener(new IssueTradeOnCheckedChangeListener());
				break;
			case MSG_REMOTE_ADDDATA_PRODETAIL://获取供求列表详情
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToProdetail();
				break;
			case MSG_REMOTE_ADDDATA_NEWTOBUY://获取求购详细
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				addDataToNewtobuyDetail();
				break;	
			case MSG_ADDDATA_COMMENTCONTENT:
				addViewToCommentView();
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				break;
			// Used here as a message code from outside this class. It copies titles at indices 2,
			// 3 and 4 of HomeView.list_moreindexItem onto both rows of page buttons and ignores
			// any failure.
			case ACTION_INDEX:// 更新上方按键文字
				try {
					btn_gq_newtrade.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_gq_newtobuy.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_gq_issuetrade.setText(HomeView.list_moreindexItem.get(4).getTitle());
					btn_gq_newtrade1.setText(HomeView.list_moreindexItem.get(2).getTitle());
					btn_gq_newtobuy1.setText(HomeView.list_moreindexItem.get(3).getTitle());
					btn_gq_issuetrade1.setText(HomeView.list_moreindexItem.get(4).getTitle());
				}  catch (Exception e) {
				}
				break;
			case MSG_NEWTRADELIST_EMPTY:// 供应列表数据为0时
				// Binds a new adapter over the list that was reset before the request.
				contentPageAdapter = new ContentPageAdapter(mContext,
						list_newTradeListItemBeans);
				listView_gq_newTrade.setAdapter(contentPageAdapter);

				break;	

			// These two messages only switch which supply list is visible; the first also reloads
			// the plain list from newtradeListURL.
			case MSG_ADDDATAGUIDEBAR_NEWTOBUY_TWO:// 显示供应列表并更新
				listView_gq_newTrade.setVisibility(View.VISIBLE);
				listView_gq_newTrade_one.setVisibility(View.GONE);
				addDataToView(ACTION_UPDATA_NEWTRADELIST,newtradeListURL);
				layout_list_newtrade_footer.setVisibility(View.VISIBLE);
				break;
			case MSG_ADDDATAGUIDEBAR_NEWTOBUY_THREE://供求供应产品分类
				listView_gq_newTrade.setVisibility(View.GONE);
				listView_gq_newTrade_one.setVisibility(View.VISIBLE);
				break;
			case MSG_GETDATA_REGISTER_SPINNER_TWO:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				// Spinner entries come from the new level's titles in list order, matching the
				// index use in SpinnerOnItemSelectedListener. An empty level hides its spinner.
				String[] areastwo = new String[list_guiBarItemBeanstwo.size()];
				for (int i = 0; i < list_guiBarItemBeanstwo.size(); i++) {

					areastwo[i]=list_guiBarItemBeanstwo.get(i).getTitle();
				};
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdaptertwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areastwo);
				spinnerAdaptertwo.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type_two.setAdapter(spinnerAdaptertwo);
				spinner_issuetrade_type_two.setSelection(0);
				if(list_guiBarItemBeanstwo.size()==0){
					spinner_issuetrade_type_two.setVisibility(View.GONE);
				}else{

					spinner_issuetrade_type_two.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_GETDATA_REGISTER_SPINNER_THREE:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				String[] areasthree = new String[list_guiBarItemBeansthree.size()];
				for (int i = 0; i < list_guiBarItemBeansthree.size(); i++) {

					areasthree[i]=list_guiBarItemBeansthree.get(i).getTitle();
				};
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterthree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasthree);
				spinnerAdapterthree.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type_three.setAdapter(spinnerAdapterthree);
				spinner_issuetrade_type_three.setSelection(0);
				if(list_guiBarItemBeansthree.size()==0){
					spinner_issuetrade_type_three.setVisibility(View.GONE);
				}else{

					spinner_issuetrade_type_three.setVisibility(View.VISIBLE);
				}


				break;
			case MSG_GETDATA_REGISTER_SPINNER_BUY_TWO:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				String[] areasbuytwo = new String[list_guiBarItemBeans_newtobuy_two.size()];
				for (int i = 0; i < list_guiBarItemBeans_newtobuy_two.size(); i++) {

					areasbuytwo[i]=list_guiBarItemBeans_newtobuy_two.get(i).getTitle();
				};
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterbuytwo = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuytwo);
				spinnerAdapterbuytwo.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type_tobuy_two.setAdapter(spinnerAdapterbuytwo);
				spinner_issuetrade_type_tobuy_two.setSelection(0);
				if(list_guiBarItemBeans_newtobuy_two.size()==0){
					spinner_issuetrade_type_tobuy_two.setVisibility(View.GONE);
				}else{

					spinner_issuetrade_type_tobuy_two.setVisibility(View.VISIBLE);
				}
				break;
			case MSG_GETDATA_REGISTER_SPINNER_BUY_THREE:
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				String[] areasbuythree = new String[list_guiBarItemBeans_newtobuy_three.size()];
				for (int i = 0; i < list_guiBarItemBeans_newtobuy_three.size(); i++) {

					areasbuythree[i]=list_guiBarItemBeans_newtobuy_three.get(i).getTitle();
				};
				sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapterbuythree = new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areasbuythree);
				spinnerAdapterbuythree.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item);
				spinner_issuetrade_type_tobuy_three.setAdapter(spinnerAdapterbuythree);
				spinner_issuetrade_type_tobuy_three.setSelection(0);
				if(list_guiBarItemBeans_newtobuy_three.size()==0){
					spinner_issuetrade_type_tobuy_three.setVisibility(View.GONE);
				}else{

					spinner_issuetrade_type_tobuy_three.setVisibility(View.VISIBLE);
				}


				break;	
			default:
				break;
			}

		}

	}	

	/**
	 * Loads every followed link inside the same WebView instead of handing it to another app.
	 */
	public class NewsDetailWebViewClient extends WebViewClient 
	
	{   
		         
		@Override      
		public boolean shouldOverrideUrlLoading(WebView view, String url)        
		{       
			view.loadUrl(url);        
			return true;           
		}            
		@Override                   
		public void onPageStarted(WebView view, String url, Bitmap favicon)                
		{                       
			// Clears the product WebView field even when the callback belongs to another view.
			// Clearing the cache affects all WebViews in the app, because the cache is shared.
			webview_produce_detail_content.clearCache(false);//清除网页访问留下的缓存；由于内核缓存是全局的因此该缓存不仅仅针对当前webview                       
			webview_produce_detail_content.clearView();                        
			webview_produce_detail_content.setBackgroundColor(0x00000000);
			super.onPageStarted(view, url, favicon);                    
		}                  
		@Override               
		public void onPageFinished(WebView view, String url)               
		{                        
			super.onPageFinished(view, url);                     
		}              
		@Override             
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)               
		{                       
				// Shows the error code and description for a failed page load as a long toast.
				Toast.makeText(mContext, errorCode+"/"+description, Toast.LENGTH_LONG).show();                        
				super.onReceivedError(view, errorCode, description, failingUrl);                    
		}                
	}      
		
	/*
	 * 发布供求页面供应/求购切换
	 */
	public class  IssueTradeOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener{


		/**
		 * The first radio button selects supply: it shows upload, price and the supply category
		 * text and sets tid. The second selects buy, hides those fields and sets typeId. Both
		 * write to issueTradeInformationBean, which is created when the issue page opens.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int  radiobtnId = group.getCheckedRadioButtonId();

			if (radiobtnId == radioBtn_issueTrade_1.getId())
			{
				layout_infor_issuetrade_upload.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_text.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_tobuy_text.setVisibility(View.GONE);
				information_issuetrade_price.setVisibility(View.VISIBLE);
				edit_information_issuetrade_price.setVisibility(View.VISIBLE);
				spinner_issuetrade_type.setSelection(0,true);
				issueTradeInformationBean.setTid(String.valueOf(list_guiBarItemBeans.get(0).getId()));
				issue_tradeOrTobuy = true;
			} else if (radiobtnId ==radioBtn_issueTrade_2.getId())
			{
				layout_infor_issuetrade_upload.setVisibility(View.GONE);
				information_issuetrade_price.setVisibility(View.GONE);
				edit_information_issuetrade_price.setVisibility(View.GONE);
				spinner_issuetrade_type_text.setVisibility(View.GONE);
				spinner_issuetrade_type_tobuy_text.setVisibility(View.VISIBLE);
				spinner_issuetrade_type_tobuy.setSelection(0,true);
				issueTradeInformationBean.setTypeId(list_guiBarItemBeans_newtobuy.get(0).getId());
				issue_tradeOrTobuy = false;
			}
		}

	}

	/**
	 * Only forwards progress to the platform class. Declaring it here makes the unqualified name
	 * in addDataToProdetail refer to this subclass.
	 */
	public class WebChromeClient extends android.webkit.WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}
	}
}
