/*
 * Tests app behaviour that depends on device services: location fixes written to two
 * SharedPreferences files, a background service that polls and turns pushed messages into
 * notifications, the QR scanner driven through Robolectric's camera shadow, and routes opened from
 * a company address. Steps go through run. stored and pollers read side effects directly instead
 * of through the screen.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/** Location fixes, push notices, QR scan, route. */
public class DeviceTest extends JobTest {

	/**
	 * Joins the four keys of user_location and the two of user_locationdw as "lox loy loj lod /
	 * dwlox dwloy". Missing keys read as empty, so an untouched store gives four spaces, a slash
	 * and two spaces.
	 */
	private static String stored() {
		Context c = RuntimeEnvironment.getApplication();
		SharedPreferences loc = c.getSharedPreferences("user_location", Context.MODE_PRIVATE), dw = c.getSharedPreferences("user_locationdw", Context.MODE_PRIVATE);
		return loc.getString("lox", "") + " " + loc.getString("loy", "") + " " + loc.getString("loj", "") + " "
				+ loc.getString("lod", "") + " / " + dw.getString("dwlox", "") + " " + dw.getString("dwloy", "");
	}

	/** The service's polling threads now running. */
	private static long pollers() {
		// Counts live threads whose stack names any inner class of MyService. Arrays.toString puts
		// all frames in one string, so a thread counts once however many such frames it has.
		return Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.toString(s).contains("MyService$")).count();
	}

	@Test
	public void fixesAreStoredWhileTheAppIsInFrontOnly() throws Exception {
		// The command gives 30.25 then 120.16, yet lox holds 120.16 and loy 30.25. lod joins the
		// first three place words and leaves out the fourth.
		run("locate 30.25 120.16 浙江省 杭州市 西湖区 文三路");
		assertEquals("120.16 30.25 10.0 浙江省杭州市西湖区 / 120.16 30.25", stored());
		// While the scanner is on top, a fix must change neither store.
		run("click btn_code", "locate 31.2 121.4 上海市 徐汇区", "back");
		assertEquals("120.16 30.25 10.0 浙江省杭州市西湖区 / 120.16 30.25", stored());
		// With a single place word, lod is stored empty while both coordinate pairs still update,
		// which leaves two spaces before the slash.
		run("locate 31.2 121.4 上海市");
		assertEquals("121.4 31.2 10.0  / 121.4 31.2", stored());
	}

	@Test
	public void aQueuedNoticeShowsAndItsTapOpensTheApp() throws Exception {
		String screen = run();
		// This first poll runs before anything is pushed, so it must add no notification line.
		assertFalse("an empty poll shows nothing\n" + screen, screen.contains("notification:"));
		SharedPreferences device = RuntimeEnvironment.getApplication().getSharedPreferences("user_MyService", Context.MODE_PRIVATE);
		String id = device.getString("name", "");
		// The device id is 32 lowercase hex characters under name in user_MyService, and it is
		// checked again after the service restarts.
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		PortalServer.push("新品上架", "扳手八折");
		app = new Start().open(); // a second start adds no second polling thread
		assertEquals(1, pollers());
		Robolectric.buildService(MyService.class).create().destroy(); // the service is stopped: its polling ends
		run();
		assertEquals(0, pollers());
		app = new Start().open(); // started again, MyService polls as it starts, then every 120 s
		assertEquals("the device keeps its id", id, device.getString("name", ""));
		screen = run();
		// The notification line is expected to read the title, a newline, then the body followed
		// by the title.
		assertTrue(screen, shows(screen, "notification: 新品上架\n扳手八折 新品上架"));
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notice = shadowOf(nm).getAllNotifications().get(0);
		Activity second = app.top();
		// Firing the content intent directly must put a new MainActivity showing home on top, not
		// the activity that was there before.
		notice.contentIntent.send();
		screen = run();
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "layout_home\n"));
		assertNotSame(second, app.top());
	}

	@Test
	public void theScannerShowsTheTextOfEachCodeAndBackReturns() throws Exception {
		String screen = run("click btn_code");
		// The scanner opens with an empty result, so the screen ends right after "txtResult:".
		assertTrue(screen, screen.startsWith("[CaptureActivity]") && screen.endsWith("txtResult:"));
		// scan must put the decoded text in txtResult unchanged, query string included.
		screen = run("scan http://example.com/p?id=7");
		assertTrue(screen, screen.endsWith("txtResult: http://example.com/p?id=7"));
		// Reads the activity's private camera field by reflection so the preview callback can be
		// fired through the shadow.
		java.lang.reflect.Field field = app.top().getClass().getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(app.top());
		Camera.Size size = camera.getParameters().getPreviewSize();
		// A zero-filled buffer the size of one frame at 12 bits per pixel, width times height
		// times 3/2, holds no code, so decoding fails and the last text must stay.
		shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
		screen = run();
		assertTrue("a frame without a code changes nothing\n" + screen, screen.endsWith("txtResult: http://example.com/p?id=7"));
		// Non-ASCII text containing a space must also decode intact and replace the earlier
		// result.
		screen = run("scan 扳手 8折");
		assertTrue(screen, screen.endsWith("txtResult: 扳手 8折"));
		screen = run("back");
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "layout_home\n"));
	}

	@Test
	public void theAddressOpensTheRouteFromTheStoredLocation() throws Exception {
		// After a fix is stored, the first company's address is tapped. Start must show the stored
		// lod text, goals must show the company address, and the map line must give a positive
		// whole number of metres without a leading zero.
		String screen = run("locate 30.25 120.16 浙江省 杭州市 西湖区 文三路", "click btn_design",
				"item listview_design_content 1", "click tv_company_address");
		assertTrue(screen, screen.startsWith("[RouteDemoActivity]"));
		assertTrue(screen, shows(screen, "autotextview_roadsearch_start: 浙江省杭州市西湖区\n"));
		assertTrue(screen, shows(screen, "autotextview_roadsearch_goals: 浙江省宁波市鄞州区五金路18号\n"));
		assertTrue(screen, screen.matches("(?s).*\nmap: 步行距离:[1-9][0-9]*米(\n.*)?"));
		screen = run("back");
		// Back from the route returns to MainActivity with the directory layout still showing.
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "layout_design\n"));
	}

	@Test
	public void withoutALocationTheAddressOpensTheMapAndABadPointFindsNoRoute() throws Exception {
		// With no stored fix, the tap stays in MainActivity, shows the location-failed toast and
		// loads the map web view from app_domain.
		String screen = run("click btn_design", "item listview_design_content 1", "click tv_company_address");
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "toast: 定位失败!无法获取路线!"));
		assertTrue(screen, shows(screen, "webview_map url=http://" + app.top().getString(R.string.app_domain)));
		// locate 95 200 gives a latitude above 90 and a longitude above 180; the route activity
		// still opens but reports that no data was found.
		screen = run("back", "locate 95 200 某地 某处", "click tv_company_address");
		assertTrue(screen, screen.startsWith("[RouteDemoActivity]") && shows(screen, "toast: 对不起，没有搜索到相关数据！"));
	}
}
