/*
 * Declares the EMF model interface for a device: typed getters and setters for its network,
 * identification, checksum, OPC and SNTP settings, plus the list of resources it hosts. Through
 * its supertypes it also takes on versioning, execution, deployment-target, resource-monitor and
 * listener roles. Each accessor pairs with a feature ID and a feature object in DevicePackage, and
 * reflective EMF code uses those instead of these methods.
 */
package com.dravera.pas.device.model.device;

import com.dravera.pas.platform.deployment.logic.ITaskListener;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * @model
 */
public interface Device extends PVersionObject, IMExecution, ChildSideOfReference, IPasDevice, ITaskContainingDeploymentTarget,
		IResourceMonitor, ITaskListener, IAMListener {
	/**
	 * Read-only through this interface, like product class and product type, because no setter is
	 * declared for any of them.
	 */
	String getDeviceType();

	String getIpAddress();

	void setIpAddress(String value);
	
	DeviceConfigContainer getDeviceConfigContainer();

	void setDeviceConfigContainer(DeviceConfigContainer value);

	SntpConfiguration getSntpConfiguration();

	void setSntpConfiguration(SntpConfiguration value);

	public String getSerialNo();

	public void setSerialNo(String value);

	public String getOrderNo();

	public void setOrderNo(String value);

	String getChecksum();

	void setChecksum(String value);

	public String getFsDeviceChecksumParametersOnly();
	public void setFsDeviceChecksumParametersOnly (String value);

	public String getFsDeviceChecksumExcludingParameterValues();
	public void setFsDeviceChecksumExcludingParameterValues (String value);

	/**
	 * There is no setter. As with any many-valued EMF feature, callers change the returned map in
	 * place. DevicePackage models this feature as a reference, not an attribute.
	 */
	EMap<String, String> getEntityIdToLnsIdMap();

	int getReleaseCycleNumber();

	void setReleaseCycleNumber(int value);

	/**
	 * DevicePackage declares no feature ID or feature accessor for this method or for getVendorId.
	 */
	String getVarient();

	int getVendorId();	

	String getProductClass();

	public String getEquipmentId();

	public void setEquipmentId(String value);

	String getLocationDesc();

	void setLocationDesc(String value);

	String getDeviceText();

	void setDeviceText(String value);

	public String getLongComment();

	public void setLongComment(String value);

	String getProductType();

	String getGatewayAddress();

	void setGatewayAddress(String value);

	String getSubnetMask();

	void setSubnetMask(String value);

	public OPCServerType getOpcServerType();
	
	public void setOpcServerType(OPCServerType value);
	
	int getOpcPort();
	
	void setOpcPort (int value);
	
	public String getSecondaryAddress();
	
	public void setSecondaryAddress(String value);
	
	boolean isBindToSdCard();
	
	void setBindToSdCard (boolean value);
	
	ArrayAccessType getOpcArrayAccessType();
	void setOpcArrayAccessType(ArrayAccessType value);

	/**
	 * The resources (standard and failsafe) the device hosts.
	 */
	EList<Resource> getResources();

}
