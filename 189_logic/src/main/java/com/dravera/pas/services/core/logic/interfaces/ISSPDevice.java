package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.emf.common.util.EMap;

/**
 * Network settings, checksums and an LNS config ID map for one device. The map must be cleared
 * with clearLNSConfigIDMap whenever a configuration change has to force a device config reload
 * during the build.
 */
public interface ISSPDevice {

	public String getName();

	public String getDeviceId();

	public String getIpAddress();

	public void setIpAddress(String ipAddress);

	/**
	 * Returns the product class for the ssp device. Not functionalsafe relevant - information only no change lets the targets 
	 * signature/checksum unchanged
	 */
	public String getProductClass();


	public String getOrderNo();


	public int getReleaseCycleNumber();


	/**
	 * Sets the full checksum. The two setters below hold a checksum over parameters only and one
	 * over the binary excluding parameter values. getProductClass changes none of the three.
	 */
	public void setChecksum(String string);


	public void setFsDeviceChecksumParametersOnly(String paramFsDeviceChecksum);

	
	public void setFsDeviceChecksumExcludingParameterValues(String binaryOnlyChecksum);
	
	public String getSerialNo();

	/**
	 * sets the serial number.
	 */
	public void setSerialNo(String serialNo);

	public String getComment();

	/**
	 * sets the comment.
	 */
	public void setComment(String comment);


	public String getSubnetMask();


	public void setSubnetMask(String mask);


	public String getGateway();


	public void setGateway(String gw);


	/**
	 * Same contract as IOPCDevice.getConfigurationOnDevice: the caller names the
	 * ChildSideOfReference subtype and gets it back typed, with no cast.
	 */
	public <T extends ChildSideOfReference> T getConfigurationOnDevice(Class<T> type);

	public String getDeviceType();
	
	/**
	 * store the lns config id for a given access method. Use clearLNSConfigIDMap to clean up.
	 */
	public void storeLNSConfigID(String accessMethod, String configId);
	
	/**
	 * returns a read-only map with all current user access method configs configured 
	 */
	public EMap<String, String> getAllLNSConfigIDs();

	/**
	 * returns the LNSConfigID for the given access method or null
	 */
	public String getLNSConfigID(String accessMethod);
	
	/**
	 * deletes all LNSConfigIDs of all devices, according to storeLNSConfigID as executed e.g. because the connected config target has changed.
	 * In general the config IDs of a network have to be deleted to ensure that as soon as any change is detected on the configuration data
	 * the build process reloads the device config because it now longer has a config id. 
	 */
	public void clearLNSConfigIDMap();

	/**
	 * cleans up outdated entries
	 */
	public void cleanupLNSConfigIDMap();
	
	/**
	 * @return returns this device as generic IPas Device
	 */
	public IPasDevice convertToIPASDevice();
	

	/**
	 * Owning project, so a device obtained through ISSPDeviceService.adapt can still be related to
	 * its project.
	 */
	public IPasProject getIPasProject();

	/**
	 * @return The vendor id of this ssp device when it is not undefined 
	 */
	public int getVendorId();

	public boolean getBind2SDCardProperty();

	public void setBind2SDCardProperty(boolean enabled);
	
	/**
	 * @return OPCServerType (None/UA/DA)
	 */
	public short getOpcServerType();
	
	/**
	 * @return return ArrayAccessType (None/0.1/0.2)
	 */
	public short getArrayAccessType();
}
