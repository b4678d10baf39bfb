/*
 * Reads a file from the app's assets by path and returns its contents as a UTF-8 string through
 * the shared readAll helper.
 */
package pts.PhoneGap.namespace_2410.control;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class GetDateFromNative {

	private Context mContext;

	public GetDateFromNative(Context context) {
		mContext = context;
	}

	public String obtainData(String uri) {
		String result = null;
		try {
			if (uri != null) {
				// 得到输入流
				InputStream inputStream = mContext.getResources().getAssets()
						.open(uri);
				result = GetDateFromHttp.readAll(inputStream);
				inputStream.close();
			}
		} catch (IOException e) {
			// Read failures are logged and give null, as a null uri does.
			e.printStackTrace();
		}
		return result;
	}

}
