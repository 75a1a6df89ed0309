/*
 * Per-device view for SNTP setup that gets and sets the server and client roles, the server IP and
 * port, and the client address, port and enable values, and tells whether the device is a PC or a
 * PMI.
 */
package com.dravera.pas.services.core.logic.interfaces;

public interface ISntpDevice {

	void setAsSNTPServer(boolean enable);
	
	void setAsSNTPClient(boolean enable);
	
	void setSNTPServerIP(String ip);
	
	void setSNTPPort(int port);
		
	boolean isSNTPServer();
	
	boolean isSNTPClient();
	
	String getSNTPServerIP();

	int getSNTPPort();
	
	boolean isPC();
	
	boolean isPMI();
	
	String getName();
	
	String getDeviceIpAddress();

	void setSntpClientPort(int clientPort);

	void setSntpClientIpv4Address(String ipv4Address);
	
	void setSntpClientEnabled(int sntpClientEnabled);
	
	void setSntpServerEnabled(int sntpServerEnabled);
	
}
