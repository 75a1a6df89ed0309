/*
 * Named model element that pairs an item name with an integer amount.
 */
package com.dravera.pas.platform.model;

public interface PricedItem extends PObject {
	public String getItemName();
	
	public void setItemName(String itemName);
	
	public Integer getAmount();
	
	public void setAmount(Integer amount);
}
