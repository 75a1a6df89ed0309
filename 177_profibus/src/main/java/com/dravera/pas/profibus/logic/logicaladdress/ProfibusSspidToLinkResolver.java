package com.dravera.pas.profibus.logic.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.apache.log4j.Logger;

/**
 * This will return a Link based on the namespace string
 *
 */
public class ProfibusSspidToLinkResolver implements ISspIdToLinkConverter {
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusSspidToLinkResolver.class);
	}

	/**
	 * Matched case-insensitively as a dot-separated segment, at index 4 or, in legacy namespaces,
	 * at index 2.
	 */
	private static final String UNIQUE_IDENTIFIER_AT_2 = "profibusdp";

	@Override
	public Link convert(IPasProject project, String sspId) {
		IMAbstractVariable profiIMVar = convertNamespaceToDomainIMVar(sspId, project);
		if (profiIMVar != null) {
			String profiLink = ProfibusLinkResolver.convertToLinkAddress(profiIMVar);
			if (profiLink != null)
				return new Link(profiLink);
		}
		return null;

	}

	/**
	 * This will return an IMAbstractVariable Object based on the namespace
	 * string
	 */
	private IMAbstractVariable convertNamespaceToDomainIMVar(String nameSpaceString, IPasProject pasProject) {
		String localNamespace = nameSpaceString;
		if (!isProfibusDomain(localNamespace))
			return null;
		// convert legacy namespaces for backward compatibility
		localNamespace = doConversionForBackwardCompatability(localNamespace);
		// Lowercased only after the legacy conversion and domain check, so every later lookup,
		// including the device name, sees lowercase text.
		localNamespace = localNamespace.toLowerCase();
		getLogger().trace(String.format("Begining parsing of '%s'", localNamespace));
		// get the device
		Device device = getDevice(pasProject, localNamespace);
		if (device == null) {
			getLogger().warn("Device not found!");
			return null;
		}
		ProfibusConfiguration configuration = (DeviceServiceUtils.getConfigurationOnDevice(device, ProfibusConfiguration.class));
		if (configuration == null) {
			getLogger().warn("Profibus Configuration not available on device");
			return null;
		}
		ProfibusModule module = getFirstLevelModule(configuration, localNamespace);
		// now we really need to differentiate between profibus and profisafe
		if (module == null) {
			getLogger().warn("Profibus Module not available on configuration");
			return null;
		}

		// Profisafe parsing casts the module to ProfibusFailsafeModule, so only this type check
		// may route to it.
		if (ProfibusPackage.eINSTANCE.getProfibusFailsafeModule().isInstance(module)) {
			getLogger().trace("We are processing for profisafe");
			return getIMVarForProfisafe(module, localNamespace);
		} else {
			getLogger().trace("We are processing for profibus");
			return getIMVarForProfibus(module, localNamespace);
		}

	}

	/**
	 * This function will get the first valid pIMVariable based on the
	 * approximate structure of the name space
	 * 
	 *            "pas:library:pasproject1:mydp:profibusdp.pas:2:0:o:2"
	 */
	private IMAbstractVariable getIMVarForProfisafe(ProfibusModule module, String namespaces) {
		// Colon segment 6 selects the submodule by byte offset. With a dot in it, segment 7, if
		// present, is the variable index. In the javadoc example, segment 6 is "0", with no dot,
		// so byte offset 0 is used.
		getLogger().trace(String.format("Attempting to get the imvariable from the following namespace '%s'", namespaces));
		// at index 6
		String[] colonResult = namespaces.split(":");
		// Non-numeric segments make Integer.valueOf throw, and an out-of-range variable index
		// makes get throw; neither is caught here.
		if (colonResult.length > 6) {
			String[] dotResult = colonResult[6].split("\\.");
			// then we have a submodule
			if (dotResult.length > 1) {
				int subSlot = Integer.valueOf(dotResult[0]);
				ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) module;
				// A failsafe module without submodules resolves to null.
				if (!failsafeModule.getSubModules().isEmpty()) {
					// make the call based for logical addressing
					ProfibusModule subModule = getByteIndexedFailsafeSubModule(subSlot, failsafeModule);
					if (subModule != null) {
						// then we have a concrete namespace
						if (colonResult.length == 8) {
							int index = Integer.valueOf(colonResult[7]);
							// check the direction of the module
							if (subModule.getModuleDefinition().isProducer())
								return subModule.getInputs().get(index);
							else
								return subModule.getOutputs().get(index);
						} else if (colonResult.length == 7) {
							// then its both an array and the namespace is to the module,
							// get the variable
							if (subModule.getModuleDefinition().isArray()) {
								return subModule;
							} else // otherwise we want the first variable of the module
							{
								// In this branch the direction comes from the submodule's
								// definition.
								if (subModule.getModuleDefinition().isProducer())
									return subModule.getInputs().get(0);
								else
									return subModule.getOutputs().get(0);
							}
						}
					} else {
						getLogger().warn("Failed to determine correct index of submodle...");
						return null;
					}
				}
			} else {
				// just a top level module well lets get it
				int subSlot = Integer.valueOf(dotResult[0]);
				// In this branch the direction comes from the submodule's definition.
				ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) module;
				if (!failsafeModule.getSubModules().isEmpty()) {
					ProfibusModule subModule = getByteIndexedFailsafeSubModule(subSlot, failsafeModule);
					if (subModule != null) {
						// then its array, get the module
						if (subModule.getModuleDefinition().isArray())
							return subModule;
						else if (subModule.getModuleDefinition().isConsumer())
							return subModule.getOutputs().get(0);
						else
							return subModule.getInputs().get(0);
					} else {
						getLogger().warn("Failed to determine correct index of submodle...");
						return null;
					}
				}
			}
		}
		return null;
	}

	/**
	 * @param module
	 * @param namespaces
	 * @return This function will get the first valid pIMVariable based on the
	 *         approximate structure of the name space, either the module
	 *         itself (array modules) or one of its input or output variables
	 */
	private IMAbstractVariable getIMVarForProfibus(ProfibusModule module, String namespaces) {
		getLogger().trace(String.format("Attempting to get the imvariable from the following namespace '%s'", namespaces));
		// Dot segment 6 is read as "direction:x:index", or as "direction:x" to select the first
		// variable. Only "i" and "o" are accepted as directions.
		String[] dotResult = namespaces.split("\\.");
		if (dotResult.length > 6) {
			String[] colonResult = dotResult[6].split(":");
			if (colonResult.length == 3) {
				String direction = colonResult[0];
				int index = Integer.parseInt(colonResult[2]);
				if (direction.equalsIgnoreCase("i")) {
					return module.getInputs().get(index);
				} else if (direction.equalsIgnoreCase("o")) {
					return module.getOutputs().get(index);
				}
			} else if (colonResult.length == 2 && !module.getModuleDefinition().isArray()) {
				// only direction was specified and the device module is not an
				// array type
				String direction = colonResult[0];
				if (direction.equalsIgnoreCase("i")) {
					return module.getInputs().get(0);
				} else if (direction.equalsIgnoreCase("o")) {
					return module.getOutputs().get(0);
				}
			} else if (colonResult.length == 2 && module.getModuleDefinition().isArray()) {
				// return module, the direction is irrelevant
				return module;
			}
		} else if (dotResult.length == 6) {
			// only the device module was specified
			if (module.getModuleDefinition().isArray())
				return module;
			else if (module.getModuleDefinition().isConsumer())
				return module.getOutputs().get(0);
			else
				return module.getInputs().get(0);
		}
		return null;
	}

	/**
	 * @param namespaces
	 * @return This function will do an example: getFirstModule
	 *         "pas:library:pasproject1:mydp:profibusdp:ET200S" returns module
	 */
	private ProfibusModule getFirstLevelModule(ProfibusConfiguration configuration, String namespaces) {
		getLogger().trace(String.format("Attempting to get the top level module for the following namespace '%s'", namespaces));
		// Colon segment 5 holds the module's position in the configuration, before any dot. It
		// must be below the module count.
		String[] colonResult = namespaces.split("\\:");
		if (colonResult.length > 5) {
			// example of an index'
			// "pas:library:project:devicename:configurationstring:moduledefnref.index"
			// at index 5 get the index
			String[] dotResult = colonResult[5].split("\\.");
			if (dotResult.length > 0) {
				int position = Integer.valueOf(dotResult[0]);
				if (!configuration.getModules().isEmpty() && (configuration.getModules().size() > (position))) {
					return configuration.getModules().get(position);
				}
			}
		}
		return null;
	}

	private String doConversionForBackwardCompatability(String namespace) {
		// Legacy ids carry the identifier at dot index 2. Inserting two segments moves it to index
		// 4. Example: "a.b.profibusdp.c" becomes "a.b.mydpslave.something:something.profibusdp.c".
		String[] splitResult = namespace.split("\\.");
		if (splitResult.length > 2 && splitResult[2].equalsIgnoreCase(UNIQUE_IDENTIFIER_AT_2)) {
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < splitResult.length; i++) {
				// insert the missing segments before index 2
				if (i == 2) {
					builder.append("mydpslave.something:something.");
				}
				builder.append(splitResult[i]);
				if (i != splitResult.length - 1)
					builder.append('.');
			}
			String result = builder.toString();
			getLogger().trace(String.format("converted '%s' to \n'%s'", namespace, result));
			return result;
		}
		return namespace;
	}

	private Device getDevice(IPasProject pasProject, String namespaces) {
		getLogger().trace("Parsing the device name from the namespacestring");
		// The device name is the part before the first dot of colon segment 3, and that segment
		// must split into exactly three dot parts.
		String[] colonResult = namespaces.split("\\:");
		if (colonResult.length > 3) {
			String[] dotResult = colonResult[3].split("\\.");
			String deviceName = "";

			if (dotResult.length == 3) {
				deviceName = dotResult[0];
			} else
				return null;

			getLogger().trace(String.format("Device name of '%s' found.", deviceName));
			return DeviceServiceUtils.getDevice(pasProject, deviceName);
		}
		return null;
	}

	/**
	 * This will determine which submodule based on the byte index specified by
	 * the client
	 *
	 * @param subIndex
	 *            bytewise index of submodule to determin your address at
	 * @return the matching submodule or null
	 */
	private ProfibusModule getByteIndexedFailsafeSubModule(int subIndex, ProfibusFailsafeModule failsafeModule) {
		// Walks the submodules, adding up each one's byte size. Returns the first submodule whose
		// starting offset equals subIndex. Example: BOOL, WORD, DWORD start at 0, 1 and 3. An
		// index of 3 returns the DWORD, and an index of 2 returns null.
		int currentIndex = 0;
		for (ProfibusModule pm : failsafeModule.getSubModules()) {

			if (currentIndex == subIndex) // match found
				return pm;

			// determine how much memory the types consume
			String dataType = pm.getModuleDefinition().getDataType();

			// Unlisted data types add nothing, so the next submodule starts at the same offset and
			// the earlier one wins.
			if (dataType.equalsIgnoreCase("BOOL")) // 1 byte
				currentIndex++;
			else if (dataType.equalsIgnoreCase("BYTE")) // 1 byte
				currentIndex++;
			else if (dataType.equalsIgnoreCase("WORD")) // 2 byte
				currentIndex += 2;
			else if (dataType.equalsIgnoreCase("DWORD")) // 4 byte
				currentIndex += 4;
			else if (dataType.equalsIgnoreCase("INT")) // 2 bytes
				currentIndex += 2;
		}
		return null;
	}

	/**
	 * @param nameSpaceString
	 *            is it for profibus? it might have more than 3
	 * @return true if its profibus string
	 */
	private boolean isProfibusDomain(String nameSpaceString) {
		// The index-4 form is checked first. Index 2 covers legacy ids before they are converted.
		String[] splitResult = nameSpaceString.split("\\.");
		// the identifier is either at index 4 or, for older namespaces, at index 2
		if (splitResult.length > 4 && splitResult[4].equalsIgnoreCase(UNIQUE_IDENTIFIER_AT_2)) {
			getLogger().trace(String.format("Is this namespace belonging to Profibus or Profisafe? '%s' ", true));
			return true;
		} else if (splitResult.length > 2 && splitResult[2].equalsIgnoreCase(UNIQUE_IDENTIFIER_AT_2)) {
			getLogger().trace(String.format("Is this namespace belonging to Profibus or Profisafe? '%s' ", true));
			return true;
		}

		getLogger().trace(String.format("Is this namespace belonging to Profibus or Profisafe? '%s' ", false));
		return false;
	}

}
