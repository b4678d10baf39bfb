package pts.PhoneGap.namespace_2410;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import portal.PortalServer;

/** Each job test runs the app as the start does, against a fresh portal stand-in on the port app_domain names. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	/** The seed member's login on the 会员 tab. */
	protected static final String[] DEMO_LOGIN = {"click btn_industry", "type edit_more_login_id demo@example.com",
			"type edit_more_login_password 123456", "click btn_login_login"};

	protected HttpServer portal;
	protected Start app;

	@Before
	public void open() throws Exception {
		String domain = RuntimeEnvironment.getApplication().getString(R.string.app_domain);
		// Takes all after the first colon as the port, so app_domain must end with it:
		// "localhost:8080" gives 8080.
		portal = PortalServer.start(Integer.parseInt(domain.substring(domain.indexOf(':') + 1)));
		app = new Start().open();
	}

	@After
	public void close() {
		portal.stop(0);
	}

	/** Runs the commands, then gives the screen as `show` prints it. */
	protected String run(String... commands) throws Exception {
		for (String c : commands) {
			String answer = app.command(c);
			// "app closed" passes too, for a command that finishes the last activity.
			assertTrue(c + ": " + answer, answer.equals("ok") || answer.equals("app closed"));
		}
		return app.command("show");
	}

	/** Whether the screen shows a line that starts with the given text. */
	protected static boolean shows(String screen, String line) {
		// The leading newline lets the first line match as well as later ones.
		return ("\n" + screen).contains("\n" + line);
	}
}
