/*
 * Answers whether a user has a paid order for one product by reusing HistoryOrderQueryTask for all
 * of the user's orders and scanning the list it returns; failures pass straight through to the
 * caller.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.util.List;

/**
 * description:检测用户是否有该商品已付费（CG 或 OC）的订单：查询用户全部订单后查找
 */
final class ProductBuyCheckTask implements SdkInitCallback, LetvOnGetHistoryOrderByOrderStatusListener {
	private final String token;
	private final String letvUid;
	private final String productId;
	private final LetvOnCheckProductHasBuyListener listener;

	ProductBuyCheckTask(String token, String letvUid, String productId,
			LetvOnCheckProductHasBuyListener listener) {
		this.token = token;
		this.letvUid = letvUid;
		this.productId = productId;
		this.listener = listener;
	}

	@Override
	public void onSdkInit(boolean success) {
		// Runs the query inline with this task's own success flag, so the request starts only
		// after a successful init.
		new HistoryOrderQueryTask(letvUid, LetvPay.LETVPAY_ORDERSTATUS_ALL, token, this).onSdkInit(success);
	}

	@Override
	public void onGetHistoryOrderResult(List<LetvOrder> orders) {
		boolean hasBuy = false;
		// Any one match is enough; e.g. orders gold OC, shield CG and sword N give true for gold
		// and shield and false for sword.
		for (LetvOrder order : orders) {
			if (productId.equals(order.getProductId())
					&& (LetvPay.LETVPAY_ORDERSTATUS_CHARGED.equals(order.getStatus())
							|| LetvPay.LETVPAY_ORDERSTATUS_ORDER_COMPLETE.equals(order.getStatus()))) {
				hasBuy = true;
			}
		}
		listener.onCheckProductHasBuyResult(hasBuy);
	}

	@Override
	public void onGetHistoryOrderFailure(String message) {
		listener.onCheckProductHasBuyFailure(message);
	}
}
