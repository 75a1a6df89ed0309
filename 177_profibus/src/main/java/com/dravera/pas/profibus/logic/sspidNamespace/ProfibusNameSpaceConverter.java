/*
 * Resolves dot-separated namespace strings, whose tokens hold colon-separated parts, to Profibus
 * variables or their containing interfaces. The interface method parses the string with
 * ProfibusNamespaceString, which requires 'profibusdp' as the third token. On success it first
 * tries the project-taking overload, which matches the text after the first dot against the RIO
 * names of the device's IM interfaces. Only when that finds nothing does it pick a module by list
 * position from the module index. domainType reports 'profibus' for any string that parsed.
 */
package com.dravera.pas.profibus.logic.sspidNamespace;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;

import java.util.List;

import org.eclipse.core.runtime.Assert;

public class ProfibusNameSpaceConverter implements INameSpaceConverter {

	private static final String UNIQUE_IDENTIFIER_AT_2 = "profibusdp";
	private static final String PROFIBUS_DOMAIN_TYPE = "profibus";
	
	/**
	 * <module number>:<module name>:<submodule number>
	 * 
	 *
	 */
	private class ProfibusNamespaceString{
		
		/**
		 * isOK becomes true only after a device name and a module index were found; the other
		 * fields stay null when it is false.
		 */
		boolean isOK = false;
		
		String deviceName;
		String moduleIndex;
		String arrayIndex;
		
		ProfibusNamespaceString(String nameSpaceString){
			// The string is lowercased first, so the 'profibusdp' match ignores case and the names
			// and indices come back lowercase.
			String localCopy =  nameSpaceString.toLowerCase();
			String[] tokens = localCopy.split("\\.");
			// Example: 'a.dev:pump1.profibusdp.mod:2.sub:0:3' splits into five tokens; 'dev:pump1'
			// gives deviceName 'pump1', 'mod:2' gives moduleIndex '2' and 'sub:0:3' gives
			// arrayIndex '3'.
			if(tokens.length > 3 &&
				tokens[2].equals(UNIQUE_IDENTIFIER_AT_2)){
				// this could be a profibus device
				// check again for the device
				String[] splitArray = tokens[1].split(":");
				if(splitArray.length > 1){
					deviceName = splitArray[1];
					// check again for the module - mandatory
					splitArray = tokens[3].split(":");
					if(splitArray.length > 1){
						moduleIndex = splitArray[1];
						arrayIndex = null;
						// check for array index - optionally
						if(tokens.length > 4){
							splitArray = tokens[4].split(":");
							// The array index comes only from a third colon part, so 'sub:3'
							// leaves it null.
							if(splitArray.length > 2){
								arrayIndex = tokens[4].split(":")[2];
							}
						}
						isOK = true;
					}
				}
			}			
		}
	}

	// SPID://System:PIT_System/ISM:Live.W1_PIL110_LZ2.Encoder.D71.advanced.operatingHours
	// SPID://System:PIT_System/ISM:Live.W1_PIL110_LZ2.Encoder.D71.advanced.operatingHours..rioOffset
	private class NamespaceString{
		
		/**
		 * Checks shape only, without the 'profibusdp' marker and without lowercasing: the second
		 * token must hold a colon, then for exactly seven tokens the sixth must hold one,
		 * otherwise the fourth.
		 */
		boolean isOK = false;
		
		String deviceName;
		
		NamespaceString(String nameSpaceString){
			String[] tokens = nameSpaceString.split("\\.");
			if(tokens.length > 3){
				String[] splitArray = tokens[1].split(":");
				if(splitArray.length > 1){
					deviceName = splitArray[1];
					if(tokens.length == 7){
						splitArray = tokens[5].split(":");
						if(splitArray.length > 1){
							isOK = true;
						}
						
					}else{
						splitArray = tokens[3].split(":");
						if(splitArray.length > 1){
							isOK = true;
						}
					}
				}
			}			
		}		
	}

