/*
 * Resolves Profisafe namespace strings to the containing interface of a failsafe submodule. The
 * parser needs at least five tokens, 'profibusdp' as the third and 'subslot:<n>' as the fifth.
 * convertNamespaceString then finds the device in the active project, takes the module at the
 * given list position and requires safety type 'FS'. It then walks that module's submodules by
 * byte offset to reach the subslot. getDevicesFromIM is a separate static helper that collects
 * devices from the interfaces of aspect 2.
 */
package com.dravera.pas.profibus.logic.sspidNamespace;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.INameSpaceConverter;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

public class ProfisafeNameSpaceConverter implements INameSpaceConverter {

	private static final String UNIQUE_IDENTIFIER_AT_2 = "profibusdp";
	private static final String PROFIBUS_DOMAIN_TYPE = "profibus";
	
	private class ProfibusNamespaceString{
		
		/**
		 * isOK is set only when the fifth token is exactly 'subslot:<n>'; device and module must
		 * have parsed before that.
		 */
		boolean isOK = false;
		
		String deviceName;
		String moduleIndex;
		String fsubModuleIndex;
		String arrayIndex;
		/**
		 * Stays null unless a sixth token exists; when null, the name check during conversion is
		 * skipped.
		 */
		String moduleName = null;
		
		ProfibusNamespaceString(String nameSpaceString){
			//SPID://System:PIT_System/ISM:Live.plc_mc844_pnio_01.profibusdp.DO:6.Subslot:0.GroupOut:0
			String localCopy =  nameSpaceString.toLowerCase();
			// Example: 'x.dev:pump1.profibusdp.do:6.subslot:2.groupout:0' gives deviceName
			// 'pump1', moduleIndex '6', fsubModuleIndex '2', moduleName 'groupout' and arrayIndex
			// '0'.
			String[] tokens = localCopy.split("\\.");
			if(tokens.length > 4 &&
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
							// The key is compared in lowercase because the whole string was
							// lowercased above.
							if(splitArray.length == 2 && splitArray[0].equals("subslot")){
								fsubModuleIndex = splitArray[1];
								isOK = true;
							}
							
							if(tokens.length > 5){
								splitArray = tokens[5].split(":");
								moduleName = splitArray[0];
								
								// An array index is kept only when the sixth token has exactly one
								// colon, so 'groupout' alone leaves it null.
								if(splitArray.length == 2){
									arrayIndex = splitArray[1];
								}
							}
						}
					}
				}
			}			
		}
	}

	@Override
	public IMAbstractVariable convertNamespaceString(String nameSpaceString) {
		ICMInterface icmi = null;

		ProfibusNamespaceString nsString = new ProfibusNamespaceString(nameSpaceString);

		if(nsString.isOK){
			// The device is looked up by its lowercased name in the active project.
			ISSPDevice device = getDeviceInICMByName(nsString.deviceName);
			if(device == null) return null;
			
			ProfibusConfiguration profibusConfiguration = ProfibusDomainLogic.getProfibusConfiguration(device);
			if(profibusConfiguration == null) return null;
			
			ProfibusModule profibusModule = null;
			if(nsString.moduleIndex != null){
				int index;
				try {
					index = Integer.valueOf(nsString.moduleIndex).intValue();
				} catch (NumberFormatException e) {
					return null;
				}
				// A module index outside the module list resolves to null instead of throwing.
				if(index < 0 || index >= profibusConfiguration.getModules().size()) return null;
				profibusModule = (ProfibusModule) profibusConfiguration.getModules().get(index);
				// Only modules with safety type 'FS' resolve; any other type leaves icmi null.
				if(profibusModule.getModuleDefinition().getSafetyType().equals("FS")){
					
					ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) profibusModule;
					
					int fsubModuleIndex = Integer.valueOf(nsString.fsubModuleIndex).intValue();
					// The subslot number is a byte offset into the failsafe module, not a list
					// position.
					profibusModule = getByteIndexedFailsafeSubModule(fsubModuleIndex, failsafeModule);
					if(profibusModule == null) return null;
					// The optional name check ignores case, since the parsed name is lowercase.
					if(nsString.moduleName != null && !profibusModule.getName().equalsIgnoreCase(nsString.moduleName)) return null;
					
					// The variable is chosen as for standard modules: array modules by
					// sub-variable position or as a whole, others through the first input for
					// producers or else the first output.
					if(nsString.arrayIndex==null && profibusModule.getModuleDefinition().isArray()){
						icmi = profibusModule.getContainingICMInterface();
					}else{
						if(profibusModule.getModuleDefinition().isArray()){
							int arrayIndex = Integer.valueOf(nsString.arrayIndex).intValue();
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getSubVariables().get(arrayIndex);
							icmi = var.getContainingICMInterface();
						}else if(profibusModule.getModuleDefinition().isProducer()){
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getInputs().get(0);
							icmi = var.getContainingICMInterface();
						}else{
							ProfibusIMVariable var = (ProfibusIMVariable) profibusModule.getOutputs().get(0);
							icmi = var.getContainingICMInterface();
						}
					}
				}
			}
			return (icmi == null) ? null : (IMAbstractVariable) icmi;
		}else{
			return null;
		}
		
	}
	
	//this does not handle arrays
	private ProfibusModule getByteIndexedFailsafeSubModule(int subIndex, ProfibusFailsafeModule failsafeModule){
		
		// Each submodule sits at the running byte offset, and its data type advances it: BOOL and
		// BYTE by 1, WORD and INT by 2, DWORD by 4. With submodules BOOL, WORD, DWORD the offsets
		// are 0, 1 and 3, so subIndex 3 returns the DWORD. Any other type adds nothing, so the
		// next submodule shares its offset and the earlier one wins.
		int currentIndex = 0;
		for (ProfibusModule pm : failsafeModule.getSubModules()) {
			
			if(currentIndex == subIndex) return pm;
			
			String dataType = pm.getModuleDefinition().getDataType();
			if(dataType.equalsIgnoreCase("BOOL")){
				currentIndex++;
			}else if(dataType.equalsIgnoreCase("BYTE")){
				currentIndex++;
			}else if(dataType.equalsIgnoreCase("WORD")){
				currentIndex+=2;
			}else if(dataType.equalsIgnoreCase("DWORD")){
				currentIndex+=4;
			}else if(dataType.equalsIgnoreCase("INT")){
				currentIndex+=2;
			}
		}

		// Reached when subIndex lies beyond the last offset or falls between two offsets, such as
		// 2 in the example above.
		return null;
	}
	
	private ISSPDevice getDeviceInICMByName(String deviceName) {
		return (PASServicePlugin.getPASService(ISSPDeviceService.class)).getSSPDeviceInActiveProject(deviceName);
	}

	@SuppressWarnings("unchecked")
	public static List<IPasDevice> getDevicesFromIM(Project project) {
		// Only interfaces of aspect id 2 are scanned.
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(project);
		List<IMInterface> execs = controller.getInterfacesByAspectID(2);

		List<IPasDevice> devices = new ArrayList<IPasDevice>();
		for (IMInterface exec : execs) {
			PObject interfaceObject = null;
			if (exec instanceof ICMInterface) {
				ICMInterface icmInterface = (ICMInterface) exec;
				interfaceObject  = (PObject) icmInterface.getContainedDomainObject();
			}

			// Only ICM interfaces whose contained domain object is an IPasDevice are collected;
			// all others are skipped.
			if (interfaceObject instanceof IPasDevice) {
				IPasDevice device = (IPasDevice) interfaceObject;
				devices.add(device);
			}
		}
		
		return devices;
	}

	public String domainType(String nameSpaceString) {
		// Decides by parsing alone, so a string the parser accepts yields 'profibus' even if no
		// such device exists.
		ProfibusNamespaceString nsString = new ProfibusNamespaceString(nameSpaceString);
		
		if(!nsString.isOK){
			return null;
		}else{
			return PROFIBUS_DOMAIN_TYPE;
		}
	}

}
