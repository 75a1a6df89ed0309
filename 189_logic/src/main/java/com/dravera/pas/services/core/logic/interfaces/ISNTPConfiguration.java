package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * 
 * Supports SNTP configuration functions for project.
 */
public interface ISNTPConfiguration {

	/**
	 * Only the string values are matched, not the constant names, and several differ from their
	 * names. For example, PROP_SNTP_SERVER_IP holds "SNTP_CLIENT_IPADDRESS" and
	 * PROP_SNTP_HAS_EXTERNAL_SERVER holds "EXTERNAL_SNTP_SERVER". Renaming a constant is harmless,
	 * but changing a string changes which entry is matched.
	 */
	public static final String PROP_SNTP_IS_ENABLED = "SNTP_ENABLED";
	public static final String PROP_SNTP_HAS_EXTERNAL_SERVER = "EXTERNAL_SNTP_SERVER";
	/**
	 * The string says CLIENT while the constant names the server IP. Use the constant when looking
	 * the value up rather than retyping the string.
	 */
	public static final String PROP_SNTP_SERVER_IP = "SNTP_CLIENT_IPADDRESS";
	public static final String PROP_SNTP_PORT = "SNTP_CLIENT_PORT";
	/**
	 * The exclusions cover only PCs and PMIs. These are the two device kinds ISntpDevice tells
	 * apart through isPC and isPMI, and setExcludePC and setExcludePMI set one flag each.
	 */
	public static final String PROP_SNTP_PCS_EXCLUDED_AS_CLIENTS = "SNTP_PCS_EXCLUDED";
	public static final String PROP_SNTP_PMIS_EXCLUDED_AS_CLIENTS = "SNTP_PMIS_EXCLUDED";
	
	/**
	 * 
	 * @return the default port the clients of an sntp server connect to 
	 */
	public int getDefaultPortNumber();
	/**
	* @return the default ip address the clients of an sntp server connect to 
	*/
	public String getDefaultIPAddress();
	
	/**
	 * 
	 * @param project
	 * @return true if the sntp server is an external server
	 */
	public boolean hasExternalSNTPServer(IPasProject project);
	
	/**
	 * 
	 * @param project
	 * @return true if the time synchronization via sntp is enabled
	 */
	public boolean isSNTPEnabled(IPasProject project);
	
	/**
	 * Set the flag to exclude PCs from sntp clients
	 * @param project
	 * @param excludePC
	 */
	public void setExcludePC(IPasProject project, boolean excludePC);
	
	/**
	 * Set the flag toexclude PMIs from sntp clients
	 * @param project
	 * @param excludePMI
	 */
	public void setExcludePMI(IPasProject project, boolean excludePMI);
	
	/**
	 * 
	 * @param project
	 * @return true if PCs should not be taken as sntp clients
	 */
	public boolean isExcludePC(IPasProject project);
	
	/**
	 * 
	 * @param project
	 * @return true if PMIs should not be taken as sntp clients
	 */
	public boolean isExcludePMI(IPasProject project);
	
	/**
	 * @param project
	 * @return the enabled sntp server device within the project
	 */
	public ISntpDevice getLocalSNTPServerDevice(IPasProject project);
	
	/**
	 * 
	 * @param project
	 * @return the remote ip address target side of the sntp server
	 */
	public String getSNTPServerIPAddress(IPasProject project);
	
	/**
	 * Defines an device (PC or PMI) within the project to be an 
	 * sntp server
	 * @param project 
	 * @param deviceName the name of the device to be used as sntp server
	 */
	public void setLocalSNTPServer(IPasProject project, String deviceName);

	/**
	 * Defines an device (PC or PMI) within the project to be an 
	 * sntp server
	 * @param project 
	 * @param deviceIp the ip of the device to be used as sntp server
	 * @param serverport the port of the server
	 */
	public void setLocalSNTPServer(IPasProject project, String deviceIp, int serverport);
	
	/**
	 * sets an external sntp server
	 * @param project 
	 * @param serverIp the external ip address
	 */
	public void setExternalSNTPServer(IPasProject project, String serverIp);
	
	/**
	 * sets an external sntp server
	 * @param project 
	 * @param serverIp the external ip address
	 * @param port the external port
	 */
	public void setExternalSNTPServer(IPasProject project, String serverIp, int port);
	
	/**
	 * sets the SNTP service into disabled mode, any sntp client
	 * configuration and any external server config will be lost.
	 * 
	 * @param project
	 */
	public void disableSNTP(IPasProject project);	
	
	/**
	 * tests if the given ip address matches a loaded network ip address in the ssp config on the given project
	 */
	public boolean isLocalIPAddress(IPasProject project, String ip);
	
	
	/**
	 * tests for the given ip address if it is set as any device ip in the ssp config of the given projecct
	 * i.e. isLocalIPAddress or if it is known as address of the connected configuration target
	 */
	public ISntpDevice getDeviceWithIPAddress(IPasProject project, String ip);
	
	/**
	 * sets the sntpd server enable flags for the given project
	 * @param project
	 * @param clientDevice
	 */
	public void setAsSNTPClient(IPasProject project, ISntpDevice clientDevice);
	
	/**
	 * @return true if the build is valid (i.e. all device in SNTP configuration are known to PAS). Otherwise false.
	 */
	public boolean isSNTPBuildValidated(IPasProject project);
}
