/*
 * Builds the signed-in user panel from layout_theuser and turns its button clicks into messages
 * for the static handlers of MainActivity, MoreView and DesignView. The constructor inflates the
 * layout, initView binds six buttons to this listener, and getTheuserView hands the panel to the
 * caller. Quitting also clears MainActivity's static login fields. showLoginId works only after an
 * instance has been built, since it writes to static buttons set in initView.
 */
package pts.PhoneGap.namespace_2410.porter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import pts.PhoneGap.namespace_2410.MainActivity;
import pts.PhoneGap.namespace_2410.R;
import pts.PhoneGap.namespace_2410.control.ChangeAnimation;
import pts.PhoneGap.namespace_2410.view.DesignView;
import pts.PhoneGap.namespace_2410.view.MoreView;

public class TheuserView implements View.OnClickListener{
	private LayoutInflater inflater;
	private  LinearLayout theuserView;
	/**
	 * Static so showLoginId can reach them; they hold the buttons of the most recently built
	 * TheuserView.
	 */
	private static Button btn_user;
	private static Button btn_quit;
	
	private Button btn_theuser_addproduce;
	private Button btn_theuser_addtobuy;
	private Button  btn_mysupply;
	private Button  btn_mylooking; 
	private ChangeAnimation animation;
	/**
	 * mContext must be set first because the inflater is created from it.
	 */
	public TheuserView(Context context){
		this.mContext = context;
		inflater = LayoutInflater.from(mContext);
		theuserView = (LinearLayout) inflater.inflate(R.layout.layout_theuser, null);
		initView();
	}

	/**
	 * Every button found here has a case in onClick except btn_user, whose clicks fall to the
	 * default branch and send nothing.
	 */
	private void initView() {
		btn_user = (Button) theuserView.findViewById(R.id.btn_user);
		btn_quit = (Button) theuserView.findViewById(R.id.btn_quit);
		btn_user.setOnClickListener(this);
		btn_quit.setOnClickListener(this); 
		
		btn_mysupply= (Button) theuserView.findViewById(R.id.btn_mysupply);
		btn_mylooking= (Button) theuserView.findViewById(R.id.btn_mylooking);
		btn_mysupply.setOnClickListener(this);
		btn_mylooking.setOnClickListener(this);
		
		btn_theuser_addproduce= (Button) theuserView.findViewById(R.id.btn_theuser_addproduce);
		btn_theuser_addtobuy= (Button) theuserView.findViewById(R.id.btn_theuser_addtobuy);
		btn_theuser_addproduce.setOnClickListener(this);
		btn_theuser_addtobuy.setOnClickListener(this);
	}  
	public LinearLayout getTheuserView(){
		return this.theuserView;
	}
	/**
	 * Writes to the latest instance's buttons; with loginId null, string concatenation makes the
	 * quit button read "null/退出".
	 */
	public static void showLoginId(){
		btn_user.setText(MainActivity.loginId);
		btn_quit.setText(MainActivity.loginId+"/退出");
	}

	private Context mContext;
	@Override
	public void onClick(View v) {
		// Both messages are obtained on every click; each case sends each message once, and the
		// default sends neither.
		Message msg = MoreView.moreHandler.obtainMessage();
		Message msg1 = MainActivity.mainHandler.obtainMessage();  
		switch (v.getId()) {
		case R.id.btn_quit:
			// Cleared before posting, so the handlers see the signed-out state when they run
			// later.
			MainActivity.loginId=null;//退出账号
			MainActivity.loginMD5Code=null;//退出账号
			msg.what =2;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what =MainActivity.JUMPTOLOGIN;
			MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_mysupply:
			msg1.what =MainActivity.JUMPTOMORECONTENTFIVE;
	    	MainActivity.mainHandler.sendMessage(msg1);
			// msg came from moreHandler, but sending it through designHandler makes designHandler
			// its target.
			msg.what =DesignView.JUMPTOMORECONTENTFIVE;
			DesignView.designHandler.sendMessage(msg);
			break;
		// Same two messages as btn_mysupply, only posted in the opposite order.
		case R.id.btn_mylooking:
			msg.what =DesignView.JUMPTOMORECONTENTFIVE;
			DesignView.designHandler.sendMessage(msg);
			msg1.what =MainActivity.JUMPTOMORECONTENTFIVE;
	    	MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addproduce:
			msg.what =MoreView.JUMPTOMORECONTENTTWO;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what =MainActivity.JUMPTOMORECONTENTTWO;
	    	MainActivity.mainHandler.sendMessage(msg1);
			break;
		case R.id.btn_theuser_addtobuy:
			msg.what =MoreView.JUMPTOMORECONTENTTHREE;
			MoreView.moreHandler.sendMessage(msg);
			msg1.what =MainActivity.JUMPTOMORECONTENTTHREE;
	    	MainActivity.mainHandler.sendMessage(msg1);
			break;
		default:
			break;
		}
		
	}

}
