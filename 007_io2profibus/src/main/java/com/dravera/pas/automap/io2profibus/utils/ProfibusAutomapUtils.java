package com.dravera.pas.automap.io2profibus.utils;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;

public class ProfibusAutomapUtils {
	
	private enum ModuleType {
		PB_8IX, PB_8OX, PB_NONE;  
	};
		
	/**
	 * Packing state carried from one module to the next within a single isModulesLimitExceeded
	 * pass. The result therefore depends on the order of the modules, and this state must be reset
	 * before each pass.
	 */
	private static ModuleType lastProfibusModuleAdded = ModuleType.PB_NONE;
	private static int lastProfibusModuleIosUsed = 0;
		
	/**
	 * 
	 * This function is used to check whether the PB-Input limits for Automatic Mapping are exceeded or not.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return true/false
	 * 
	 */
	
	public static boolean checkProfibusInputLimits(HardwareDevice hardwareDevice) {
		// This is a new list, so removing entries from it below leaves the device unchanged.
		List<HwconfigIMVariable> ios = getHwconfigInputs(hardwareDevice);
		
		List<HwconfigIMVariable> tempios = getHwconfigBoolIOs(ios);		
		int no_of_bools = tempios.size();
		// Each datatype is counted once and removed, so later scans run on a shorter list.
		// Variables of any other datatype are not counted.
		ios.removeAll(tempios);
		
		tempios = getHwconfigByteIOs(ios);
		int no_of_bytes = tempios.size();
		ios.removeAll(tempios);
		
		tempios = getHwconfigWordIOs(ios);
		int no_of_words = tempios.size();
		ios.removeAll(tempios);
		
		tempios = getHwconfigDwordIOs(ios);
		int no_of_dwords = tempios.size();
		ios.removeAll(tempios);
		
		// Partial bytes of bools count as whole bytes. For example, 10 bytes, 3 words, 2 dwords
		// and 20 bools give 10 + 6 + 8 + 3 = 27 bytes.
		int total_byte_count = no_of_bytes + no_of_words * 2 + no_of_dwords * 4 + (no_of_bools + 7) / 8;
		
		// Only a total above 244 bytes fails, so exactly 244 still passes.
		if (total_byte_count > 244) {
			return false; 
		}
		
		return true;		
	}
	
	/**
	 * 
	 * This function is used to check whether the PB-Output limits for Automatic Mapping are exceeded or not.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return true/false
	 * 
	 */
	
	public static boolean checkProfibusOutputLimits(HardwareDevice hardwareDevice) {
		List<HwconfigIMVariable> ios = getHwconfigOutputs(hardwareDevice);
		
		List<HwconfigIMVariable> tempios = getHwconfigBoolIOs(ios);
		int no_of_bools = tempios.size();
		ios.removeAll(tempios);
		
		tempios = getHwconfigByteIOs(ios);
		int no_of_bytes = tempios.size();
		ios.removeAll(tempios);
		
		tempios = getHwconfigWordIOs(ios);
		int no_of_words = tempios.size();
		ios.removeAll(tempios);
		
		tempios = getHwconfigDwordIOs(ios);
		int no_of_dwords = tempios.size();
		ios.removeAll(tempios);
		
		int total_byte_count = no_of_bytes + no_of_words * 2 + no_of_dwords * 4 + (no_of_bools + 7) / 8;
		
		if (total_byte_count > 244) {
			return false; 
		}
		
		return true;
	}

	/**
	 * 
	 * This function is used to get all D-Word HwconfigIMVariable.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of DWord HwconfigIMVariable
	 * 
	 */
	
	public static List<HwconfigIMVariable> getHwconfigDwordIOs(List<HwconfigIMVariable> hardwareDevice) {

		List<HwconfigIMVariable> confOutList = new ArrayList<HwconfigIMVariable>();
			
		for (HwconfigIMVariable out : hardwareDevice) {

			// The datatype is matched through its interface string, not compared directly.
			if (DatatypeUtilities.DWORD_INTERFACE.equals(
					DatatypeUtilities.getStringForDatatype(out.getDatatype()))) {
				confOutList.add(out);
			}
		}
			
		return confOutList;		
	}
	
	/**
	 * 
	 * This function is used to get all Byte HwconfigIMVariable.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of Byte HwconfigIMVariable
	 * 
	 */
	
