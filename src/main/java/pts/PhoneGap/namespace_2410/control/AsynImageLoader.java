/*
 * Sets a picture on an ImageView without blocking the UI thread. The placeholder resource shows at
 * once, one of three shared pool threads reads the cached file or downloads the picture, and a
 * main-looper Handler sets the result. A download is written to external storage under
 * Hgive_ListView only when it decodes, and later requests decode that file with no network access.
 * The static wantedUrls map keeps the latest URL for each view, so a late result for an earlier
 * request to the same view is dropped.
 */
package pts.PhoneGap.namespace_2410.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步加载图片: shows the placeholder, fetches the picture off the UI thread into
 * <external storage>/Hgive_ListView/<URL hash>_<file name> (where the adapters look first) and sets it on the UI thread.
 */
public class AsynImageLoader {

	/**
	 * Static, so every loader instance shares these three threads; further requests wait in the
	 * queue.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(3);

	// the URL each ImageView waits for, so a recycled row keeps only its latest picture
	private static final Map<ImageView, String> wantedUrls = new WeakHashMap<ImageView, String>();

	private Handler handler = new Handler(Looper.getMainLooper());

	public void showImageAsyn(final ImageView imageView, final String url, int resId) {
		imageView.setImageResource(resId);
		final Drawable placeholder = imageView.getDrawable();
		wantedUrls.put(imageView, url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadBitmap(url);
				if (bitmap == null) {
					return;
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// 行被复用后已显示别的图片时不再覆盖
						if (url.equals(wantedUrls.get(imageView)) && imageView.getDrawable() == placeholder) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private Bitmap loadBitmap(String url) {
		try {
			String[] name_s = url.split("/");
			File file = new File(Environment.getExternalStorageDirectory()
					+ "/Hgive_ListView/" + url.hashCode() + "_" + name_s[name_s.length - 1]);
			if (!file.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				// A non-200 reply gives null, so the placeholder stays.
				if (conn.getResponseCode() != 200) {
					return null;
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				int n;
				while ((n = in.read(b)) != -1) {
					out.write(b, 0, n);
				}
				in.close();
				byte[] data = out.toByteArray();
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap != null) {
					file.getParentFile().mkdirs();
					FileOutputStream fos = new FileOutputStream(file);
					fos.write(data);
					fos.close();
				}
				return bitmap;
			}
			return BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			return null;
		}
	}
}
