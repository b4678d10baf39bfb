/*
 * Supplies images for Html.fromHtml by caching each remote image as a file under Htmlimage on
 * external storage. On a cache miss, getDrawable starts a background download and returns null.
 * When the download succeeds, onPostExecute renders the same HTML again with this parser, so the
 * second pass finds the file and shows the image. Images are drawn at three quarters of the screen
 * width, centred horizontally, with their height scaled to keep the aspect ratio.
 */
package pts.PhoneGap.namespace_2410.control;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter {
	private String path = null;
	TextView tv_image;
	Context c;
	String content = null;
	// 存放图片部分的宽度
	int width = 0;
	int height = 0;
	int screenWidth = 0;

	public URLImageParser(TextView t, Context c, String content) {
		this.tv_image = t;
		this.c = c;
		this.content = content;
		path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/Htmlimage/";

		WindowManager wm = (WindowManager) c
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		// Example: a 1080-pixel-wide screen gives width 810 and height 540.
		width = wm.getDefaultDisplay().getWidth() * 3 / 4;
		height = width * 2 / 3;

	}
	/**
	 * 该方法用于获得html页面中内嵌的图片，通过此方法把图片下载保存到SDcard中。
	 */
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		int lastindex = source.lastIndexOf(".");
		int length = source.length();
		// 地址的最后一段没有扩展名时不取扩展名，文件留在 Htmlimage 目录内
		if (lastindex <= source.lastIndexOf("/")) {
			lastindex = length;
		}
		String fileString = path + String.valueOf(source.hashCode())
				+ source.substring(lastindex, length);
		File file = new File(fileString);
		if (file.exists()) {
			drawable = Drawable.createFromPath(fileString);
			// 文件还在下载或已损坏时解不出图片，此时不显示
			if (drawable != null) {
				// With screenWidth 1080, width 810 and a 400x300 image, the bounds are left 135,
				// right 945 and bottom 810*300/400 = 607 after integer division.
				drawable.setBounds((screenWidth - width)/2, 0, (screenWidth - width)/2 + width, width
						* drawable.getIntrinsicHeight()
						/ drawable.getIntrinsicWidth());
			}

		} else {
			ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(source,
					fileString);
			// Each cache miss starts its own task. The null drawable lets the text render without
			// the image for now.
			asyncTask.execute(source);

		}

		return drawable;

	}

	public class ImageGetterAsyncTask extends AsyncTask<String, Void, Void> {

		private String source = null;
		private String fileString = null;

		public ImageGetterAsyncTask(String source, String fileString) {
			this.source = source;
			this.fileString = fileString;
		}

		@Override
		protected Void doInBackground(String... params) {
			String source = params[0];
			File file = new File(fileString);
			FileOutputStream fileOutputStream = null;
			HttpURLConnection httpConnection = null;
			try {
				if (!file.exists()) {
					file.getParentFile().mkdir();
					file.createNewFile();
				}

				URL url = new URL(source);
				httpConnection = (HttpURLConnection) url
						.openConnection();
				// 设置请求方式get
				httpConnection.setRequestMethod("GET");
				// 设置从服务器读取内容
				httpConnection.setDoInput(true);
				httpConnection.connect();
				fileOutputStream = new FileOutputStream(file);
				// Any status other than 200 falls through to the cleanup below, which deletes the
				// file.
				if (httpConnection.getResponseCode() == 200) {
					// 得到输入流
					InputStream in = httpConnection.getInputStream();
					byte[] buf = new byte[4096];
					int len;
					while ((len = in.read(buf)) != -1) {
						fileOutputStream.write(buf, 0, len);
					}
					if (fileOutputStream != null) {
						fileOutputStream.close();
					}
					if (in != null) {
						in.close();
					}
					httpConnection.disconnect();
					return null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 下载失败：关闭文件和连接，删除空的或不完整的文件，下次重新下载
			try {
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (IOException e) {
			}
			if (httpConnection != null) {
				httpConnection.disconnect();
			}
			file.delete();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// 只在下载成功后重新显示，失败时不再反复下载
			if (new File(fileString).exists()) {
				// Clearing first keeps the previous rendering from being appended a second time.
				tv_image.setText("");
				tv_image.append(Html.fromHtml(content, URLImageParser.this, null));
			}
		}

	}
}
