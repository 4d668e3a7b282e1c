/*
 * Relays the unfinished-order request's outcome: it reports the request finished to LetvPay, then
 * gives the caller's listener either the parsed order list or the failure message.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.application.network.IRequest;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvCheckOrder;

/**
 * description:未完成订单请求的回调
 */
final class UnfinishedOrderResultListener implements IRequest.OnNetworkCompleteListener<LetvCheckOrder> {
	private final LetvOnCheckUnfinishedOrderListener listener;

	UnfinishedOrderResultListener(UnfinishedOrderChecker checker, LetvOnCheckUnfinishedOrderListener listener) {
		this.listener = listener;
	}

	@Override
	public void onNetworkComplete(IRequest<LetvCheckOrder> request, LetvCheckOrder result) {
		// Done first so LetvPay's bookkeeping holds even if the listener throws.
		LetvPay.requestFinished(request);
		listener.onCheckUnfinishedOrderResult(result.getOrders());
	}

	@Override
	public void onNetworkFailure(IRequest<LetvCheckOrder> request, String message) {
		LetvPay.requestFinished(request);
		listener.onCheckUnfinishedOrderFailure(message);
	}
}
