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
		// Only MSG_WHAT_SHOW_TOAST_STRING is handled; msg.obj must be a String. The application
		// context is used so the toast does not depend on the caller's Activity.
		if (msg.what == LetvPay.MSG_WHAT_SHOW_TOAST_STRING) {
			ToastUtil.showToast(context.getApplicationContext(), (String) msg.obj);
		}
	}

}
