/*
 * Shows the given text as a short-duration toast tied to the given context.
 */
package com.example.amapapiv2demoone.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示工具: a short toast.
 */
public class ToastUtil {

	public static void show(Context context, String info) {
		Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
	}
}
