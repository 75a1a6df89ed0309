/*
 * Adds to a connection a communication type, reception and transmission data accesses typed as in
 * ModbusClientSettings, and flags to send only if modified and receive in sequence.
 */
package com.dravera.pas.modbus.model;

public interface RawConnection extends Connection {

	RawCommunicationTypes getCommunicationType();

	void setCommunicationType(RawCommunicationTypes value);

	ModbusDataAccessProducer getReceptionDataAccess();

	void setReceptionDataAccess(ModbusDataAccessProducer value);

	ModbusDataAccess getTransmissionDataAccess();

	void setTransmissionDataAccess(ModbusDataAccess value);

	boolean isSendOnlyIfModified();

	void setSendOnlyIfModified(boolean value);

	boolean isReceiveInSequence();

	void setReceiveInSequence(boolean value);

}
