/*
 * Payment screen: on creation it sends the order from its Intent to the server and, when the
 * answer arrives on the main thread, reports to the listener LetvPay holds and then calls
 * LetvPay.quit() to close the SDK screens.
 */
package com.letv.tvos.paysdk.appmodule.pay;

import android.os.Bundle;

import com.letv.tvos.paysdk.LetvOnPayListener;
import com.letv.tvos.paysdk.LetvPay;
import com.letv.tvos.paysdk.application.activity.BaseActivity;
import com.letv.tvos.paysdk.application.network.IRequest;
import com.letv.tvos.paysdk.application.network.RequestMaker;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

/**
 * description:支付界面：发出支付请求，把结果交给 LetvPay 的支付回调后关闭
 */
public class PayActivity extends BaseActivity implements IRequest.OnNetworkCompleteListener<LetvOrder> {
	public static final String EXTRA_ORDER = "order";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LetvOrder order = (LetvOrder) getIntent().getSerializableExtra(EXTRA_ORDER);
		IRequest<LetvOrder> request = RequestMaker.getInstance().pay(order);
		request.setOnNetworkCompleteListener(this);
		request.start();
	}

	@Override
	public void onNetworkComplete(IRequest<LetvOrder> request, LetvOrder result) {
		LetvOnPayListener listener = LetvPay.getOnPayListener();
		// Only a CHARGED status counts as paid; any other, e.g. N, fails with the message 订单未付费:
		// N.
		if (LetvPay.LETVPAY_ORDERSTATUS_CHARGED.equals(result.getStatus())) {
			listener.onPaySuccess(result);
		} else {
			listener.onPayFailure("订单未付费: " + result.getStatus());
		}
		// Runs after the listener on both paths, so the screen closes whatever the outcome.
		LetvPay.quit();
	}

	@Override
	public void onNetworkFailure(IRequest<LetvOrder> request, String message) {
		LetvPay.getOnPayListener().onPayFailure(message);
		LetvPay.quit();
	}
}
