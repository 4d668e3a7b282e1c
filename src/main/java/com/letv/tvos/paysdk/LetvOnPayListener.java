package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

/**
 * description:支付结果回调
 */
public interface LetvOnPayListener {
	/** The order came back paid. */
	void onPaySuccess(LetvOrder order);

	/**
	 * message is the network error text, or the unpaid order's status.
	 */
	void onPayFailure(String message);
}
