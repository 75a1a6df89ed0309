/*
 * Adds an int PDO number to a transmitted PDO, the element type of PDO_Configuration's transmit
 * list.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

public interface Tx_PDO extends TransmitPDO {

	public abstract int getPdoNumber();

	public abstract void setPdoNumber(int value);

} // Tx_PDO
