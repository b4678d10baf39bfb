/*
 * Uploads one file in a single-part multipart/form-data POST, under field name file and the file's
 * own name, to the URL passed to execute. doInBackground writes the body and returns the reply
 * text, or null on a non-200 status or any exception. onPostExecute then stores that value and
 * shows a success or failure toast.
 */
package pts.PhoneGap.namespace_2410.control;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 上传图片: POSTs the file as multipart/form-data (field "file") to the URL it is executed with
 * and keeps the server's reply for getUploadResult().
 */
public class HttpMultipartPost extends AsyncTask<String, Integer, String> {

	private static final String BOUNDARY = "----HttpMultipartPost2410";

	private Context mContext;
	private String filePath;
	private String uploadResult = null;

	public HttpMultipartPost(Context context, String filePath) {
		this.mContext = context;
		this.filePath = filePath;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			File file = new File(filePath);
			HttpURLConnection conn = (HttpURLConnection) new URL(urls[0]).openConnection();
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			// Body layout: --boundary, the part headers, a blank line, the raw file bytes, then
			// \r\n--boundary-- to close; the boundary in the Content-Type header has no leading
			// dashes.
			out.writeBytes("--" + BOUNDARY + "\r\n");
			out.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\""
					+ file.getName() + "\"\r\n");
			out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
			FileInputStream fis = new FileInputStream(file);
			byte[] b = new byte[4096];
			int n;
			while ((n = fis.read(b)) != -1) {
				out.write(b, 0, n);
			}
			fis.close();
			out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
			out.close();
			if (conn.getResponseCode() != 200) {
				return null;
			}
			InputStream in = conn.getInputStream();
			String reply = GetDateFromHttp.readAll(in);
			in.close();
			return reply;
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		uploadResult = result;
		Toast.makeText(mContext, result != null ? "图片上传成功！" : "图片上传失败！",
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Null until onPostExecute has run on the UI thread, and also null after a failed upload.
	 */
	public String getUploadResult() {
		return uploadResult;
	}
}
