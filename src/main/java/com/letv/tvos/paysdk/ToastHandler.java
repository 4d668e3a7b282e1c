package com.letv.tvos.paysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.letv.tvos.paysdk.application.util.ToastUtil;

/**
 * <P>Title: ToastHandler.java
 *
 * description:Toast提示
 */

final class ToastHandler extends Handler {
	private final Context context;

	ToastHandler(Looper mainLooper, Context context) {
		super(mainLooper);
		this.context = context;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Only what 1 is handled; msg.obj must be a String. The application context is used so the
		// toast does not depend on the caller's Activity.
		if (msg.what == 1) {
			ToastUtil.showToast(context.getApplicationContext(), (String) msg.obj);
		}
	}

}
