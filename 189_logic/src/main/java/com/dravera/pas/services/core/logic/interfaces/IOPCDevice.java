package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.model.ChildSideOfReference;

/**
 * At most MAX_OPC_DEVICES, which is 4, of these devices are allowed on one network.
 * getConfigurationOnDevice returns whichever ChildSideOfReference subtype the caller asks for.
 */
public interface IOPCDevice {
	
	/**
	 * ISSPDevice.getOpcServerType reports the same three choices as a short (None/UA/DA). Keep the
	 * two in step when adding a value here.
	 */
	public enum OPCType{
		NONE,
		UA, 
		DA,
		}
	
	/**
	 * Maximum number of OPC devices allowed on any PAS network.
	 */
	public static final int MAX_OPC_DEVICES = 4;

	/**
	 * IOPCDeviceService.getOPCDevice matches devices by this name.
	 */
	public String getName();
	
	/**
	 * @return The ip address of the station. May be <code>null</code> if no address is available.
	 */
	public String getIpAddress();
	
	/**
	 * set this device to provide the OPC server
	 */
	public void setOPCServer(OPCType type);

	/**
	 * @return true if this device is the OPC server to which other devices connect. false otherwise.
	 */
	public boolean isOPCServer();
	
	/**
	 * Reported separately from isOPCClassicCapable, so a device can answer true to both or to
	 * neither.
	 */
	public boolean isOPCUACapable();
	
	public boolean isOPCUAConfigurableArrayAccessCapable();
	
	public boolean isOPCClassicCapable();
	
	/**
	 * Returns the kind last passed to setOPCServer. isOPCServer answers the separate question of
	 * whether other devices connect to this one.
	 */
	public OPCType getOPCType();

	/**
	 * @return The target device version or -1 in case of error.
	 */
	public int getDeviceVersion();
	
	/**
	* @return returns the network port to be used for the device. This should only be used in the scope of topology generation, code generation
	* and build process. For any other purpose see MultiAddress 
	*/
	public String getPort();
	
	/**
	 * Sets the port 
	 * @param port The port to be set
	*/
	public void setPort(String port);
	
	/**
	 * Sets the IP-Address that clients of this OPC Device connect to. PROVIDED only for temporary reasons should not be used any more.
	 */
	public void setOPCConnectionIPAddress(String opcConnectionIPAddress);

	/**
	 * Returns the IP-Address that clients of this OPC Device connect to. PROVIDED only for temporary reasons should not be used any more!
	 * For this IP address a reachability check will be carried out. See MultiAddress implementation.
	 */
	public String getOPCConnectionIPAddress();
	
	/**
	 * @return The configuration of the given type on this device.
	 */
	public <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> type);
	
	/**
	 * @return 1 for "0.1", or 2 for "0.2" otherwise return type = 0
	 */
	public short  getArrayAccessType();
	/**
	 * sets opc internal datatype for setting internal flag
	 * @param arrayAccessType AnyArray [0] / 0.1 [1] / 0.2 [2]
	 */
	public void setArrayAccessType(short arrayAccessType);
	
	
	
}
