/*
 * Callback pair for an order-history query: the orders found, or a failure message.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.util.List;

/**
 * description:历史订单回调
 */
public interface LetvOnGetHistoryOrderByOrderStatusListener {
	void onGetHistoryOrderResult(List<LetvOrder> orders);

	void onGetHistoryOrderFailure(String message);
}
