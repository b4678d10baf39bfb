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
				StringBuffer stringBuffer = new StringBuffer();
				byte[] b = new byte[2000];
				int n = 0;
				while ((n = inputStream.read(b)) != -1) {
					stringBuffer.append(new String(b, 0, n));
				}
				result = stringBuffer.toString();
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
