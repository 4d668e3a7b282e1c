/*
 * Callback pair for a bought-check: a yes/no answer, or a failure message.
 */
package com.letv.tvos.paysdk;

/**
 * description:商品是否已购买回调
 */
public interface LetvOnCheckProductHasBuyListener {
	void onCheckProductHasBuyResult(boolean hasBuy);

	void onCheckProductHasBuyFailure(String message);
}
