/*
 * Callback pair for the unfinished-order check: the matching orders, or a failure message.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.util.List;

/**
 * description:未完成订单回调
 */
public interface LetvOnCheckUnfinishedOrderListener {
	void onCheckUnfinishedOrderResult(List<LetvOrder> orders);

	void onCheckUnfinishedOrderFailure(String message);
}
