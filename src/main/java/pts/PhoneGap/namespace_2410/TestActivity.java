/*
 * Shows a picture, passed as encoded image bytes under imagephoto, in a full-screen ImageView,
 * with a quit button that finishes the activity; onNewIntent swaps in the picture from a newer
 * intent.
 */
package pts.PhoneGap.namespace_2410;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * 产品图片大图预览: shows the picture passed as "imagephoto" (PNG bytes) full screen.
 */
public class TestActivity extends Activity {

	private ImageView image_zoom;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layout_imagezoom);
		image_zoom = (ImageView) findViewById(R.id.image_zoom);
		findViewById(R.id.btn_zoom_quit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		showPhoto(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		showPhoto(intent);
	}

	private void showPhoto(Intent intent) {
		// A missing extra gives null here and a NullPointerException below; undecodable bytes give
		// a null bitmap, which clears the view.
		byte[] bitmapByte = intent.getByteArrayExtra("imagephoto");
		image_zoom.setImageBitmap(BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length));
	}
}
