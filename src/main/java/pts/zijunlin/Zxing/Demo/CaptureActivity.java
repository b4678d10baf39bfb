/*
 * Shows a camera preview and tries to read a QR code from every preview frame, writing the decoded
 * text to txtResult. onResume opens the camera, attaches the surface and this callback, and starts
 * the preview; onPause undoes those steps, so each visible period holds one Camera.
 */
package pts.zijunlin.Zxing.Demo;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import pts.PhoneGap.namespace_2410.R;

/**
 * 二维码扫描: decodes each camera preview frame as a QR code and shows the text.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback {

	private SurfaceView preview_view;
	private TextView txtResult;
	private Camera camera;
	private QRCodeReader reader = new QRCodeReader();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.code_main);
		preview_view = (SurfaceView) findViewById(R.id.preview_view);
		txtResult = (TextView) findViewById(R.id.txtResult);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		try {
			camera.setPreviewDisplay(preview_view.getHolder());
		} catch (Exception e) {
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		// Clearing the callback before stopPreview and release stops frames from reaching a
		// released camera.
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
		camera = null;
		super.onPause();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// Reads only the luminance bytes at the start of the frame, over the whole preview
		// rectangle and without mirroring, so width and height must match the current preview
		// size.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width,
				size.height, 0, 0, size.width, size.height, false);
		try {
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			txtResult.setText(result.getText());
		} catch (ReaderException e) {
		} finally {
			// reset runs after success and failure alike, so the shared reader starts each frame
			// fresh.
			reader.reset();
		}
	}
}
