/*
 * Declares two no-argument callbacks, updateLED and clear, for implementers.
 */
package com.dravera.pas.network.online.networkmanager.table;

public interface IUpdateLEDListener {
	
	void updateLED();
	
	void clear();

}
