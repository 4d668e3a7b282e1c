/*
 * Builds the SDK's two server requests, the order lookup and the payment, against a base URL read
 * from manifest meta-data on each call. Each is a JsonRequest: start() spawns a thread that sends
 * a GET, or a form POST when there is a body, reads the whole reply and hands the parsed JSON to
 * the subclass's parse. The result or the error text is then posted to the main looper, where the
 * listener gets exactly one of its two callbacks.
 */
package com.letv.tvos.paysdk.application.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.letv.tvos.paysdk.LetvPay;
import com.letv.tvos.paysdk.application.util.MetaDataUtil;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvCheckOrder;
import com.letv.tvos.paysdk.appmodule.pay.model.LetvOrder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * description:支付服务器的请求。服务器地址是 manifest 中的 meta-data LetvSDKServer
 */
public final class RequestMaker {
	private static final String SERVER = "LetvSDKServer";
	private static RequestMaker instance;

	/**
	 * Lazy singleton; synchronized so concurrent first calls create one instance.
	 */
	public static synchronized RequestMaker getInstance() {
		if (instance == null) {
			instance = new RequestMaker();
		}
		return instance;
	}

	/** The user's orders in that status; a null status asks for all of them. */
	public IRequest<LetvCheckOrder> getAllOrdersByOrderStatus(String userId, String orderStatus, String token) {
		// Example: uid u1, token t and status N give the query userId=u1&token=t&status=N under
		// the orders path.
		Uri.Builder uri = server("orders").appendQueryParameter("userId", userId)
				.appendQueryParameter("token", token);
		if (orderStatus != null) {
			uri.appendQueryParameter("status", orderStatus);
		}
		return new JsonRequest<LetvCheckOrder>(uri.build().toString(), null) {
			@Override
			LetvCheckOrder parse(JSONObject json) throws JSONException {
				// A reply without an orders array, or an order missing a field, throws
				// JSONException, which run() turns into a failure; an empty array gives an empty
				// list.
				JSONArray array = json.getJSONArray("orders");
				List<LetvOrder> orders = new ArrayList<LetvOrder>();
				for (int i = 0; i < array.length(); i++) {
					orders.add(parseOrder(array.getJSONObject(i)));
				}
				return new LetvCheckOrder(orders);
			}
		};
	}

	/** Sends the order for payment; the answer is the order with its new status. */
	public IRequest<LetvOrder> pay(LetvOrder order) {
		// Form body, e.g. userId=u1&productId=axe&subject=axe&price=5.0 for a 5.0 order;
		// String.valueOf keeps the trailing .0.
		String body = new Uri.Builder().appendQueryParameter("userId", order.getUserId())
				.appendQueryParameter("productId", order.getProductId())
				.appendQueryParameter("subject", order.getSubject())
				.appendQueryParameter("price", String.valueOf(order.getPrice()))
				.build().getEncodedQuery();
		return new JsonRequest<LetvOrder>(server("pay").build().toString(), body) {
			@Override
			LetvOrder parse(JSONObject json) throws JSONException {
				return parseOrder(json);
			}
		};
	}

	private static Uri.Builder server(String path) {
		return Uri.parse(MetaDataUtil.getMetaData(LetvPay.getContext(), SERVER)).buildUpon().appendPath(path);
	}

	private static LetvOrder parseOrder(JSONObject json) throws JSONException {
		// All of userId, productId, subject, price and status are required; getDouble also accepts
		// a numeric string.
		LetvOrder order = new LetvOrder(json.getString("userId"), json.getString("productId"),
				json.getString("subject"), json.getDouble("price"));
		order.setStatus(json.getString("status"));
		return order;
	}

	/** GET, or POST of a form body when there is one; the answer is read as JSON. */
	private abstract static class JsonRequest<T> implements IRequest<T>, Runnable {
		private final String url;
		private final String body;
		/**
		 * Must be set before start(), since the posted callback calls it without a null check.
		 */
		private OnNetworkCompleteListener<T> listener;

		JsonRequest(String url, String body) {
			this.url = url;
			this.body = body;
		}

		abstract T parse(JSONObject json) throws JSONException;

		@Override
		public void setOnNetworkCompleteListener(OnNetworkCompleteListener<T> listener) {
			this.listener = listener;
		}

		@Override
		public void start() {
			new Thread(this).start();
		}

		@Override
		public void run() {
			T result = null;
			String failure = null;
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				// 10000 ms each for connecting and for reading, so a stalled server surfaces as a
				// failure after about ten seconds per phase.
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				if (body != null) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = connection.getOutputStream();
					out.write(body.getBytes("UTF-8"));
					out.close();
				}
				// Any status other than 200, even another 2xx, is a failure; e.g. 404 becomes the
				// message "java.io.IOException: HTTP 404" through String.valueOf(e).
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + connection.getResponseCode());
				}
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream answer = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int count;
				while ((count = in.read(buffer)) != -1) {
					answer.write(buffer, 0, count);
				}
				in.close();
				// Decoding only after the whole body is collected keeps multibyte UTF-8 characters
				// split across reads intact.
				result = parse(new JSONObject(answer.toString("UTF-8")));
			} catch (Exception e) {
				failure = String.valueOf(e);
			}
			// Copied into final locals for the anonymous Runnable; error null means success.
			final T done = result;
			final String error = failure;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					if (error == null) {
						listener.onNetworkComplete(JsonRequest.this, done);
					} else {
						listener.onNetworkFailure(JsonRequest.this, error);
					}
				}
			});
		}
	}
}
