/*
 * Builds a login and registration panel from an inflated layout, switching between a login frame
 * and a register frame with an animation and showing a progress overlay during network work.
 * Button clicks check the text fields, build a GET URL with URL-encoded query parameters and pass
 * it to addDataToView, which starts a new thread running IndustryRunnable. That thread fetches the
 * response, parses the JSON and reports back to the UI through IndustryHandler messages. The
 * worker fills list_spinnerAreaBeans, which the handler and the spinner listener then read. Login
 * and registration results go into MainActivity's static fields and the "user_info" preferences.
 */
package pts.PhoneGap.namespace_2410.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;
import pts.PhoneGap.namespace_2410.control.GetDateFromNative;
import pts.PhoneGap.namespace_2410.control.ParseDate;
import pts.PhoneGap.namespace_2410.model.LoginInformationBean;
import pts.PhoneGap.namespace_2410.model.RegisterInformationBean;
import pts.PhoneGap.namespace_2410.model.SpinnerAreaBean;

public class IndustryView implements View.OnClickListener
{
	
	//handler 消息
	/**
	 * 显示进度条
	 */
	public static final int MSG_PROGRESSAPPEAR=400;
	/**
	 * 隐藏进度条
	 */
	public static final int MSG_PROGRESSDISAPPEAR=401;
	public static final int MSG_ADDDATASPINNERADAPTER=402;
	public static final int MSG_REGISTERSUCCESS=403;
	
	/**
	 * Action codes passed to IndustryRunnable to choose what the worker does with its response.
	 */
	public static final int ACTION_GETDATA_REGISTER_SPINNER=441;
	public static final int ACTION_SENDDATA_REGISTER=442;
	public static final int ACTION_SENDDATA_LOGIN=443;
	
	/**
	 * 动画处理器
	 */
	private ChangeAnimation animation;
	/**
	 * Keyed by the ChangeIndustryView MEM_* constants, so ChangeAnimation can find the frames from
	 * the same ids passed to startChangeAnimationForMap.
	 */
	private HashMap<Integer, FrameLayout> layoutMap;
	//变量
	private String loginURL_1=null;
	private String loginURL=null;
	private String registerURL_1=null;
	private String registerURL=null;
	private String areaURL=null;
	private String dataURL;
	
	/**
	 * Not read in this class; the worker keeps its own action code in IndustryRunnable.dowhat.
	 */
	private int doWhat;
	private List<SpinnerAreaBean> list_spinnerAreaBeans=null;
	
	/**
	 * One shared instance: the spinner listener writes the area id into it, and the register
	 * button writes the form values.
	 */
	private RegisterInformationBean registerInformationBean = new RegisterInformationBean();
	private LoginInformationBean loginInformationBean=null;
	
	public String loginMD5Code=null;
	/**
	 * Set by parseRegisterResult on the worker thread and read and reset by the same worker right
	 * afterwards.
	 */
	private boolean isRegistSuccess=false;
	public 	String  loginId=null;
	
	private Context mContext;
	
	private LayoutInflater inflater=null;
	
	//布局
	private LinearLayout industryView=null;
	
	private FrameLayout layout_hy_login=null;
	private FrameLayout layout_hy_register=null;
	private FrameLayout layout_hy_progress=null;
	
	private EditText edit_industry_register_id=null;//账号
	private EditText edit_industry_register_password=null;//密码
	private EditText edit_industry_register_comorperson=null;//公司或个人
	private EditText edit_industry_register_contact=null;//联系人
	private EditText edit_industry_register_tel=null;//电话号码
	private EditText edit_industry_register_abstract=null;//简介
	private EditText edit_industry_register_mobile=null;//手机
	
	private EditText edit_industry_login_id=null;//登录帐号
	private EditText edit_industry_login_password=null;//登录密码
	
	
	private Button btn_login_register=null;
	private Button btn_register_register=null;
	private Button btn_login_login=null;
	private Button btn_register_cancle=null;
	private Spinner spinner_register=null;
	

