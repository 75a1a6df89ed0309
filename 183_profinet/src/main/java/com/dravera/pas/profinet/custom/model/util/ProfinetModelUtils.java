package com.dravera.pas.profinet.custom.model.util;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The utility class which can return model specific information to the Generator,Assigner and any other
 * client .
 * 
 */
public class ProfinetModelUtils {

	/**
	 * Private constructor for the class
	 */
	private ProfinetModelUtils() {

	}

	/**
	 * @param config
	 * @return the {@link Device} under which the config {@link ProfinetConfiguration} is present
	 */
	public static Device getDevice(ProfinetConfiguration config) {
		// Returns null when the configuration is not linked to a parent; the cast assumes that
		// parent is a Device.
		if (config.getParentLink() != null) {
			return (Device) config.getParentLink().getParent();
		} else {
			return null;
		}
	}

	/**
	 * @param pObj
	 *            - an object within the profinet configuration.
	 * @return the name of the device that contains the Profinet configuration of the object.
	 */
	public static String getDeviceName(PObject pObj) {

		// Null when no ProfinetConfiguration is found up the parent chain; the assertion then
		// throws AssertionFailedException.
		ProfinetConfiguration profiConfig = ProfinetModelUtils.getRootConfiguration(pObj);

		Assert.isNotNull(profiConfig);

		Device d = ProfinetModelUtils.getDevice(profiConfig);
		Assert.isNotNull(d);

		return d.getName();

	}

	/**
	 * Method to return the ProfinetConfiguration for this Profinet Device
	 * 
	 * @param sspDevice
	 * 
	 * @return the configuration present in the device.
	 */
	public static ProfinetConfiguration getProfinetConfiguration(ISSPDevice sspDevice) {

		return sspDevice.getConfigurationOnDevice(ProfinetConfiguration.class);
	}

	public static ISSPDevice getDeviceByName(IPasProject pasProject, String deviceName) {

		// The service is looked up by class here, not by class name as in ProfinetDDFUtils.
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);

