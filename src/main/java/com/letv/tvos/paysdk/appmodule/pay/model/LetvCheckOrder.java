/*
 * Holds the order list parsed from a lookup reply; the list is stored and returned as given.
 */
package com.letv.tvos.paysdk.appmodule.pay.model;

import java.util.List;

/**
 * description:订单查询的结果
 */
public class LetvCheckOrder {
	private final List<LetvOrder> orders;

	public LetvCheckOrder(List<LetvOrder> orders) {
		this.orders = orders;
	}

	public List<LetvOrder> getOrders() {
		return orders;
	}
}
