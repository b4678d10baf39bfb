package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Test;

import portal.PortalServer;

/** The More tab's pages, certificate, feedback, gallery, version check, posting supply and buy. */
public class MoreTest extends JobTest {
	/**
	 * The More tab's login as a newline-joined script; the More tab must already be current.
	 */
	static final String LOGIN = "click btn_more_login\ntype edit_more_login_id_2 demo@example.com\n"
			+ "type edit_more_login_password_2 123456\nclick btn_more_login_login";

	/**
	 * Each line of the script is one command, so typed text cannot itself hold a newline.
	 */
	private String run(String script) throws Exception {
		return run(script.split("\n"));
	}

	/**
	 * Width of the bitmap in an ImageView of the front activity. After a picture activity opens,
	 * this reads that activity's view. The casts fail if the view holds anything other than a
	 * BitmapDrawable.
	 */
	private int pictureWidth(int id) {
		return ((BitmapDrawable) ((ImageView) app.top().findViewById(id)).getDrawable()).getBitmap().getWidth();
	}

	@Test
	public void aboutContactAndServicePagesShowAndCall() throws Exception {
		String screen = run("click btn_more", "click btn_more_aboutus");
		assertTrue(screen, shows(screen, "tv_aboutus_title: 关于我们"));
		assertTrue(screen, shows(screen, "tv_aboutus_wecontent text=五金行业门户是面向五金企业的信息服务平台"));
		// "back" leaves the about page. The phone and mobile buttons start CALL intents that name
		// no component, so Start records them as handed on instead of opening them.
		screen = run("back", "click ltn_more_contactus", "click btn_contactus_phone", "click btn_contactus_mobile");
		assertTrue(screen, shows(screen, "btn_contactus_address: 北京市海淀区中关村大街1号"));
		assertTrue(screen, shows(screen, "intent: tel:010-88880001#Intent;action=android.intent.action.CALL"));
		assertTrue(screen, shows(screen, "intent: tel:13700000001#Intent;action=android.intent.action.CALL"));
		screen = run("click btn_contactus_address");
		// The map page loads a url on localhost; the port comes from app_domain, so only the start
		// of the url and its path are checked.
		assertTrue(screen, shows(screen, "webview_map url=http://localhost:"));
		assertTrue(screen, screen.contains("/androidapi/company_man.php?w=2410&d="));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "layout_more_contactus\n") && !screen.contains("webview_map"));
		screen = run("back", "click btn_more_service", "click tv_service_phone");
		assertTrue(screen, shows(screen, "tv_service_title: 服务条款"));
		assertTrue(screen, shows(screen, "tv_service_content: 会员发布的信息须真实有效。"));
		assertTrue(screen, shows(screen, "intent: tel:010-88880001#"));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "layout_more_content"));
	}

	@Test
	public void aFailedRequestHidesTheProgressAndSaysSo() throws Exception {
		// With the portal stopped, every request the app makes fails.
		portal.stop(0);
		String screen = run("click btn_more", "click btn_more_feedback", "type edit_more_feedback_contact 张三",
				"type edit_more_feedback_phone 138", "type edit_more_feedback_mail zhang@example.com",
				"type edit_more_feedback_content 好", "click btn_more_feedback_submit");
		assertTrue(screen, shows(screen, "toast: 网络错误,请稍后在试！"));
		run("click btn_logo_revert");
		// Each page is opened while the portal is down. It must leave the More content in view
		// with no progress layout still shown.
		for (String page : new String[] {"aboutus", "contactus", "service", "certificate", "mapdepot", "version"}) {
			screen = run("click btn_more_" + page);
			assertTrue(page + screen, shows(screen, "layout_more_content") && !shows(screen, "layout_more_progress"));
		}
	}

	@Test
	public void certificateOpensFullScreenAndBackReturns() throws Exception {
		String screen = run("click btn_more", "click btn_more_certificate");
		assertTrue(screen, shows(screen, "layout_dimg_certificate"));
		assertEquals(120, pictureWidth(R.id.layout_dimg_certificate));
		screen = run("click layout_dimg_certificate");
		// The first line of the screen text names the front activity, so this shows that tapping
		// the certificate pushed a new activity.
		assertTrue(screen, screen.startsWith("[ChangeDepotImageActivity]"));
		// The zoom view shows a bitmap of the same width as the thumbnail.
		assertEquals(120, pictureWidth(R.id.image_zoom));
		screen = run("back");
		// "back" finishes the zoom activity; settle pops it and resumes MainActivity underneath.
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "layout_dimg_certificate"));
	}

	@Test
	public void feedbackIsSentAndThanked() throws Exception {
		String screen = run("click btn_more", "click btn_more_feedback", "type edit_more_feedback_contact 张三",
				"type edit_more_feedback_phone 13800000000", "type edit_more_feedback_mail zhang@example.com",
				"type edit_more_feedback_content 网站很好用", "click btn_more_feedback_submit");
		assertTrue(screen, shows(screen, "toast: 谢谢您的反馈！"));
		// After thanking, the app moves to the industry layout.
		assertTrue(screen, shows(screen, "layout_industry\n"));
	}

	@Test
	public void feedbackNamesEachEmptyOrMalformedField() throws Exception {
		// ltn_more_feedback is a second way into the same feedback form.
		String screen = run("click btn_more", "click ltn_more_feedback", "click btn_more_feedback_submit");
		assertTrue(screen, shows(screen, "toast: 联系人,电话,邮箱,内容,不能为空或不正确！"));
		screen = run("type edit_more_feedback_contact 张三", "type edit_more_feedback_phone 138",
				"type edit_more_feedback_mail 12345@qq", "click btn_more_feedback_submit");
		assertTrue(screen, shows(screen, "toast: 邮箱,内容,不能为空或不正确！"));
		screen = run("type edit_more_feedback_mail zhang@example.com", "click btn_more_feedback_submit");
		assertTrue(screen, shows(screen, "toast: 内容,不能为空或不正确！"));
		assertTrue(screen, shows(screen, "layout_more_feedback"));
	}

	@Test
	public void galleryPictureZoomsSavesAndBecomesWallpaper() throws Exception {
		String screen = run("click btn_more", "click btn_more_mapdepot");
		// The gallery grid lists at least six pictures, rows 0 to 5.
		assertTrue(screen, screen.contains("gridview_more_mapdepot\n  0:") && screen.contains("\n  5:"));
		// On a grid, "item" clicks row 2, which opens the picture in its own activity.
		screen = run("item gridview_more_mapdepot 2");
		assertTrue(screen, screen.startsWith("[MapDepotImageActivity]"));
		assertEquals(120, pictureWidth(R.id.image_mapdepot_zoom));
		screen = run("click btn_mapdepot_wallpaper");
		assertTrue(screen, shows(screen, "toast: 成功设置图片为壁纸！"));
		screen = run("click btn_mapdepot_download");
		assertTrue(screen, shows(screen, "toast: 成功保存图片到相册！"));
		screen = run("back");
		assertTrue(screen, screen.startsWith("[MainActivity]") && shows(screen, "gridview_more_mapdepot"));
	}

	@Test
	public void versionCheckSaysUpToDateOrOpensTheDownload() throws Exception {
		String screen = run("click btn_more", "click btn_more_version");
		assertTrue(screen, shows(screen, "toast: 已是最新版本！"));
		// Once PortalServer.release is given a download url, the check hands that url to another
		// app as an intent instead of showing a toast.
		PortalServer.release("http://localhost/app2410.apk");
		screen = run("click ltn_more_version");
		// Intent lines come last in the screen text, so this one ends it.
		assertTrue(screen, screen.endsWith("\nintent: http://localhost/app2410.apk"));
		assertFalse(screen, screen.contains("toast:"));
	}

	@Test
	public void postingNeedsLoginAndBuyRequestsStopAtTheLimit() throws Exception {
		String screen = run("click btn_more", "click btn_more_addproduce", "click ltn_more_addtobuy");
		// Both posting buttons refuse without a login; the two toasts are the last lines in the
		// order they were shown.
		assertTrue(screen, screen.endsWith("\ntoast: 请先登录！\ntoast: 请先登录！"));
		assertTrue(screen, shows(screen, "layout_more_content"));
		run(LOGIN);
		for (int i = 0; i < 4; i++) {
			// The first pass is already on the More tab after LOGIN. Later passes reopen the tab,
			// because a post leaves it. The assertion reads only the screen from the last pass.
			screen = run((i > 0 ? "click btn_more\n" : "") + "click btn_more_addtobuy\nclick spinner_more_addtobuy_text\n"
					+ "click btn_more_addbuy_canclev\ntype edit_more_addtobuy_title 求购" + i
					+ "\ntype edit_more_addtobuy_content 内容\nclick btn_more_addtobuy_submit");
		}
		assertTrue(screen, shows(screen, "toast: 已超过5条信息，请开通VIP"));
	}

	@Test
	public void postSupplyWithCategoryAndUploadedPicture() throws Exception {
		String screen = run("click btn_more\n" + LOGIN + "\nclick btn_more_addproduce\nclick spinner_more_addproduce_text\n"
				+ "item spinner_more_addproduce 1\nitem spinner_more_addproduce_two 1");
		assertTrue(screen, shows(screen, "spinner_addproduce_ctext: 您选的分类:五金工具>电动工具"));
		screen = run("click btn_more_addproduce_canclev\ntype edit_more_addproduce_title 冲击钻\nclick btn_more_addproduce_submit");
		assertTrue(screen, shows(screen, "toast: 价格,内容,图片,不能为空！"));
		// The choose button asks for a picture with a GET_CONTENT intent, and "pick" answers it
		// with this file; the upload must come before the submit.
		screen = run("click btn_more_addproduce_choose\npick src/main/res/drawable/photo_null.png\n"
				+ "click btn_more_addproduce_upload\ntype edit_more_addproduce_price 260\nclick btn_more_addproduce_submit");
		// Toasts are printed in the order they were shown: the upload's, then the check that still
		// lacks content.
		assertTrue(screen, shows(screen, "toast: 图片上传成功！\ntoast: 内容,不能为空！"));
		// "#101" finds a view by its raw numeric id, as show() prints views that have no resource
		// name.
		screen = run("type edit_more_addproduce_content 大功率\nclick btn_more_addproduce_submit\nclick #101\n"
				+ "item listview_gq_newtrade_one 1");
		assertTrue(screen, shows(screen, "toast: 发布成功！"));
		// The new post is listed at row 1, ahead of the seeded item.
		assertTrue(screen, screen.contains("\n  1: 冲击钻 大功率 260\n  2: 手电钻"));
	}

	@Test
	public void revertDropsTheUploadedPicture() throws Exception {
		// Going back with the revert button after uploading, then opening the form again, starts
		// it without the picture or the category.
		String screen = run("click btn_more\n" + LOGIN + "\nclick btn_more_addproduce\nclick btn_more_addproduce_choose\n"
				+ "pick src/main/res/drawable/photo_null.png\nclick btn_more_addproduce_upload\nclick btn_logo_revert\n"
				+ "click btn_more_addproduce\ntype edit_more_addproduce_title 冲击钻\ntype edit_more_addproduce_price 260\n"
				+ "type edit_more_addproduce_content 大功率\nclick btn_more_addproduce_submit");
		// Both the category and the picture are named as missing again.
		assertTrue(screen, shows(screen, "toast: 分类,图片,不能为空！"));
	}

	@Test
	public void postBuyRequestShowsInTheBuyList() throws Exception {
		String screen = run("click btn_more\n" + LOGIN + "\nclick btn_more_addtobuy\nclick spinner_more_addtobuy_text\n"
				+ "item spinner_more_addtobuy 2\nclick btn_more_addbuy_canclev\ntype edit_more_addtobuy_title 求购台钻\n"
				+ "click btn_more_addtobuy_submit");
		// The spinner's text shows the chosen category once the chooser is closed.
		assertTrue(screen, shows(screen, "spinner_more_addtobuy_text: 分类:设备采购"));
		assertTrue(screen, shows(screen, "toast: 内容,不能为空！"));
		screen = run("type edit_more_addtobuy_content 台式钻床两台\nclick btn_more_addtobuy_submit\nclick btn_gq_new_tobuy");
		assertTrue(screen, shows(screen, "toast: 发布成功!"));
		// The buy list's row 1 is the new request, followed by its contact label.
		assertTrue(screen, screen.contains("\n  1: 求购台钻 联系人："));
	}
}
