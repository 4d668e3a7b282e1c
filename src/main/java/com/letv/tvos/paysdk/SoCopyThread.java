/*
 * Copies libchecktime.so from assets into files/armeabi on a background thread, then, on the main
 * thread, clears LetvPay.writing and either re-runs initSDK with the same callback or reports
 * failure to it.
 */
package com.letv.tvos.paysdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * description:把 assets 下的 libchecktime.so 拷贝到 files/armeabi/，完成后在主线程回调
 */
final class SoCopyThread extends Thread {
	private final SdkInitCallback callback;

	SoCopyThread(SdkInitCallback callback) {
		this.callback = callback;
		// Set before the thread starts, so a second initSDK on the main thread waits.
		LetvPay.writing = true;
	}

	@Override
	public void run() {
		boolean copied = false;
		File distFile = new File(LetvPay.letvPaycontext.getFilesDir(), "armeabi/libchecktime.so");
		distFile.getParentFile().mkdirs();
		try (InputStream src = LetvPay.letvPaycontext.getAssets().open("libchecktime.so");
				OutputStream dist = new FileOutputStream(distFile)) {
			byte[] buffer = new byte[4096];
			int count;
			// Writes only count bytes, since the last read may fill the buffer only partly.
			while ((count = src.read(buffer)) != -1) {
				dist.write(buffer, 0, count);
			}
			copied = true;
		} catch (Exception e) {
			Log.e("LetvPay", "libchecktime.so 拷贝失败", e);
		}
		final boolean success = copied;
		// Posting to the main looper keeps the flag change and the callback on the main thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				LetvPay.writing = false;
				if (success) {
					// The callback hears from this second initSDK pass, which now sees writing
					// cleared.
					LetvPay.initSDK(LetvPay.letvPaycontext, callback);
				} else {
					callback.onSdkInit(false);
				}
			}
		});
	}
}
