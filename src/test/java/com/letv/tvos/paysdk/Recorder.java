package com.letv.tvos.paysdk;

import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.util.ArrayList;
import java.util.List;

/** A listener for every LetvPay call: prints each answer and keeps it, in order. */
class Recorder extends ArrayList<String> implements LetvOnPayListener, LetvOnCheckUnfinishedOrderListener,
        LetvOnGetHistoryOrderByOrderStatusListener, LetvOnCheckProductHasBuyListener {

    private void record(String answer) {
        System.out.println(answer);
        add(answer);
    }

    @Override
    public void onPaySuccess(LetvOrder order) {
        record("paid " + order);
    }

    @Override
    public void onPayFailure(String message) {
        record("pay failed: " + message);
    }

    @Override
    public void onCheckUnfinishedOrderResult(List<LetvOrder> orders) {
        record("unfinished " + orders);
    }

    @Override
    public void onCheckUnfinishedOrderFailure(String message) {
        record("unfinished failed: " + message);
    }

    @Override
    public void onGetHistoryOrderResult(List<LetvOrder> orders) {
        record("history " + orders);
    }

    @Override
    public void onGetHistoryOrderFailure(String message) {
        record("history failed: " + message);
    }

    @Override
    public void onCheckProductHasBuyResult(boolean hasBuy) {
        record("has bought " + hasBuy);
    }

    @Override
    public void onCheckProductHasBuyFailure(String message) {
        record("has bought failed: " + message);
    }
}
