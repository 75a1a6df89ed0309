package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.runtime.Assert;

/**
 * Converter for transforming a SSP-IDs into Logical Address String which is
 * dependent on the HW-Config. Logical Address of the SSP_ID is in a resolved
 * format with respect to the containing materials.
 *
 */
public class HwconfigSspidToLinkResolver implements ISspIdToLinkConverter {

	/**
	 * (non-Javadoc)
	 *
	 * @see com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter#convert(com.dravera.pas.platform.logic.resources.IPasProject,
	 *      java.lang.String)
	 */
	@Override
	public Link convert(IPasProject project, String sspId) {

		// Unlike doConvert, a missing link address gives null here rather than an exception.
		IMAbstractVariable hwconfigIMVar = convertNamespaceString(sspId, project);
		if (hwconfigIMVar != null) {
			String linkAddr = HwconfigLinkResolver.convertToLinkAddress(hwconfigIMVar);
			if (linkAddr != null) {
				return new Link(linkAddr);
			}
		}

		return null;
	}

	private static IMAbstractVariable convertNamespaceString(String nameSpaceString, IPasProject project) {

		IMAbstractVariable result = null;
		String[] tokens = nameSpaceString.split("\\.");
		// Expected tokens: [1] "x:device", [3] "safetytype:moduletype:index", [4] and optionally
		// [5] the variable name. A malformed namespace throws an index error.
		if (HwconfigNameSpaceHelper.isNamespaceModio(tokens, nameSpaceString)) {

			// we now extract the various bits we need to make it as our search
			// criteria this is based on assumption that namespace is correctly
			// setup.

			// extract the device
			String deviceName = tokens[1].split(":")[1];
			Device device = DeviceServiceUtils.getDevice(project, deviceName);

			// extract module
			String moduleSafetyType = tokens[3].split(":")[0];
			String moduleType = tokens[3].split(":")[1];
			String moduleIndex = tokens[3].split(":")[2];

			// this is the IMVar that we are interested in
			String imName;
			// this accounts for when namespace does not point to a
			// struct-instance but to actual zeroth bit structure.
			if (tokens.length == 5) {
				imName = tokens[4];
			} else {
				// Tokens after [5] are ignored. For example, with [4] "Port_4" and [5] "Bit0", the
				// name is "Port_4.Bit0".
				imName = tokens[4] + "." + tokens[5];
			}

			if (device != null) {
				// The lookup must return the device whose name matches, ignoring case.
				Assert.isTrue(device.getName().equalsIgnoreCase(deviceName));
				Module module = HwconfigNameSpaceHelper.getModule(device, moduleSafetyType, moduleType, moduleIndex);
				if (module != null) {

					// BSW power modules throw. Any other module type leaves the result null, which
					// fails the assertion below.
					if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module))
						result = HwconfigNameSpaceHelper.getMatchingIMVar(result, imName, module);

					else if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module)) {

						// BSW modules are not supported
						throw new UnsupportedOperationException("BSW");
					}
				}
			}

			// Any Modio namespace that resolves to nothing fails here, including a missing device
			// or module. Non-Modio namespaces return null.
			Assert.isNotNull(result, new StringBuilder("Could not find correspondence for ").append(nameSpaceString).toString());
		}

		return result;
	}
}