	//工具类
	private ParseDate parseDate;
	
	public ChangeIndustryView changeIndustryView;

	private IndustryHandler industryHandler;
	
	private GetDateFromHttp getDateFromHttp;
	private GetDateFromNative getDateFromNative;
	private SpinnerOnItemSelectedListener spinnerOnItemSelectedListener;
	
	private String app_die=null;
	private String app_id=null;
	private String app_key=null;
	private String app_domain=null;

	
	
	public IndustryView(Context context)
	{
		this.mContext=context;
		inflater=LayoutInflater.from(mContext);
		this.industryView=(LinearLayout) inflater.inflate(R.layout.layout_industry, null);
		
		changeIndustryView=new ChangeIndustryView();
		getDateFromHttp=new GetDateFromHttp();
		getDateFromNative=new GetDateFromNative(mContext);
		parseDate=new ParseDate();
		
		// Handler() binds to the Looper of the thread that constructs IndustryView, so
		// handleMessage runs there and not on the worker threads.
		industryHandler=new IndustryHandler();
		
		initView();
		
	}//end method
	
	private void initView()
	{
		app_die=mContext.getResources().getString(R.string.app_die);
		app_id=mContext.getResources().getString(R.string.app_id);
		app_key=mContext.getResources().getString(R.string.app_key);
		app_domain=mContext.getResources().getString(R.string.app_domain);
		
		// Base URLs built from resource strings; the login and register URLs already end with the
		// w parameter, so later parameters are appended with '&'.
		loginURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexlogin.php?w="+app_id;
		registerURL_1="http://"+app_domain+"/"+app_die+"/androidapi/indexregister.php?w="+app_id;
		areaURL = "http://"+app_domain+"/"+app_key+ "/app_date/region.txt";
		
		layout_hy_login=(FrameLayout) industryView.findViewById(R.id.layout_industry_login);
		layout_hy_register=(FrameLayout) industryView.findViewById(R.id.layout_industry_register);
		layout_hy_progress=(FrameLayout) industryView.findViewById(R.id.layout_industry_progress);
		
		layoutMap=new HashMap<Integer, FrameLayout>();
		// Only the login and register frames are animated; the progress frame is shown and hidden
		// directly by the handler.
		layoutMap.put(ChangeIndustryView.MEM_LOGIN, layout_hy_login);
		layoutMap.put(ChangeIndustryView.MEM_REGISTER, layout_hy_register);
		animation=new ChangeAnimation(mContext, layoutMap);
		
		// Records the login frame as current so the first switch animates from it.
		changeIndustryView.setCurrentIndustryView(ChangeIndustryView.MEM_LOGIN);//初始化当前视图
		
		btn_login_register=(Button) layout_hy_login.findViewById(R.id.btn_login_register);
		btn_register_register=(Button) layout_hy_register.findViewById(R.id.btn_more_register_register);
		btn_login_login=(Button) layout_hy_login.findViewById(R.id.btn_login_login);
		btn_register_cancle=(Button) layout_hy_register.findViewById(R.id.btn_more_register_cancle);
		
		btn_login_register.setOnClickListener(this);
		btn_register_register.setOnClickListener(this);
		btn_login_login.setOnClickListener(this);
		btn_register_cancle.setOnClickListener(this);
		
		spinner_register=(Spinner) layout_hy_register.findViewById(R.id.spinner_register_area);
		//填充spinner
		this.addDataToView(ACTION_GETDATA_REGISTER_SPINNER, null);
		
		spinnerOnItemSelectedListener=new SpinnerOnItemSelectedListener();
		spinner_register.setOnItemSelectedListener(spinnerOnItemSelectedListener);
		
		//edittext
		edit_industry_register_id=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_id);
		edit_industry_register_password=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_password);
		edit_industry_register_comorperson=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_comorperson);
		edit_industry_register_contact=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_contact);
		edit_industry_register_tel=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_telephone);
		edit_industry_register_abstract=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_abstracts);
		edit_industry_register_mobile=(EditText) layout_hy_register.findViewById(R.id.edit_more_register_mobilephone);
		
		
		edit_industry_login_id=(EditText) layout_hy_login.findViewById(R.id.edit_more_login_id);
		edit_industry_login_password=(EditText) layout_hy_login.findViewById(R.id.edit_more_login_password);
		
		// Fills the login fields with the credentials saved after the last successful login or
		// registration; if no keys are stored, both fields stay empty.
		SharedPreferences sp = mContext.getSharedPreferences("user_info", 
				Context.MODE_PRIVATE);
		String username = sp.getString("name", "");
		String pass = sp.getString("pass", "");
		edit_industry_login_id.setText(username);
		edit_industry_login_password.setText(pass);
		
	}//end method
	
	public LinearLayout getIndustryView()
	{
		return industryView;
	}//end method

	@Override
	public void onClick(View v)
	{
		// Captured before any state change, so the animation runs from the frame shown at click
		// time to the new one.
		int beforeview=changeIndustryView.getCurrentIndustryView();
		switch (v.getId())
		{
		case R.id.btn_login_register:
			//直接跳转到注册页面
			Message message=MainActivity.mainHandler.obtainMessage();
			message.what=MainActivity.ACTION_SENDDATA_REGISTER_R;
			MainActivity.mainHandler.sendMessage(message);
			
			Message message2=MoreView.moreHandler.obtainMessage();
			message2.what=MoreView.ACTION_SENDDATA_REGISTER_R;
			MoreView.moreHandler.sendMessage(message2);
			break;
		case R.id.btn_login_login:
			//数据填充到bean
			loginInformationBean=new LoginInformationBean();
			sendDataForLogin();
		    break;
		case R.id.btn_more_register_register:
			addDataToRegisterInforBean();
		    break;
		case R.id.btn_more_register_cancle:
			// Cancel clears the register form, hides the revert button, marks login as current,
			// makes it visible and animates from the previous frame.
			cleanEditText();
			disRevertButton();
			changeIndustryView.setCurrentIndustryView(ChangeIndustryView.MEM_LOGIN);
			changeIndustryView.changeIndustryView(ChangeIndustryView.MEM_LOGIN);
			animation.startChangeAnimationForMap(beforeview, changeIndustryView.getCurrentIndustryView());
			break;
		case R.id.btn_logo_revert:
			// Revert only acts while the register frame is current; from the login frame it does
			// nothing.
			if (changeIndustryView.getCurrentIndustryView()==ChangeIndustryView.MEM_REGISTER)
			{
				disRevertButton();
				changeIndustryView.setCurrentIndustryView(ChangeIndustryView.MEM_LOGIN);
				changeIndustryView.changeIndustryView(ChangeIndustryView.MEM_LOGIN);
				animation.startChangeAnimationForMap(beforeview, changeIndustryView.getCurrentIndustryView());
			}
			break;

		default:
			break;
		}
	}//end method
	
	public void cleanEditText()
	{
		edit_industry_register_comorperson.setText(null);
		edit_industry_register_contact.setText(null);
		edit_industry_register_id.setText(null);
		edit_industry_register_password.setText(null);
		edit_industry_register_tel.setText(null);
		edit_industry_register_abstract.setText(null);
		edit_industry_register_mobile.setText(null);
	}
	
	public void showRevertButton()
	{
		Message message=MainActivity.mainHandler.obtainMessage();
		message.what=MainActivity.REVERTAPPEAR;
		MainActivity.mainHandler.sendMessage(message);
	}
	
	public void disRevertButton()
	{
		Message message=MainActivity.mainHandler.obtainMessage();
		message.what=MainActivity.REVERTDISAPPEAR;
		MainActivity.mainHandler.sendMessage(message);
	}

	/**
	 * Keeps which frame is current. setCurrentIndustryView only stores the value and
	 * changeIndustryView only sets visibility, so callers call both and then animate.
	 */
	public class ChangeIndustryView
	{
		int currentIndustryView;

		public static final int MEM_REGISTER=31;
		public static final int MEM_LOGIN=30;
		
		
		public void setCurrentIndustryView(int current)
		{
			currentIndustryView=current;
		}
		
		public int getCurrentIndustryView()
		{
			return currentIndustryView;
		}
		
		public void changeIndustryView(int current)
		{
			switch (current)
			{
			case MEM_LOGIN:
				layout_hy_login.setVisibility(View.VISIBLE);
				layout_hy_register.setVisibility(View.GONE);
				break;
			case MEM_REGISTER:
				layout_hy_register.setVisibility(View.VISIBLE);
				layout_hy_login.setVisibility(View.GONE);
				// The MEM_REGISTER case falls into default, which only breaks.
				default:
				break;
			}
		}
	}//end class
	
	public class IndustryHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
			case MSG_PROGRESSAPPEAR:
				layout_hy_progress.setVisibility(View.VISIBLE);
				break;
			case MSG_PROGRESSDISAPPEAR:
				layout_hy_progress.setVisibility(View.GONE);
				break;
			case MSG_ADDDATASPINNERADAPTER:
				// list_spinnerAreaBeans is assigned by the worker before it sends this message,
				// and this case only runs when the list is not empty.
				String areas[]=new String[list_spinnerAreaBeans.size()];
				
				for (int i = 0; i < list_spinnerAreaBeans.size(); i++)
				{
					areas[i]=list_spinnerAreaBeans.get(i).getTitle();
				}
				// Hides the overlay through a further queued message rather than directly, so it
				// is processed after this case returns.
				sendHandlerMessage(IndustryView.MSG_PROGRESSDISAPPEAR);
				ArrayAdapter<CharSequence> spinnerAdapter=new ArrayAdapter<CharSequence>(mContext, R.layout.spinnertextstyle, areas);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spinner_register.setAdapter(spinnerAdapter);
				// The adapter holds the titles in list order, so spinner positions match list
				// indexes.
				spinner_register.setSelection(0);
				break;
			// After a successful registration, clears the form and animates from register back to
			// login; beforeview is not available here, so MEM_REGISTER is passed explicitly.
			case MSG_REGISTERSUCCESS:
				disRevertButton();
				cleanEditText();
				changeIndustryView.setCurrentIndustryView(ChangeIndustryView.MEM_LOGIN);
				changeIndustryView.changeIndustryView(ChangeIndustryView.MEM_LOGIN);
				animation.startChangeAnimationForMap(ChangeIndustryView.MEM_REGISTER, ChangeIndustryView.MEM_LOGIN);
				break;
			default:
				break;
			}
		}
	}//end class
	
	/**
	 * Worker body run on its own thread. It shows the progress overlay, optionally fetches
	 * dataurl, handles the result according to dowhat, then keeps a Looper running for 4 seconds.
	 */
	public class IndustryRunnable implements Runnable
	{
		private int dowhat;
		private String dataurl=null;
		
		public IndustryRunnable(int what,String url)
		{
			this.dowhat=what;
			this.dataurl=url;
		}

		@Override
		public void run()
		{
			// A Looper is needed on this thread because the parse methods create Toasts here, and
			// the Handler at the end also needs one.
			Looper.prepare();
			String getDataResult = null;
			sendHandlerMessage(MSG_PROGRESSAPPEAR);
			// The spinner action passes a null URL and fetches areaURL itself below; an
			// IOException leaves getDataResult null.
			if (dataurl!=null)
			{
				try {
					getDataResult = getDateFromHttp.obtainData(dataurl);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			switch (dowhat)
			{
			case ACTION_GETDATA_REGISTER_SPINNER:
				try {
					getDataResult = getDateFromHttp.obtainData(areaURL);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// If the download failed, getDataResult is null here and goes straight to
				// parseSpinnerArea. An empty list only hides the overlay, and the spinner keeps no
				// adapter.
				list_spinnerAreaBeans=parseDate.parseSpinnerArea(getDataResult);
				if (list_spinnerAreaBeans.size()==0)
				{
					sendHandlerMessage(IndustryView.MSG_PROGRESSDISAPPEAR);
				}else
				{
					sendHandlerMessage(MSG_ADDDATASPINNERADAPTER);
				}
				break;
			case ACTION_SENDDATA_REGISTER:
				// A null response, from no URL or a failed fetch, only hides the overlay.
				if (getDataResult!=null)
				{
					//解析数据
					//注册成功后动画
					parseRegisterResult(getDataResult);
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					
					// Read after parseRegisterResult returns on this same thread. It is reset so
					// that a later attempt starts out false.
					if (isRegistSuccess==true)
					{
						sendHandlerMessage(MSG_REGISTERSUCCESS);
						isRegistSuccess=false;
					}
				}else
				{
					sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
				}
				break;
				case ACTION_SENDDATA_LOGIN:
					if (getDataResult!=null)
					{
						//解析数据
						parseLoginResult(getDataResult);
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}else
					{
						sendHandlerMessage(MSG_PROGRESSDISAPPEAR);
					}
					break;
			
			default:
				break;
			}
			// This Handler binds to the Looper prepared above, so quit runs on this thread after
			// 4000 ms and ends Looper.loop(), letting the thread finish.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					Looper.myLooper().quit();
				}
			}, 4000);//Toast显示完后结束线程
			Looper.loop();
		}
	}//end runnable
	
	/**
	 * Turns the chosen spinner position into the matching area id and stores it as the bean's
	 * sheng value. For example, position 2 stores the id of the third SpinnerAreaBean.
	 */
	public class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener
	{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			registerInformationBean.setSheng(String.valueOf(list_spinnerAreaBeans.get(position).getId()));
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent)
		{
			// With nothing selected, it falls back to the first area's id.
			registerInformationBean.setSheng(String.valueOf(list_spinnerAreaBeans.get(0).getId()));
		}
		
	}//end class
	
	public void sendDataForLogin()
	{

		String isNullResultString="";
		// Collects a label for each empty field after trimming. For example, both fields empty
		// gives "账号,密码," and a Toast instead of a request.
		if (!edit_industry_login_id.getText().toString().trim().equals(""))
		{
			loginInformationBean.setLoginId(edit_industry_login_id.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"账号,";
		}
		
		if (!edit_industry_login_password.getText().toString().trim().equals(""))
		{
			loginInformationBean.setPassword(edit_industry_login_password.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"密码,";
		}
		
		if (!isNullResultString.trim().equals(""))
		{
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT).show();
		}else
		{
			// Single-argument URLEncoder.encode uses the platform default charset; a space in the
			// id becomes '+'.
			loginURL=loginURL_1+"&mailbox="+URLEncoder.encode(loginInformationBean.getLoginId())+"&password="+
					URLEncoder.encode(loginInformationBean.getPassword());
			addDataToView(IndustryView.ACTION_SENDDATA_LOGIN, loginURL);
		}

	
	}//end method
	
	public void addDataToRegisterInforBean()
	{
		//判断输入值时候为null
		String isNullResultString="";
		// Each of the seven form fields is trimmed and copied into the shared bean only when it is
		// not empty; otherwise its label is added to the error text.
		if (!edit_industry_register_id.getText().toString().trim().equals(""))
		{
			registerInformationBean.setMailbox(edit_industry_register_id.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"账号,";
		}
		
		if (!edit_industry_register_password.getText().toString().trim().equals(""))
		{
			registerInformationBean.setPassword(edit_industry_register_password.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"密码,";
		}
		if (!edit_industry_register_comorperson.getText().toString().trim().equals(""))
		{
			registerInformationBean.setCompany(edit_industry_register_comorperson.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"公司,";
		}
		if (!edit_industry_register_contact.getText().toString().trim().equals(""))
		{
			registerInformationBean.setContact(edit_industry_register_contact.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"联系人,";
		}
		if (!edit_industry_register_tel.getText().toString().trim().equals(""))
		{
			registerInformationBean.setTel(edit_industry_register_tel.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"电话号码,";
		}
		if (!edit_industry_register_mobile.getText().toString().trim().equals(""))
		{
			registerInformationBean.setMobile(edit_industry_register_mobile.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"手机号码,";
		}
		if (!edit_industry_register_abstract.getText().toString().trim().equals(""))
		{
			registerInformationBean.setAbstractString(edit_industry_register_abstract.getText().toString().trim());
		}else
		{
			isNullResultString=isNullResultString+"简介,";
		}
		if (!isNullResultString.trim().equals(""))
		{
			// For example, only the mobile field empty gives the Toast "手机号码,不能为空!".
			isNullResultString=isNullResultString+"不能为空!";
			Toast.makeText(mContext, isNullResultString, Toast.LENGTH_SHORT).show();
		}else
		{
			// sheng is not checked above; it comes from the spinner listener. The bean is reused,
			// so every other value was just overwritten from the form.
			registerURL=	registerURL_1+"&mailbox="+URLEncoder.encode(registerInformationBean.getMailbox())+"&password="+
					URLEncoder.encode(registerInformationBean.getPassword())+"&company="+
					URLEncoder.encode(registerInformationBean.getCompany())+"&contact="+
					URLEncoder.encode(registerInformationBean.getContact())+"&mobile="+
					URLEncoder.encode(registerInformationBean.getMobile())+"&tel="+
					URLEncoder.encode(registerInformationBean.getTel())+"&sheng="+
					URLEncoder.encode(registerInformationBean.getSheng())+"&abstract="+
					URLEncoder.encode(registerInformationBean.getAbstractString());
			addDataToView(ACTION_SENDDATA_REGISTER, registerURL);
		}
	}//end method
	
	public void addDataToView(int what,String url)
	{
		// Each call starts a new thread, and nothing here limits how many requests run at the same
		// time.
		IndustryRunnable industryRunnable=new IndustryRunnable(what, url);
		new Thread(industryRunnable).start();
	}//end method
	
	public  void parseLoginResult(String result)
	{
		if (result!=null)
		{
			try
			{
				// getString throws JSONException when a key is missing, so returns, message, ptsid
				// and audit are all required. If any is missing, the exception is caught and
				// nothing else happens.
				JSONObject jsonObject=new JSONObject(result);
				String returns=jsonObject.getString("returns");
				String message=jsonObject.getString("message");
				String loginptsId=jsonObject.getString("ptsid");
				// The value is discarded, but a missing "audit" key still aborts parsing.
				jsonObject.getString("audit");
				if (!returns.trim().equals(""))
				{
					// "ok" saves the untrimmed field text to preferences and shows a Toast. Only a
					// non-empty message, which is kept as loginMD5Code, publishes the login state
					// and notifies MoreView and MainActivity. Any value other than "ok" or "false"
					// is ignored.
					if (returns.trim().equals("ok"))
					{
						//登录后将用户名密码保存到xml文件
						SharedPreferences sp = mContext.getSharedPreferences("user_info", 
								Context.MODE_PRIVATE);
						// These read the EditTexts from the worker thread at parse time, not the
						// trimmed values sent in the URL.
						sp.edit().putString("name", edit_industry_login_id.getText().toString()).commit();
						sp.edit().putString("pass", edit_industry_login_password.getText().toString()).commit();
						
						Toast toast = 	Toast.makeText(mContext, "登录成功!", Toast.LENGTH_SHORT);
						toast.show();
						
						//保存API返回的序列号
						if (!message.trim().equals(""))
						{

							loginMD5Code=message.trim();
							loginId=edit_industry_login_id.getText().toString().trim();
							
							// Published through static fields so other screens can read the
							// session. loginId is the trimmed typed id, not the server's ptsid.
							MainActivity.loginId=loginId;
							MainActivity.loginptsId=loginptsId;
							MainActivity.loginMD5Code=loginMD5Code;
							
							Message handlerMessage=MoreView.moreHandler.obtainMessage();
							handlerMessage.what=MoreView.MSG_QUITVISIBLE;
							MoreView.moreHandler.sendMessage(handlerMessage);
							
							Message buttonmessage=MainActivity.mainHandler.obtainMessage();
							buttonmessage.what=MainActivity.JUMPTOMORECONTENT;
							MainActivity.mainHandler.sendMessage(buttonmessage);
							
						}
					}else if(returns.trim().equals("false"))
					{
						// On "false" the server's message is shown, and the session fields are
						// cleared only when that message is not empty.
						if (!message.trim().equals(""))
						{
							
							Toast toast =Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
							toast.show();
							loginMD5Code=null;
							loginId=null;
						}
					}
				}
				
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}//end method
	
	public void parseRegisterResult(String result)
	{
		String message=null;
		String ptsId;
		if (result!=null)
		{
			try
			{
				JSONObject jsonObject=new JSONObject(result);
				// returns and ptsid are required, while optString gives an empty string when
				// message is missing, so that case leaves the session alone.
				jsonObject.getString("returns");
				String returns=jsonObject.getString("returns");
				ptsId=jsonObject.getString("ptsid");
				message=jsonObject.optString("message");
				
				if (!returns.trim().equals(""))
				{
					if (returns.trim().equals("ok"))
					{
						Toast toast =Toast.makeText(mContext, "注册成功!", Toast.LENGTH_SHORT);
						toast.show();
						
						//注册后将用户名密码保存到xml文件
						SharedPreferences sp = mContext.getSharedPreferences("user_info", 
								Context.MODE_PRIVATE);
						// The saved credentials come from the bean, so they are the trimmed values
						// sent in the request.
						sp.edit().putString("name", registerInformationBean.getMailbox()).commit();
						sp.edit().putString("pass", registerInformationBean.getPassword()).commit();
						
						//保存API返回的序列号
						if (!message.trim().equals(""))
						{
							loginMD5Code=message.trim();
							// Unlike login, loginId here is the server's ptsid, and
							// MainActivity.loginptsId is not set.
							loginId=ptsId;
							
							MainActivity.loginId=loginId;
							MainActivity.loginMD5Code=loginMD5Code;
							
							// Tells the worker to send MSG_REGISTERSUCCESS once this method
							// returns.
							isRegistSuccess=true;
							
							Message handlerMessage=MoreView.moreHandler.obtainMessage();
							handlerMessage.what=MoreView.MSG_QUITVISIBLE;
							MoreView.moreHandler.sendMessage(handlerMessage);
							
							Message buttonmessage=MainActivity.mainHandler.obtainMessage();
							buttonmessage.what=MainActivity.JUMPTOMORECONTENT;
							MainActivity.mainHandler.sendMessage(buttonmessage);
							
						}
					}else if(returns.trim().equals("false"))
					{
						if (!message.trim().equals(""))
						{
							Toast toast =Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
							toast.show();
							loginId=null;
						}
					}	
				}
			} catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}//end method
	
	/**
	 * 发送HANDLERMESSAGE指令到HANDLER
	 * @param what  MSG_*
	 */
	public void sendHandlerMessage(int what)
	{
		// Callable from worker threads; the message is handled on the thread that owns
		// industryHandler.
		Message message=industryHandler.obtainMessage();
		message.what=what;
		industryHandler.sendMessage(message);
	}//end method
	
}//end class