	public static List<HwconfigIMVariable> getHwconfigByteIOs(List<HwconfigIMVariable> hardwareDevice){

		List<HwconfigIMVariable> confOutList = new ArrayList<HwconfigIMVariable>();			
		for (HwconfigIMVariable out : hardwareDevice) {
			if (DatatypeUtilities.BYTE_INTERFACE.equals(
					DatatypeUtilities.getStringForDatatype(out.getDatatype()))) {
				confOutList.add(out);
			}
		}						
		return confOutList;		
	}

	/**
	 * 
	 * This function is used to get all Word HwconfigIMVariable.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of Word HwconfigIMVariable
	 * 
	 */
	
	public static List<HwconfigIMVariable> getHwconfigWordIOs(List<HwconfigIMVariable> hardwareDevice) {
			
		List<HwconfigIMVariable> confOutList = new ArrayList<HwconfigIMVariable>();			
		for (HwconfigIMVariable out : hardwareDevice) {			
			if (DatatypeUtilities.WORD_INTERFACE.equals(
					DatatypeUtilities.getStringForDatatype(out.getDatatype()))) {
				confOutList.add(out);
			}
		}
			
		return confOutList;
		
	}
		
	/**
	 * 
	 * This function is used to get all Bool HwconfigIMVariable.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of Bool HwconfigIMVariable
	 * 
	 */
	
	public static List<HwconfigIMVariable> getHwconfigBoolIOs(List<HwconfigIMVariable> hardwareDevice) {
			
		List<HwconfigIMVariable> confOutList = new ArrayList<HwconfigIMVariable>();			
		for (HwconfigIMVariable out : hardwareDevice) {
			if (DatatypeUtilities.BOOL_INTERFACE.equals(
					DatatypeUtilities.getStringForDatatype(out.getDatatype()))) {
				confOutList.add(out);
			}
		}
			
		return confOutList;
		
	}
	
	/**
	 * 
	 * This function is used to get all the HwconfigIMVariable Standard Inputs.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of HwconfigIMVariable Standard Inputs
	 * 
	 */
		
	public static List<HwconfigIMVariable> getHwconfigInputs(HardwareDevice hardwareDevice) {
			
		List<HwconfigIMVariable> confIOList = new ArrayList<HwconfigIMVariable>();
			
		//loop over Available device slots
		List<Module> modules = null;
		for (int i=0; i < hardwareDevice.getDeviceParts().size(); i++) {
				
			// Every device part is cast to ModuleContainer, so any other part type throws
			// ClassCastException.
			modules = ((ModuleContainer)hardwareDevice.getDeviceParts().get(i)).getModules();
			
			//loop over all IO Modules to configured HwConfigIOList
			for (Module module : modules) {
				if(HwconfigDeviceIDUtils.hasInputs(module.getMetaData().getDeviceId())) {				

					// A module with inputs is assumed to be an IOModule.
					EList<Input> moduleIOList = ((IOModule)module).getInputs();
					for (HwconfigIMVariable tempInput : getIMVariables(moduleIOList)) {
						//skip low level io-mapping data and add this variable only if its a Standard Variable
						if ((tempInput.isPartOfComplexVariable()) && 
							(Safetytype.STANDARD.equals(tempInput.getSafetytype()))){
							
							confIOList.add(tempInput);
						}				
					}
				}				
			}			
		}				
		return confIOList;				
	}
	
	/**
	 * The interface model variables of the I/O points: those their structures hold, below the
	 * structures themselves.
	 */
	private static List<HwconfigIMVariable> getIMVariables(List<? extends IOPoint> ioPoints) {
		List<HwconfigIMVariable> variables = new ArrayList<HwconfigIMVariable>();
		for (IOPoint ioPoint : ioPoints) {
			for (Structure structure : ioPoint.getStructures()) {
				for (IMInterface imInterface : HwconfigIMModelUtils.getAllIMInterfacesExcludingSelfFrom(structure)) {
					variables.add((HwconfigIMVariable) imInterface);
				}
			}
		}
		return variables;
	}

	/**
	 * 
	 * This function is used to get all Outputs HwconfigIMVariable.
	 * 
	 * 
	 * @param hardwareDevice
	 * @return list of Outputs HwconfigIMVariables
	 * 
	 */
	
