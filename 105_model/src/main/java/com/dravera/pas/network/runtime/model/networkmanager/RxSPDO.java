/*
 * Adds an SPDO number and the producer's SID, both int properties, to a received PDO.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

public interface RxSPDO extends ReceivePDO {

	public abstract int getSpdoNumber();

	public abstract void setSpdoNumber(int value);

	public abstract int getProducerSid();

	public abstract void setProducerSid(int value);

} // RxSPDO
