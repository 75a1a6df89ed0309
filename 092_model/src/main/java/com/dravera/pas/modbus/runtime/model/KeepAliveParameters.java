/*
 * Keep-alive switch for a TCP link, with an int timeout and an int interval whose units this type
 * does not fix.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface KeepAliveParameters extends PObject {
	
	boolean isKeepAliveEnabled();

	void setKeepAliveEnabled(boolean value);

	int getKeepAliveTimeout();

	void setKeepAliveTimeout(int value);

	int getKeepAliveInterval();

	void setKeepAliveInterval(int value);

}
