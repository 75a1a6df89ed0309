/*
 * TCP-level options: whether this end acts as the server, plus its keep-alive parameters.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface TCPConnection extends PObject {
	
	boolean isIsServer();

	void setIsServer(boolean value);

	KeepAliveParameters getKeepAliveParameters();

	void setKeepAliveParameters(KeepAliveParameters value);

}
