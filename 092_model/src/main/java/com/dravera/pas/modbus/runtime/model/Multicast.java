/*
 * Multicast options: a reception switch, group, source and destination addresses held as strings,
 * and a time-to-live stored as a short.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface Multicast extends PObject {
	
	boolean isMulticastReceptionEnabled();

	void setMulticastReceptionEnabled(boolean value);

	String getGroupIP();

	void setGroupIP(String value);

	String getSourceIP();

	void setSourceIP(String value);

	String getDestIP();

	void setDestIP(String value);

	short getTimeToLive();

	void setTimeToLive(short value);

}
