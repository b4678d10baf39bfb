/*
 * Covers the home tab and whole-site search by combining run commands with direct access to views.
 * lit uses Robolectric's drawable shadow to find which child of a bar has the highlighted
 * background, poster matches the flipper's shown child against its lit dot, and touchPoster plays
 * raw touch events on the flipper. The main looper is advanced by hand to trigger the timed poster
 * rotation.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.time.Duration;

import org.junit.Test;

/** The home tab (posters, grid, home news, categories, details, comments, search) and whole-site search. */
public class HomeSearchTest extends JobTest {

	private void has(String screen, String... lines) {
		// Checks the lines in order, so a failure names the first missing line together with the
		// whole screen.
		for (String line : lines) assertTrue(line + "\n" + screen, shows(screen, line));
	}

	/** Index of the lit child of a bar whose children show one of two backgrounds; fails unless exactly one is lit. */
	private int lit(int barId, int onRes) {
		ViewGroup bar = app.top().findViewById(barId);
		int lit = -1;
		for (int i = 0; i < bar.getChildCount(); i++) {
			// getCreatedFromResId is the resource the background was loaded from, so a lit child
			// is one drawn from onRes.
			if (shadowOf(bar.getChildAt(i).getBackground()).getCreatedFromResId() == onRes) {
				assertEquals("two lit", -1, lit);
				lit = i;
			}
		}
		// With no lit child, -1 is returned and the caller's assertEquals against a real index
		// fails.
		return lit;
	}

	/** The poster shown, checked against its lit dot. */
	private int poster() {
		int shown = ((ViewFlipper) app.top().findViewById(R.id.viewflipper_home)).getDisplayedChild();
		assertEquals(shown, lit(R.id.viewfilpper_point_linear, R.drawable.feature_point_cur));
		return shown;
	}

