package pts.PhoneGap.namespace_2410.control;

import android.content.Context;

import java.io.ByteArrayOutputStream;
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
				// 整个字节流读完后一次解码，多字节字符不会被读取边界截断
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] b = new byte[2000];
				int n = 0;
				while ((n = inputStream.read(b)) != -1) {
					bytes.write(b, 0, n);
				}
				result = bytes.toString("UTF-8");
				inputStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

}
