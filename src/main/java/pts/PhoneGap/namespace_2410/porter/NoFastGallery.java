/*
 * Replaces Gallery's fling handling with a single directional key press.
 */
package pts.PhoneGap.namespace_2410.porter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * A Gallery that moves one picture per swipe.
 */
public class NoFastGallery extends Gallery {

	public NoFastGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A positive velocityX, meaning the finger moved right, sends DPAD_LEFT to step back one
		// item; otherwise DPAD_RIGHT steps forward. super.onFling is never called, so fling speed
		// never sets the distance.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
