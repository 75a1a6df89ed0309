/*
 * Joins the IP endpoint settings and the TCP-level options into one TCP/IP connection description.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface TCPIPConnection extends PObject {
	
	IPConnection getIpConnection();

	void setIpConnection(IPConnection value);

	TCPConnection getTcpConnection();

	void setTcpConnection(TCPConnection value);

}
