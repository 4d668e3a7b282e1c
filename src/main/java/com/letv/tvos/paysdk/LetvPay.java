/*
 * Provides the SDK's public static entry points for paying, checking past purchases, and querying
 * order history or unfinished orders. Each entry point checks its arguments first, then passes a
 * task object to initSDK as its callback. initSDK loads the app key and secret once and records
 * where libchecktime.so should be. It then either calls the task back at once or waits for the
 * library copy to finish. Network requests from the tasks go through sendRequest and
 * requestFinished, which run one request at a time and queue the rest in arrival order.
 */
package com.letv.tvos.paysdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.letv.tvos.paysdk.application.activity.BaseActivity;
import com.letv.tvos.paysdk.application.network.IRequest;
import com.letv.tvos.paysdk.application.util.DeviceUtil;
import com.letv.tvos.paysdk.application.util.MetaDataUtil;
import com.letv.tvos.paysdk.application.util.StringUtil;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LetvPay {
	/**
	 * Null on purpose: isQueryOrderStatusLegal compares it by reference, so passing null
	 * asks for orders of every status.
	 */
	public static final String LETVPAY_ORDERSTATUS_ALL = null;// 所有状态订单
	public static final String LETVPAY_ORDERSTATUS_NEW_ORDER = "N";// 新订单
	public static final String LETVPAY_ORDERSTATUS_CHARGED = "CG";// 付费成功
	public static final String LETVPAY_ORDERSTATUS_CHARGE_IN_PROCESS = "AUTH";// 进行中
	public static final String LETVPAY_ORDERSTATUS_CHARGE_FAILURE = "CF";// 付费失败
	public static final String LETVPAY_ORDERSTATUS_ORDER_COMPLETE = "OC";// 订单完成
	public static final String LETVPAY_ORDERSTATUS_REFUND = "R";// 退款
	public static final String LETVPAY_ORDERSTATUS_CANCELLED = "C";// 用户放弃
	public static final String LETVPAY_ORDERSTATUS_GENERAL_FAILURE = "GF";// 一般失败
	public static final String LETVPAY_ORDERSTATUS_SKIP_CHARGE = "SKPCG";// 跳过计费
	/**
	 * Application context stored by initKeys; InitSdkHandler reads it when it re-runs initSDK for
	 * a delayed retry.
	 */
	public static Context letvPaycontext;
	static final int MSG_WHAT_COPY_SO_FILE = 0;// 拷贝so 文件
	static final int MSG_WHAT_SHOW_TOAST_STRING = 1;// 显示toas
	/**
	 * Rebuilt on every successful or failed initKeys call and bound to the main looper; it carries
	 * the 200 ms retries that initSDK posts while the library is being copied.
	 */
	private static Handler checkSoFileHandler;
	private static final String LETV_SDK_SECRET_KEY = "LetvSDKSecretKey";
	private static final String LETV_SDK_APPKEY = "LetvSDKAppKey";
	/**
	 * TAG
	 */
	private static final String SDK_TAG = "LetvPay";
	/**
	 * 标记用户是否在进行支付
	 */
	static boolean isPaying = false;
	private static String secretKey;
	static String appKey;
	/**
	 * Set only after initKeys succeeds; once true, later initSDK calls skip key loading and go
	 * straight to the library check.
	 */
	private static boolean inited;
	/** 支付回调接口 */
	static LetvOnPayListener onPayListener;
	/**
	 * Requests waiting their turn, oldest first; requestingList holds the one request currently
	 * started by sendRequest.
	 */
	static List<IRequest> needRequestList = new ArrayList<IRequest>();
	static List<IRequest> requestingList = new ArrayList<IRequest>();
	/**
	 * Read by initSDK to choose between starting a new copy thread and posting a delayed retry.
	 */
	static boolean writing = false;
	private static Handler showToastHandler;

	/**
	 * Starts the request, or queues it in needRequestList while another is in flight.
	 */
	static void sendRequest(IRequest request) {
		// Example: request B arrives while A is in flight, so B is appended here; when A finishes,
		// requestFinished removes A and passes B back through this method, which now starts it.
		if (requestingList != null) {
			if (requestingList.size() > 0) {
				needRequestList.add(request);
			} else {
				requestingList.add(request);
				request.start();
			}
		}
	}

	/**
	 * A request has answered: it leaves requestingList and the next waiting one starts.
	 */
	static void requestFinished(IRequest request) {
		requestingList.remove(request);
		if (needRequestList.size() > 0) {
			// Takes the oldest waiting request; with requestingList just emptied, sendRequest
			// starts it instead of queueing it again.
			sendRequest(needRequestList.remove(0));
		}
	}

	/**
	 * 检测该用户是否已经购买过该商品
	 *
	 */
	public static void checkProductHasBuy(Context context, String letvUid,
			String productId, String token,
			LetvOnCheckProductHasBuyListener listener) {
		// All three of uid, product id and token must be non-null and non-empty; otherwise no
		// request is made and only a toast is shown.
		if (letvUid != null && letvUid.length() > 0 && productId != null
				&& productId.length() > 0 && token != null
				&& token.length() > 0) {
			initSDK(context, new ProductBuyCheckTask(token, letvUid, productId,
					listener));
		} else {
			// One handler is shared by every entry point and built only on first use, so it keeps
			// the context of whichever call created it.
			if (showToastHandler == null) {
				showToastHandler = new ToastHandler(
						context.getMainLooper(), context);
			}
			Message message = new Message();
			message.obj = "检测用户是否购买过该商品传入的参数不符合规范";
			message.what = MSG_WHAT_SHOW_TOAST_STRING;
			showToastHandler.sendMessage(message);
		}
	}

	/**
	 * True when the status is allowed: null or one of the listed codes. A status not in the list
	 * makes the caller log and drop the query.
	 */
	private static boolean isQueryOrderStatusLegal(String orderStatus) {
		// A null status matches this reference check first, so equals is never called on null;
		// every other status must equal one of the listed codes.
		if (orderStatus == LETVPAY_ORDERSTATUS_ALL
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_ORDER_COMPLETE)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_CHARGED)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_NEW_ORDER)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_CHARGE_FAILURE)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_GENERAL_FAILURE)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_REFUND)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_CANCELLED)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_SKIP_CHARGE)
				|| orderStatus.equals(LETVPAY_ORDERSTATUS_CHARGE_IN_PROCESS)) {
			return true;
		}
		return false;
	}

	/**
	 * 检测SO文件是否准备好
	 */
	private static boolean checkSoFileIsExist(Context context) {
		// The result is cached in AppConfig.soFileReady; once it is true, the asset is not opened
		// again.
		if (!AppConfig.soFileReady) {
			InputStream src = null;
			try {
				src = context.getAssets().open("libchecktime.so");
				File dataDir = context.getFilesDir();
				File distFile = new File(dataDir, "armeabi/libchecktime.so");
				// 判断是否有这个文件
				if (distFile.exists() && distFile.length() == src.available()) {
					AppConfig.soFileReady = true;
				} else {
					if (distFile.exists()) {
						distFile.delete();
					}
					AppConfig.soFileReady = false;
				}
			} catch (IOException e) {
				// If the asset cannot be opened, soFileReady keeps its earlier value, so initSDK
				// takes the copy path.
				Log.e(SDK_TAG, "asserts 文件夹下没有libchecktime.so文件");
			} finally {
				if (src != null) {
					try {
						src.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return AppConfig.soFileReady;
	}

	/**
	 * 获取用户是有未完成的支付订单
	 *
	 */
	public static void checkUnFinishedOrder(Context context, String uid,
			LetvOnCheckUnfinishedOrderListener listener) {
		// A fixed, non-empty token string is used, so this variant passes the token check in
		// checkUnFinishedOrderWithLetvUser.
		String letvToken = "token3rdUser";
		checkUnFinishedOrderWithLetvUser(context, uid, letvToken, listener);
	}

	/**
	 * 未完成购买流程订单接口
	 *
	 */
	public static void checkUnFinishedOrderWithLetvUser(Context context,
			String letvUid, String token,
			LetvOnCheckUnfinishedOrderListener listener) {
		if (token == null || token.length() == 0) {
			// Without a context no toast can be built, so the call just returns; in both cases the
			// listener is not called.
			if (context != null) {
				if (showToastHandler == null) {
					showToastHandler = new ToastHandler(context.getMainLooper(),
							context);
				}
				Message message = new Message();
				message.obj = "letv用户检查未完成的订单token不能为空!";
				message.what = MSG_WHAT_SHOW_TOAST_STRING;
				showToastHandler.sendMessage(message);
			}
			return;
		}
		initSDK(context, new UnfinishedOrderChecker(letvUid, token, listener));
	}

	public static String getAppKey() {
		return appKey;
	}

	public static Context getContext() {
		return letvPaycontext;
	}

	/**
	 * 用户获取历史订单
	 *
	 */
	public static void getHistoryOrderByOrderStatus(Activity activity,
			String letvUid, String orderStatus,
			LetvOnGetHistoryOrderByOrderStatusListener listener) {
		String letvToken = "token3rdUser";
		getHistoryOrderByOrderStatusWithLetvUser(activity, letvUid,
				orderStatus, letvToken, listener);
	}

	public static void getHistoryOrderByOrderStatusWithLetvUser(Context context,
			String letvUid, String orderStatus, String token,
			LetvOnGetHistoryOrderByOrderStatusListener listener) {
		if (token == null || token.length() == 0) {
			if (showToastHandler == null) {
				showToastHandler = new ToastHandler(
						context.getMainLooper(), context);
			}
			Message message = new Message();
			message.obj = "letv用户检查历史订单token不能为空!";
			message.what = MSG_WHAT_SHOW_TOAST_STRING;
			showToastHandler.sendMessage(message);
			return;
		}
		// An unknown status only writes a log entry; no request is sent and the listener is never
		// called.
		if (isQueryOrderStatusLegal(orderStatus)) {
			initSDK(context, new HistoryOrderQueryTask(letvUid, orderStatus,
					token, listener));
		} else {
			Log.e(SDK_TAG, "传入的订单状态不符合规定！");
		}
	}

	public static LetvOnPayListener getOnPayListener() {
		return onPayListener;
	}

	public static String getSecretKey() {
		return secretKey;
	}

	/**
	 *
	 * 获取唯一标识
	 */
	public static String getUniqueId(Context context) {
		String uuid = DeviceUtil.getDeviceId(context);
		// The fallback id is used when the device id is null or empty.
		if (uuid == null || uuid.length() == 0) {
			// 没有获取到，换一种方式
			uuid = DeviceUtil.getFallbackDeviceId();
		}
		// A MAC address becomes LetvDev_ followed by its digits; an empty or missing id is returned as is.
		if (uuid != null && uuid.length() > 0) {
			StringBuilder idGenerator = new StringBuilder();
			// Example: "00:1A:2B" becomes "LetvDev_001A2B". An id without a colon is returned
			// unchanged.
			if (uuid.contains(":")) {
				String[] ids = uuid.split(":");
				idGenerator.append("LetvDev_");
				for (int i = 0; i < ids.length; i++) {
					idGenerator.append(ids[i]);
				}
				return idGenerator.toString();
			}
		}
		return uuid;
	}

	/**
	 *
	 * 初始化key值
	 */
	private static boolean initKeys(Context context) {
		Log.e(SDK_TAG, "initKeys");
		if (context == null) {
			Log.e(SDK_TAG, "Please set context not null!!");
			return false;
		} else {
			// The application context is kept so that the static field does not hold on to the
			// caller's Activity.
			letvPaycontext = context.getApplicationContext();
		}
		checkSoFileHandler = new InitSdkHandler(letvPaycontext.getMainLooper());
		/* 进行设置key值 */
		if (StringUtil.isEmpty(appKey)) {
			appKey = MetaDataUtil.getMetaData(letvPaycontext, LETV_SDK_APPKEY);
		}
		if (StringUtil.isEmpty(appKey)) {
			Log.e(SDK_TAG, "Please set appKey!!");
			return false;
		}
		if (StringUtil.isEmpty(secretKey)) {
			secretKey = MetaDataUtil.getMetaData(letvPaycontext, LETV_SDK_SECRET_KEY);
		}
		if (StringUtil.isEmpty(secretKey)) {
			Log.e(SDK_TAG, "Please set secretKey!!");
			return false;
		}
		return true;
	}

	/**
	 * 初始化完毕会回调此接口
	 *
	 */
	static void initSDK(Context context, SdkInitCallback callback) {
		Log.e(SDK_TAG, "initSDK");
		if (context == null) {
			return;
		}
		if (!inited) {
			// On failure the callback gets false and inited stays false, so the next entry-point
			// call tries initKeys again.
			if (initKeys(context)) {
				inited = true;
				// This is the same files-dir path that checkSoFileIsExist measures against the
				// asset.
				File dataDir = letvPaycontext.getFilesDir();
				AppConfig.soFilePath = new File(dataDir,
						"armeabi/libchecktime.so").getAbsolutePath();
			} else {
				inited = false;
				callback.onSdkInit(false);
				return;
			}
		}
		if (inited) {
			// The library check runs on every call, including retries, until it reports the file
			// ready.
			if (checkSoFileIsExist(letvPaycontext)) {
				Log.e(SDK_TAG, "SO exist");
				callback.onSdkInit(true);
				return;
			} else {
				if (!writing) {
					Log.e(SDK_TAG, "SO start copy");
					// The copy runs on its own thread and takes the callback with it, so this call
					// returns without calling the callback.
					new SoCopyThread(callback).start();
				} else {
					// 正在拷贝，稍后重新检查
					Log.e(SDK_TAG, "SO copying,wait");
					// InitSdkHandler calls initSDK again with the same callback after 200 ms.
					// While writing stays true, each retry posts another one, so the callback
					// waits in 200 ms steps.
					Message msg = new Message();
					msg.what = MSG_WHAT_COPY_SO_FILE;
					msg.obj = callback;
					checkSoFileHandler.sendMessageDelayed(msg, 200);
				}
			}
		}
	}

	/**
	 * 检测是否正在支付
	 */
	public static boolean isPaying() {
		return isPaying;
	}

	/**
	 * 支付接口
	 *
	 */
	public static void pay(Activity activity, LetvOrder order,
			LetvOnPayListener listener) {
		// A null order is ignored without calling the listener.
		if (order == null) {
			return;
		}
		initSDK(activity, new PayTask(order, listener, activity));
	}

	/**
	 * 强制退出的接口，关闭支付界面
	 */
	public static void quit() {
		// Finishes every tracked payment activity with a fade, then clears the list and marks that
		// no payment is in progress.
		for (Activity activity : BaseActivity.activities) {
			if (activity != null) {
				activity.finish();
				activity.overridePendingTransition(android.R.anim.fade_in,
						android.R.anim.fade_out);
			}
		}
		BaseActivity.activities.clear();
		isPaying = false;

	}
}
