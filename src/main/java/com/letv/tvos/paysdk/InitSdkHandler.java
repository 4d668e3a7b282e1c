package com.letv.tvos.paysdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * <P>Title: InitSdkHandler.java </P>
 *
 * description:初始化SDK Handler
 */

final class InitSdkHandler extends Handler {

	InitSdkHandler(Looper mainLooper) {
		super(mainLooper);
	}

	@Override
	public final void handleMessage(Message msg) {
		// MSG_WHAT_COPY_SO_FILE is the delayed retry posted by initSDK while the .so is still being
		// copied; msg.obj holds the waiting callback.
		if (msg.what == LetvPay.MSG_WHAT_COPY_SO_FILE) {
			LetvPay.initSDK(LetvPay.letvPaycontext, (SdkInitCallback) msg.obj);
		}
	}
}
