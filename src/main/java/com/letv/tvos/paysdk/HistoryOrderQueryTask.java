/*
 * Fetches a user's orders once SDK init has succeeded: onSdkInit builds the order query for the
 * stored uid, status and token, registers itself as the request's listener and hands the request
 * to LetvPay.sendRequest. Either outcome first reports the request finished to LetvPay, then
 * passes the order list or the failure message to the caller's listener.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.application.network.IRequest;
import com.letv.tvos.paysdk.application.network.RequestMaker;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvCheckOrder;

/**
 * description:用户获取某状态的历史订单（状态为 null 时获取全部）
 */
final class HistoryOrderQueryTask implements SdkInitCallback, IRequest.OnNetworkCompleteListener<LetvCheckOrder> {
	private final String letvUid;
	private final String orderStatus;
	private final String token;
	private final LetvOnGetHistoryOrderByOrderStatusListener listener;

	HistoryOrderQueryTask(String letvUid, String orderStatus, String token,
			LetvOnGetHistoryOrderByOrderStatusListener listener) {
		this.letvUid = letvUid;
		this.orderStatus = orderStatus;
		this.token = token;
		this.listener = listener;
	}

	@Override
	public void onSdkInit(boolean success) {
		if (success) {
			IRequest<LetvCheckOrder> request = RequestMaker.getInstance().getAllOrdersByOrderStatus(letvUid, orderStatus, token);
			request.setOnNetworkCompleteListener(this);
			LetvPay.sendRequest(request);
		}
	}

	@Override
	public void onNetworkComplete(IRequest<LetvCheckOrder> request, LetvCheckOrder result) {
		// Called before the listener, so LetvPay's bookkeeping is settled even if the listener
		// throws.
		LetvPay.requestFinished(request);
		listener.onGetHistoryOrderResult(result.getOrders());
	}

	@Override
	public void onNetworkFailure(IRequest<LetvCheckOrder> request, String message) {
		LetvPay.requestFinished(request);
		listener.onGetHistoryOrderFailure(message);
	}
}