	public static List<HwconfigIMVariable> getHwconfigOutputs(HardwareDevice hardwareDevice) {
		
		List<HwconfigIMVariable> confIOList = new ArrayList<HwconfigIMVariable>();
			
		//loop over Available device slots
		List<Module> modules = null;
		for (int i=0; i < hardwareDevice.getDeviceParts().size(); i++) {
				
			modules = hardwareDevice.getDeviceParts().get(i).getModules();
			
			//loop over all IO Modules to configured HwConfigIOList
			for (Module e:modules) {
				if(HwconfigDeviceIDUtils.hasOutputs(e.getMetaData().getDeviceId())) {				

					EList<Output> moduleIOList = ((IOModule)e).getOutputs();
					for (HwconfigIMVariable tempOutput : getIMVariables(moduleIOList)) {
						//skip low level io-mapping data and add this variable only if its a Standard Variable
						if ((tempOutput.isPartOfComplexVariable()) && 
							(Safetytype.STANDARD.equals(tempOutput.getSafetytype()))){
							
							confIOList.add(tempOutput);
						}				
					}
				}				
			}			
		}				
		return confIOList;
	}

		
	/**
	 * 
	 * Module limit check for Automatic mapping of a Profibus device.
	 * Note: Currently always returns false.
	 * 
	 * @param hardwareDevice 
	 * @return false
	 */
	
	public static boolean checkProfibusModulesLimit(HardwareDevice hardwareDevice) {
		return false;		
	}
	
	public static boolean isModulesLimitExceeded(ArrayList<Module> ioModules, boolean forethought, boolean compactDigitalMapping)
	{
		// This reset must come before the loop, or leftover IOs from an earlier call would be
		// packed into this count.
		lastProfibusModuleAdded = ModuleType.PB_NONE;
		lastProfibusModuleIosUsed = 0;
		int neededModules = 0; 
		
		for(Module module : ioModules) {
			neededModules += ProfibusAutomapUtils.getNoOfRequiredProfibusModules(module, forethought, compactDigitalMapping);
		}
		
		
		boolean result = false;		
		// Only more than 80 modules counts as exceeded, so exactly 80 is allowed.
		if(neededModules > 80){ 
			result = true;		
		}
		
		return result;
	}
	
	/**
	 * 
	 * This function is used to calculate the number of Profibus modules needed to map the given module.
	 * 
	 * @param module 
	 * @param forethought
	 * @param compactDigitalMapping
	 * @return No. of Profibus modules required for different Xx types of Safety modules 
	 */
	
	public static int getNoOfRequiredProfibusModules(Module module, boolean forethought, boolean compactDigitalMapping) {
		
		int deviceID = module.getMetaData().getDeviceId();
		int number = 0;
		if (HwconfigDeviceIDUtils.isSTDigitalIOModule(deviceID)) {			
			module.getProductClass();
				if (compactDigitalMapping == false) {					
					int in_val = ((IOModule)module).getInputs().size();
					int out_val = ((IOModule)module).getOutputs().size();
					
					int inputs = 0;
					int outputs = 0;
					// Rounds up to groups of 8. For example, 0 gives 0, 13 gives 2 and 16 gives 2.
					if (in_val%8 <=0){
						inputs = in_val/8;
					}else{
						inputs = (in_val/8)+1;
					}
					
					if (out_val%8 <=0){
						outputs = out_val/8;
					}else{
						outputs = (out_val/8)+1;
					}
					
					number = number + inputs;
					number = number + outputs;
					

				} else {
					int inputs = ((IOModule)module).getInputs().size();
					int outputs = ((IOModule)module).getOutputs().size();					
					if (inputs < 8) {   
						if (inputs > 0) {
							 // Inputs under 8 are tagged PB_8OX and outputs under 8 are tagged
							 // PB_8IX. Small input groups pack only with earlier small input
							 // groups, and small outputs only with earlier small outputs.
							 number = number + getCompressedDigitalModuleNumber(ModuleType.PB_8OX, inputs);
						}
					} else if (inputs%8 <=0){
						number = number + inputs/8;
						
						if(inputs%8 == 0){
							lastProfibusModuleIosUsed = 8;
						}						
					}else{
						number = number + (inputs/8)+1;
					}
					
					if(outputs < 8) {
						if(outputs > 0){
							number = number + getCompressedDigitalModuleNumber(ModuleType.PB_8IX, outputs);
						}
					} else if (outputs%8 <=0){
						number = number + outputs/8;
						
						if(outputs%8 == 0){
							lastProfibusModuleIosUsed = 8;
						}
						
					} else {
						number = number + (outputs/8)+1;
					}
				} 	
		} else if (HwconfigDeviceIDUtils.isSTAnalogueIOModule(deviceID)) {
			// Product classes not listed below leave the number at 0. With forethought set, the
			// listed classes need the same or more modules.
			String type = module.getProductClass();
				// number of modules depends on the product class and on forethought
				if (type.equals("312450") ||type.equals("312440")) {
					
					if (forethought) {
						number = 2;
					} else {
						number = 1;
					}

				}
				if (type.equals("312490") ||type.equals("312500")) {
					
					if (forethought) {
						number = 2;
					} else {
						number = 1;
					}
				}
				if (type.equals("312445")) {

					if (forethought) {
						number = 3;
					} else {
						number = 1;
					}
					
				}
				if (type.equals("312470") || type.equals("312460")) {
					number = 1;
				}
				if (type.equals("312465")) {
					number = 1;
				}
				if (type.equals("312480")) {
					if (forethought) {
						number = 2;
					} else {
						number = 1;
					}
				}
				if (type.equals("312485") || type.equals("312486")) {
					if (forethought) {
						number = 5;
					} else {
						number = 3;
					}

				}
				if (type.equals("312515") || type.equals("312516")) {
					if (forethought) {
						number = 6;
					} else {
						number = 4;
					}

				}
				if (type.equals("312439") || type.equals("312438")) {
					if (forethought) {
						number = 6;
					} else {
						number = 4;
					}

				}
			
			// An analogue module ends any open digital packing, so the next small digital group
			// starts a fresh module.
			lastProfibusModuleAdded = ModuleType.PB_NONE;	
		}
		return number;		
	}
	
