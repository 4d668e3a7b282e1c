/*
 * Shows text as a short Toast; needs a thread with a Looper, such as the main thread.
 */
package com.letv.tvos.paysdk.application.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
