/*
 * Connection contract for IP-based links that adds IP settings, cycle timing, raw send and receive
 * areas and three boolean switches to the int connection ID from IConnection.
 */
package com.dravera.pas.modbus.runtime.model;

import com.dravera.pas.platform.model.PObject;

public interface AbstractTCPIPUDPConnection extends IConnection, PObject {
	
	IPConnection getIpConnectionSettings();

	void setIpConnectionSettings(IPConnection value);

	TimingValues getTimingValues();

	void setTimingValues(TimingValues value);

	boolean isReceiveInSequence();

	void setReceiveInSequence(boolean value);

	/**
	 * RAWProtocol also carries the transmission and reception addresses and lengths it inherits
	 * from CommunicationSettings.
	 */
	RAWProtocol getRawCommunicationSettings();

	void setRawCommunicationSettings(RAWProtocol value);

	boolean isAutoCalcCycleTimeEnabled();

	void setAutoCalcCycleTimeEnabled(boolean value);

	boolean isSendOnlyIfModified();

	void setSendOnlyIfModified(boolean value);

}
