package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * The IOPCDeviceService is used to return opc devices in a certain order.
 * 
 *
 */
public interface IOPCDeviceService {
	/**
	 * returns all opc devices with an opc server which are configured. 
	 * The order is sorted by the opc device priority. All devices will be returned.
	 * @param project
	 * @return A (possible empty) list of opc devices with an opc server or null if the project is not valid. 
	 */
	public List<IOPCDevice> getAllOPCServerDevices(IPasProject project);

	/**
	 * returns the opc device for a given name. 
	 * @param pasProject
	 * @return The opc device or null if no such device with the given name exists. 
	 */
	public IOPCDevice getOPCDevice(IPasProject pasProject, String deviceName);
	
	/**
	 * returns the first opc device with an opc server for the given PasProject. The device with the least priority is returned. 
	 * To get all devices use the getAllOPCServerDevices method.
	 * @param project
	 * @return the opc server. As a last alternative the local device is used. <code>null</code> will be returned
	 * if no OPC server can be found or the project is not valid.
	 */
	public IOPCDevice getOPCServerDevice(IPasProject project);
}
