package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Static helpers only; the private constructor prevents instantiation.
 */
public class VisuDeploymentUtils {

	private VisuDeploymentUtils() { }
	
	private static IDDFService getDDFService() {
		return (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
	}

	/**
	 * Examine capabilities in the DDF of the supplied PilzDevice to ensure that it supports HMI
	 * operation.
	 *
	 * @param project Project containing the device
	 * @param pilzDevice Device to examine
	 * @return true if supports HMI, otherwise false.
	 */
	public static boolean pilzdeviceSupportsVisu(IPasProject project, PilzDevice pilzDevice) {
		// Without an engineering definition the device cannot be checked and is treated as unsupported
		if (!pilzDevice.isEngineeringDefinitionExists()) {
			return false;
		}
		// Any exception, including the assertion failure when the device service is missing, is
		// logged and reported as unsupported.
		try {
			ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
			Assert.isNotNull(deviceService);
			ISSPDevice sspDevice = deviceService.getSSPDevice(project, pilzDevice.getDeviceName());
			
			if(deviceSupportsVisu(sspDevice)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
		}
		return false;
	}

	public static boolean deviceSupportsVisu(ISSPDevice device) {
		return deviceSupportsVisu(device.getOrderNo(), device.getReleaseCycleNumber());
	}
	
	public static boolean deviceSupportsVisu(String orderNumber, int releaseCycleNumber) {
		boolean supported = false;
		IDDFService ddfService = getDDFService();
		// PMI devices are never reported as supported, whatever their DDF capabilities say.
		if (!ddfService.isPMIDevice(orderNumber)) {
			// The capability is checked for this order number and release cycle, so releases of
			// one device can differ.
			boolean visuCapabilitySupported = ddfService.isCapabilitySupported(orderNumber, 
					releaseCycleNumber, IDDFService.SupportedCapabilities.VISU_CAPABILITY);
			if (visuCapabilitySupported) {
				supported = true;
			}
		} 
		return supported;
	}
	
	public static List<IOPCDevice> getOPCDevicesFrom(Project project) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		// Throws instead of returning an empty list when the model has no PAS project.
		Assert.isNotNull(pasProject, "Total failure to find a project!"); //$NON-NLS-1$

		IOPCDeviceService deviceService =
				(IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class);
		Assert.isNotNull(deviceService);
		return deviceService.getAllOPCServerDevices(pasProject);
	}
	
	public static Collection<IOPCDevice> getDeployedServerLocation(IPasProject project) {
		List<IOPCDevice> opcServers = new ArrayList<IOPCDevice>();
		List<IOPCDevice> allDevices = VisuDeploymentUtils.getOPCDevicesFrom(project.getModel());
		
		// Keeps only devices acting as OPC servers; the result is empty when there are none.
		for (IOPCDevice device : allDevices) {
			if (device.isOPCServer()) {
				opcServers.add(device);
			}
		}

		return opcServers;
	}

	public static String getSntpIpAddress(IPasProject pasProject) {
		// Returns an empty string, not null, when SNTP is disabled for the project.
		String ip = "";
		ISNTPConfiguration sntpConfigService =
				(ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);
		if (sntpConfigService.isSNTPEnabled(pasProject)) {
			ip = sntpConfigService.getSNTPServerIPAddress(pasProject);
		}
		
		return ip;
	}

}
