/*
 * Converts SSP id strings into links in two steps. convertSSPIDString parses the id with
 * NamespaceStringExtractor, looks up the SSP device and its EthipConfiguration, and picks an IO
 * point by assembly number, module index and optional IO index. convert then renders that variable
 * with EthipLinkResolver.convertToLinkAddress and parses the string into a Link. Input assemblies
 * are searched before output assemblies, and any failed step yields null.
 */
package com.dravera.pas.ethip.model.logicaladdress;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ISspIdToLinkConverter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import org.apache.log4j.Logger;

/**
 * 
 * Converts SSP id strings of EtherNet/IP variables into links.
 *
 */
public class EthipSspidToLinkResolver implements ISspIdToLinkConverter {


	/**
	 * Create a Link from the given {@code sspId}.
	 * 
	 * @param sspId
	 * @return the desired link or null if the {@code sspId} cannot be converted to a link 
	 */
	public Link convert(IPasProject project, String sspId) {
		// Returns null when no variable is found or when no link address can be built for it.
		IMAbstractVariable ethipIMVar = convertSSPIDString(project,sspId);

		if(ethipIMVar != null){
			String ethipLink = EthipLinkResolver.convertToLinkAddress(ethipIMVar);
			if(ethipLink != null){
				// the link address is a string, the Link parses it
				Link link = new Link(ethipLink);		
				return link;
			}
		}

		return null;
	}
	
	private IMAbstractVariable convertSSPIDString(IPasProject pasProject, String sspidString){
		// This pre-check ignores case, but NamespaceStringExtractor matches "InputData" and
		// "OutputData" with case.
		String lowerCase = sspidString.toLowerCase();
		if(lowerCase.indexOf(".ethernetip.") == -1) // contains no important variable
			return null;

		NamespaceStringExtractor nsString = new NamespaceStringExtractor(sspidString);
		if(!nsString.isOK) return null;

		// The device is looked up by the second dot-separated token of the id.
		ISSPDeviceService sspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice sspDevice = sspDeviceService.getSSPDevice(pasProject, nsString.deviceName);
		
		if(sspDevice == null) return null;
		
		EthipConfiguration ethipConfiguration = EthipModelUtils.getEthipConfiguration(sspDevice);
		if(ethipConfiguration == null) return null;
		
			
		// The assembly number is compared as an int. An assembly whose module index is out of
		// range does not stop the search, so an output assembly with the same number can still
		// match.
		for(StInputAssembly assembly : ethipConfiguration.getStInputAssemblyList()){
			if(assembly.getInstanceNbr() == Integer.valueOf(nsString.assemblyNbr)){
				int mindex = Integer.valueOf(nsString.moduleIndex);
				
				if(assembly.getInputModuleList().size() > mindex){
					EthipModule module = assembly.getInputModuleList().get(mindex);
					
					// Whether a module is an array comes from the static config for its module
					// name, not from the model's IO points.
					if( !StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()){
						return module.getIoPoints().get(0);
					}else{
					
						EthipIOPoint array = module.getIoPoints().get(0);
						// No bracketed index in the id means the whole array point is returned.
						if(nsString.ioIndex == null){ // everything ok, but return array
							return array;
						}
						
						int ioindex = Integer.valueOf(nsString.ioIndex);
						// An IO index at or past the child count falls through and the search
						// continues.
						if(array.getIoPoints().size() > ioindex){
							EthipIOPoint point = array.getIoPoints().get(ioindex);
							return point;
						}
					}
				}
			}
		}
		
		// The same lookup as above, over output assemblies and their output module lists.
		for(StOutputAssembly assembly : ethipConfiguration.getStOutputAssemblyList()){
			if(assembly.getInstanceNbr() == Integer.valueOf(nsString.assemblyNbr)){
				int mindex = Integer.valueOf(nsString.moduleIndex);
				
				if(assembly.getOutputModuleList().size() > mindex){
					EthipModule module = assembly.getOutputModuleList().get(mindex);
					
					if( !StaticEthipConfigProvider.getInstance().getConfig(module.getModuleName()).isArray()){ // not array -> return module io point
						return module.getIoPoints().get(0);
					}else{
					
						EthipIOPoint array = module.getIoPoints().get(0);
						if(nsString.ioIndex == null){ // everything ok, but return array
							return array;
						}
						
						int ioindex = Integer.valueOf(nsString.ioIndex);
						if(array.getIoPoints().size() > ioindex){
							EthipIOPoint point = array.getIoPoints().get(ioindex);
							return point;
						}
					}
				}
			}
		}
		
		return null;
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipSspidToLinkResolver.class);
	}
	
	/**
	 * Splits the id on dots and accepts only exactly six tokens. It takes the device name from
	 * token 1, the assembly number from token 3 after its first four characters, and the module
	 * index from token 4 after its first thirteen. For example, a last token "InputData[3]"
	 * becomes "[3]" and then ioIndex "3".
	 */
	private class NamespaceStringExtractor{
		/**
		 * Set only when parsing reaches its end; every early return leaves it false.
		 */
		boolean isOK = false;
		String deviceName;
		String assemblyNbr;
		String moduleIndex;
		/**
		 * Stays null when the last token has no bracket.
		 */
		String ioIndex = null;
		
		NamespaceStringExtractor(String nameSpaceString){
			String[] tokens = nameSpaceString.split("\\.");
			for(String token : tokens){
				getLogger().trace(token + ".");
			}
			
			if(tokens.length != 6) return; // only six tokens are supported
			deviceName = tokens[1]; // devicename must match
			assemblyNbr = tokens[3].substring(4);
			moduleIndex = tokens[4].substring(13);

			if(tokens[5].contains("[")){ // is starting of IO-point-number / IO-point
				String ioHolder = null;
				if(tokens[5].contains("InputData")){
					ioHolder = tokens[5].substring(9);
				}else if(tokens[5].contains("OutputData")){
					ioHolder = tokens[5].substring(10);
				}else{
					return; // no known structure
				}
				
				// Strips the first and last characters, the brackets around the IO index.
				ioIndex = ioHolder.substring(1, ioHolder.length()-1);
			}
			
			isOK = true;
		}
	}

}
