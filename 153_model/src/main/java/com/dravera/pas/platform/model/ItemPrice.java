/*
 * Plain value holding one price-list entry, a name and a price, both kept as text; PriceList
 * builds one for each parsed block.
 */
package com.dravera.pas.platform.model;

public class ItemPrice {

	String _itemName = "";
	String _itemPrice = "";
	
	/**
	 * Never reassigned, so every instance reports BLOCK.
	 */
	String itemType = "BLOCK";
	
	public ItemPrice(String itemName, String itemPrice) {
		_itemName = itemName;
		_itemPrice = itemPrice;
	}
	
	public String getItemName() {
		return _itemName;
	}

	public String getItemPrice() {
		return _itemPrice;
	}

	public String getItemType() {
		return itemType;
	}
	
	public void setItemName(String name) {
		_itemName = name;
	}

	public void setItemPrice(String price) {
		_itemPrice = price;
	}
}
