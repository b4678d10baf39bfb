/*
 * Drives member login and registration through JobTest.run, which sends each command to the app
 * and returns the screen text that shows() searches line by line. Each test gets a new app and
 * portal from JobTest.open. The register and moreLogin helpers fill a form and end with its submit
 * click, so the caller must first bring that form into view, or view() throws and the test fails.
 * Flows are checked on both the industry tab and the More tab, including what the other tab shows
 * afterwards.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Login and register on the 会员 and 更多 tabs, the member centre. */
public class MemberTest extends JobTest {

	/**
	 * Fills every register field and submits. The password "p+w 12" and the company "新星 五金" keep
	 * their spaces because command splits a line into at most three parts, so the third part
	 * carries the whole rest of the line.
	 */
	private String register(String mailbox, String mobile) throws Exception {
		return run("type edit_more_register_id " + mailbox, "type edit_more_register_password p+w 12",
				"type edit_more_register_comorperson 新星 五金", "type edit_more_register_contact 张三",
				"type edit_more_register_mobilephone " + mobile, "type edit_more_register_telephone 0512-1234",
				"type edit_more_register_abstracts 做五金", "click btn_more_register_register");
	}

	/**
	 * Logs in through the More tab's own login form, whose field ids end in _2. The More tab must
	 * be current so that btn_more_login is shown.
	 */
	private String moreLogin(String mailbox, String password) throws Exception {
		return run("click btn_more_login", "type edit_more_login_id_2 " + mailbox,
				"type edit_more_login_password_2 " + password, "click btn_more_login_login");
	}

	@Test
	public void loginShowsTheMemberCentreAndTheTitleButtonFollows() throws Exception {
		// DEMO_LOGIN taps the industry tab first, so the login form it fills is that tab's.
		String screen = run(DEMO_LOGIN);
		assertTrue(screen, shows(screen, "toast: 登录成功!"));
		// A layout line in the screen text is just its id, so the trailing newline makes the check
		// match that whole id and not a longer id that begins with it.
		assertTrue(screen, shows(screen, "layout_theuser\n") && shows(screen, "btn_user: demo@example.com"));
		assertTrue(screen, shows(screen, "btn_quit: demo@example.com/退出"));
		// After going home, the logo's login button leads to the member centre rather than the
		// form, so the login carries across tabs.
		screen = run("click btn_home", "click btn_logo_login");
		assertTrue(screen, shows(screen, "btn_user: demo@example.com"));
	}

	@Test
	public void registerWithTheSpinnersThenLogIn() throws Exception {
		// On a spinner, "item" calls setSelection. With real spinner selection on, the app hears
		// of the pick during settle and fills the next level's spinner, so the three picks must
		// come in this order.
		String screen = run("click btn_industry", "click btn_login_register", "click spinner_register_area_text",
				"item spinner_register_area 4", "item spinner_register_area_two 1", "item spinner_register_area_three 1");
		// Rows of a list print as "  n: text", so this checks the first-level area list, not the
		// chosen value.
		assertTrue(screen, shows(screen, "layout_more_register\n") && shows(screen, "  3: 上海"));
		assertTrue(screen, shows(screen, "spinner_register_ctext: 您选的分类:江苏>苏州>常熟"));
		// Closes the area chooser; the register fields behind it are not shown until then, and
		// view() refuses views that are not shown.
		run("click btn_more_register_canclev");
		screen = register("new@example.com", "13812345678");
		// A successful register also logs the new member in, seen as the quit button carrying the
		// new mailbox.
		assertTrue(screen, shows(screen, "toast: 注册成功!") && shows(screen, "btn_more_quit: new@example.com/退出"));
		screen = run("click btn_industry", "click btn_mysupply");
		assertTrue(screen, shows(screen, "tv_company_name: 新星 五金"));
		// Logs out, then back in with the password that holds a space, to prove it was stored as
		// typed.
		screen = run("click btn_industry", "click btn_quit", "type edit_more_login_id new@example.com",
				"type edit_more_login_password p+w 12", "click btn_login_login");
		assertTrue(screen, shows(screen, "btn_user: new@example.com"));
	}

