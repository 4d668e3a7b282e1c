/*
 * Asynchronous request contract: register a listener, then call start(); the listener then hears
 * success with the parsed result, or failure with a message.
 */
package com.letv.tvos.paysdk.application.network;

/**
 * description:网络请求：start() 在后台发出请求，结果在主线程交给 listener
 */
public interface IRequest<T> {
	void setOnNetworkCompleteListener(OnNetworkCompleteListener<T> listener);

	void start();

	interface OnNetworkCompleteListener<T> {
		void onNetworkComplete(IRequest<T> request, T result);

		void onNetworkFailure(IRequest<T> request, String message);
	}
}