	/**
	 * After NamespaceString passes, resolves device, configuration and IM interfaces, returning
	 * null as soon as a lookup yields null, then returns the first interface in list order whose
	 * RIO name contains the cleaned string.
	 */
	public ProfibusIMVariable convertNamespaceString(String nameSpaceString,
			IPasProject pasProject) {
		
		NamespaceString nsString = new NamespaceString(nameSpaceString);
		
		int posDot = nameSpaceString.indexOf('.', 0);
		// Keeps the first dot and all after it, so 'x.dev:p.mod:1' becomes '.dev:p.mod:1'; a match
		// must then start right after a dot in the RIO name.
		String nameSpaceStringCleaned = nameSpaceString.substring(posDot, nameSpaceString.length());
		
		if(nsString.isOK){
			String deviceName = nsString.deviceName;
			
			ISSPDeviceService isspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
			ISSPDevice sspDevice = isspDeviceService.getSSPDevice(pasProject, deviceName);
			if(sspDevice == null) return null;
			Device device = (Device) sspDevice.convertToIPASDevice();
			if(device == null) return null;
			
			ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(device);
			if(profibusConfiguration == null) return null;
			
			List<IMInterface> interfaces = ProfibusDomainLogic.getIMInterfaces(profibusConfiguration);
			//TODO hope it is right to do it like this.. below code is really ugly.. it must be improved!
			for (IMInterface imI : interfaces) {
				// check if it is an iopoint or a moduleonly
				String sspidName = null;
				if(imI instanceof ProfibusIOPoint){
					sspidName = ProfibusDomainLogic.getRIOName((ProfibusIOPoint)imI);
					if(sspidName.contains(nameSpaceStringCleaned)){
						return (ProfibusIMVariable) imI;
					}
				}else if(imI instanceof ProfibusModule){ 
					ProfibusModule pm = (ProfibusModule) imI;
					if(pm instanceof ProfibusFailsafeModule) continue;
					
					ProfibusIOPoint io = null;
					// A module is represented by its first input if it is an input module, else by
					// its first output.
					if(pm.isInput()){
						io = (ProfibusIOPoint) pm.getInputs().get(0);
					}else{
						io = (ProfibusIOPoint) pm.getOutputs().get(0);
					}
					if(io!=null){
						sspidName = ProfibusDomainLogic.getRIOName(io);
						//hard code Array Index by isInput.. this is very ugly!
						sspidName = sspidName.replace(":0", "");
						if(sspidName.contains(nameSpaceStringCleaned)){
							return io;
						}									
					}
				}else{
					// Any interface that is neither an IO point nor a module makes Eclipse's
					// Assert throw.
					Assert.isTrue(false, "This is an unknown type, please revise code!");
				}
			}
			return null;
		}else{
			return null;
		}
	}

	@Override
	public IMAbstractVariable convertNamespaceString(String nameSpaceString) {
		
		ProfibusNamespaceString nsString = new ProfibusNamespaceString(nameSpaceString);
		
		if(nsString.isOK){
			Object o = null;
			ProfibusModule profibusModule = null;
			
			IPasProject activePasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			// A RIO-name match takes priority; the index lookup below runs only when it returns
			// null.
			o = convertNamespaceString(nameSpaceString, activePasProject);
			if(o != null){
				return (IMAbstractVariable) o;
			}
			
			ISSPDeviceService isspDeviceService = PASServicePlugin.getPASService(ISSPDeviceService.class);
			ISSPDevice sspDevice = isspDeviceService.getSSPDevice(activePasProject, nsString.deviceName);
			if(sspDevice==null) return null;
			
			ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(sspDevice);
			if(profibusConfiguration == null) return null;
			
			if(nsString.moduleIndex != null){
				// The module index is used as a list position; one that is not a number or not a
				// position in the list resolves to null.
				int index;
				try {
					index = Integer.valueOf(nsString.moduleIndex).intValue();
				} catch (NumberFormatException e) {
					return null;
				}
				if(index < 0 || index >= profibusConfiguration.getModules().size()) return null;
				profibusModule = profibusConfiguration.getModules().get(index);
				// Only modules with safety type 'ST' resolve; any other type leaves o null and the
				// method returns null.
				if(profibusModule.getModuleDefinition().getSafetyType().equals("ST")){
					// An array module named without an array index resolves to the module's own
					// containing interface.
					if(nsString.arrayIndex==null && profibusModule.getModuleDefinition().isArray()){
						o = profibusModule.getContainingICMInterface();
					}else{
						if(profibusModule.getModuleDefinition().isArray()){
							int arrayIndex = Integer.valueOf(nsString.arrayIndex).intValue();
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getSubVariables().get(arrayIndex);
							o = var.getContainingICMInterface();
						}else if(profibusModule.getModuleDefinition().isProducer()){
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getInputs().get(0);
							o = var.getContainingICMInterface();
						}else{
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getOutputs().get(0);
							o = var.getContainingICMInterface();
						}
					}
				}
			}
			return (o == null)? null : (IMAbstractVariable) o;
		}else{
			return null;
		}
	}

	/**
	 * Decides by parsing alone, so a string the parser accepts yields 'profibus' even if no such
	 * device exists.
	 */
	public String domainType(String nameSpaceString) {
		
		ProfibusNamespaceString nsString = new ProfibusNamespaceString(nameSpaceString);
		if(!nsString.isOK){
			return null;
		}else{
			return PROFIBUS_DOMAIN_TYPE;
		}
	}

}