	@Test
	public void memberCentrePostsOwnShopAndLogout() throws Exception {
		run(DEMO_LOGIN);
		String screen = run("click btn_theuser_addproduce", "click spinner_more_addproduce_text");
		assertTrue(screen, shows(screen, "layout_more_addproduce\n") && shows(screen, "  1: 五金工具"));
		screen = run("click btn_industry", "click btn_theuser_addtobuy");
		assertTrue(screen, shows(screen, "layout_more_addtobuy\n"));
		// The buy form takes the place of the produce form rather than stacking on top of it.
		assertFalse(screen, shows(screen, "layout_more_addproduce\n"));
		screen = run("click btn_industry", "click btn_mylooking");
		assertTrue(screen, shows(screen, "tv_company_name: 通达五金贸易商行"));
		screen = run("click btn_industry", "click btn_quit");
		assertTrue(screen, shows(screen, "layout_industry_login\n"));
		// After logout, posting from the More tab is refused with a toast and the login and
		// register buttons are back.
		screen = run("click btn_more", "click btn_more_addproduce");
		assertTrue(screen, shows(screen, "btn_more_register: 注册") && shows(screen, "toast: 请先登录！"));
		assertFalse(screen, shows(screen, "btn_more_quit"));
		screen = run("click btn_home", "click btn_logo_login");
		assertTrue(screen, shows(screen, "layout_industry_login\n"));
	}

	@Test
	public void moreTabLoginAndRegisterOpenEachOwnShop() throws Exception {
		// Opens and closes the area chooser before filling the form; the later login with the new
		// mailbox shows that the register went through.
		run("click btn_more", "click btn_more_register", "click spinner_register_area_text", "click btn_more_register_canclev");
		register("new@example.com", "15912345678");
		String screen = run("click btn_more_quit");
		assertTrue(screen, shows(screen, "btn_more_register: 注册"));
		screen = moreLogin("new@example.com", "p+w 12");
		assertTrue(screen, shows(screen, "btn_more_quit: new@example.com/退出"));
		run("click btn_more_quit");
		screen = moreLogin("demo@example.com", "123456");
		assertTrue(screen, shows(screen, "toast: 登录成功!") && shows(screen, "btn_more_quit: demo@example.com/退出"));
		assertTrue(screen, shows(screen, "layout_more_content"));
		screen = run("click btn_industry", "click btn_mysupply");
		assertTrue(screen, shows(screen, "tv_company_name: 通达五金贸易商行"));
	}

	@Test
	public void loginChecksOnBothTabs() throws Exception {
		String screen = run("click btn_industry", "click btn_login_login");
		// The toast names each missing field, comma-separated; names drop off as fields are
		// filled.
		assertTrue(screen, shows(screen, "toast: 账号,密码,"));
		screen = run("type edit_more_login_id demo@example.com", "click btn_login_login");
		assertTrue(screen, shows(screen, "toast: 密码,"));
		screen = run("type edit_more_login_password wrong", "click btn_login_login");
		assertTrue(screen, shows(screen, "toast: 账号或密码错误！") && shows(screen, "layout_industry_login\n"));
		run("click btn_more");
		screen = moreLogin("demo@example.com", "wrong");
		assertTrue(screen, shows(screen, "toast: 账号或密码错误！") && shows(screen, "layout_more_login\n"));
		// "type" with no text clears the field, because command sets an empty string when there is
		// no third part.
		screen = run("type edit_more_login_id_2", "click btn_more_login_login");
		assertTrue(screen, shows(screen, "toast: 账号,"));
		screen = run("click btn_more_login_cancle");
		assertTrue(screen, shows(screen, "layout_more_content") && shows(screen, "btn_more_register: 注册"));
	}

	@Test
	public void registerChecksAndUsedMailbox() throws Exception {
		String screen = run("click btn_more", "click btn_more_register", "click btn_more_register_register");
		assertTrue(screen, shows(screen, "toast: 分类,账号,密码,公司,联系人,电话号码,手机号码,简介,不能为空!"));
		// Picking area 1 ends the choice at the first level, so no second-level spinner is shown.
		screen = run("click spinner_register_area_text", "item spinner_register_area 1");
		assertTrue(screen, shows(screen, "spinner_register_ctext: 您选的分类:天津"));
		assertFalse(screen, shows(screen, "spinner_register_area_two"));
		// A mobile number that fails the app's check gets its own message before any request is
		// made.
		screen = register("new@example.com", "12345678901");
		assertTrue(screen, shows(screen, "toast: 手机号码正确,不能为空!"));
		// A mailbox that is already taken keeps the register form open.
		screen = register("demo@example.com", "18612345678");
		assertTrue(screen, shows(screen, "toast: 该账号已被注册！") && shows(screen, "layout_more_register\n"));
		screen = run("click btn_more_register_cancle");
		assertTrue(screen, shows(screen, "layout_more_content") && shows(screen, "btn_more_register: 注册"));
		assertFalse(screen, shows(screen, "btn_more_quit"));
	}
}
