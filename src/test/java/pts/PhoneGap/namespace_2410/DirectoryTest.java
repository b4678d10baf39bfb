/*
 * Exercises the member directory through run commands and seeds extra accounts and products by
 * calling the portal's HTTP API directly through the portal helper. Assertions read the screen
 * text as well as real views and data: list children for the VIP mark, an ImageView's bitmap for
 * the logo width, and the route activity's intent extras. login signs in with DEMO_LOGIN and stops
 * the test at once if the signed-in button is missing.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;

/** 会员名录: merchants, company page, rating, address, my shop. */
public class DirectoryTest extends JobTest {

	/**
	 * Name line of the first listed company, used to confirm that its company page is showing
	 * after back or revert.
	 */
	private static final String HUASHENG = "tv_company_name: 华盛五金制品有限公司";

	@Test
	public void merchantsByCategoryWithDrillDownVipMarksAndLogos() throws Exception {
		String screen = run("click btn_design");
		// Rows are shown as index, name and phone, and the first company sits at index 1.
		assertTrue(screen, screen.contains("1: 华盛五金制品有限公司 0574-87650001") && screen.contains("5: 通达五金贸易商行"));
		ListView list = app.top().findViewById(R.id.listview_design_content);
		// Child 1 must show the VIP mark and child 3 must not. getChildAt counts laid-out rows, so
		// these indices rely on the rows being on screen.
		View vip = list.getChildAt(1), plain = list.getChildAt(3);
		assertEquals(View.VISIBLE, vip.findViewById(R.id.image_company_vip).getVisibility());
		assertEquals(View.GONE, plain.findViewById(R.id.image_company_vip).getVisibility());
		ImageView logo = vip.findViewById(R.id.image_merchant_listitem);
		// The first company's logo bitmap must be 120 pixels wide.
		assertEquals(120, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

		// #101 opens a subcategory list whose entries end in ">". Picking one gives a filtered
		// company list that ends in a load-more row.
		screen = run("click #101");
		assertTrue(screen, screen.contains("listview_design_content_one\n  0: 工具制造 >\n  1: 紧固件制造 >"));
		screen = run("item listview_design_content_one 0");
		assertTrue(screen, screen.contains("1: 华盛五金制品有限公司") && screen.contains("2: 宏达工具厂") && screen.contains("3: 加载更多"));
		// #102 switches category directly and replaces the drilled-down list.
		screen = run("click #102");
		assertTrue(screen, screen.contains("1: 通达五金贸易商行") && screen.contains("2: 加载更多"));
	}

	@Test
	public void searchNeedsAWordAndKeepsToTheCategory() throws Exception {
		String screen = run("click btn_design", "click btn_search_inside_search_1");
		// An empty search shows the empty-content toast and leaves the full list in place, with
		// the fifth company still at row 5.
		assertTrue(screen, shows(screen, "toast: 搜索内容不能为空！"));
		assertTrue(screen, screen.contains("5: 通达五金贸易商行"));
		screen = run("type edit_inside_search_1 五金", "click btn_search_inside_search_1");
		assertTrue(screen, screen.contains("1: 华盛五金制品有限公司") && screen.contains("2: 通达五金贸易商行") && screen.contains("3: 加载更多"));
		// Under #103 the same word finds no company: row 0 repeats the word and row 1 is load
		// more, so the search stays inside the chosen category.
		screen = run("click #103", "click btn_search_inside_search_1");
		assertTrue(screen, screen.contains("  0: 五金 搜索\n  1: 加载更多"));
		screen = run("type edit_inside_search_1 机电", "click btn_search_inside_search_1");
		assertTrue(screen, screen.contains("1: 永信机电设备有限公司") && screen.contains("2: 加载更多"));
	}

	@Test
	public void loadMoreFetchesTheNextTenMerchantsAndProducts() throws Exception {
		// Registers ten companies with sheng 402, then signs in through the API and uses the
		// returned message as the we token for nine product posts, so both lists go past one page.
		for (int i = 1; i <= 10; i++) portal("indexregister.php?w=2410&mailbox=t" + i + "@example.com&password=x&company=Co" + i + "&sheng=402");
		String we = new JSONObject(portal("indexlogin.php?w=2410&mailbox=demo@example.com&password=123456")).getString("message");
		for (int i = 1; i <= 9; i++) portal("indexproductadd.php?w=2410&tid=211&price=1&content=c&title=P" + i + "&we=" + we);
		// The first fetch fills rows 1 to 10, ending at Co9, so ten arrive per page. Tapping row
		// 11 fetches Co10 and moves load more to row 12.
		String screen = run("click btn_design", "click #102");
		assertTrue(screen, screen.contains("10: Co9\n  11: 加载更多"));
		screen = run("item listview_design_content 11");
		assertTrue(screen, screen.contains("11: Co10\n  12: 加载更多"));
		// The product list reaches row 9 before its footer is used. The tenth product shows at row
		// 10 only after layout_list_footer_merchant_p loads the next page.
		screen = run("item listview_design_content 1", "click btn_company_produce");
		assertTrue(screen, screen.contains("9: 老虎钳") && !screen.contains("铜球阀"));
		screen = run("click layout_list_footer_merchant_p");
		assertTrue(screen, screen.contains("10: 铜球阀"));
	}

	@Test
	public void companyPageOpensItsProductsAndBuyRequestsCallsAndBrowses() throws Exception {
		String screen = run("click btn_design", "item listview_design_content 1");
		// The company page must show its name, VIP mark, address, phone, website and description.
		for (String line : new String[] {HUASHENG, "image_company_vip", "tv_company_address: 浙江省宁波市鄞州区五金路18号",
				"tv_company_phone: 0574-87650001", "tv_company_website: http://www.example.com/huasheng",
				"tv_company_information_content: 华盛五金专业生产扳手"}) {
			assertTrue(line + "\n" + screen, shows(screen, line));
		}
		// Opening a product and then pressing revert must return to the company page with its
		// product list still filled.
		screen = run("click btn_company_produce", "item listview_company_procenter 0");
		assertTrue(screen, shows(screen, "tv_produce_detail_title: 双头开口扳手套装"));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, HUASHENG) && screen.contains("0: 双头开口扳手套装"));
		// A buy request opens from the company page, and back must return there with that list
		// intact.
		screen = run("click btn_company_qg", "item listview_company_issueinfor 0");
		assertTrue(screen, shows(screen, "tv_information_detail_title: 求购铬钒钢棒材"));
		screen = run("back");
		assertTrue(screen, shows(screen, HUASHENG) && screen.contains("0: 求购铬钒钢棒材"));
		screen = run("click tv_company_phone", "click tv_company_website");
		// Tapping the phone fires ACTION_CALL with a tel: URI, and tapping the website fires an
		// intent carrying its address.
		assertTrue(screen, shows(screen, "intent: tel:0574-87650001#Intent;action=android.intent.action.CALL;"));
		assertTrue(screen, shows(screen, "intent: http://www.example.com/huasheng"));
		screen = run("back");
		// Back from the company page returns to the directory list.
		assertTrue(screen, shows(screen, "listview_design_content") && !shows(screen, "layout_design_company"));
	}

	@Test
	public void ratingNeedsLoginAndIsSentOnlyWhenTheUserRates() throws Exception {
		// type on ratingbar_company sets a rating; while signed out it yields the please-log-in
		// toast.
		String screen = run("click btn_design", "item listview_design_content 1", "type ratingbar_company 2");
		assertTrue(screen, shows(screen, "toast: 请先登录！"));
		screen = run("click btn_logo_revert", "item listview_design_content 2");
		// Opening a company only displays its rating, 4.0, and must raise no toast, so loading a
		// value is not taken as a rating.
		assertTrue(screen, shows(screen, "ratingbar_company: 4.0") && !screen.contains("toast:"));
		login();
		screen = run("click btn_design", "item listview_design_content 2", "type ratingbar_company 1");
		// Rated 1 while signed in, the company then shows 3.0 when reopened, not the 1 just given.
		assertTrue(screen, shows(screen, "toast: 评分成功！"));
		screen = run("click btn_logo_revert", "item listview_design_content 2");
		assertTrue(screen, shows(screen, "ratingbar_company: 3.0"));
	}

	@Test
	public void addressWithAKnownLocationOpensOneRouteToThisCompany() throws Exception {
		String screen = run("locate 30.25 120.17 浙江省 杭州市 西湖区 文三路", "click btn_design", "item listview_design_content 1",
				"click tv_company_address");
		assertTrue(screen, screen.startsWith("[RouteDemoActivity]") && !screen.contains("toast:"));
		Intent route = app.top().getIntent();
		// x1 and y1 hold 30.25 and 120.17 in the order locate gave them. scto holds the company
		// address, and x2 and y2 must be nonzero.
		assertEquals(30.25, route.getDoubleExtra("x1", 0), 1e-9);
		assertEquals(120.17, route.getDoubleExtra("y1", 0), 1e-9);
		assertEquals("浙江省宁波市鄞州区五金路18号", route.getStringExtra("scto"));
		assertTrue(route.getDoubleExtra("x2", 0) != 0 && route.getDoubleExtra("y2", 0) != 0);
		screen = run("back");
		// Back from the route returns to the company page without also opening the map web view.
		assertTrue(screen, shows(screen, HUASHENG) && !shows(screen, "webview_map"));
		// A second company must route to its own address, so the extras are not left over from the
		// first.
		screen = run("click btn_logo_revert", "item listview_design_content 2", "click tv_company_address");
		assertEquals("江苏省苏州市工业园区星湖街88号", app.top().getIntent().getStringExtra("scto"));
		assertTrue(shows(run("back"), "tv_company_name: 永信机电设备有限公司"));
	}

	@Test
	public void addressWithoutALocationOpensTheCompanyMap() throws Exception {
		String screen = run("click btn_design", "item listview_design_content 1", "click tv_company_address");
		assertTrue(screen, shows(screen, "toast: 定位失败!无法获取路线!"));
		// Without a fix, the page falls back to the map web view, whose URL carries
		// company_man.php with d=501.
		assertTrue(screen, shows(screen, "webview_map url=http://") && screen.contains("/androidapi/company_man.php?w=2410&d=501"));
		screen = run("back");
		assertTrue(screen, shows(screen, HUASHENG) && !shows(screen, "webview_map"));
	}

	@Test
	public void myShopOpensTheMembersOwnCompany() throws Exception {
		login();
		String screen = run("click btn_mysupply");
		// btn_mysupply, shown once signed in, opens the member's own company page.
		assertTrue(screen, shows(screen, "tv_company_name: 通达五金贸易商行") && shows(screen, "layout_company_infor"));
		// The same page is also reached from the industry tab's btn_mylooking, and its product
		// footer loads that member's products.
		screen = run("click btn_industry", "click btn_mylooking", "click btn_company_produce", "click layout_list_footer_merchant_p");
		assertTrue(screen, shows(screen, "tv_company_name: 通达五金贸易商行") && screen.contains("1: 铜球阀"));
	}

	private void login() throws Exception {
		// Fails at once if btn_mysupply is missing, so later steps never run signed out.
		String screen = run(DEMO_LOGIN);
		assertTrue(screen, shows(screen, "btn_mysupply"));
	}

	/** A call on the portal stand-in's API, as its other clients would make it. */
	private String portal(String call) throws Exception {
		// The URL is built from the portal's bound port, so no fixed port is needed; the path
		// segment before androidapi is used as it stands.
		URL url = new URL("http://localhost:" + portal.getAddress().getPort() + "/500e32BD52027E652AA00001/androidapi/" + call);
		// Reads the whole reply as UTF-8, and try-with-resources closes the stream even when
		// reading fails.
		try (InputStream in = url.openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}
}
