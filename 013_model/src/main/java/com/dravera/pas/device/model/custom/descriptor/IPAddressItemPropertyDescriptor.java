/*
 * Property descriptor for a device's IP address that fills in a fallback on reads, normalizes
 * written addresses, and keeps the project's SNTP settings in step. Every write and reset stores
 * the address through the base descriptor first and then calls updateSNTPServerIfNeccessary. When
 * the device is the project's SNTP server, that method copies the device's address into the SNTP
 * configuration. Resets also save the resource holding the object.
 */
package com.dravera.pas.device.model.custom.descriptor;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;

/**
 * Adds special functionality to the device property IP address.
 *
 */
public class IPAddressItemPropertyDescriptor extends DeviceItemPropertyDescriptor {

	/**
	 * 
	 * @param adapterFactory
	 * @param resourceLocator
	 * @param displayName
	 * @param description
	 * @param feature
	 * @param isSettable
	 * @param multiLine
	 * @param sortChoices
	 * @param staticImage
	 * @param category
	 * @param filterFlags
	 * @param device
	 */
	public IPAddressItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator, String displayName, String description,
			EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices, Object staticImage, String category,
			String[] filterFlags, Device device) {
		super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices, staticImage, category,
				filterFlags);
	}

	/**
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#getPropertyValue
	 */
	@Override
	public Object getPropertyValue(Object object) {
		Device device = (Device) object;
		// When the base descriptor yields null, falls back to the device's own IP address, or to
		// an empty string if that is null too, so this branch never returns null.
		if (super.getPropertyValue(object) == null) {
			return device.getIpAddress() != null ? device.getIpAddress() : "";
		}
		return super.getPropertyValue(object);
	}

	/**
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemPropertyDescriptor#setPropertyValue
	 */
	@Override
	public void setPropertyValue(Object object, Object value) {
		
		String[] split = value.toString().split("\\.");
		String ipAddr = IPAddressUtils.composeIP(split);
		super.setPropertyValue(object, ipAddr);
		// Runs after the store, so any address read back from the device during the SNTP update is
		// the new one.
		updateSNTPServerIfNeccessary((Device) object);
	}

	/**
	 * Updates the sntp configuration for the project given by the IP Address of the SNTP-Server.
	 * @param device
	 */
	private void updateSNTPServerIfNeccessary(Device device) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);

		ISntpDeviceService sntpService = PASServicePlugin.getPASService(ISntpDeviceService.class);
		ISNTPConfiguration sntpConfigService = PASServicePlugin.getPASService(ISNTPConfiguration.class);

		// Nothing changes unless SNTP is enabled for the device's project and the device can be
		// adapted to an SNTP device; a device that is not the SNTP server is also left alone.
		if (sntpConfigService.isSNTPEnabled(pasProject) && sntpService.isAdaptableToSntpDevice(device)) {
			ISntpDevice sntpDev = sntpService.adapt(device);
			if (sntpDev.isSNTPServer()) {
				sntpDev.setSNTPServerIP(sntpDev.getDeviceIpAddress());
				sntpConfigService.setLocalSNTPServer(pasProject, sntpDev.getDeviceIpAddress());
			}
		}

	}

	@Override
	public void resetPropertyValue(Object object) {
		// Writes the reset address through the base descriptor directly, bypassing the splitting
		// in setPropertyValue, then updates SNTP and saves the resource, in that order.
		super.setPropertyValue(object, "0.0.0.0");
		updateSNTPServerIfNeccessary((Device) object);

		if (EcorePackage.eINSTANCE.getEObject().isInstance(object)) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf((EObject) object);
		}

	}

}
