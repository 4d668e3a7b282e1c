/*
 * Order data shared by requests, replies and the pay Intent; Serializable so it can travel as an
 * Intent extra.
 */
package com.letv.tvos.paysdk.appmodule.pay.model;

import java.io.Serializable;

/**
 * description:订单
 */
public class LetvOrder implements Serializable {
	private static final long serialVersionUID = 1L;
	private String userId;
	private String productId;
	private String subject;
	private double price;
	/**
	 * Not set by the constructor; null until setStatus, which parseOrder calls for every server
	 * reply.
	 */
	private String status;

	public LetvOrder(String userId, String productId, String subject, double price) {
		this.userId = userId;
		this.productId = productId;
		this.subject = subject;
		this.price = price;
	}

	public String getUserId() {
		return userId;
	}

	public String getProductId() {
		return productId;
	}

	public String getSubject() {
		return subject;
	}

	public double getPrice() {
		return price;
	}

	/** One of LetvPay's LETVPAY_ORDERSTATUS_ codes. */
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// E.g. axe (axe, 5.0) of u1: CG; the tests compare against this format.
		return productId + " (" + subject + ", " + price + ") of " + userId + ": " + status;
	}
}