		return sspDeviceService.getSSPDevice(pasProject, deviceName);
	}

	/**
	 * Checks the object itself first, then each ancestor; null if the chain ends without a
	 * configuration.
	 */
	private static ProfinetConfiguration getRootConfiguration(PObject pObj) {

		if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(pObj)) {

			return (ProfinetConfiguration) pObj;
		}

		PObject parent = (PObject) pObj.getParent();

		while (parent != null) {

			if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(parent)) {

				return (ProfinetConfiguration) parent;
			}

			parent = (PObject) parent.getParent();
		}

		return null;
	}

	/**
	 * This method can be used to obtain the module under which this IOPoint is present
	 * 
	 * @param iopoint
	 *            whose module has to be obtained
	 * @return the IOPoint's module, its parent or grandparent, or null if none is found
	 */
	public static IProfinetModule getProfinetModule(ProfinetIOPoint iopoint) {

		Assert.isNotNull(iopoint);

		// Only the parent and grandparent are checked; modules further up are not found.
		if (iopoint.getParent() != null && ProfinetPackage.eINSTANCE.getIProfinetModule().isInstance(iopoint.getParent())) {

			return (IProfinetModule) iopoint.getParent();

		} else if ((iopoint.getParent() != null && iopoint.getParent().getParent() != null) && ProfinetPackage.eINSTANCE.getIProfinetModule().isInstance(iopoint.getParent().getParent())) {

			return (IProfinetModule) iopoint.getParent().getParent();
		} else {
			return null;
		}
	}

	/**
	 * Method to return the ProfinetConfiguration for target PASDevice. Using SSP Device service
	 * this desired ProfinetConfigruation is obtained
	 * 
	 * @param iPasDevice
	 *            for which profinet configuration needs to be obtained
	 * @return the ProfinetConfiguration object within the PAS device
	 */
	public static ProfinetConfiguration getProfinetConfiguration(IPasDevice iPasDevice) {

		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);

		ISSPDevice sspDevice = sspDeviceService.adaptWithAssertion(iPasDevice);

		return getProfinetConfiguration(sspDevice);
	}

	/**
	 * Method to return the ProfinetConfiguration for this Profinet Device at IO Point
	 * 
	 * @param ioPoint
	 * 
	 * @return the configuration which encloses the IO point
	 */
	public static ProfinetConfiguration getProfinetConfiguration(ProfinetIOPoint ioPoint) {

		// Requires the IO point to lie within two levels of a module, otherwise module is null and
		// eContainer throws NullPointerException.
		IProfinetModule module = getProfinetModule(ioPoint);

		return (ProfinetConfiguration) module.eContainer();
	}

	/**
	 * Method to return the ProfinetConfiguration for Profinet Configuration at Module point
	 * 
	 * @param module
	 * 
	 * @return the configuration which encloses the module
	 * 
	 */
	public static ProfinetConfiguration getProfinetConfiguration(IProfinetModule module) {

		return (ProfinetConfiguration) module.eContainer();
	}

	/**
	 * Return number of bytes receive from the perspective of the device. In terms of tags that
	 * translates to;
	 * 
	 * input tags/interfaces present in the the target
	 * profinet config
	 * 
	 * @return the receiving bytes left
	 */
	public static int getReceiveBytesRemaining(ProfinetConfiguration profinetConfig) {

		int receiveBytesRemaining = ProfinetConstants.BYTE_CAPACITY;

		// An empty configuration uses no overhead, so the full capacity is returned.
		if (profinetConfig.getModules().isEmpty()) {

			return receiveBytesRemaining;
		}

		// Fixed overhead taken once as soon as any module exists.
		receiveBytesRemaining = receiveBytesRemaining - ProfinetConstants.ADDITIONAL_BYTE_BUFFER;

		// Input modules cost their data size plus 1, output modules only 1; e.g. a 4-byte input
		// module and one output module leave 1440 - 6 - 5 - 1 = 1428. The result is not clamped
		// and can drop below zero.
		for (IProfinetModule cca : profinetConfig.getModules()) {

			if (ProfinetStaticDataUtils.isInputModule(cca.getModuleName())) {

				receiveBytesRemaining = receiveBytesRemaining - ProfinetStaticDataUtils.getByteSize(cca.getModuleName()) - ProfinetConstants.VIRTUAL_MODULE_BYTE_BUFFER;
			}

			if (ProfinetStaticDataUtils.isOutputModule(cca.getModuleName())) {

				receiveBytesRemaining = receiveBytesRemaining - ProfinetConstants.VIRTUAL_MODULE_BYTE_BUFFER;
			}
		}

		return receiveBytesRemaining;
	}

	/**
	 * Method to get number of bytes used by channels from a particular profinet type channels
	 * 
	 * @param profinetConfig
	 *            for which bytes used have to be counted
	 * @return returns the number of bytes used.
	 */
	public static int getReceiveBytesUsed(ProfinetConfiguration profinetConfig) {

		// 0 for an empty configuration; at least 6 once a module exists.
		return ProfinetConstants.BYTE_CAPACITY - ProfinetModelUtils.getReceiveBytesRemaining(profinetConfig);
	}

	/**
	 * The number of bytes that can be sent from the perspective of the device. Or
	 * 
	 * output tags/interfaces present in the the target profinet
	 * config.
	 * 
	 * @return send bytes available left
	 */
	public static int getSendBytesRemaining(ProfinetConfiguration profinetConfig) {

		int sendBytesRemaining = ProfinetConstants.BYTE_CAPACITY;

		if (profinetConfig.getModules().isEmpty()) {

			return sendBytesRemaining;
		}

		// Mirror of the receive budget with input and output roles swapped.
		sendBytesRemaining = sendBytesRemaining - ProfinetConstants.ADDITIONAL_BYTE_BUFFER;

		// Output modules cost their data size plus 1, input modules only 1; the result is not
		// clamped.
		for (IProfinetModule cca : profinetConfig.getModules()) {

			if (ProfinetStaticDataUtils.isOutputModule(cca.getModuleName())) {

				sendBytesRemaining = sendBytesRemaining - ProfinetStaticDataUtils.getByteSize(cca.getModuleName()) - ProfinetConstants.VIRTUAL_MODULE_BYTE_BUFFER;
			}

			if (ProfinetStaticDataUtils.isInputModule(cca.getModuleName())) {

				sendBytesRemaining = sendBytesRemaining - ProfinetConstants.VIRTUAL_MODULE_BYTE_BUFFER;
			}
		}

		return sendBytesRemaining;
	}

	/**
	 * Method to get number of bytes used by channels from a particular profinet type channels
	 * 
	 * @param profinetConfig
	 *            for which bytes used have be counted
	 * @return returns the number of bytes used.
	 */
	public static int getSendBytesUsed(ProfinetConfiguration profinetConfig) {

		return ProfinetConstants.BYTE_CAPACITY - ProfinetModelUtils.getSendBytesRemaining(profinetConfig);
	}

	/**
	 * Method to check if profinet is configured and modules are added that reside in the caller
	 * 
	 * @param profinetConfiguration
	 *            whose fill state is to be assessed
	 * @return true, if profinet is configured, else false
	 */
	public static boolean isProfinetConfigured(ProfinetConfiguration profinetConfiguration) {

		if (profinetConfiguration.getModules().size() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Method to update the catalog modules with a new SLID
	 * 
	 * @param profinetConfig
	 *            profinet configuration whose modules need SLID update
	 * @param umap
	 *            to be used for creating the SLIDs
	 */
	public static void updateSLIDsFor(ProfinetConfiguration profinetConfig, Map<String, Object> umap) {

		for (IProfinetModule pm : profinetConfig.getModules()) {

			// Only CCA modules get a SLID; createSLID is called once per such module.
			if (ProfinetPackage.eINSTANCE.getProfinetModuleCCA().isInstance(pm)) {

				((ProfinetModuleCCA) pm).setSlid(DeviceCommonDomainUtils.createSLID(umap));
			}
		}
	}

	/**
	 * Returns number of modules that can be put into profinet configuration
	 * 
	 * @param profinetConfig
	 * @return the number of modules remaining
	 */
	public static int getModulesRemaining(ProfinetConfiguration profinetConfig) {

		// Not clamped; negative if more than 64 modules are present.
		return ProfinetConstants.VIRTUAL_MODULE_CAPACITY - profinetConfig.getModules().size();
	}
}
