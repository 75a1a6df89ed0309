/*
 * Turns a dotted modio namespace string into an interface model object by finding the named
 * device, choosing its module by safety type, kind and index, searching that module's variables
 * for the IO name and returning the enclosing ICM interface.
 */
package com.dravera.pas.hwconfig.logic.sspidNamespace;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * This class converts a modio namespace string to the matching interface model variable.
 * 
 */
public class HwconfigModioNameSpaceConverter implements INameSpaceConverter {

	@Override
	public IMAbstractVariable convertNamespaceString(String areg) {

		IMAbstractVariable result = null;

		// retrieve the device
		String[] areg_split = areg.split("\\.");
		
		if (HwconfigNameSpaceHelper.isNamespaceModio(areg_split, areg)) {

			// Example: "a.dev:P1.mymodio.fs:bitmodule:0.In1" gives device "P1", safety "fs", kind
			// "bitmodule", index "0" and IO name "In1". With six parts, the last two are joined
			// without a dot.
			String deviceName = areg_split[1].split(":")[1];
			Device device = DeviceServiceUtils.getDevice(deviceName);

			String moduleSafetyType = areg_split[3].split(":")[0];
			String moduleType = areg_split[3].split(":")[1];
			String moduleIndex = areg_split[3].split(":")[2];

			// get the IO name
			String imName = areg_split.length == 5 ? areg_split[4] : areg_split[4] + areg_split[5];

			if (device != null) {

				Assert.isTrue(device.getName().equalsIgnoreCase(deviceName));
				// open HW configuration
				Module module = HwconfigNameSpaceHelper.getModule(device, moduleSafetyType, moduleType, moduleIndex);

				if (module != null) {

					// Only IO modules are searched. A BSW power module throws, and any other kind
					// leaves the result null.
					if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {

						result = HwconfigNameSpaceHelper.getMatchingIMVar(result, imName, module);
					}
					else if (HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance(module)) {
						// BSW
						throw (new UnsupportedOperationException("BSW"));
					}
				}
			}

			// For a modio string, a missing match fails this assertion, so null is returned only
			// for strings that are not modio.
			Assert.isNotNull(result, "Could not find correspondence for " + areg);
		}

		if (result != null) {

			if (result instanceof ICMInterface) {
				return result;
			}
			else {
				// A matched variable is lifted to its containing ICM interface.
				return result.getContainingICMInterface();
			}
		}
		else {

			return result;
		}
	}


	@Override
	public String domainType(String nameSpaceString) {
		return null;
	}
}
