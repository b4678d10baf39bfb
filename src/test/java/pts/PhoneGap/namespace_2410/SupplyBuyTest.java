/*
 * Drives the supply-and-buy tab (供求) by passing text commands to run, which returns the resulting
 * screen as text for the assertions to search. Each test walks one path: lists, categories,
 * details, search, the 加载更多 load-more row, comments or publishing. Some tests stop the portal part
 * way, so the next request fails, and check how the app reports it. Native graphics mode gives
 * real bitmaps, so pictures can be compared by pixel.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The 供求 tab: supply and buy lists, details, comments, publishing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupplyBuyTest extends JobTest {

	/**
	 * Publishing needs a signed-in member, so after DEMO_LOGIN this reopens the tab and the caller
	 * can click its publish button next.
	 */
	private void login() throws Exception {
		run(DEMO_LOGIN);
		run("click btn_information");
	}

	/**
	 * The middle pixel, e.g. (20, 20) of a 40×40 bitmap, serves as a fingerprint to tell pictures
	 * apart; a view without a BitmapDrawable throws ClassCastException.
	 */
	private static int centre(ImageView v) {
		Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void supplyListByCategoryLoadMoreAndSearch() throws Exception {
		String screen = run("click btn_information");
		// The first page ends at row 10 without 套筒, and position 11, one past it, is the load-more
		// row that must append rows up to 20.
		assertTrue(screen, shows(screen, "#102: 紧固件") && shows(screen, "  10: 美工刀") && !screen.contains("  11: 套筒"));
		screen = run("item listview_gq_newtrade 11");
		assertTrue(screen, shows(screen, "  20: 三相异步电机"));
		screen = run("click #102");
		// Matching the joined text pins both sub-categories, their order and that they sit on
		// adjacent lines.
		assertTrue(screen, shows(screen, "listview_gq_newtrade_one\n  0: 螺栓 >\n  1: 螺母 >"));
		screen = run("item listview_gq_newtrade_one 1");
		assertTrue(screen, shows(screen, "  1: 六角螺母") && shows(screen, "  2: 加载更多"));
		// Only checks that a screenshot can be written; its content is not inspected.
		File shot = File.createTempFile("supply", ".png");
		assertTrue(app.command("shot " + shot).startsWith("wrote"));
		screen = run("click #100", "click btn_search_inside_search_1");
		assertTrue(screen, shows(screen, "toast: 搜索内容不能为空！"));
		screen = run("type edit_inside_search_1 扳手", "click btn_search_inside_search_1");
		assertTrue(screen, shows(screen, "  4: 套筒扳手组合") && shows(screen, "  5: 加载更多"));
		// With the portal stopped the next category load fails, and the progress layout must not
		// be left on screen.
		portal.stop(0);
		screen = run("click #102");
		assertFalse(screen, shows(screen, "layout_information_progress"));
	}

	@Test
	public void supplyDetailPictureCallAndShare() throws Exception {
		// The "  2:" row means the gallery lists a third picture.
		String screen = run("click btn_information", "item listview_gq_newtrade 1");
		assertTrue(screen, shows(screen, "tv_produce_detail_title: 双头开口扳手套装") && shows(screen, "tv_produce_detail_price: 85.00")
				&& shows(screen, "tv_produce_detail_companyname: 华盛五金制品有限公司")
				&& shows(screen, "tv_produce_detail_telnumber: 0574-87650001")
				&& screen.contains("indexticlecshow.php?w=2410&d=2001&t=2") && shows(screen, "  2:"));
		Gallery gallery = app.top().findViewById(R.id.gallery_produce_detail);
		// getChildAt counts from the first visible view, so adapter position p is child p minus
		// getFirstVisiblePosition(); with first visible 0, picture 1 is child 1.
		int second = centre((ImageView) gallery.getChildAt(1 - gallery.getFirstVisiblePosition()));
		assertFalse(second == centre((ImageView) gallery.getChildAt(-gallery.getFirstVisiblePosition())));
		// Tapping picture 1 opens the zoom screen, whose image must have the same centre pixel.
		screen = run("item gallery_produce_detail 1");
		assertTrue(screen, shows(screen, "[TestActivity]"));
		assertEquals(second, centre(app.top().findViewById(R.id.image_zoom)));
		// Tapping the phone number must fire a CALL intent, and sharing must open a chooser around
		// a plain-text SEND.
		screen = run("click btn_zoom_quit", "click tv_produce_detail_telnumber", "click btn_prodetail_share");
		assertTrue(screen, shows(screen, "[MainActivity]") && shows(screen, "intent: tel:0574-87650001#Intent;action=android.intent.action.CALL")
				&& screen.contains("action=android.intent.action.CHOOSER") && screen.contains("act=android.intent.action.SEND typ=text/plain"));
	}

	@Test
	public void supplierCompanyPageAndRevert() throws Exception {
		String screen = run("click btn_information", "item listview_gq_newtrade 2", "click tv_produce_detail_companyname");
		assertTrue(screen, shows(screen, "layout_design_company") && shows(screen, "tv_company_name: 华盛五金制品有限公司"));
		// Each btn_logo_revert goes back one level: first to the detail, then to the list.
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "tv_produce_detail_title: 尖嘴钳") && !shows(screen, "layout_design_company"));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "listview_gq_newtrade") && shows(screen, "btn_information1"));
	}

	@Test
	public void productCommentsReadAndPost() throws Exception {
		String screen = run("click btn_information", "item listview_gq_newtrade 1", "click btn_prodetail_comment");
		assertTrue(screen, shows(screen, "tv_comment_content_item: 质量不错，价格实惠。"));
		screen = run("click btn_comment_publish");
		assertTrue(screen, shows(screen, "toast: 请输入评论内容！"));
		screen = run("type edit_comment 发货很快", "click btn_comment_publish");
		// The new comment must sit above the older one and still be there after leaving and
		// reopening.
		assertTrue(screen, shows(screen, "toast: 评论成功！") && screen.indexOf("发货很快") < screen.indexOf("质量不错"));
		screen = run("click btn_logo_revert", "click btn_prodetail_comment");
		assertTrue(screen, shows(screen, "tv_comment_content_item: 发货很快"));
		portal.stop(0);
		screen = run("type edit_comment 好", "click btn_comment_publish");
		assertTrue(screen, shows(screen, "toast: 评论失败！"));
	}

	@Test
	public void buyListByCategorySearchAndLoadMore() throws Exception {
		String screen = run("click btn_information", "click btn_gq_new_tobuy");
		assertTrue(screen, shows(screen, "#151: 原材料") && shows(screen, "  8: 求购O型密封圈") && shows(screen, "  9: 加载更多"));
		screen = run("click #151");
		assertTrue(screen, shows(screen, "listview_gq_newtobuy_one\n  0: 钢材 >\n  1: 铜材 >"));
		screen = run("item listview_gq_newtobuy_one 0");
		assertTrue(screen, shows(screen, "  3: 求购冷镦钢盘条") && shows(screen, "  4: 加载更多"));
		screen = run("click #150", "click btn_search_inside_search_1");
		assertTrue(screen, shows(screen, "toast: 搜索内容不能为空！"));
		screen = run("type edit_inside_search_1 轴承", "click btn_search_inside_search_1");
		assertTrue(screen, shows(screen, "  1: 求购深沟球轴承") && shows(screen, "  2: 加载更多"));
		// After a search the load-more row is at position 2.
		screen = run("item listview_gq_newtobuy 2");
		assertTrue(screen, shows(screen, "  8: 求购O型密封圈"));
	}

	@Test
	public void buyDetailAndCall() throws Exception {
		String screen = run("click btn_information", "click btn_gq_new_tobuy", "item listview_gq_newtobuy 2");
		assertTrue(screen, shows(screen, "tv_information_detail_title: 求购45号钢") && shows(screen, "tv_information_detail_time: 2013-05-18")
				&& shows(screen, "tv_information_detail_content: 需要45号圆钢20吨。") && screen.contains("indexbuyshow.php?w=2410&d=3002&t=3"));
		screen = run("click btn_information_detail_phone");
		assertTrue(screen, shows(screen, "intent: tel:0315-2233001#Intent;action=android.intent.action.CALL"));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "  2: 求购45号钢"));
	}

	@Test
	public void publishSupplyWithPicture() throws Exception {
		String screen = run("click btn_information", "click btn_gq_issue_trade");
		assertTrue(screen, shows(screen, "toast: 请登陆后在发布!") && !shows(screen, "layout_gq_issuetrade"));
		login();
		// Opening and cancelling the category picker leaves every field empty, so the toast names
		// all five.
		screen = run("click btn_gq_issue_trade", "click spinner_information_issuetrade_text", "click btn_more_addproduce_canclevs",
				"click btn_issuetrade_submit");
		assertTrue(screen, shows(screen, "toast: 分类,标题,价格,内容,图片,不能为空！"));
		// Category 2 then sub-category 1 must set the picker text to 螺母.
		screen = run("click spinner_information_issuetrade_text", "item spinner_information_issuetrade 2",
				"item spinner_information_issuetrade_two 1", "click btn_more_addproduce_canclevs");
		assertTrue(screen, shows(screen, "spinner_information_issuetrade_text: 分类:螺母"));
		screen = run("type edit_information_issuetrade_title 不锈钢螺母M8", "type edit_information_issuetrade_price 0.20",
				"type edit_information_issuetrade_content 304不锈钢螺母", "click btn_issuetrade_submit");
		assertTrue(screen, shows(screen, "toast: 图片,不能为空！"));
		// A 40×40 black PNG goes through the pick command and is uploaded; the preview must then
		// hold a bitmap.
		File picture = File.createTempFile("picked", ".png");
		BufferedImage image = new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB);
		ImageIO.write(image, "png", picture);
		screen = run("click btn_issuetrade_upload_choose", "pick " + picture, "click btn_issuetrade_upload_upload");
		assertTrue(screen, shows(screen, "toast: 图片上传成功！"));
		assertTrue(((ImageView) app.top().findViewById(R.id.image_issuetrade_upload_priview)).getDrawable() instanceof BitmapDrawable);
		screen = run("click btn_issuetrade_submit");
		// A successful post ends in the member centre, and the item must then be listed under 螺母
		// with title, content and price.
		assertTrue(screen, shows(screen, "toast: 发布成功！") && shows(screen, "layout_theuser"));
		screen = run("click btn_information", "click #102", "item listview_gq_newtrade_one 1");
		assertTrue(screen, shows(screen, "  1: 不锈钢螺母M8 304不锈钢螺母 0.20"));
	}

	@Test
	public void publishBuyRequestUpToTheLimit() throws Exception {
		login();
		// The buy radio button hides upload and price, so the missing-field toast names only
		// category, title and content.
		String screen = run("click btn_gq_issue_trade", "click radiobtn_issuetrade_2");
		assertTrue(screen, !shows(screen, "layout_issuetrade_upload") && !shows(screen, "information_issuetrade_price"));
		screen = run("click spinner_information_issuetrade_tobuy_text", "click btn_more_addbuy_canclevs", "click btn_issuetrade_submit");
		assertTrue(screen, shows(screen, "toast: 分类,标题,内容,不能为空！"));
		screen = run("click spinner_information_issuetrade_tobuy_text", "item spinner_information_issuetrade_tobuy 2",
				"click btn_more_addbuy_canclevs", "type edit_information_issuetrade_title 求购台钻",
				"type edit_information_issuetrade_content 需要台钻两台", "click btn_issuetrade_submit");
		assertTrue(screen, shows(screen, "toast: 发布成功!") && shows(screen, "layout_theuser"));
		screen = run("click btn_information", "click btn_gq_new_tobuy", "click #152");
		assertTrue(screen, shows(screen, "  1: 求购台钻"));
		// Only the screen after the last round is checked; that submit must be refused with the
		// VIP toast and leave the form open.
		for (int i = 0; i < 3; i++) {
			if (i > 0) run("click btn_information"); // a post ends in the member centre
			screen = run("click btn_gq_issue_trade", "type edit_information_issuetrade_title 求购" + i,
					"type edit_information_issuetrade_content 内容" + i, "click btn_issuetrade_submit");
		}
		assertTrue(screen, shows(screen, "toast: 已超过5条信息，请开通VIP") && shows(screen, "layout_gq_issuetrade"));
	}
}
