package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Static class which helps resolve the creation of HwconfigLinks FROM IMVar
 * namespace
 *
 */
public class HwconfigNamespaceToLinkResolver {

	/**
	 * Return an instance of the logger
	 *
	 * @return Logger Instance
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HwconfigNamespaceToLinkResolver.class);
	}

	/**
	 * Returns null when no domain variable matches the namespace. If a variable is found but
	 * yields no link address, it throws instead, since every found variable is expected to
	 * convert.
	 */
	public static Link doConvert(IPasProject project, String namespace) {
		IMAbstractVariable domainIMVar = findDomainIMVarForNamespace(project, namespace);

		if (domainIMVar != null) {
			String hwConfigLink = HwconfigLinkResolver.convertToLinkAddress(domainIMVar);

			// control check
			if (hwConfigLink == null)
				throw new IllegalStateException(String
						.format("The conversion of the namespace %s, should have been able to create a link! please revise!", namespace));

			return new Link(hwConfigLink);
		}

		return null;
	}

	/**
	 * For the given Namespace string, we find the correctly matching DOMAIN
	 * IMVar
	 *
	 * @param project
	 *            project in which the device is looked up
	 *
	 * @return Correctly matching IMAbstractVariable which needs to be linked
	 *         to. <code>null</code> if none found
	 */
	private static IMAbstractVariable findDomainIMVarForNamespace(IPasProject project, String nameSpaceString) {

		IMAbstractVariable result = null;
		// Expected tokens: [0] device name, [1] bus, [2] numeric module index, [3] structure name,
		// [4] optional sub-part. Missing tokens or a non-numeric [2] make this throw instead of
		// returning null.
		String[] tokens = nameSpaceString.split("\\.");
		if (HwconfigNameSpaceHelper.isNamespaceModio(tokens, nameSpaceString)) {
			// we only try and handle module bus modules
			if (!tokens[1].equals("ModuleBus"))
				return null;

			// determine the device
			String deviceName = tokens[0];
			Device device = DeviceServiceUtils.getDevice(project, deviceName);

			if (device == null) {
				getLogger().trace(String.format("The device '%s' could not be found!", deviceName));
				return null;
			}

			// now that we have a device let's find the module
			int moduleIndex = Integer.parseInt(tokens[2]);
			Module module = HwconfigNameSpaceHelper.getModule(device, moduleIndex);

			// A null or non-IO module fails this test, so the result stays null.
			if (HwconfigPackage.eINSTANCE.getIOModule().isInstance(module)) {
				// we have IOModule
				IOModule ioModule = (IOModule) HwconfigNameSpaceHelper.getModule(device, moduleIndex);
				// now that we have the IOModule, we first do find the structure
				// as a starting point.
				result = findDomainIMVarWithinModule(tokens, ioModule);
			}
		}
		return result;
	}

	/**
	 *
	 * @param tokens
	 *            sub-tokens for namespace
	 * @param ioModule
	 *            IO-Module to which the namespace belongs to
	 * @return <code>null</code> if not found
	 */
	private static IMAbstractVariable findDomainIMVarWithinModule(String[] tokens, IOModule ioModule) {
		// find the structure which matches the namespace
		// name : input : 64 BYTE : Port_4 : ...
		String structName = tokens[3];
		// Structures are matched by their instance name, the text before " : ", ignoring case.
		Structure structure = findNamedStruture(ioModule, structName);

		// is there any more sub-division possible in the tokens
		if (structure != null && tokens.length > 4) {
			// yes we have more tokens to explore
			String nextBit = tokens[4];

			// case of when we are pointing to zeroth bit and the name is same
			// as
			// the struct
			if (structure.getInterfaceName().equalsIgnoreCase(nextBit)) {
				// The token names the structure itself, which addresses its zeroth bit, so the
				// structure is returned and not a member.
				return structure;
			} else if (!nextBit.contains("[") && !nextBit.contains("]")) { // we
																			// are
																			// dealing
																			// with
																			// a
																			// bit

				// this logic will not handle Arrays as we haven't seen it yet
				return findNamedSubVariable(structure, nextBit);
			} else { // we are not dealing with a bit but an ARRAY
				// Token form is name[index]. For example "Data[3]" looks up member "Data" and
				// returns its sub-variable at position 3. An index outside the list throws.
				String arrayName = nextBit.substring(0, nextBit.indexOf('['));
				String arrayIndex = nextBit.substring(nextBit.indexOf('[') + 1, nextBit.indexOf(']'));

				IMAbstractVariable array = findNamedSubVariable(structure, arrayName);
				if (array == null)
					return null;
				return array.getSubVariables().get(Integer.valueOf(arrayIndex));
			}
		} else {
			// Also reached when the structure exists but there are only four tokens, so a bare
			// structure path resolves to null.
			getLogger().warn(String.format("The structure named '%s', could not be found please revise code!", structName));
			return null;
		}
	}

	/**
	 * Find the named sub-variable which belongs to the parent structure
	 *
	 * @param structure
	 *            Parent structure
	 * @param nextBit
	 *            namespace token, which represents a sub section in the
	 *            struture
	 * @return <code>null</code> if not found
	 */
	private static IMAbstractVariable findNamedSubVariable(Structure structure, String nextBit) {

		IMAbstractVariable result = null;
		Iterator<? extends IMInterface> iterator = structure.getSubVariables().iterator();
		while (iterator.hasNext()) {
			HwconfigIMVariable hwconfigIMVariable = (HwconfigIMVariable) iterator.next();

			// A member matches on either its full defined name or its instance part, ignoring
			// case. The first match wins.
			if (hwconfigIMVariable.getDefinedNamePASApplication().compareToIgnoreCase(nextBit) == 0) {
				result = hwconfigIMVariable;
				break;
			} else if (getInstanceName(hwconfigIMVariable.getDefinedNamePASApplication()).compareToIgnoreCase(nextBit) == 0) {
				result = hwconfigIMVariable;
				break;
			}
		}
		if (result == null) {
			getLogger().warn(String.format("The subvariable named '%s', could not be found in structure '%s'", nextBit, structure.getInterfaceName()));
		}
		return result;
	}

	/**
	 * Inputs are searched before outputs. An output structure with the same instance name as an
	 * input is never returned.
	 */
	private static Structure findNamedStruture(IOModule module, String structName) {

		for (Input in : module.getInputs()) {
			for (Structure structure : in.getStructures()) {
				if (getInstanceName(structure.getName()).equalsIgnoreCase(structName))
					return structure;
			}
		}

		for (Output out : module.getOutputs()) {
			for (Structure structure : out.getStructures()) {
				if (getInstanceName(structure.getName()).equalsIgnoreCase(structName))
					return structure;
			}
		}
		return null;
	}

	/**
	 * "Port_4 : 64 BYTE" gives "Port_4". A name without " : " is returned whole, trimmed. More
	 * than one separator throws.
	 */
	private static String getInstanceName(String name) {
		String[] split = name.split(" : ");
		int count = split.length;
		if (count > 2) {
			// need to revise
			throw new IllegalStateException("Need to revise this code or struct name!!!");
		}

		return split[0].trim();
	}
}
