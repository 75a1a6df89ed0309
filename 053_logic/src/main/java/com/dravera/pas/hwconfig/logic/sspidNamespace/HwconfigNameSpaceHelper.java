package com.dravera.pas.hwconfig.logic.sspidNamespace;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.impl.HwconfigIMVariableImpl;
import com.dravera.pas.hwconfig.model.impl.StructureImpl;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.ChildSideOfReference;

import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * This class is a Helper Class for NameSpace mapping in the Hardwareconfigurator.
 */
public class HwconfigNameSpaceHelper {

	/** C O N S T A N T S */
	public static final String BYTEMODULE = "bytemodule";

	public static final String BITMODULE = "bitmodule";

	public static final String FS = "fs";

	public static final String COLON = ":";

	/**
	 * This method checks if the name space string denotes a modio name space.
	 * 
	 * @param sSplit.
	 * @param nameSpaceString.
	 * @return boolean.
	 */
	public static boolean isNamespaceModio(String[] sSplit, String nameSpaceString) {
		// The segment count must agree with the converter, which reads the IO name from segment 4,
		// or from segments 4 and 5 joined.
		if (sSplit.length == 5 || sSplit.length == 6) {

			// The markers include the surrounding dots, so they match only a whole inner segment,
			// and the match is case-sensitive.
			if (nameSpaceString.contains(".myfsmodio.") || nameSpaceString.contains(".mystmodio.") || nameSpaceString.contains(".ModuleBus.") || nameSpaceString.contains(".mymodio.")) {

				return true;
			}
			else {

				return false;
			}
		}
		else {

			return false;
		}
	}

	/**
	 * @param device.
	 * @param moduleSafetyType.
	 * @param moduleType.
	 * @param moduleIndex.
	 * @return Module.
	 */
	public static Module getModule(Device device, String moduleSafetyType, String moduleType, String moduleIndex) {

		// A non-numeric index throws NumberFormatException. The safety type is compared ignoring
		// case, and any value other than "fs" selects standard modules.
		int mIndex = Integer.parseInt(moduleIndex);
		boolean isFailsafe = moduleSafetyType.equalsIgnoreCase(FS);

		// get hwconfig
		HardwareDevice hardwareDevice = null;

		// If several children are hardware devices, the last one found is used.
		for (ChildSideOfReference childSideOfReference : device.getDeviceConfigContainer().getChildrenLink()) {

			if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(childSideOfReference)) {

				hardwareDevice = (HardwareDevice) childSideOfReference;
			}
		}

		EList<Module> modules = hardwareDevice.getLogicalModules();

