/*
 * Acts as an SdkInitCallback for the unfinished-order query. After initSDK reports success, it
 * builds a request for the user's orders in charged status using the given token. It attaches an
 * UnfinishedOrderResultListener, then hands the request to LetvPay's one-at-a-time request queue.
 */
package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.application.network.IRequest;
import com.letv.tvos.paysdk.application.network.RequestMaker;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvCheckOrder;

/**
 * <P>Title: UnfinishedOrderChecker.java
 *
 * description:用户获取未完成订单
 */

final class UnfinishedOrderChecker implements SdkInitCallback {
    private final String token;
    private final String userId;
    private final LetvOnCheckUnfinishedOrderListener listener;

    UnfinishedOrderChecker(String userId, String token, LetvOnCheckUnfinishedOrderListener listener) {
        this.userId = userId;
        this.token = token;
        this.listener = listener;
    }

    // initSDK 初始化完成后（不一定成功），回调此方法
    @Override
    public final void onSdkInit(boolean success) {
        // If initialization fails, no request is sent and the listener is not told.
        if (success) {
            IRequest<LetvCheckOrder> request = RequestMaker.getInstance().getAllOrdersByOrderStatus(userId, LetvPay.LETVPAY_ORDERSTATUS_CHARGED, token);
            request.setOnNetworkCompleteListener(new UnfinishedOrderResultListener(this, listener));
            LetvPay.sendRequest(request);
        }
    }
}
