/*
 * Resolves a dot-separated namespace string to the interface variable of an I/O point in a
 * device's configuration. The inner extractor splits and checks the string. convertNamespaceString
 * then finds the device by name in the active project and reads its configuration. It searches
 * input assemblies before output assemblies, matching the assembly number, the module index and an
 * optional element index. Most failed steps return null rather than throwing.
 */
package com.dravera.pas.ethip.model.sspidNamespace;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.apache.log4j.Logger;

public class EthipNameSpaceConverter implements INameSpaceConverter {

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipNameSpaceConverter.class);
	}

	/**
	 * Fields hold whatever was parsed before parsing stopped, so callers must check isOK before
	 * reading them.
	 */
	private class NamespaceStringExtractor {
		// expects five dot-separated tokens: device name, protocol, assembly,
		// module and an optional indexed InputData/OutputData element
		boolean isOK = false;
		String deviceName;
		String assemblyNbr;
		String moduleIndex;
		String ioIndex = null;
		
		
		NamespaceStringExtractor(final String nameSpaceString) {
			// we need to extract the DeviceName from successive part of
			// namespace String
			String[] tokens = nameSpaceString.split("\\.");

			String ioHolder = null;
			
			for (String token : tokens) {
				getLogger().trace(token + ".");
			}
			// Any other token count leaves isOK false, and the string is rejected.
			if (tokens.length == 5) {
				deviceName = tokens[0];
				// the numbers follow a fixed-length prefix in their tokens
				if (tokens[2].length() < 4 || tokens[3].length() < 13) {
					return;
				}
				// For example, a third token of "abcd7" gives assemblyNbr "7". The parse below
				// only validates the numbers; the caller parses them again.
				assemblyNbr = tokens[2].substring(4);
				moduleIndex = tokens[3].substring(13);
				try {
					Integer.parseInt(assemblyNbr);
					Integer.parseInt(moduleIndex);
				} catch (NumberFormatException e) {
					return;
				}
				// Without a bracket the fifth token is ignored and ioIndex stays null, which later
				// selects the whole array.
				if (tokens[4].contains("[")) {
					
					if (tokens[4].contains("InputData")) {
						// The substring assumes the token starts with the keyword, so
						// "InputData[3]" gives ioHolder "[3]".
						ioHolder = tokens[4].substring(9);
					} else if (tokens[4].contains("OutputData")) {
						ioHolder = tokens[4].substring(10);
					} else {
						return;
					}
					// Dropping the first and last characters strips the brackets, so "[3]" yields
					// ioIndex "3".
					ioIndex= ioHolder.substring(1, ioHolder.length()-1);
				}
				isOK = true;
			}
		}
	}

	@Override
	public IMAbstractVariable convertNamespaceString(final String nameSpaceString) {
		// This case-insensitive check matches the marker anywhere in the string and runs before
		// any parsing.
		String lowerCase = nameSpaceString.toLowerCase();
		if (lowerCase.indexOf(".ethernetip.") == -1) {
			return null;
		}
		NamespaceStringExtractor nsString = new NamespaceStringExtractor(nameSpaceString);
		if (!nsString.isOK) {
			return null;
		}
		ISSPDevice device = this.getDeviceInICMByName(nsString.deviceName);
		if (device == null) {
			return null;
		}
		EthipConfiguration ethipConfiguration = EthipModelUtils.getEthipConfiguration(device);
		if (ethipConfiguration == null) {
			return null;
		}
		// Inputs are searched first, so when an input assembly matches with a valid module index
		// it wins. An out-of-range module index moves on to the next assembly.
		for (StInputAssembly assembly : ethipConfiguration.getStInputAssemblyList()) {
			// A non-numeric assembly or module number has already been rejected by the
			// extractor.
			if (assembly.getInstanceNbr() == Integer.valueOf(nsString.assemblyNbr).intValue()) {
				int mindex = Integer.valueOf(nsString.moduleIndex);
				if (assembly.getInputModuleList().size() > mindex) {
					EthipModule module = assembly.getInputModuleList().get(mindex);

					// A non-array module yields the interface of its first IO point, and any
					// element index is ignored.
					if (!(StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray())) {
						return module.getIoPoints().get(0).getContainingICMInterface();
					} else {
						// For arrays, the first IO point is the container, and its own IO points
						// are the elements.
						EthipIOPoint array = module.getIoPoints().get(0);
						if (nsString.ioIndex == null) {
							return array.getContainingICMInterface();
						} else {
							int ioindex = Integer.valueOf(nsString.ioIndex);
							// An element index past the end falls through, and the search
							// continues.
							if (array.getIoPoints().size() > ioindex) {
								EthipIOPoint point = array.getIoPoints().get(ioindex);
								return point.getContainingICMInterface();
							}
						}
					}
				}
			}
		}
		// Same lookup as the input loop, reached only when no input assembly produced a result.
		for (StOutputAssembly assembly : ethipConfiguration.getStOutputAssemblyList()) {
			if (assembly.getInstanceNbr() == Integer.valueOf(nsString.assemblyNbr).intValue()) {
				int mindex = Integer.valueOf(nsString.moduleIndex);
				if (assembly.getOutputModuleList().size() > mindex) {
					EthipModule module = assembly.getOutputModuleList().get(mindex);

					if (!StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()) {
						return module.getIoPoints().get(0).getContainingICMInterface();
					} else {
						EthipIOPoint array = module.getIoPoints().get(0);
						if (nsString.ioIndex == null) {
							return array.getContainingICMInterface();
						} else {
							int ioindex = Integer.valueOf(nsString.ioIndex);
							if (array.getIoPoints().size() > ioindex) {
								EthipIOPoint point = array.getIoPoints().get(ioindex);
								return point.getContainingICMInterface();
							}
						}
					}
				}
			}
		}

		// Reached when no assembly, module or element matched.
		return null;
	}

	private ISSPDevice getDeviceInICMByName(String devName) {
		// The name is looked up only within the active project.
		ISSPDeviceService service = PASServicePlugin.getPASService(ISSPDeviceService.class);
		return service.getSSPDeviceInActiveProject(devName);
	}

	@Override
	public String domainType(final String nameSpaceString) {
		// Every call throws, so this converter supports only convertNamespaceString.
		throw new RuntimeException("this is a useless call!");
	}

}
