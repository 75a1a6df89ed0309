/*
 * Model interface for a safe heartbeat consumer, with get/set pairs for packet number, producer
 * SID, heartbeat and response pids, IP address, a long timeout and an external flag.
 */
package com.dravera.pas.network.runtime.model.networkmanager;

import com.dravera.pas.platform.model.PObject;

public interface SafeHeartbeatConsumer extends PObject {

	int getShbPacketNumber();


	void setShbPacketNumber(int value);


	int getProducerSid();


	void setProducerSid(int value);


	int getShbPid();


	void setShbPid(int value);


	String getIpAddress();


	void setIpAddress(String value);


	long getTimeout();


	void setTimeout(long value);


	int getResponsePid();


	void setResponsePid(int value);


	boolean isIsExternal();


	void setIsExternal(boolean value);

} //SafeHeartbeatConsumer
