/*
 * Background service that polls a server every 120 seconds on one worker thread. It turns each
 * non-empty reply into a status-bar notification that opens MainActivity. onStartCommand makes
 * sure a stored id exists in shared preferences, then startPolling builds the request URL from
 * string resources and that id and starts the thread unless one is already alive. The thread, the
 * isCreated flag and the notification counter are static, so all instances in the process share
 * them. onDestroy interrupts the thread so that a later start creates a fresh one.
 */
package pts.PhoneGap.namespace_2410;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

import pts.PhoneGap.namespace_2410.control.GetDateFromHttp;

public class MyService extends Service {
	String tag = "MyService"; // 定义log的标签；
	// 服务是否已创建
	static boolean isCreated = false;
	
	
	 private GetDateFromHttp getDateFromHttp;/* GetDateFromHttp类的引用 */
	 private String testURL = null;/* 定义转换地址为空 */
	
	 private String app_key;
	 private String app_domain;
	private String dataurl;
	private String result = null;
	private String tm = null;
	/**
	 * Static, so a later start command can see a thread left by an earlier call and skip starting
	 * a second one.
	 */
	private static Thread poller = null;// 轮询线程，服务销毁时结束
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		isCreated = true;
	
	}

	@Override
	public void onDestroy() {
		if (poller != null) {
			poller.interrupt();// 结束轮询，再次启动服务时重新开始
			poller = null;
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		 this.app_key = this.getResources().getString(R.string.app_key);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日    HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		// 验证此值是否存在，不存在表示从来没有运行过，因为而且用于判断是否启动通知进程。
		// 此值为MD5(产生时间),以保证多人版本的不同id之间的安全。
		tm = this.getSharedPreferences("user_MyService", MODE_PRIVATE).getString("name", "");
		if (tm.equals("")) { // 如果为空，证明从来没有运行过
			SharedPreferences userInfo = getSharedPreferences("user_MyService", MODE_PRIVATE);
			// The id is MD5.getMD5 of the formatted first-run time. commit writes it synchronously
			// before polling begins.
			tm = MD5.getMD5(formatter.format(curDate));
			userInfo.edit().putString("name", tm).commit();
		}
		startPolling();

		return START_STICKY; // 运行状态设置为：粘性，退出后再开启。
	}

	
	private void startPolling() {
		
		this.app_key = this.getResources().getString(R.string.app_key);
		 this.app_domain = this.getResources().getString(R.string.app_domain);
		// The id goes in the query string; app_domain and app_key come from string resources.
		testURL = "http://" + app_domain + "/" + app_key + "/application/androidpush/delivery.php?id=" + tm;
		dataurl = testURL;
		getDateFromHttp = new GetDateFromHttp(); /* 创建GetDateFromHttp实例 */
		// The fields above are refreshed even when a thread already runs. The running loop reads
		// dataurl and getDateFromHttp on each pass, so it picks up the new values.
		if (poller != null && poller.isAlive()) {
			return;// 已在轮询，不再开启第二个线程
		}
		poller = new Thread(new Runnable() {

			public void run() {
				while (true) { // 循环至服务销毁，定时从服务器获取推送消息；
					try {
						// An IOException skips only this round; the loop still sleeps and tries
						// again.
						result = getDateFromHttp.obtainData(dataurl); /* 将推送传回字符串 */
						if (result != null && !"".equals(result.toString())) {
							parseJson(result);
						}

					} catch (IOException e) {
						e.printStackTrace();
					}
					
					try {
						// An interrupt from onDestroy that arrives during this sleep lands here
						// and ends the thread through the return.
						Thread.sleep(120 * 1000); // 休眠120秒；
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;// 服务已销毁
					}
					
				}
			}
		});
		poller.start(); // 开始

	}
	// 解析推送消息，并以通知显示
	private void parseJson(String strResult) {
		try {
			JSONObject obj = new JSONObject(strResult);
			// The reply must look like {"singer":{"title":...,"content":...}}. A missing key
			// throws JSONException, which is printed, and the message is dropped.
			JSONObject jsonObj = obj.getJSONObject("singer");
			String title = jsonObj.getString("title");
			String content = jsonObj.getString("content");
			/* 建构NotificationManager */
			String ns = Context.NOTIFICATION_SERVICE;
			NotificationManager mNotificationManager = (NotificationManager)this.getSystemService(ns);
			
			/* 设定通知显示的参数 */
			int icon = R.drawable.ic_launcher;
			CharSequence tickerText = title;
			long when = System.currentTimeMillis();

			Notification notification = new Notification(icon, tickerText, when);
			
			RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.view);
			// Title and content appear on two lines in the custom notification layout.
			contentView.setTextViewText(R.id.text, title + '\n' + content);
			notification.contentView = contentView;

			// 设定当点击此通知后所要启动的Activity
			Intent notificationIntent = new Intent(this, MainActivity.class);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,notificationIntent, 0);
			notification.contentIntent = contentIntent;

			// The static count only grows, so the number shown rises with each message since the
			// process started. Each message is posted with id 0, so it replaces the earlier
			// notification instead of adding another.
			notification.number = ++notificationCount; // 通知上显示的数量
			notification.flags |= Notification.FLAG_AUTO_CANCEL; // 点击之后删除通知栏信息
			notification.defaults |= Notification.DEFAULT_SOUND; // 打开系统默认通知音
			notification.defaults |= Notification.DEFAULT_VIBRATE; // 打开系统默认震动

			/* 送出Notification */

			mNotificationManager.notify(0, notification);

		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
	}
	
	
	private static int notificationCount = 0; // 通知计数。

}