		if (modules != null && !modules.isEmpty()) {

			// The index is zero-based and counts only matching modules, in list order. For
			// example, with modules [digital fs, digital st, digital fs], "fs", "bitmodule" and
			// index 1 return the third module.
			if (moduleType.equalsIgnoreCase(BITMODULE)) {
				// iterate through the logical modules of the hwconfig and count the digital IO
				// modules
				int i = 0;

				for (Module module : modules) {

					int deviceID = module.getMetaData().getDeviceId();

					// has input/output and the requested safety type
					if (HwconfigDeviceIDUtils.hasIO(deviceID) && HwconfigDeviceIDUtils.isFSModule(deviceID) == isFailsafe && HwconfigDeviceIDUtils.isDigitalModule(deviceID)) {

						// A negative index or one past the last matching module never matches, so
						// the method returns null.
						if (i == mIndex) {

							return module;
						}
						else {

							i++;
						}
					}
				}
				return null;
			}
			else if (moduleType.equalsIgnoreCase(BYTEMODULE)) {
				// iterate through the logical modules of the hwconfig and count the analogue IO
				// modules
				int i = 0;

				for (Module module : modules) {

					int deviceID = module.getMetaData().getDeviceId();

					// has input/output and the requested safety type
					if (HwconfigDeviceIDUtils.hasIO(deviceID) && HwconfigDeviceIDUtils.isFSModule(deviceID) == isFailsafe && HwconfigDeviceIDUtils.isAnalogueModule(deviceID)) {

						if (i == mIndex) {

							return module;
						}
						else {

							i++;
						}
					}
				}
				return null;
			}
			else {

				// Any module type other than bitmodule or bytemodule returns null.
				return null;
			}
		}
		else {

			return null;
		}
	}
	
	/**
	 * @param hardwareDevice
	 * @param moduleSafetyType
	 * @param moduleType
	 * @param moduleIndex
	 * @return
	 */
	public static Module getModule(HardwareDevice hardwareDevice, String moduleSafetyType, String moduleType, String moduleIndex) {

		// Same selection rules as the Device overload, applied to a hardware device given
		// directly.
		int mIndex = Integer.parseInt(moduleIndex);
		boolean isFailsafe = moduleSafetyType.equalsIgnoreCase(FS);

		EList<Module> modules = hardwareDevice.getLogicalModules();

		if (modules != null && !modules.isEmpty()) {

			if (moduleType.equalsIgnoreCase(BITMODULE)) {
				// iterate through the logical modules of the hwconfig and count the digital IO
				// modules
				int i = 0;

				for (Module module : modules) {

					int deviceID = module.getMetaData().getDeviceId();

					// has input/output and the requested safety type
					if (HwconfigDeviceIDUtils.hasIO(deviceID) && HwconfigDeviceIDUtils.isFSModule(deviceID) == isFailsafe && HwconfigDeviceIDUtils.isDigitalModule(deviceID)) {

						if (i == mIndex) {

							return module;
						}
						else {

							i++;
						}
					}
				}
				return null;
			}
			else if (moduleType.equalsIgnoreCase(BYTEMODULE)) {
				// iterate through the logical modules of the hwconfig and count the analogue IO
				// modules
				int i = 0;

				for (Module module : modules) {

					int deviceID = module.getMetaData().getDeviceId();

					// has input/output and the requested safety type
					if (HwconfigDeviceIDUtils.hasIO(deviceID) && HwconfigDeviceIDUtils.isFSModule(deviceID) == isFailsafe && HwconfigDeviceIDUtils.isAnalogueModule(deviceID)) {

						if (i == mIndex) {

							return module;
						}
						else {

							i++;
						}
					}
				}
				return null;
			}
			else {

				return null;
			}
		}
		else {

			return null;
		}
	}

	/**
	 * This method returns the IM variable matching the given name.
	 * 
	 * @param result
	 * @param imName
	 * @param module
	 * @return
	 */
	public static IMAbstractVariable getMatchingIMVar(IMAbstractVariable result, String imName, Module module) {

		// The module must be an IOModule, otherwise the cast throws. The converter calls this only
		// for IO modules.
		List<IMInterface> hwconfigIMs = HwconfigIMModelUtils.getAllIMInterfacesFrom((IOModule) module);

		// A direct name match ends the whole search. Matches found in structures or extensions let
		// the scan continue, so a later match replaces them.
		imPath: for (IMInterface imInterface : hwconfigIMs) {

			if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(imInterface)) {

				HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;

				// These names are compared ignoring case. The structure fallbacks further down
				// compare with case.
				if (hwconfigIMVariable.getDefinedNameNamespace() != null && hwconfigIMVariable.getDefinedNameNamespace().equalsIgnoreCase(imName)) {

					result = hwconfigIMVariable;
					break imPath;
				}
				else if (hwconfigIMVariable instanceof StructureImpl) {

					result = getMatchingIMVar_Structure((StructureImpl) hwconfigIMVariable, imName, result);
				}
				else {

					// search in the extensions
					if (hwconfigIMVariable.getExtensions().size() > 0) {

						for (IMAbstractVariable hwconfigIMExtension : hwconfigIMVariable.getExtensions()) {

							// Every extension is assumed to be a HwconfigIMVariableExtension,
							// otherwise the cast throws.
							if (((HwconfigIMVariableExtension) hwconfigIMExtension).getDefinedNameNamespace() != null && ((HwconfigIMVariableExtension) hwconfigIMExtension).getDefinedNameNamespace().equalsIgnoreCase(imName)) {

								result = hwconfigIMExtension;
								break;
							}
						}
					}
				}
			}
		}

		// Fallbacks run only when nothing has matched yet. Here the whole IO name must equal a
		// structure name exactly.
		if (result == null) {

			List<Structure> structures = HwconfigModelUtils.getStructures(module);

			for (Structure structure : structures) {

				if (imName.compareTo(structure.getName()) == 0) {

					result = structure;
					break;
				}
			}
		}

		if (result == null) {

			List<Structure> structures = HwconfigModelUtils.getStructures(module);

			loop: for (Structure structure : structures) {

				for (HwconfigIMVariable structureVariable : structure.getSubHwconfigIMVariables()) {

					// The structure name and the variable name are joined with no separator,
					// matching how the converter joins the last two segments. For example, "S1" +
					// "Var" matches "S1Var".
					if (imName.compareTo(structure.getName() + structureVariable.getInterfaceName()) == 0) {

						result = structureVariable;
						break loop;
					}
				}
			}
		}

		// The LED lookup is tried last and only for names with this lowercase prefix.
		if (result == null && imName.startsWith("led:fsen:x:")) {

			result = getMatchingIMVar_LED((IOModule) module, imName);
		}
		return result;
	}
	
	/**
	 * Gets a matching IMVariable for a structure.
	 * @param hwconfigIMVariable
	 * @param imName
	 * @param result
	 * @return
	 */
	public static IMAbstractVariable getMatchingIMVar_Structure(StructureImpl hwconfigIMVariable, String imName, IMAbstractVariable result) {

		StructureImpl IMVariable_Structure = hwconfigIMVariable;

		if (IMVariable_Structure.getProcessImage() != null) {

			for (HwconfigIMVariable structureVariable : IMVariable_Structure.getProcessImage().getStatus()) {

				if (structureVariable.getDefinedNameNamespace() != null && structureVariable.getDefinedNameNamespace().equalsIgnoreCase(imName)) {

					// This also throws if result was already set before the call, and if the name
					// appears in both the cyclic and the acyclic status lists.
					Assert.isTrue(result == null, "This translation should be unique!");
					result = structureVariable;
					break;
				}
			}
		}

		if (IMVariable_Structure.getProcessImageAcyclical() != null) {
			
			for (HwconfigIMVariable acyclicStructureVariable : IMVariable_Structure.getProcessImageAcyclical().getStatus()) {

				if (acyclicStructureVariable.getDefinedNameNamespace() != null && acyclicStructureVariable.getDefinedNameNamespace().equalsIgnoreCase(imName)) {

					Assert.isTrue(result == null, "This translation should be unique!");
					result = acyclicStructureVariable;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * Gets a matching IMVariable for an LED.
	 * @param module
	 * @param imName
	 * @return
	 */
	public static IMAbstractVariable getMatchingIMVar_LED(IOModule module, String imName) {

		IMAbstractVariable returnValue = null;
		List<IMInterface> hwconfigIMs = HwconfigIMModelUtils.getAllIMInterfacesFrom(module);

		for (IMInterface imInterface : hwconfigIMs) {

			if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(imInterface)) {

				HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;

				// The text between the first and second ":x:" is used. For example, "led:fsen:x:3"
				// looks for "Output:X:3", ignoring case. A later match overwrites an earlier one.
				if (hwconfigIMVariable.getDefinedNameNamespace() != null && hwconfigIMVariable.getDefinedNameNamespace().equalsIgnoreCase("Output:X:" + imName.split(":x:")[1])) {

					// This throws if the matching variable has no extensions.
					returnValue = hwconfigIMVariable.getExtensions().get(0);
				}
			}
		}

		// A sub-variable match overrides any match from the first pass. The test is a
		// case-sensitive search for ":X:" and the channel, not followed by a further digit.
		for (IMInterface imInterface : hwconfigIMs) {

			if (HwconfigPackage.eINSTANCE.getHwconfigIMVariable().isInstance(imInterface)) {

				HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) imInterface;

				if (hwconfigIMVariable instanceof HwconfigIMVariableImpl) {

					for (IMInterface hwconfigIMVariableSub : hwconfigIMVariable.getSubVariables()) {

						HwconfigIMVariable hwconfigIMVariableSub_HW = (HwconfigIMVariable) hwconfigIMVariableSub;

						if (hwconfigIMVariableSub_HW.getDefinedNameNamespace() != null && Pattern.compile(Pattern.quote(":X:" + imName.split(":x:")[1]) + "(?!\\d)").matcher(hwconfigIMVariableSub_HW.getDefinedNameNamespace()).find()) {

							returnValue = hwconfigIMVariableSub_HW.getExtensions().get(0);
						}
					}
				}
			}
		}

		return returnValue;
	}
}
