package com.dravera.pas.hwconfig.ui.internal.billing.info;

/**
 * One line of a bill of materials: a product's order number, its description and how many of it
 * the project uses.
 */
public class InformationBean {
	private final String orderNumber;

	private final String description;

	private int quantity;

	public InformationBean(String orderNumber, String description) {
		this.orderNumber = orderNumber;
		this.description = description;
		this.quantity = 1;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getDescription() {
		return description;
	}

	public int getQuantity() {
		return quantity;
	}

	/** Counts one more piece of the same product. */
	public void incrementQuantity() {
		quantity++;
	}
}
