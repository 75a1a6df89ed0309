/*
 * A raw connection with one extra flag: whether short receptions are allowed.
 */
package com.dravera.pas.modbus.model;

public interface TCPConnection extends RawConnection{

	boolean isAllowReceiveShort();

	void setAllowReceiveShort(boolean value);

}
