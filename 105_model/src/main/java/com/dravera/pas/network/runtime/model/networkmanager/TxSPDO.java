/*
 * Adds an int SPDO number to a transmitted PDO.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

public interface TxSPDO extends TransmitPDO {

	public abstract int getSpdoNumber();

	public abstract void setSpdoNumber(int value);
}
