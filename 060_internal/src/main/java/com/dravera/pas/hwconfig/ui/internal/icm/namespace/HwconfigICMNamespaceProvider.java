/*
 * Builds a readable name for hardware-configuration interface variables when a namespace-name
 * operation asks for one. provides accepts only GetGeneralNamespaceNameOperation requests whose
 * interface has aspect ID 3. getGeneralNamespaceName resolves the domain object and walks from the
 * variable to its structure, IO point, module and hardware device. It then fills the
 * Mapping_Editor_IODataName text with device, module, slot, clamp and variable names.
 */
package com.dravera.pas.hwconfig.ui.internal.icm.namespace;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.namespace.IICMNamespaceProvider;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.osgi.util.NLS;

public class HwconfigICMNamespaceProvider extends AbstractProvider implements
		IICMNamespaceProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof GetGeneralNamespaceNameOperation) {
			GetGeneralNamespaceNameOperation getNamespaceOperation = (GetGeneralNamespaceNameOperation) operation;
			// only interfaces of aspect 3 are handled by this provider
			if (getNamespaceOperation.getIMInterface().getAspectID() == 3) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getGeneralNamespaceName(IMInterface icmInterface) {
		IMInterface domainObj = IAMServicesControllerHelper
				.getDomainInterface(icmInterface);
		if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(
				domainObj)) {
			HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) domainObj;
			Structure struct = HwconfigModelUtils
					.getStructure(hwconfigIMVariable);
			IOPoint point = HwconfigModelUtils.getIOPoint(hwconfigIMVariable);
			Module module = HwconfigModelUtils.getModule(point);
			HardwareDevice device = HwconfigModelUtils.getHardwareDevice(point);
			// The slot number becomes a plain decimal string, so 4 becomes "4".
			String slotNumber = Integer.toString(module.getSyncSlotNumber());
			String moduleName = module.getMetaData().getModuleName();
			String deviceName = device.getName();
			String icmName = hwconfigIMVariable.getDefinedNamePASApplication();
			// Complex variables are named by their interface name instead of the name defined in
			// the application.
			if (hwconfigIMVariable.isComplexVariable()) {
				icmName = hwconfigIMVariable.getInterfaceName();
			}
			String clampInfoName = parseClampFromStructure(struct);
			// Array positions match the placeholders {0} to {4} in the message text, so reordering
			// them changes which part appears where.
			Object[] codes = new Object[5];
			codes[0] = deviceName;
			codes[1] = moduleName;
			codes[2] = slotNumber;
			codes[3] = clampInfoName;
			codes[4] = icmName;
			return NLS.bind(PluginTexts.Mapping_Editor_IODataName, codes);
		}
		// Any domain object that is not a hardware-configuration variable gets null.
		return null;
	}

	/**
	 * Extracts the clamp part of a structure name: the first two
	 * colon-separated parts if there are three, otherwise the first part.
	 */
	private String parseClampFromStructure(Structure struct) {
		String name = struct.getName();
		// Eclipse Assert throws AssertionFailedException when the name is null or has no colon.
		Assert.isNotNull(name);
		Assert.isTrue(name.contains(":"));
		String[] matches = name.split(":");
		// For example, "A:B:C" yields "A:B", while "A:B" and "A:B:C:D" both yield "A".
		if (matches.length == 3) {
			name = new StringBuilder(String.valueOf(matches[0])).append(
					":").append(matches[1]).toString();
		} else {
			name = matches[0];
		}
		// Trimming drops whitespace left beside a colon, so "A :B" gives "A".
		return name.trim();
	}
}