	/** A finger on the poster moving through the given x positions (one position: a tap). */
	private String touchPoster(float... xs) throws Exception {
		View flipper = app.top().findViewById(R.id.viewflipper_home);
		// All events share down time t and are 10 ms apart. Event 0 is DOWN and event xs.length is
		// UP at the last x. For 300, 200, 100 that gives DOWN 300, MOVE 200, MOVE 100, UP 100, a
		// 200-pixel leftward swipe at y 100. A single x gives DOWN and UP at the same spot, a tap.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, xs[Math.min(i, xs.length - 1)], 100, 0));
		}
		// run with no commands returns the screen after the events have been handled.
		return run();
	}

	@Test
	public void homePageLoads() throws Exception {
		String screen = run();
		has(screen, "#100: 全部", "#101: 行业资讯", "#104: 技术交流", "  0: 行业资讯", "  3: 技术交流",
				"textView1: 五月五金工具市场价格平稳", "textView1: 螺栓出口价格保持稳定", "more_id: 加载更多");
		has(screen, "textView1: 手动工具库存处于低位"); // its bytes straddle the 2000th of the reply
		assertEquals(3, ((ViewGroup) app.top().findViewById(R.id.viewflipper_home)).getChildCount());
		int first = poster();
		// Five seconds of looper time must advance one poster, wrapping after the third: from
		// index 2 the next is 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals((first + 1) % 3, poster());
		// A leftward swipe advances one more; the rightward swipe below steps back from first+2 to
		// first+1.
		screen = touchPoster(300, 200, 100);
		assertEquals((first + 2) % 3, poster());
		has(screen, "layout_home_content\n", "viewflipper_home");
		// A swipe must not also count as a tap on the poster.
		assertFalse("a swipe opens nothing\n" + screen, screen.contains("intent:"));
		touchPoster(100, 200, 300);
		assertEquals((first + 1) % 3, poster());
		screen = run("click btn_logo_search");
		has(screen, "btn_search_whole_zx1: 首页", "btn_search_whole_gy: 最新供应", "btn_search_whole_sp: 会员名录");
	}

	@Test
	public void postersAndGridCellsOpenTheirPages() throws Exception {
		while (poster() != 0) touchPoster(300, 200, 100);
		// After swiping until poster 0 shows, a tap opens a company page with revert.
		has(run("click viewflipper_home"), "tv_company_name: 华盛五金制品有限公司", "btn_logo_revert");
		run("click btn_home");
		touchPoster(300, 200, 100);
		String screen = touchPoster(150);
		// After one more swipe, a tap must fire exactly one web intent. split with limit -1 keeps
		// trailing empty parts, so length minus one counts the occurrences.
		assertEquals(screen, 1, screen.split("intent: http://www.example.com/", -1).length - 1);
		// Grid cells 0, 1 and 2 open layout_home_contentpageone, layout_information and
		// layout_design in that order.
		has(run("item gridview_home 0"), "layout_home_contentpageone", "  0: 国内动态");
		has(run("back", "item gridview_home 1"), "layout_information", "  0: 手动工具");
		has(run("click btn_home", "item gridview_home 2"), "layout_design", "  0: 工具制造");
	}

	@Test
	public void categoriesDrillDownToNewsAndLoadMore() throws Exception {
		has(run("click #101"), "  0: 国内动态", "  1: 国际动态");
		// #101 is index 1 in the inner bar, and the lit button is the one drawn from btn_mid_bg_1.
		assertEquals(1, lit(R.id.layout_home_btnbar_inside, R.drawable.btn_mid_bg_1));
		has(run("item listview_contentpageone 0"), "  0: 市场行情", "  1: 企业新闻");
		String screen = run("item listview_contentpageone 0");
		// A news list puts items at rows 1 to 10 and load more at 11. Loading more turns rows 11
		// to 13 into items and moves load more to 14.
		has(screen, "  1: 五月五金工具市场价格平稳", "  10: 螺栓出口价格保持稳定", "  11: 加载更多");
		has(run("item listview_contentpage 11"), "  13: 密封件原料价格上涨", "  14: 加载更多");
		has(run("back"), "layout_home_content\n", "btn_logo_login");
		has(run("click #104"), "  1: 如何选择合适的扳手", "  2: 螺栓防松的几种方法");
		run("click #100");
		// #100 lights index 0 again. Leaving for another tab and returning home also resets the
		// bar to 0, even after #104 was picked.
		assertEquals(0, lit(R.id.layout_home_btnbar_inside, R.drawable.btn_mid_bg_1));
		run("click #104", "click btn_information", "click btn_home");
		assertEquals(0, lit(R.id.layout_home_btnbar_inside, R.drawable.btn_mid_bg_1));
	}

	@Test
	public void moreHomeNewsAppendsAndHidesAtTheEnd() throws Exception {
		// Each tap on more_id appends home news; when no more remain, the second tap removes the
		// more_id row.
		String screen = run("click more_id");
		has(screen, "textView1: 电动工具安全新标准实施", "more_id: 加载更多");
		screen = run("click more_id");
		has(screen, "textView1: 中国五金博览会六月开幕", "textView1: 螺栓防松的几种方法");
		assertFalse(screen, shows(screen, "more_id"));
	}

	@Test
	public void newsDetailOpensAndBackReturnsWhereItWasOpened() throws Exception {
		// Expected detail URL prefix built from app_domain and app_die; each check appends the
		// news id and t=1.
		String detail = "webview_news_detail_content url=http://" + app.top().getString(R.string.app_domain) + "/"
				+ app.top().getString(R.string.app_die) + "/androidapi/indexticlecshow.php?w=2410&d=";
		has(run("click #3"), detail + "1004&t=1", "btn_logo_revert");
		has(run("back"), "layout_home_content\n", "btn_logo_login");
		// A whole-site search opened and closed in between must not change where a later detail
		// returns to.
		run("click btn_logo_search", "type edit_searchwhole 螺栓", "click btn_search_whole_search", "item listview_search_whole 0", "back");
		has(run("click #102", "item listview_contentpage 2"), detail + "1019&t=1");
		// Opened from a category list, revert returns to that list with row 2 still in place, and
		// back then returns to the home content.
		has(run("click btn_logo_revert"), "listview_contentpage", "  2: 出口退税政策调整说明");
		has(run("back"), "layout_home_content\n");
	}

	@Test
	public void commentsAreListedAndPosted() throws Exception {
		has(run("click #0", "click btn_news_detail_comment"), "tv_comment_content_item: 行情分析很及时，谢谢！",
				"tv_comment_name_item: hongda@example.com");
		has(run("click btn_comment_publish"), "toast: 请输入评论内容！");
		// The clock is read before and after posting in the format MM-dd, three spaces, HH:mm, and
		// either value is accepted in case a minute boundary passes during the post.
		String before = new SimpleDateFormat("MM-dd   HH:mm").format(System.currentTimeMillis());
		String screen = run("type edit_comment 很有帮助", "click btn_comment_publish");
		String after = new SimpleDateFormat("MM-dd   HH:mm").format(System.currentTimeMillis());
		has(screen, "toast: 评论成功！");
		// Posted while signed out, the comment's name line shows the guest label.
		assertTrue(screen, screen.contains("tv_comment_name_item: 游客\ntv_comment_addtime_item: " + before)
				|| screen.contains("tv_comment_name_item: 游客\ntv_comment_addtime_item: " + after));
		// Leaving and reopening the comments must still list the new comment.
		screen = run("back", "click btn_news_detail_comment");
		assertTrue(screen, screen.contains("游客\ntv_comment_addtime_item: "));
		has(screen, "tv_comment_content_item: 很有帮助");
	}

	@Test
	public void homeSearchAndSearchInsideANewsList() throws Exception {
		has(run("click btn_search_inside_search"), "toast: 搜索内容不能为空");
		// Typing the literal word null also counts as empty.
		has(run("type edit_inside_search null", "click btn_search_inside_search"), "toast: 搜索内容不能为空");
		String screen = run("type edit_inside_search 螺栓", "click btn_search_inside_search");
		has(screen, "  1: 螺栓出口价格保持稳定", "  2: 螺栓防松的几种方法", "btn_logo_revert");
		// A result opens its detail with a comment button, and back returns to the results with
		// row 2 in place.
		has(run("item listview_contentpage 2"), "webview_news_detail_content url=", "btn_news_detail_comment");
		has(run("back"), "  2: 螺栓防松的几种方法");
		// The #102 category has its own box, edit_inside_search_1, and its results must drop that
		// category's non-matching rows, such as its earlier row 2.
		has(run("back", "click #102", "click btn_search_inside_search_1"), "toast: 搜索内容不能为空");
		screen = run("type edit_inside_search_1 质量", "click btn_search_inside_search_1");
		has(screen, "  1: 五金产品质量抽查结果公布");
		assertFalse(screen, screen.contains("出口退税政策调整说明"));
		// After moving from #101 back to #100, searching again with the earlier text shows a flat
		// listview_contentpage, not listview_contentpageone.
		screen = run("click #101", "click #100", "click btn_search_inside_search");
		has(screen, "listview_contentpage\n", "  1: 螺栓出口价格保持稳定");
		assertFalse(screen, shows(screen, "listview_contentpageone"));
	}

	@Test
	public void wholeSiteSearchOpensEachKindInItsTab() throws Exception {
		// An empty whole-site search stays on layout_searchwhole with the please-enter toast, and
		// revert returns to the tab it was opened from, here the directory.
		has(run("click btn_design", "click btn_logo_search", "click btn_search_whole_search"), "layout_searchwhole\n", "toast: 请输入搜索内容！");
		has(run("click btn_logo_revert"), "layout_design\n");
		// The default search button finds news, gy finds supply items, qg finds buy requests and
		// sp finds members. Each result opens in its own tab, and leaving it lands on that tab's
		// content rather than home.
		has(run("click btn_home", "click btn_logo_search", "type edit_searchwhole 螺栓", "click btn_search_whole_search"),
				"  0: 螺栓出口价格保持稳定");
		has(run("item listview_search_whole 0"), "layout_home_newsdetail", "btn_logo_revert");
		has(run("back"), "layout_home_content\n");
		has(run("click btn_logo_search", "click btn_search_whole_gy"), "  0: 高强度六角螺栓", "  1: 不锈钢螺栓");
		has(run("item listview_search_whole 1"), "tv_produce_detail_title: 不锈钢螺栓");
		has(run("click btn_logo_revert"), "layout_information_content\n");
		has(run("click btn_home", "click btn_logo_search", "type edit_searchwhole 钢", "click btn_search_whole_qg"), "  0: 求购铬钒钢棒材");
		has(run("item listview_search_whole 0"), "tv_information_detail_title: 求购铬钒钢棒材");
		has(run("click btn_logo_revert"), "layout_information_content\n");
		has(run("click btn_home", "click btn_logo_search", "type edit_searchwhole 五金", "click btn_search_whole_sp"), "  1: 通达五金贸易商行");
		has(run("item listview_search_whole 1"), "tv_company_name: 通达五金贸易商行");
		has(run("click btn_logo_revert"), "layout_design_content\n");
	}

	@Test
	public void aSearchResultOpensAsTheRowsShownAndBackFollowsWhereItWasOpened() throws Exception {
		run("click btn_logo_search", "type edit_searchwhole 螺栓", "click btn_search_whole_search", "click btn_logo_revert");
		// A search left with revert must not change how a category list opens: a detail opened
		// from it returns to that category's row.
		has(run("click #102", "item listview_contentpage 1", "back"), "  1: 五金产品质量抽查结果公布");
		String screen = run("click btn_logo_search", "type edit_searchwhole", "click btn_search_whole_qg");
		// qg pressed with an empty box raises the toast but keeps the earlier results, and row 0
		// still opens as news, because a row opens as the kind of list that is shown.
		has(screen, "toast: 请输入搜索内容！", "  0: 螺栓出口价格保持稳定");
		has(run("item listview_search_whole 0"), "webview_news_detail_content url=", "btn_news_detail_comment");
		has(run("back"), "layout_home_content\n");
		// Switching from gy to zx before opening row 1 must open it as news, so back returns to
		// the home content.
		has(run("click btn_logo_search", "type edit_searchwhole 螺栓", "click btn_search_whole_gy", "click btn_search_whole_zx",
				"item listview_search_whole 1", "back"), "layout_home_content\n");
	}

	@Test
	public void aPortalThatIsDownHidesTheProgressAndCrashesNothing() throws Exception {
		// Threads already alive are recorded so that the final check looks only at threads started
		// during this test.
		java.util.Set<Thread> earlier = Thread.getAllStackTraces().keySet();
		// stop(0) stops the portal without delay, so every later request fails.
		portal.stop(0);
		String screen = run("click #3", "click btn_logo_search", "type edit_searchwhole 螺栓", "click btn_search_whole_search");
		// Each failed load must hide its progress layout instead of leaving it showing.
		assertFalse(screen, shows(screen, "layout_searchwhole_progress"));
		app = new Start().open();
		screen = run("click viewflipper_home", "click btn_design");
		assertFalse(screen, shows(screen, "layout_design_progress"));
		run("click btn_home");
		screen = touchPoster(300, 200, 100);
		assertFalse(screen, shows(screen, "layout_home_progress"));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		run();
		// After five more seconds of looper time, no thread started in this test may still be
		// inside a request Runnable of HomeView, DesignView or SearchWholeView.
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet())
			for (StackTraceElement f : t.getValue())
				assertFalse("a request thread ended", !earlier.contains(t.getKey()) && f.getClassName().matches(".*(HomeView|DesignView|SearchWholeView)\\$\\w*Runnable"));
	}
}
