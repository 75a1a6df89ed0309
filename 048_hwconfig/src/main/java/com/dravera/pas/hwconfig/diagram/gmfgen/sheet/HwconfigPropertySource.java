/*
 * Supplies property-sheet values for hwconfig model objects and wraps each EMF item descriptor in
 * a HwconfigPropertyDescriptor. For head modules and module containers it resolves the linked
 * HardwareDevice and then its Device. It matches the property id against Device feature names to
 * return the IP address, serial number, order number, firmware version or checksum. Other ids fall
 * through to the EMF defaults. Reads, sets, resets and is-set checks outside that device branch
 * first require the item property source to have a descriptor for the id, so unknown ids read as
 * null or false, or do nothing.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class HwconfigPropertySource extends PropertySource
{

	public HwconfigPropertySource(Object object,
			IItemPropertySource itemPropertySource)
	{
		super(object, itemPropertySource);
	}

	/**
	 * Each EMF descriptor is wrapped so the sheet shows a HwconfigPropertyDescriptor bound to the
	 * current object.
	 */
	protected IPropertyDescriptor createPropertyDescriptor(
			IItemPropertyDescriptor itemPropertyDescriptor)
	{
		return new HwconfigPropertyDescriptor(object, itemPropertyDescriptor);
	}

	@Override
	public Object getPropertyValue(Object propertyId)
	{
		if (object instanceof HeadModule
				|| object instanceof ModuleContainer)
		{
			Device device = null;
			if (object instanceof HeadModule)
			{
				HardwareDevice hardwareDevice = HwconfigModelUtils
						.getHardwareDevice((HeadModule) object);
				device = HwconfigModelUtils.getDevice(hardwareDevice);
			} else if (object instanceof ModuleContainer)
			{
				HardwareDevice hardwareDevice = HwconfigModelUtils
						.getHardwareDevice((ModuleContainer) object);
				device = HwconfigModelUtils.getDevice(hardwareDevice);
			}
			// With no device, or an id matching none of the five names below, control falls
			// through to the generic lookup at the end.
			if (device != null)
			{
				if (DevicePackage.eINSTANCE.getDevice_IpAddress().getName()
						.equals(propertyId))
				{
					return device.getIpAddress();
				} else if (DevicePackage.eINSTANCE.getDevice_SerialNo()
						.getName().equals(propertyId))
				{
					return device.getSerialNo();
				} else if (DevicePackage.eINSTANCE.getDevice_OrderNo()
						.getName().equals(propertyId))
				{
					return device.getOrderNo();
				} else if (DevicePackage.eINSTANCE
						.getDevice_ReleaseCycleNumber().getName()
						.equals(propertyId))
				{
					// The release-cycle property shows a firmware version looked up from the order
					// number and release cycle number, not the raw field; the Assert fails if the
					// DDF service is not registered.
					IDDFService ddfService = (IDDFService) PASServicePlugin
							.getPASService(IDDFService.class.getName());
					Assert.isNotNull(ddfService);
					return ddfService.getFirmwareVersion(device.getOrderNo(),
							device.getReleaseCycleNumber());
				} else if (DevicePackage.eINSTANCE.getDevice_Checksum()
						.getName().equals(propertyId))
				{
					// Checksum is shown as hex text formatted from the device.
					return DeviceCommonDomainUtils.formatChecksumAsHex(device);
				}
			}
		}
		// Delegating only when a descriptor exists keeps the superclass from handling ids this
		// object does not describe.
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null)
			return super.getPropertyValue(propertyId);
		return null;
	}

	@Override
	public boolean isPropertySet(Object propertyId)
	{
		// Same descriptor guard as in getPropertyValue; an id without a descriptor reports not
		// set.
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null)
			return super.isPropertySet(propertyId);
		return false;
	}

	@Override
	public void resetPropertyValue(Object propertyId)
	{
		// Without a descriptor, reset and set below are silently ignored.
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null)
			super.resetPropertyValue(propertyId);
	}

	@Override
	public void setPropertyValue(Object propertyId, Object value)
	{
		if (itemPropertySource.getPropertyDescriptor(object, propertyId) != null)
			super.setPropertyValue(propertyId, value);
	}

}
