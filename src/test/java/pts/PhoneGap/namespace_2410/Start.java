/*
 * Hosts the app under Robolectric and turns one-line commands into taps, typing, list picks, key
 * presses, picture and camera answers and location fixes. Each command is answered with "ok", "app
 * closed", or a text dump of the screen. Start keeps its own stack of activity controllers. After
 * each command, settle runs the main looper until it is quiet, while startedElsewhere pushes
 * activities the app started, pops finished ones, starts services and records intents meant for
 * other apps. show prints the front window and any showing dialog, then toasts, dialogs,
 * notifications and handed-on intents, reporting each toast, notification and intent only once.
 * Gallery stands in for the media store.
 */
package pts.PhoneGap.namespace_2410;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: Robolectric is the app's host. Runs MainActivity and answers one command a line from standard input,
 * each when the app is idle again. The tests drive the app through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Controllers from the launched MainActivity at index 0 up to the front activity last. An
	 * empty stack means the app closed, which ends run's loop and makes command answer "app
	 * closed".
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Intents that name none of our classes, kept as uri text plus extras until the next show
	 * prints and clears them.
	 */
	private final List<String> handedOn = new ArrayList<>();
	/**
	 * Notifications already printed, so show reports each one only once.
	 */
	private final List<Notification> shownNotifications = new ArrayList<>();
	/**
	 * How many of the application's shown toasts have been printed; show resumes from this index.
	 */
	private int toastsSeen;
	/**
	 * The latest GET_CONTENT request that next() saw; pick answers it and then clears it.
	 */
	private IntentForResult pictureRequest;
	/**
	 * The activity that was on top when a GET_CONTENT intent was handed on; pick delivers the
	 * result to it.
	 */
	private Activity pictureRequester;

	public static void main(String[] args) {
		// Runs this class's run test under JUnit and exits with 0 on success or 1 on failure, with
		// each failure's trace on standard error.
		Result result = new JUnitCore().run(Start.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		open();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		// Reads UTF-8 lines until input ends or the app has closed. Each line is echoed after ">
		// ", followed by its answer.
		while (!stack.isEmpty() && (line = in.readLine()) != null) {
			if (line.trim().isEmpty()) continue;
			System.out.println("> " + line);
			try {
				System.out.println(command(line));
			} catch (Exception e) {
				// An IllegalArgumentException, such as view()'s "no view x", prints its message
				// alone; any other exception prints as "error: " plus the exception. Either way
				// the loop goes on.
				System.out.println(e.getClass() == IllegalArgumentException.class ? e.getMessage() : "error: " + e);
			}
			System.out.flush();
		}
	}

	/** Starts MainActivity as the launcher would. */
	public Start open() {
		System.setProperty("robolectric.useRealSpinnerSelection", "true"); // a spinner tells of a pick on layout, as on a device
		Robolectric.setupContentProvider(Gallery.class, "media");
		// setup takes the activity through create, start and resume, as a launch would.
		stack.add(Robolectric.buildActivity(MainActivity.class).setup());
		settle();
		return this;
	}

	/**
	 * The front activity; this throws once the stack is empty.
	 */
	public Activity top() {
		return stack.get(stack.size() - 1).get();
	}

	public String command(String line) throws Exception {
		// At most three parts, so the third keeps its spaces: "type edit_x p+w 12" gives w[2] =
		// "p+w 12". rest is everything after the first word, for paths that may contain spaces.
		String[] w = line.trim().split(" ", 3);
		String rest = line.trim().length() > w[0].length() ? line.trim().substring(w[0].length() + 1) : "";
		switch (w[0]) {
			// The click goes to the view a finger would reach, which may be a clickable container.
			case "click": tapped(view(w[1])).performClick(); break;
			case "type":
				View target = view(w[1]);
				// For a rating bar, the third part is a star number, not text.
				if (target instanceof RatingBar) tap((RatingBar) target, Integer.parseInt(w[2]));
				else ((EditText) target).setText(w.length > 2 ? w[2] : "");
				break;
			case "item": item((AdapterView<?>) view(w[1]), Integer.parseInt(w[2])); break;
			case "back":
				// Sends both halves of a key press, since the framework acts on back at the
				// release of a press it saw begin.
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
				top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				break;
			// show settles first so the dump reflects the finished work; shot and unknown commands
			// return without settling.
			case "show": settle(); return show();
			case "shot": return shot(rest);
			case "pick": pick(new File(rest)); break;
			case "scan": scan(rest); break;
			case "locate": locate(rest.split(" ", 3)); break;
			case "dialog": dialog(Integer.parseInt(w[1])); break;
			default: return "unknown command: " + w[0];
		}
		// Every other command settles before answering, so its effects are on screen for the next
		// one.
		settle();
		return stack.isEmpty() ? "app closed" : "ok";
	}

	/** Runs the main looper until nothing more reaches it for a moment, then starts what the app started. */
	public void settle() {
		ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		// quiet holds the real time of the last sign of work. The loop ends after 400 ms without
		// work, or after 20 s at most.
		long quiet = System.currentTimeMillis(), deadline = quiet + 20000;
		while (System.currentTimeMillis() - quiet < 400 && System.currentTimeMillis() < deadline) {
			Duration next = looper.getNextScheduledTaskTime();
			// Work is pending if the looper is not idle, or if its next task falls within 20 ms of
			// the looper clock; a zero time means nothing is scheduled.
			if (!looper.isIdle() || (!next.isZero() && next.toMillis() <= SystemClock.uptimeMillis() + 20)) {
				quiet = System.currentTimeMillis();
			}
			// Advances the paused looper clock by 20 ms and runs what falls due. Delayed posts a
			// short way ahead therefore run within the quiet window.
			looper.idleFor(Duration.ofMillis(20));
			// An activity or service just started, or a background thread still in app code,
			// resets the quiet window.
			if (startedElsewhere() || appThreadsBusy()) quiet = System.currentTimeMillis();
			try {
				// Real sleep gives the app's own threads, such as its requests, time to finish and
				// post back.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Whether a thread of the app's other than this one is running the app's code (a request under way). */
	private static boolean appThreadsBusy() {
		for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
			// Skips the calling thread and any thread that is not RUNNABLE; a thread blocked on a
			// socket read counts as RUNNABLE in Java.
			if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) continue;
			for (StackTraceElement frame : t.getValue()) {
				// Any frame in a class under pts. or com.example. counts as the app being busy.
				if (frame.getClassName().startsWith("pts.") || frame.getClassName().startsWith("com.example.")) return true;
			}
		}
		return false;
	}

	/** Starts the activities and services the app asked for; notes the intents handed to other apps. */
	private boolean startedElsewhere() {
		boolean any = false;
		// Only one finishing activity is popped per call; settle keeps calling, so a chain of
		// finishes unwinds over several passes. The activity below is restarted and resumed.
		if (!stack.isEmpty() && top().isFinishing()) {
			ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
			done.pause().stop().destroy();
			if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
			any = true;
		}
		Intent intent;
		while (!stack.isEmpty() && (intent = next()) != null) {
			any = true;
			Class<?> cls = ours(intent);
			// Implicit intents, and those naming a class that cannot be loaded, go to handedOn. A
			// GET_CONTENT request also remembers the activity that was on top, for pick.
			if (cls == null) {
				handedOn.add(intent.toUri(0) + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
				if (Intent.ACTION_GET_CONTENT.equals(intent.getAction())) pictureRequester = top();
			} else if (Activity.class.isAssignableFrom(cls)) {
				// The current front activity is paused and stopped before the new one is pushed
				// and set up with the intent.
				stack.get(stack.size() - 1).pause().stop();
				stack.add(Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup());
			}
		}
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
			Class<?> cls = ours(intent);
			// Each started service of ours is created and given one start command, with start id
			// 1.
			if (cls != null) Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
			any = true;
		}
		return any;
	}

	/**
	 * Scans the stack from the bottom and returns the first started intent it finds, falling back
	 * to starts from the application context. The peek for results comes before
	 * getNextStartedActivity consumes the intent, so a GET_CONTENT request is caught.
	 */
	private Intent next() {
		for (ActivityController<? extends Activity> c : stack) {
			IntentForResult forResult = shadowOf(c.get()).peekNextStartedActivityForResult();
			if (forResult != null && Intent.ACTION_GET_CONTENT.equals(forResult.intent.getAction())) {
				pictureRequest = forResult;
			}
			Intent intent = shadowOf(c.get()).getNextStartedActivity();
			if (intent != null) return intent;
		}
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private Class<?> ours(Intent intent) {
		// No component means an implicit intent, which is never one of ours.
		if (intent.getComponent() == null) return null;
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	private View view(String name) throws Exception {
		// "#n" gives a raw numeric id; otherwise the name is looked up as an R.id field, and an
		// unknown name throws NoSuchFieldException.
		int id = name.startsWith("#") ? Integer.parseInt(name.substring(1)) : R.id.class.getField(name).getInt(null);
		View found = null;
		// Searches the showing dialog first, then the activity, including list rows. The first
		// shown match wins, and a hidden match is kept only until a shown one turns up.
		for (View root : roots()) {
			for (View v : all(root, new ArrayList<>(), true)) {
				if (v.getId() == id && (found == null || v.isShown() && !found.isShown())) found = v;
			}
		}
		// Both failures are IllegalArgumentExceptions, which run prints as a plain message.
		if (found == null) throw new IllegalArgumentException("no view " + name);
		if (!found.isShown()) throw new IllegalArgumentException("not shown " + name);
		return found;
	}

	/** The view a tap on this one reaches: itself, or its nearest clickable container (as touch dispatch does). */
	private static View tapped(View v) {
		// Climbs to the nearest clickable ancestor, but stops below a list, so a row's child never
		// clicks the list itself.
		while (!v.isClickable() && v.getParent() instanceof ViewGroup && !(v.getParent() instanceof AdapterView)) {
			v = (View) v.getParent();
		}
		return v;
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		// A dialog that is showing comes first, so its views shadow same-id views in the activity
		// behind it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
		roots.add(top().getWindow().getDecorView());
		return roots;
	}

	/**
	 * Without list contents, as show wants, because describe prints a list's rows itself.
	 */
	private static List<View> all(View v, List<View> out) {
		return all(v, out, false);
	}

	/** The view and all views under it; with inLists also those a list holds (its header, footer, rows). */
	private static List<View> all(View v, List<View> out, boolean inLists) {
		// Pre-order, so a parent is listed before its children.
		out.add(v);
		if (v instanceof ViewGroup && (inLists || !(v instanceof AdapterView))) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) all(g.getChildAt(i), out, inLists);
		}
		return out;
	}

	private void item(AdapterView<?> list, int n) {
		if (list instanceof Spinner) {
			// Spinners take the index directly; the listener hears of it when the looper runs.
			list.setSelection(n);
			return;
		}
		// A row on screen is found by offsetting n by the first visible position. A row off screen
		// is built fresh from the adapter.
		View row = list.getChildAt(n - list.getFirstVisiblePosition());
		if (row == null) row = list.getAdapter().getView(n, null, list);
		if (row.hasOnClickListeners()) row.performClick(); // a row that takes its own clicks, as a touch would
		else list.performItemClick(row, n, list.getItemIdAtPosition(n));
	}

	/** A finger's tap on star n of a rating bar. */
	private static void tap(RatingBar bar, int n) {
		// Aims three quarters of the way into star n. With a 200 px bar, no padding and five
		// stars, n = 3 gives 200 × 2.75 / 5 = 110, inside the third star's span of 120 to 160? No:
		// the span is 80 to 120, so 110 lands in the third star.
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (n - 0.25f) / bar.getNumStars();
		long t = SystemClock.uptimeMillis();
		// A down and an up 50 ms later at mid height, the same spot, as a tap.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
	}

	private void dialog(int n) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) throw new IllegalStateException("no dialog");
		// n runs from 1 to 3 for positive, negative and neutral; any other n throws
		// ArrayIndexOutOfBoundsException.
		int[] which = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL};
		((AlertDialog) dialog).getButton(which[n - 1]).performClick();
	}

	/** The visible screen as text: each shown view's id and text, rows, pages loaded, toasts, dialogs, notices. */
	public String show() {
		// The first line names the front activity in brackets; tests check it with startsWith.
		StringBuilder out = new StringBuilder("[" + top().getClass().getSimpleName() + "]\n");
		for (View root : roots()) {
			for (View v : all(root, new ArrayList<>())) {
				// Ids whose top byte is 0x01 belong to the Android framework, and those views are
				// skipped, like views with no id.
				if (!v.isShown() || v.getId() <= 0 || v.getId() >>> 24 == 0x01) continue; // not the framework's own
				// Ids in the app's 0x7f space print by resource name. Others print as "#" plus the
				// number, a form that view() accepts back.
				String name = v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "#" + v.getId();
				out.append(name).append(describe(v)).append('\n');
			}
		}
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		for (; toastsSeen < toasts.size(); toastsSeen++) {
			View v = toasts.get(toastsSeen).getView();
			// A toast without a view keeps its text only in the shadow, so that text is read by
			// reflection.
			out.append("toast:").append(v == null ? " " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text") : "");
			if (v != null) {
				for (View t : all(v, new ArrayList<>())) {
					if (t instanceof TextView) out.append(' ').append(((TextView) t).getText());
				}
			}
			out.append('\n');
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog instanceof AlertDialog && dialog.isShowing()) {
			AlertDialog d = (AlertDialog) dialog;
			// One line for a showing dialog: its title and message, then the label of each visible
			// button in brackets.
			out.append("dialog: ").append(shadowOf(d).getTitle()).append(" / ").append(shadowOf(d).getMessage());
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				if (d.getButton(b) != null && d.getButton(b).getVisibility() == View.VISIBLE) {
					out.append(" [").append(d.getButton(b).getText()).append(']');
				}
			}
			out.append('\n');
		}
		NotificationManager nm = (NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification n : shadowOf(nm).getAllNotifications()) {
			if (shownNotifications.contains(n)) continue;
			shownNotifications.add(n);
			out.append("notification:");
			if (n.contentView != null) {
				// A custom notification layout is inflated into a throwaway FrameLayout only to
				// read its text.
				for (View v : all(n.contentView.apply(top(), new FrameLayout(top())), new ArrayList<>())) {
					if (v instanceof TextView) out.append(' ').append(((TextView) v).getText());
				}
			}
			out.append(' ').append(n.tickerText == null ? "" : n.tickerText).append('\n');
		}
		for (String intent : handedOn) out.append("intent: ").append(intent).append('\n');
		// Cleared after printing, so each handed-on intent appears in one dump only.
		handedOn.clear();
		return out.toString().trim();
	}

	private static String describe(View v) {
		if (v instanceof WebView) {
			org.robolectric.shadows.ShadowWebView w = shadowOf((WebView) v);
			// Prints the loaded url, or the loaded HTML data with style blocks and tags stripped
			// when data was loaded without a url.
			return w.getLastLoadedUrl() != null || w.getLastLoadData() == null ? " url=" + w.getLastLoadedUrl()
					: " text=" + w.getLastLoadData().data.replaceAll("(?s)<style.*?</style>|<[^>]*>", "");
		}
		if (v instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) v;
			// Spinners also print their selected index. At most 30 rows print, each built fresh
			// from the adapter with its non-empty texts joined, as in "  1: 冲击钻 大功率 260".
			StringBuilder rows = new StringBuilder(list instanceof Spinner ? " selected=" + list.getSelectedItemPosition() : "");
			int count = list.getAdapter() == null ? 0 : Math.min(list.getAdapter().getCount(), 30);
			for (int i = 0; i < count; i++) {
				rows.append("\n  ").append(i).append(':');
				View row = list.getAdapter().getView(i, null, list);
				for (View c : all(row, new ArrayList<>())) {
					if (c instanceof TextView && ((TextView) c).getText().length() > 0) {
						rows.append(' ').append(((TextView) c).getText());
					}
				}
			}
			return rows.toString();
		}
		// Checked before TextView because a CompoundButton is also a TextView.
		if (v instanceof CompoundButton) return ": " + ((TextView) v).getText() + (((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
		if (v instanceof TextView) return ": " + ((TextView) v).getText();
		if (v instanceof RatingBar) return ": " + ((RatingBar) v).getRating();
		return "";
	}

	private String shot(String file) throws Exception {
		View root = top().getWindow().getDecorView();
		// Draws the decor view at its laid-out size into a PNG at the given path; a window with
		// zero size makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return "wrote " + file;
	}

	/** Answers the app's picture request as the gallery would: a media uri whose DATA column is the file. */
	private void pick(File file) throws Exception {
		if (pictureRequest == null) throw new IllegalStateException("no picture request");
		// The uri comes from the path's hash, so the same file always gets the same uri, and
		// Gallery's query then gives back its path.
		Uri uri = Uri.parse("content://media/external/images/media/" + Math.abs(file.getAbsolutePath().hashCode()));
		Gallery.files.put(uri.toString(), file.getAbsolutePath());
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file));
		// Delivers the answer to the activity that asked, then clears the request, so a second
		// pick needs a new request.
		shadowOf(pictureRequester).receiveResult(pictureRequest.intent, Activity.RESULT_OK, new Intent().setData(uri));
		pictureRequest = null;
	}

	/** Puts a QR code of the text before the camera that the front activity opened, as one preview frame. */
	private void scan(String text) throws Exception {
		Camera camera = null;
		// Looks through the front activity's class and its superclasses, up to Activity, for a
		// Camera field that is not null.
		for (Class<?> c = top().getClass(); camera == null && c != Activity.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Camera.class.equals(f.getType())) {
					f.setAccessible(true);
					if (f.get(top()) != null) camera = (Camera) f.get(top());
				}
			}
		}
		if (camera == null) throw new IllegalStateException("no camera open");
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The code square is three quarters of the shorter side; a 640×480 preview gives 360.
		int side = Math.min(size.width, size.height) * 3 / 4;
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
				java.util.Map.of(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
		// An NV21-sized frame, a full luma plane plus half as many chroma bytes. Chroma left at
		// 128 keeps the picture grey.
		byte[] frame = new byte[size.width * size.height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 128);
		// Centres the code; for 640×480 with side 360, left is 140 and top is 60.
		int left = (size.width - side) / 2, top = (size.height - side) / 2;
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				boolean dark = x >= left && y >= top && x < left + side && y < top + side && code.get(x - left, y - top);
				// Only the luma plane is written: 0 for dark modules, 255 for light.
				frame[y * size.width + x] = (byte) (dark ? 0 : 255);
			}
		}
		shadowOf(camera).invokePreviewCallback(frame);
	}

	/** A location fix, as the device's location service would give it. */
	private void locate(String[] a) {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		for (String provider : lm.getAllProviders()) {
			Location fix = new Location(provider);
			fix.setLatitude(Double.parseDouble(a[0]));
			fix.setLongitude(Double.parseDouble(a[1]));
			fix.setAccuracy(10);
			fix.setTime(System.currentTimeMillis());
			android.os.Bundle extras = new android.os.Bundle();
			extras.putString("desc", a.length > 2 ? a[2] : "");
			fix.setExtras(extras);
			shadowOf(lm).simulateLocation(fix);
		}
	}

	/** The device's media store, as far as the gallery's answer and a saved picture need it. */
	public static class Gallery extends ContentProvider {
		/**
		 * Maps uri strings to file paths. It is static, so entries outlive a single test in the
		 * same JVM.
		 */
		static final java.util.Map<String, String> files = new java.util.HashMap<>();

		@Override public boolean onCreate() { return true; }

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Answers with a DATA column: one row when the uri is known, otherwise an empty
			// cursor.
			MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
			if (files.containsKey(uri.toString())) cursor.addRow(new Object[] {files.get(uri.toString())});
			return cursor;
		}

		@Override public String getType(Uri uri) { return "image/*"; }
		@Override
		public Uri insert(Uri uri, ContentValues values) { // a saved picture: a new row and its file
			// Each saved picture gets row number size + 1 and a temporary .jpg file that is
			// deleted when the JVM exits.
			Uri row = Uri.withAppendedPath(uri, "" + (files.size() + 1));
			try {
				File saved = File.createTempFile("gallery", ".jpg");
				saved.deleteOnExit();
				files.put(row.toString(), saved.getPath());
			} catch (java.io.IOException e) {
				return null;
			}
			return row;
		}

		@Override
		public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Opens the recorded file for a uri in the mode asked for.
			return android.os.ParcelFileDescriptor.open(new File(files.get(uri.toString())), android.os.ParcelFileDescriptor.parseMode(mode));
		}

		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}
}
