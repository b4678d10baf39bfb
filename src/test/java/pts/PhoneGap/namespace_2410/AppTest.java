/*
 * Each test sends text commands through run and checks the returned screen text with shows. Layout
 * patterns end in a newline so that a layout id is told apart from longer ids that share its
 * prefix, such as layout_home_content.
 */
package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The tabs, the revert button and the back key, the exit dialog. */
public class AppTest extends JobTest {

	@Test
	public void opensOnTheHomeTab() throws Exception {
		String screen = run();
		assertTrue(screen, shows(screen, "layout_home\n"));
		assertFalse(screen, shows(screen, "layout_more\n"));
		assertTrue(screen, shows(screen, "btn_home1"));
	}

	@Test
	public void eachTabShowsItsPageAndBackGoesHome() throws Exception {
		// Each pair is a button id and the layout it should show. Every pair starts from home, and
		// back must restore home before the next pair, so back is checked after each tab.
		String[][] tabs = {{"btn_information", "layout_information"}, {"btn_design", "layout_design"},
				{"btn_industry", "layout_industry"}, {"btn_more", "layout_more"}, {"btn_logo_search", "layout_searchwhole"}};
		for (String[] tab : tabs) {
			String screen = run("click " + tab[0]);
			assertTrue(tab[0] + "\n" + screen, shows(screen, tab[1] + "\n"));
			assertFalse(tab[0] + "\n" + screen, shows(screen, "layout_home\n"));
			screen = run("back");
			assertTrue(tab[0] + " back\n" + screen, shows(screen, "layout_home\n"));
		}
	}

	@Test
	public void revertReturnsFromAnInnerPage() throws Exception {
		// btn_more_aboutus opens an inner page where btn_logo_revert appears and
		// layout_more_content is gone; revert must bring that content back.
		String screen = run("click btn_more", "click btn_more_aboutus");
		assertTrue(screen, shows(screen, "btn_logo_revert"));
		assertFalse(screen, shows(screen, "layout_more_content"));
		screen = run("click btn_logo_revert");
		assertTrue(screen, shows(screen, "layout_more_content"));
		run(DEMO_LOGIN); // the member page
		// Once signed in, revert from the search page is expected to land on layout_theuser and
		// leave layout_searchwhole.
		screen = run("click btn_logo_search", "click btn_logo_revert");
		assertTrue(screen, shows(screen, "layout_theuser\n") && !shows(screen, "layout_searchwhole\n"));
	}

	@Test
	public void backOnTheHomePageAsksToExitAndTheDialogAnswers() throws Exception {
		String screen = run("back");
		assertTrue(screen, screen.contains("dialog: ") && screen.contains("确认退出吗？"));
		// The dialog is answered with 2 first, and home must still show. A second back, answered
		// with 1, must close the app.
		run("dialog 2");
		assertTrue(shows(app.command("show"), "layout_home\n"));
		run("back");
		assertEquals("app closed", app.command("dialog 1"));
	}
}
