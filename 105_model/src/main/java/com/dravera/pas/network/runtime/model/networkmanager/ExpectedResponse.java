/*
 * Describes one expected response as plain numeric and string properties, each with a getter and
 * setter pair, kept in SafeHeartbeatConfiguration's expected-response list.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface ExpectedResponse extends PObject {

	public abstract int getShbPacketNumber();

	public abstract void setShbPacketNumber(int value);

	/**
	 * Delay is a long while the packet number and identifiers are int; this interface fixes no
	 * unit for it.
	 */
	public abstract long getMaximumDelay();

	public abstract void setMaximumDelay(long value);

	public abstract int getResponsePid();

	public abstract void setResponsePid(int value);

	public abstract int getResponseSenderSid();

	public abstract void setResponseSenderSid(int value);

	public abstract String getSenderIpAddress();

	public abstract void setSenderIpAddress(String value);
}
