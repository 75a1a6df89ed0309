/*
 * Raw connection with an added time-to-live, stored as a short.
 */
package com.dravera.pas.modbus.model;

public interface UDPConnection extends RawConnection {

	short getTimeToLive();

	void setTimeToLive(short value);

} // UDPConnection
