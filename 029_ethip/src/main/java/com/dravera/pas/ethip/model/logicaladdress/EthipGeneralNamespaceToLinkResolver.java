/*
 * Turns a general namespace string such as Dev1.EthernetIP.AObj101.VirtualModule2.OutputData[3]
 * into a link. The string is split on dots, and the device and its EtherNet/IP configuration are
 * looked up. The assembly is then picked by instance number and the module by position. The IO
 * point found is handed to EthipLinkResolver to build the link address, and any step that fails
 * yields null.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

import org.eclipse.emf.common.util.EList;

public class EthipGeneralNamespaceToLinkResolver {
	
	public static Link convert(IPasProject project, String namespace) {

		IMAbstractVariable ethipIMVar = null;
		ethipIMVar = getDomainIMVarFromGeneralNamespace(namespace, project);

		if (ethipIMVar != null) {
			String ethipLink = null;

			ethipLink = EthipLinkResolver.convertToLinkAddress(ethipIMVar);
			if (ethipLink != null) {
				return new Link(ethipLink);
			}
		}
		return null;
	}

	private static IMAbstractVariable getDomainIMVarFromGeneralNamespace (String nameSpaceString, IPasProject pasProject) {		
		// For the example above this gives five tokens: device, fixed marker, assembly, module
		// slot, and data name with an optional subscript. Any tokens after the fifth are ignored.
		String[] tokens = nameSpaceString.split("\\.");
		
		if(nameSpaceString.isEmpty()) {
			return null;
		}
		else if (tokens.length < 5) { 
			return null;
		}
		
//		<deviceName>.EthernetIP.<AssemblyType><InstanceNbr>.VirtualModule<index>.<DataVariable>[<subIndex>]
		
		if(!tokens[1].equals("EthernetIP")) {
			return null;
		}
		
		// device related things
		String deviceName = tokens[0];
		
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		if(device == null) {
			return null;
		}
		
		EthipConfiguration ethipConfig = null;
		ethipConfig = EthipModelUtils.getEthipConfiguration(device);
		if(ethipConfig == null)	{
			return null;
		}
		
		// ethip related things
		int location;
		try {
			// VirtualModule2 becomes 2, the zero-based position in the assembly's module list;
			// leftover text that is not a number ends the lookup.
			location = Integer.parseInt(tokens[3].replace("VirtualModule", ""));
		} catch (NumberFormatException e) {
			return null;
		}
		EList<StInputAssembly> inputAssemblies = ethipConfig.getStInputAssemblyList();
		// An assembly matches when the token ends with its instance number, so AObj101 matches
		// instance 101. Input assemblies are searched before output ones, and the first match is
		// used.
		for (StInputAssembly stInputAssembly : inputAssemblies) {
			if(tokens[2].endsWith(String.valueOf(stInputAssembly.getInstanceNbr()))) {
				
				return resolveModuleIoPoint(stInputAssembly.getInputModuleList(), location, tokens[4]);
			}
		}
		
		EList<StOutputAssembly> outputAssemblies = ethipConfig.getStOutputAssemblyList();
		for (StOutputAssembly stOutputAssembly : outputAssemblies) {
			if(tokens[2].endsWith(String.valueOf(stOutputAssembly.getInstanceNbr()))) {
				
				return resolveModuleIoPoint(stOutputAssembly.getOutputModuleList(), location, tokens[4]);
			}
		}
		
		return null;
	}

	/**
	 * The module at the location in the assembly's module list, and of it the first IO point or,
	 * for a subscript such as "Data[3]", that IO point's sub-variable; null where there is none.
	 */
	private static IMAbstractVariable resolveModuleIoPoint(List<?> modules, int location, String ioToken) {
		// Positions outside the list, including negative ones, give null rather than an exception.
		if (location < 0 || location >= modules.size()) {
			return null;
		}
		EthipModule module = (EthipModule) modules.get(location);
		if (module.getIoPoints().isEmpty()) {
			return null;
		}
		
		String[] sublocation = ioToken.split("\\[");
		if (sublocation.length > 1) {
			int sloc;
			try {
				// OutputData[3] splits into OutputData and 3], and dropping the last character
				// leaves 3. Text such as OutputData[] fails to parse and gives null.
				sloc = Integer.parseInt(sublocation[1].substring(0, sublocation[1].length() - 1));
			} catch (NumberFormatException | IndexOutOfBoundsException e) {
				return null;
			}
			// Only the module's first IO point is considered, both with and without a subscript.
			EthipIOPoint ioPoint = module.getIoPoints().get(0);
			if (sloc < 0 || sloc >= ioPoint.getSubVariables().size()) {
				return null;
			}
			return ioPoint.getSubVariables().get(sloc);
		}
		else {
			return (IMAbstractVariable) module.getIoPoints().get(0);
		}
	}
}