	/**
	 * Packs a digital group of fewer than 8 IOs into the open Profibus module when the previous
	 * group used the same tag. For example, with 5 IOs already used and 3 more added, the total is
	 * 8, so it returns 0 and closes the module. With 5 used and 6 added, the total is 11, so it
	 * returns 1 and leaves 3 used. With 2 used and 3 added, the total is 5, so it returns 0 and
	 * leaves 5 used. A different tag always opens one new module.
	 */
	private static int getCompressedDigitalModuleNumber(ModuleType nextProfibusModule, int nextProfibusModuleIos){
		int number = 0;
		
		if(lastProfibusModuleAdded == nextProfibusModule){
			
			int modulessum = (lastProfibusModuleIosUsed + nextProfibusModuleIos) / 8;	
			int modulo = (lastProfibusModuleIosUsed + nextProfibusModuleIos) % 8;
			
			if(modulessum > 0){			
				if(modulo == 0){					
					number = modulessum -1;				
					lastProfibusModuleAdded = ModuleType.PB_NONE;
					lastProfibusModuleIosUsed = 0;
				}
				else{				
					number = modulessum;
					lastProfibusModuleAdded = nextProfibusModule;
					lastProfibusModuleIosUsed = modulo;
				}
			}
			else{
				number = 0;
				lastProfibusModuleAdded = nextProfibusModule;
				lastProfibusModuleIosUsed = modulo;
			}
		}
		else{
			number = 1;
			lastProfibusModuleAdded = nextProfibusModule;
			lastProfibusModuleIosUsed = nextProfibusModuleIos;
		}
		
		return number;	
	}
	
	
	public static boolean containsAnalogueModules(ArrayList<Module> ioModules)
	{		
		boolean containsAnalogModules = false;
		
		// The loop stops at the first match. An empty list returns false.
		for(Module module : ioModules) {
			int deviceID = module.getMetaData().getDeviceId();
			
			if (HwconfigDeviceIDUtils.isAnalogueModule(deviceID)) {
				containsAnalogModules = true;
				break;
			}
		}	
		return containsAnalogModules;
	}
	
	
	public static boolean containsDigitalModules(ArrayList<Module> ioModules)
	{		
		boolean containsDigitalModules = false;
		
		for(Module module : ioModules) {
			int deviceID = module.getMetaData().getDeviceId();
			
			if (HwconfigDeviceIDUtils.isDigitalModule(deviceID)) {
				containsDigitalModules = true;
				break;
			}
			
		}		
		return containsDigitalModules;
	}
	
	
	public static List<IMInterface> getModuleIOs(Module module)
	{		
		List<IMInterface> allSubElements = HwconfigIMModelUtils.getAllIMInterfacesFrom(module);
		
		List<IMInterface> allIOSubElements = new ArrayList<>();
		
		for(int i = 0; i < allSubElements.size(); i++){
			
			// Keeps IO variables but drops Structure entries, which are also HwconfigIMVariable
			// instances.
			if ((allSubElements.get(i) instanceof HwconfigIMVariable)&&(!(allSubElements.get(i) instanceof Structure)))
			{				
				allIOSubElements.add(allSubElements.get(i));
			}
		}
		return allIOSubElements;
	}
	
}
