/*
 * Fetches a text response over HTTP with either GET or POST and returns the body decoded as UTF-8.
 * It returns null when the status is anything but 200. Both request methods open a connection,
 * read the body through the shared readAll helper, and disconnect in a finally block, so the
 * connection is released even when an IOException propagates to the caller.
 */
package pts.PhoneGap.namespace_2410.control;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetDateFromHttp {

	public String obtainData(String serURL) throws IOException {
		String result = null;
		URL dataurl = new URL(serURL);
		if (dataurl != null) {
			// 得到连接
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			// 设置请求方式get
			httpURLConnection.setRequestMethod("GET");
			// 设置从服务器读取内容
			httpURLConnection.setDoInput(true);
			try {
				httpURLConnection.connect();
				// Non-200 responses skip reading, so result stays null. IOExceptions from
				// connecting or reading still reach the caller.
				if (httpURLConnection.getResponseCode() == 200) {
					// 得到输入流
					InputStream inputStream = httpURLConnection.getInputStream();
					result = readAll(inputStream);
					inputStream.close();
				}
			} finally {
				httpURLConnection.disconnect();
			}
		}
		return result;

	}

	// 用于向服务器传输参数，以post形式提交。
	public String obtainDataForPost(String serURL, String data)
			throws IOException {
		String result = null;
		URL dataurl = new URL(serURL);
		InputStream inputStream = null;
		if (dataurl != null) {
			// 得到连接
			HttpURLConnection httpURLConnection = (HttpURLConnection) dataurl
					.openConnection();
			// 设置请求方式post
			httpURLConnection.setRequestMethod("POST");
			// 设置从服务器读取内容
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);

			httpURLConnection.connect();

			OutputStreamWriter dos = null;
			try {
				dos = new OutputStreamWriter(
						httpURLConnection.getOutputStream());
				// The caller must supply data already in the form the server expects. It is
				// written unchanged before the response code is requested.
				dos.write(data);
				dos.flush();

				if (httpURLConnection.getResponseCode() == 200) {
					// 得到输入流
					inputStream = httpURLConnection.getInputStream();
					result = readAll(inputStream);
				}
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
				if (dos != null) {
					dos.close();
				}
				httpURLConnection.disconnect();
			}
		}
		return result;

	}

	// 整个字节流读完后一次解码，多字节字符不会被读取边界截断
	static String readAll(InputStream inputStream) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Reads in 2000-byte chunks and holds the whole body in memory.
		byte[] b = new byte[2000];
		int n = 0;
		while ((n = inputStream.read(b)) != -1) {
			bytes.write(b, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
