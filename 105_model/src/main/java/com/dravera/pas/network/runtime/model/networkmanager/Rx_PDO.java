/*
 * Extends ReceivePDO with a settable PDO number.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

public interface Rx_PDO extends ReceivePDO {

	int getPdoNumber();


	void setPdoNumber(int value);

} //Rx_PDO
