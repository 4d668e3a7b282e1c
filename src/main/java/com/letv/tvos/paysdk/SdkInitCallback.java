/*
 * Receives the outcome of LetvPay.initSDK: true when the SDK is ready.
 */
package com.letv.tvos.paysdk;

/**
 * description:initSDK 完成后的回调
 */
interface SdkInitCallback {
	void onSdkInit(boolean success);
}
