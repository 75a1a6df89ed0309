/*
 * Helpers for the Profibus model that find the device owning a configuration and the module or
 * configuration enclosing an element, test whether any modules exist, and check model integrity.
 * The check walks a configuration's modules in list order and validates each by safety type and
 * direction through localAssertion. Depending on a device-model constant, localAssertion either
 * throws or only logs. Duplicate 'slid' values are handled apart from that switch and always
 * throw.
 */
package com.dravera.pas.profibus.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelConstants;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;

public class ProfibusModelUtils {

	/**
	 * Fetched from the platform plugin on each call.
	 */
	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfibusModelUtils.class);
	}
	
	/**
	 * Returns the parent of the configuration's parent link cast to Device, or null when there is
	 * no link; a parent of another type fails the cast.
	 */
	public static Device getDevice(ProfibusConfiguration profibusconfig) {
		if(profibusconfig.getParentLink() != null) {
			return (Device) profibusconfig.getParentLink().getParent();
		}
		return null;
	}

	/**
	 * Looks at most one level up: the variable itself if it is a module, else its direct container
	 * if that is a module, otherwise null. A module further up is not found.
	 */
	public static ProfibusModule getProfibusModule(ProfibusIMVariable pimv) {
		if ( ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(pimv) ) {
			return (ProfibusModule) pimv;
		} else if( pimv.eContainer() != null
				&& ProfibusPackage.eINSTANCE.getProfibusModule().isInstance(pimv.eContainer()) ) {
			return (ProfibusModule) pimv.eContainer();
		}
		return null;
	}
	
	/**
	 * Climbs the containment chain recursively until a configuration is found; reaching a root
	 * without one returns null.
	 */
	public static ProfibusConfiguration getProfibusConfiguration(EObject eObject) {
		if ( ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(eObject) ) {
			return (ProfibusConfiguration) eObject;
		} else if( eObject.eContainer() != null ) {
			return getProfibusConfiguration(eObject.eContainer());
		}
		return null;
	}

	/**
	 * Validates every top-level module in list order and returns normally when the model is
	 * consistent. Modules whose safety type is neither ST nor FS, and FS modules that are not
	 * failsafe module instances, get only the duplicate check. With throwing disabled the walk
	 * continues past a failed check, so a later get(0) or cast on the same broken module can still
	 * throw.
	 */
	public static void modelIntegrityCheck(ProfibusConfiguration profibusconfig) {
		Device device = getDevice(profibusconfig);		
		// Tracks 'slid' values already seen; a second module with the same value, including two
		// null values, stops the check with a RuntimeException whatever the assertion setting.
		Set<String> profibusSLIDs = new HashSet<String>(100);				
		List<ProfibusModule> naturalOrder = profibusconfig.getModules();
		for(ProfibusModule profibusModule : naturalOrder) {			
			if(profibusSLIDs.contains(profibusModule.getSlid())) {
				String error = String.format("The device '%s', contains 2+ profibus modules with the same 'slid' - %s", device.getName(), profibusModule.getSlid());								
				getLogger().error(error);
				throw new RuntimeException(error);
			} else {
				profibusSLIDs.add(profibusModule.getSlid());
			}			
			// #1 check the Safety type (ST or FS)
			if( profibusModule.getModuleDefinition().getSafetyType().equals("ST") )  { 
				if( profibusModule.getModuleDefinition().isArray() ) { // ST Array			
					// profibus module
					localAssertion(profibusModule.getSubVariables().size() > 0, "ST Array module, should have subvariables set!");
					if( profibusModule.isInput()) { // Input module										
						// message valid bit
						ProfibusIMVariableExtension validBit = profibusModule.getValidBit();
						localAssertion(validBit != null, "ST Array module, should have 'valid bit' set");
						localAssertion(validBit != null && validBit.getExtensionType() == ExtensionType.VALID,
								"validity bit should be of type valid bit");
						for (ProfibusInput input : profibusModule.getInputs()) {
							localAssertion(!input.getInterfaceName().isEmpty(),
									"Array input should have interface name");
							localAssertion(validBit != null && validBit.getExtendedFrom().contains(input), "Valid bit should have record of array input!");
						}			
					} else { // Output module
						List<ProfibusOutput> outputs = profibusModule.getOutputs();						
						for(ProfibusOutput output : outputs) {
							localAssertion(!output.getInterfaceName().isEmpty(), "Array output should have interface name");
						}						
					}					
				} else { // Scalar ST
					// A scalar ST module must have no subvariables and no interface name of its
					// own; the name lives on its single input or output.
					localAssertion(profibusModule.getSubVariables().size() == 0, "Scalar modules should not define subvariables");					
					localAssertion(profibusModule.getInterfaceName() == null, "The interface name should not be set for this!");
					if( profibusModule.isInput()) { // Input module
						// message valid bit
						ProfibusIMVariableExtension validBit = profibusModule.getValidBit();
						// For a scalar input the valid bit is attached to the input leaf as its
						// only extension, not to the module.
						localAssertion( validBit == null, "Valid bit should not exist;");						
						localAssertion( profibusModule.getInputs().size() == 1, "Scalar leaf should have one input");
						ProfibusInput input = profibusModule.getInputs().get(0);
						localAssertion( !input.getInterfaceName().isEmpty(), "Scalar leaf should have interface name");
						localAssertion( input.getExtensions().size() == 1, "The leaf should have one valid-bit associated with it.");
						validBit = (ProfibusIMVariableExtension)(input.getExtensions().get(0));
						localAssertion( validBit != null, "Valid bit should exist for leaf;");
						
					} else { // Output module						
						getLogger().trace("Scalar Output module "+ profibusModule.getDisplayName());
						
						localAssertion(profibusModule.getOutputs().size() == 1, 
								"Scalar leaf should have one output!");
						ProfibusOutput output = profibusModule.getOutputs().get(0);
						localAssertion(!output.getInterfaceName().isEmpty(), "Scalar leaf should have interface name");						
					}						
				}
			} else if( profibusModule.getModuleDefinition().getSafetyType().equals("FS") 
					   && profibusModule instanceof ProfibusFailsafeModule ) {							
				// A failsafe module must have submodules and one valid bit that belongs to a
				// resource; this bit is the reference for every input submodule below.
				ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule)profibusModule;
				localAssertion(failsafeModule.getSubModules().size() > 0, "Failsafe module should have submodules");
				ProfibusIMVariableExtension validBit = failsafeModule.getValidBit();
				localAssertion(validBit != null, "Each failsafe module should have a valid bit!");
				localAssertion(validBit.eResource() != null, "Failsafe input module should have a valid bit");
				
				// 'slid' values must be unique only among the submodules of this one failsafe
				// module, since each module gets a fresh set. They may repeat across failsafe
				// modules or match a top-level value.
				Set<String> profisafeSLIDs = new HashSet<String>(100);				
				for( ProfibusModule subFailsafeModule : failsafeModule.getSubModules() ) {		
					if(profisafeSLIDs.contains(subFailsafeModule.getSlid())) {
						String error = String.format("The device '%s', contains 2+ profisafe modules with the same 'slid' - %s", device.getName(), subFailsafeModule.getSlid());								
						getLogger().error(error);
						throw new RuntimeException(error);
					} else {
						profisafeSLIDs.add(subFailsafeModule.getSlid());
					}
					
					if(subFailsafeModule.isInput()) { // Input type						
						ProfibusIMVariableExtension subModuleValidbit = subFailsafeModule.getValidBit();						
						// Checked by identity: input submodules and their input leaves must all
						// share the failsafe module's own valid bit object.
						localAssertion(validBit == subModuleValidbit, "These should be the same object!");

						if(subFailsafeModule.getModuleDefinition().isArray()) { // Array
							for( ProfibusInput pinput : subFailsafeModule.getInputs() ) {
								localAssertion(!pinput.getInterfaceName().isEmpty(), "Array input leaf should; have interface name");
								localAssertion(pinput.getExtensions().size() == 1, "Array input leaf should; have valid bit!");
								ProfibusIMVariableExtension subLeafValidBit = (ProfibusIMVariableExtension)(pinput.getExtensions().get(0));								
								localAssertion(subModuleValidbit == subLeafValidBit &&
										       validBit==subLeafValidBit, "Valid bit should be the same all the way!");								
								localAssertion(subLeafValidBit.getExtendedFrom().contains(pinput), "Valid bit should extend from input;");
							}
						} else { // Scalar												
							localAssertion(subFailsafeModule.getInterfaceName() == null, "The interface name should not be set for the scalar input module!");
							localAssertion(subFailsafeModule.getInputs().size() == 1, "Scalar input module should have one input");
							ProfibusInput pinput = subFailsafeModule.getInputs().get(0);
							localAssertion( !pinput.getInterfaceName().isEmpty(), "Scalar input should have interface name");
							localAssertion( pinput.getExtensions().size() == 1 , "Scalar leaf input should have a valid bit");
							ProfibusIMVariableExtension subLeafValidBit = (ProfibusIMVariableExtension) pinput.getExtensions().get(0);
							localAssertion(subModuleValidbit == subLeafValidBit &&
										       validBit==subLeafValidBit, "Valid bit should be the same all the way!");
							localAssertion(subLeafValidBit.getExtendedFrom().contains(pinput), "Valid bit should extend from input;");
						}						
					}
					// Input and output are tested by two separate conditions, so a submodule
					// reporting both gets both sets of checks.
					if(subFailsafeModule.isOutput()) { // Output type						
						// Failsafe output submodules carry no valid bit. Array outputs each need
						// an interface name; a scalar output needs exactly one output with a name
						// and none on the module.
						localAssertion(subFailsafeModule.getValidBit() == null, "Failsafe output modules should not define a validity bit!");
						if(subFailsafeModule.getModuleDefinition().isArray()) {							
							List<ProfibusOutput> outputs = subFailsafeModule.getOutputs();		
							for(ProfibusOutput output : outputs) {
								localAssertion(!output.getInterfaceName().isEmpty(), "Array output should have interface name");								
							}
						} else {						
							localAssertion(subFailsafeModule.getInterfaceName() == null, "The interface name should not be set for this!");							
							localAssertion( subFailsafeModule.getOutputs().size() == 1, "Scalar output should have one output");
							ProfibusOutput output = subFailsafeModule.getOutputs().get(0);
							localAssertion( !output.getInterfaceName().isEmpty(), "Scalar output should have interface name");
						}
					}
				}
			}
		}
	}
	
	/**
	 * With THROW_VALIDATION_FAILURE set, a false result throws through Eclipse's Assert; otherwise
	 * it is only logged as a warning and the caller keeps going.
	 */
	private static void localAssertion(Boolean result, String message) {
		if(DeviceModelConstants.THROW_VALIDATION_FAILURE)
			Assert.isTrue(result,message);
		else if(!result)
			getLogger().warn("ERROR IN MODEL INTEGRITY :: "+message);
	}
	
	/**
	 * True when the configuration has at least one module; an empty module list means not
	 * configured.
	 */
	public static boolean isProfibusConfigured(
    		ProfibusConfiguration profibusConfiguration) {
    	
    	if (profibusConfiguration.getModules().size() > 0) {
    		return true;
    	}
    	
	    return false;
    }
}
