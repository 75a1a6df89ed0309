package com.dravera.pas.hal.builder.runtime.logic.onlinechange;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.SupportedCapabilities;
import com.dravera.pas.services.core.logic.interfaces.IDDFService.VariationPoint;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Static helpers for online change: deciding device support, finding the POU source for a parsed
 * element, and reading the IEC 1131 instance from a link.
 */
public class OnlineChangeUtils {

	/**
	 * Check if the device supports online change of running programs by checking the runtime capabilities.
	 * @param device The device
	 * @return False for ST or FS capable devices without active online change support, true otherwise.
	 */
	public static boolean deviceSupportsOnlineChange(ISSPDevice device)
	{
		return deviceSupportsOnlineChange(device.getOrderNo(), device.getReleaseCycleNumber());
	}


	/**
	 * Check if the device supports online change of running programs by checking the runtime capabilities.
	 * @param orderno The order number of the device
	 * @param releaseCycle The release cycle number of the device
	 * @return False for ST or FS capable devices without active online change support, true otherwise.
	 */
	public static boolean deviceSupportsOnlineChange(String orderno, int releaseCycle)
	{
		// The service is looked up again on every call; nothing is cached between devices.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());

		// check for ST device
		boolean isSTDevice = true;
		// A device without the ST runtime capability keeps the default true, so only ST-capable
		// devices can be blocked, and then only when FL676NPOC is not supported.
		if (ddfService.isCapabilitySupported(orderno, releaseCycle, SupportedCapabilities.ST_RUNTIME_CAPABILITY))
		{
			// check the variation point to determine if online change is active for ST devices
			isSTDevice = ddfService.isCapabilitySupportedVarPt(orderno, releaseCycle, SupportedCapabilities.ST_RUNTIME_CAPABILITY, VariationPoint.FL676NPOC);
		}

		// check for FS device
		boolean isFSDevice = true;
		// Checked independently of the ST result, with its own variation point FL677NPOC.
		if (ddfService.isCapabilitySupported(orderno, releaseCycle, SupportedCapabilities.FS_RUNTIME_CAPABILITY))
		{
			// check the variation point to determine if online change is active for FS devices
			isFSDevice = ddfService.isCapabilitySupportedVarPt(orderno, releaseCycle, SupportedCapabilities.FS_RUNTIME_CAPABILITY, VariationPoint.FL677NPOC);
		}

		// Both checks must pass. Example: ST-capable with FL676NPOC supported, but FS-capable
		// without FL677NPOC, gives false.
		return isSTDevice && isFSDevice;
	}
	
	/**
	 * Searches for the HalPouSource which corresponds to the PElem
	 * @param parent The object whose children are searched recursively
	 * @param elemToFind The element whose id is searched for
	 * @return The matching HalPouSource, or null if none is found
	 */
	public static HalPouSource getHalSourceObject(PBaseObject parent, PElem elemToFind)
	{
		// A null child list ends this branch, so a tree with no match returns null.
		EList<PBaseObject> children = parent.getChildren();
		if(children != null)
		{
			for(PBaseObject child : children)
			{
				// Depth-first, pre-order search where the first match in child order wins. A
				// HalPouSource whose id differs is still searched below. elemToFind.getId() must
				// not be null.
				if(child instanceof HalPouSource && elemToFind.getId().equals(child.getId()))
				{
					return (HalPouSource) child;
				}
				else
				{
					HalPouSource found = getHalSourceObject(child, elemToFind);
					if(found != null)
					{
						return found;
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Search for the 1131 POU domain in the provided link. 
	 * @param link The link which should contain an 1131 segment.
	 * @return If the 1131 POU domain is found the instance name of the POU is returned, otherwise null
	 */
	public static String find1131POUDomain(Link link)
	{
		String result = null;		// Default result
		// Only the first segment with the IEC1131 domain counts; later ones are ignored, and
		// segments without a domain are skipped.
		Link[] domainParts = link.splitByDomain();
		for (int nDomainIndex = 0; nDomainIndex < domainParts.length; nDomainIndex++) {
			if (domainParts[nDomainIndex].getDomain() != null && domainParts[nDomainIndex].getDomain().equals(Domain.IEC1131)) 
			{
				result = domainParts[nDomainIndex].getInstance();
				break;
			}
		}
		return result;
	}
	
	/**
	 * Returns a list of all devices which do not support the online change feature.
	 * @param deviceNames The names of the devices to check
	 * @return list of all non online change devices
	 */
	public static List<String> getNonOnlineChangeDevices(Iterable<String> deviceNames)
	{		
		List<String> nonOnlineChangeDevices = new ArrayList<String>();
		// The active project is read once, so every name is resolved against the same project.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		for (String deviceName: deviceNames)
		{				
			ISSPDevice device = PASServicePlugin.getPASService(ISSPDeviceService.class).getSSPDevice(project, deviceName);
			// Input order is kept, and a name listed twice is reported twice.
			if (!deviceSupportsOnlineChange(device))
				nonOnlineChangeDevices.add(deviceName);
		}
		
		return nonOnlineChangeDevices;
	}
}
