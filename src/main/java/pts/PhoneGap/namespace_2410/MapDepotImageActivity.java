/*
 * Shows one image handed over in the launching Intent as a byte array. One finger pans it, two
 * fingers pinch-zoom it, and buttons close the screen, save the image to the gallery or set it as
 * the wallpaper. onCreate decodes the bytes into bitmap, centres it with a first translation in
 * matrix, and installs a touch listener that rebuilds matrix from savedMatrix on each move. The
 * display, the wallpaper button and the save button all use the same decoded bitmap, so saving and
 * wallpaper use the original pixels, not the panned or zoomed view.
 */
package pts.PhoneGap.namespace_2410;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.FloatMath;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.IOException;

/**
 * 地图库中大图预览
 *
 */
public class MapDepotImageActivity extends Activity implements
		View.OnClickListener{
	private Button btn_revert;
	private Button btn_mapdepot_download;
	private Button btn_mapdepot_wallpaper;
	private ImageView view;
	//初始化位图对象
	private Bitmap bitmap;
	// 模式
	private int mode = NONE;
	/**
	 * Finger spacing recorded when the second finger touches down. It becomes the zoom basis only
	 * when it exceeds 10, which keeps the later division away from near-zero values.
	 */
	private float oldDist;
	/**
	 * In NONE, moves are ignored; DRAG translates and ZOOM scales. The touch listener switches
	 * between them on down and up events.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	/**
	 * matrix is what the ImageView draws with. savedMatrix is a snapshot taken at the start of
	 * each gesture, so every move is applied to the starting transform instead of stacking on the
	 * previous move.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * start is the first finger's down position for dragging; mid is the pinch midpoint used as
	 * the scale pivot.
	 */
	private PointF start = new PointF();
	private PointF mid = new PointF();
	private DisplayMetrics dm;
	private int centerX;
	private int centerY;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//不显示窗口标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.layout_imagezoom_mapdepot);
		    dm = new DisplayMetrics();
        // The screen size has to be known before the bitmap is placed, because the centring
        // offsets below depend on it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
      
        //从Intent取出放在其中的byte数组
    	byte[] bitmapByte = getIntent().getByteArrayExtra("imagephoto");
      //将取出的byte数组转换为Bitmap格式的
    	bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
    	//实例化控键
    	btn_revert = (Button)findViewById(R.id.btn_mapdepot_zoom_quit);
    	//按钮的事件
    	btn_revert.setOnClickListener(this);
    	btn_mapdepot_download = (Button)findViewById(R.id.btn_mapdepot_download);
    	btn_mapdepot_download.setOnClickListener(this);
    	btn_mapdepot_wallpaper = (Button)findViewById(R.id.btn_mapdepot_wallpaper);
    	btn_mapdepot_wallpaper.setOnClickListener(this);
    	view = (ImageView) findViewById(R.id.image_mapdepot_zoom);
    	 view.setImageBitmap(bitmap);
        // These offsets put the bitmap's centre at half the screen width and one third of its
        // height. With a 720x1280 screen and a 400x300 bitmap, integer division gives centerX
        // 360-200=160 and centerY 426-150=276.
        centerX = dm.widthPixels / 2 - bitmap.getWidth() / 2;  
        centerY = dm.heightPixels / 3 - bitmap.getHeight() / 2;  
       
      
        // setImageMatrix only affects drawing when the view's scale type is MATRIX, which the
        // layout has to set.
        matrix.postTranslate(centerX, centerY);  
        view.setImageMatrix(matrix);  
    	
    	 view.setOnTouchListener(new View.OnTouchListener() {

	          public boolean onTouch(View v, MotionEvent event) {
	            ImageView view = (ImageView) v;    
	            // Masking out the pointer-index bits lets a second finger's down and up events
	            // match ACTION_POINTER_DOWN and ACTION_POINTER_UP.
	            switch (event.getAction() & MotionEvent.ACTION_MASK) {    
	              case MotionEvent.ACTION_DOWN:
	                  // 主点按下    
	                  savedMatrix.set(matrix);    
	                  start.set(event.getX(), event.getY());    
	                  mode = DRAG;    
	                  break;    
	              case MotionEvent.ACTION_POINTER_DOWN:
	                  // 副点按下    
	                  oldDist = spacing(event);    
	                  // If the fingers start 10 pixels apart or closer, mode stays DRAG from the
	                  // first touch, so moves keep panning.
	                  if (oldDist > 10f) {    
	                     savedMatrix.set(matrix);    
	                     midPoint(mid, event);    
	                      mode = ZOOM;    
	                  }    
	                  break;    
	                 case MotionEvent.ACTION_UP:
	                 case MotionEvent.ACTION_POINTER_UP:
	                 // Lifting any finger ends the gesture. A finger still on the screen does not
	                 // pan again until a fresh ACTION_DOWN.
	                 mode = NONE;    
	                  break;    
	              case MotionEvent.ACTION_MOVE:
	                   if (mode == DRAG) { //拖动动作
	                       // Restoring the snapshot and translating by the whole offset from
	                       // start, not the last step, keeps the drag exact. For example, start
	                       // (100,200) and current (130,180) moves the image by (30,-20) from
	                       // where it was at touch-down.
	                       matrix.set(savedMatrix);    
	                       matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);    
	                  }else if (mode == ZOOM) {  //缩放动作
	                       float newDist = spacing(event);    
	                      if (newDist > 10f) {    
	                          matrix.set(savedMatrix);    
	                          // The scale is relative to the spacing at gesture start: fingers 100
	                          // apart that spread to 150 give 1.5. It is applied around the
	                          // starting midpoint to the saved transform.
	                          float scale = newDist / oldDist;    
	                          matrix.postScale(scale, scale, mid.x, mid.y);     
	                     
	                       }    
	                  }    
	                  break;    
	              }    
	              // This runs after every event, including down and up, so the view always draws
	              // the current matrix.
	              view.setImageMatrix(matrix); //将更改往缩放矩阵中输入  
	              return true;    
	          }
	
	      
	          /** 
	         * 多点触控时，计算距离
	         */  
	        private float spacing(MotionEvent event) {    
	            // Only the first two pointers are used, so any third finger is ignored; callers
	            // reach this only when two pointers are down.
	            float x = event.getX(0) - event.getX(1);    
	            float y = event.getY(0) - event.getY(1);    
	            return FloatMath.sqrt(x * x + y * y);    

	        }
	
	        /** 
	         * 多点触控时， 计算两点的中点
	         */  
	        private void midPoint(PointF point, MotionEvent event) {    
	            // The pivot is the plain average of the first two pointer positions.
	            float x = event.getX(0) + event.getX(1);    
	            float y = event.getY(0) + event.getY(1);    
	            point.set(x / 2, y / 2);    
	        }
        
        
    	
    });
}

	// 捕捉返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity and consumes the key; every other key goes to the default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch(id){
		case R.id.btn_mapdepot_zoom_quit:
			this.finish();
			break;
			
			//点击壁纸
		
		case R.id.btn_mapdepot_wallpaper:
				try {
				 // The wallpaper is the original decoded bitmap. An IOException is reported in a
				 // toast with its message.
				 WallpaperManager wallpaperManager = WallpaperManager.getInstance(this); 
				 wallpaperManager.setBitmap(bitmap); 
				 Toast.makeText(this, "成功设置图片为壁纸！", Toast.LENGTH_SHORT).show();
				} catch (IOException e) { 
				    String msg = "设置桌面背景发生异常:"+e.getLocalizedMessage();
				    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
				
				}
			break;
		
			//点击下载
		case R.id.btn_mapdepot_download:	
			//通过ContentResolver将图片保存到相册
			ContentResolver cr = this.getContentResolver();
			// insertImage returns null when the gallery insert fails. The title is the current
			// time in milliseconds, so saves get timestamp names.
			if (MediaStore.Images.Media.insertImage(cr, bitmap, String.valueOf(System.currentTimeMillis()), null) == null) {
				Toast.makeText(this, "保存图片到相册失败！", Toast.LENGTH_SHORT).show();
				break;
			}
			 
			Toast.makeText(this, "成功保存图片到相册！", Toast.LENGTH_SHORT).show();
			//把本地变化及时呈现到手机图库中（4.4起只有系统能发此广播，insertImage已登记图片）
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				sendBroadcast(new Intent(
				        Intent.ACTION_MEDIA_MOUNTED,
				        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
			}
			
			break;
		}
	}
	
}
