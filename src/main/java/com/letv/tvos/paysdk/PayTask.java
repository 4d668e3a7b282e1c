/*
 * Opens PayActivity for one order after SDK init succeeds, unless LetvPay already has a payment in
 * progress; it marks the payment started and parks the listener in LetvPay, where PayActivity
 * reads it back.
 */
package com.letv.tvos.paysdk;

import android.app.Activity;
import android.content.Intent;

import com.letv.tvos.paysdk.appmodule.pay.PayActivity;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

/**
 * description:打开支付界面（已有支付进行中时不打开）
 */
final class PayTask implements SdkInitCallback {
	private final LetvOrder order;
	private final LetvOnPayListener listener;
	private final Activity activity;

	PayTask(LetvOrder order, LetvOnPayListener listener, Activity activity) {
		this.order = order;
		this.listener = listener;
		this.activity = activity;
	}

	@Override
	public void onSdkInit(boolean success) {
		// A call made while paying is dropped: no screen opens and its listener is not called.
		if (success && !LetvPay.isPaying) {
			LetvPay.isPaying = true;
			LetvPay.onPayListener = listener;
			Intent intent = new Intent(activity, PayActivity.class);
			intent.putExtra(PayActivity.EXTRA_ORDER, order);
			activity.startActivity(intent);
		}
	}
}
