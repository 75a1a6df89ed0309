package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * This module switch attaches VALID extension variables to the inputs of the
 * supported IO modules. A case returns true if valid bits were created for the
 * module, false otherwise.
 * 
 * There are a few IO modules with special cases:
 * <ul>
 * <li>The KF FAU modules: internal inputs are handled structure by structure through
 * the {@link HwconfigValidBitStructSwitch}, every other process image variable gets
 * its own valid bit. </li>
 * <li>The KF FCU module: structures named "FCU" get "switchedoff" valid bits, all
 * others get input valid bits. </li>
 * <li>The KF EI modules have one valid bit which covers the module's own structures,
 * and separate valid bits for the speed (and, for the CV version, the position)
 * structures. </li>
 * </ul>
 */
public class HwconfigValidBitModuleSwitch extends HwconfigModuleSwitch<Boolean> {

	/**
	 * Every case that creates valid bits casts the context to IOModule. A module of another kind
	 * reaching such a case throws ClassCastException.
	 */
	public HwconfigValidBitModuleSwitch(Module context){
		super(context);
	}

	/**
	 * Output modules get no valid bits and report false.
	 */
	@Override
	public Boolean caseEF2DO2() {
		// Fail safe digital outputs => no complex behaviour
		return false;
	}
	@Override
	public Boolean caseEF2DOR8() {
		// Fail safe relay outputs => no complex behaviour
		return false;
	}
	@Override
	public Boolean caseEF4DI() {
		// EF4DI => standard bit case
		generalBitModuleCase((IOModule)context, Safetytype.SAFE);
		// A case returns true whenever a helper ran, even if the module has no inputs and nothing
		// was hooked up.
		return true;
	}
	@Override
	public Boolean caseEF2DI60() {
		// EF2DI60 => standard bit case
		generalBitModuleCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEF4DO() {
		// Fail safe digital outputs => no complex behaviour
		return false;
	}
	@Override
	public Boolean caseKFFCU() {
		// Project-specific case - FCU structures get "switched off" valid bits,
		// all others get input valid bits
		fcuBitModuleCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseKFFAUP() {
		// Project specific case - internal inputs are handled by the struct switch
		fauSpecialModuleCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseKFFAUB() {
		// Project specific case - internal inputs are handled by the struct switch
		fauSpecialModuleCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFAII() {
		// Fail-safe analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFAIU() {
		// Fail-safe analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFAII_V2() {
		// Fail-safe analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFAIU_V2() {
		// Fail-safe analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFDIOZ() {
		// EFDIOZ => standard bit case
		generalBitModuleCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFPVMI() {
		// PVM => cyclical and acyclical data each have their own valid bit
		pvmAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseEFPVMU() {
		// PVM => cyclical and acyclical data each have their own valid bit
		pvmAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseES232() {
		// Standard input => every input has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES2AIISE() {
		// Standard analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES2AIU() {
		// Standard analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES2AIRTD() {
		// Standard analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES2AITC() {
		// Standard analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES2AOI() {
		// Analog output => No analog valid in output
		return false;
	}
	@Override
	public Boolean caseES2AOU() {
		// Analog output => No analog valid in output
		return false;
	}
	@Override
	public Boolean caseES2DO2() {
		// Digital output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES2DOR10() {
		// Relay output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES2DOR2() {
		// Relay output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES485() {
		// Standard input => every input has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES4AIU() {
		// Standard analog input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES4AOU() {
		// Analog output => No analog valid in output
		return false;
	}
	@Override
	public Boolean caseES4DI() {
		// A standard bit case: each input gets its own valid bit.
		generalBitModuleCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseES4DID() {
		// Same logic as ES4DI (standard bit case)
		generalBitModuleCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseKS8DI8DO() {
		// Kombi-module => standard bit case
		generalBitModuleCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseKS16DI() {
		// Digital input => standard bit case
		generalBitModuleCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseKS16DO() {
		// Digital output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES4DO() {
		// Digital output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES4DOD() {
		// Digital output => No valid in output
		return false;
	}
	@Override
	public Boolean caseES2DO2D() {
		// Digital output => No valid in output
		return false;
	}
	@Override
	public Boolean caseESINC() {
		// Encoder input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseESINC24V() {
		// Encoder input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseESSSI() {
		// SSI encoder input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseEFINC() {
		// Encoder input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseEFSSI() {
		// SSI encoder input => every sensor has its own valid flag
		generalAnalogCase((IOModule)context, Safetytype.STANDARD);
		return true;
	}
	@Override
	public Boolean caseKFEI() {
		// The KF EI module gets two valid bits: one for the speed structure and one shared by the
		// other 18 structures.
		kfeiAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	@Override
	public Boolean caseKFEICV() {
		// The CV version adds a third valid bit for the position structure.
		kfeiCVAnalogCase((IOModule)context, Safetytype.SAFE);
		return true;
	}
	
	private void kfeiAnalogCase(IOModule ioModule, Safetytype safe) {
		// There is a Valid bit which applies to just the speed structure, and another
		// one which applies to the rest of the module's structures
		HwconfigIMVariableExtension validBitModule = createBasicValidBitNamed("Status.Valid:X:0", Safetytype.SAFE);
		// The names are fixed here and do not follow the indexed input.valid:x:n scheme.
		HwconfigIMVariableExtension validBitExternal = createBasicValidBitNamed("Input.Valid:X:0", Safetytype.SAFE);
		// Find the internal input, then hook up its structures depending on their names
		Input mainDataPointHidden = null;
		// Only the first internal input is used. If there is none, the assertion below throws.
		for(Input i : ioModule.getInputs()) {
			if(i.isInternal()) {
				mainDataPointHidden = i;
				break;
			}
		}
		Assert.isNotNull(mainDataPointHidden, "Should have found all the datums");
		EList<Structure> knownStructures = mainDataPointHidden.getStructures();
		List<Structure> moduleParts = new ArrayList<>();
		Structure externalDevicePart = null;
		for(Structure s: knownStructures) {
			// The speed structure is matched by its exact full name. Every other structure counts
			// as a module part.
			if(s.getName().equals("Speed : FS_I_EI_SPEED")) {
				// Add information to the valid bit of external part
				externalDevicePart = s;
			} else{
				// Add information about the module
				moduleParts.add(s);
			}
		}
		// The module layout is checked. Fewer or more module parts than 18, or a missing speed
		// structure, throws.
		Assert.isNotNull(externalDevicePart, "Should have found the 'speed' info");
		Assert.isTrue(moduleParts.size() == 18, "Should have 18 other bits of info");
		// The external part is easy 
		hookup(externalDevicePart.getProcessImage().getPii(), validBitExternal);
		Assert.isTrue(validBitExternal.getExtendedFrom().size() == 1, "Should have 1 other datum of info");
		// ... but the internal part is more difficult 
		for(Structure s: moduleParts ) {
			// Module parts contribute both PII and status variables to the one module valid bit.
			hookup(s.getProcessImage().getPii(), validBitModule);
			hookup(s.getProcessImage().getStatus(), validBitModule);
		}
		Assert.isTrue(validBitModule.getExtendedFrom().size() == 15, "Should have 15 other datums of info");
		
	}
	
	private void kfeiCVAnalogCase(IOModule ioModule, Safetytype safe) {
		// There is a Valid bit which applies to just the speed structure, another which applies to the
		// CV position structure and another which applies to the rest of the module's structures.
		HwconfigIMVariableExtension validBitModule = createBasicValidBitNamed("Status.Valid:X:0", Safetytype.SAFE);
		// All three bits are SAFE, and each extends its own set of variables.
		HwconfigIMVariableExtension validBitCVPosition = createBasicValidBitNamed("Position.Valid:X:0", Safetytype.SAFE);
		HwconfigIMVariableExtension validBitSpeed = createBasicValidBitNamed("Speed.Valid:X:0", Safetytype.SAFE);
		// Find the internal input, then hook up its structures depending on their names
		Input mainDataPointHidden = null;
		for(Input i : ioModule.getInputs()) {
			if(i.isInternal()) {
				mainDataPointHidden = i;
				break;
			}
		}
		Assert.isNotNull(mainDataPointHidden, "Should have found all the datums");
		EList<Structure> knownStructures = mainDataPointHidden.getStructures();
		// Find out where all the bits are 
		List<Structure> moduleParts = new ArrayList<>();
		Structure speedStructure = null;
		Structure positionStructure = null;
		for(Structure s: knownStructures) {
			// The exact speed name is tested first, so a speed structure is never taken as the
			// position structure.
			if(s.getName().equals("Speed : FS_I_EI_SPEED")) {
				// Add information to the valid bit of external part
				speedStructure = s;
			} else if(s.getName().contains("FS_I_EI_CV")) {
				positionStructure = s;
			} else{
				// Add information about the module
				moduleParts.add(s);
			}
		}
		Assert.isNotNull(speedStructure, "Should have found the 'speed' info");
		Assert.isTrue(moduleParts.size() == 18, "Should have 18 other bits of info");
		// Hook up the easy bits - the external parts
		hookup(speedStructure.getProcessImage().getPii(), validBitSpeed);
		Assert.isTrue(validBitSpeed.getExtendedFrom().size() == 1, "Should have 1 other datum of info");
		// Hook up the easy bits - the external parts
		hookup(positionStructure.getProcessImage().getPii(), validBitCVPosition);
		Assert.isTrue(validBitCVPosition.getExtendedFrom().size() == 1, "Should have 1 other datum of info");
		// ... but the internal part is more difficult 
		for(Structure s: moduleParts ) {
			hookup(s.getProcessImage().getPii(), validBitModule);
			hookup(s.getProcessImage().getStatus(), validBitModule);
		}
		Assert.isTrue(validBitModule.getExtendedFrom().size() == 15, "Should have 15 other datums of info");		
	}

	/**
	 * Modules without their own case get no valid bits and report false.
	 */
	@Override
	public Boolean defaultCase() {
		// Other modules have no valid bits
		return false;
	}
	
	private void generalAnalogCase(IOModule ioModule, Safetytype safetytype) {
		// for all sensors, create a new valid bit and hook it up
		for(Input input : ioModule.getInputs()) {
			// The index is the input's position in the module's input list, so the third input
			// gets input.valid:x:2. If an input occurs twice in the list, it gets the index of its
			// first occurrence.
			HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,ioModule.getInputs().indexOf(input));
			// The same valid bit covers the input's cyclical status and PII variables.
			hookup(HwconfigIMModelUtils.getStatus_Cyclical(input), validbit);
			hookup(HwconfigIMModelUtils.getPII_Cyclical(input), validbit);
		}
	}
	
	private void pvmAnalogCase(IOModule ioModule, Safetytype safetytype) {
		// Exactly one input is required; a violation throws. The cyclical bit is always index 0
		// and the acyclical bit index 1, so the names are input.valid:x:0 and input.valid:x:1.
		Assert.isTrue(ioModule.getInputs().size() == 1);
		// for sensors, create one new valid bit each for acyclical and cyclical bits
		for(Input input : ioModule.getInputs()) {
			HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,0);
			hookup(HwconfigIMModelUtils.getStatus_Cyclical(input), validbit);
			hookup(HwconfigIMModelUtils.getPII_Cyclical(input), validbit);
		}
		// This loop runs after the cyclical loop, so the acyclical bit is created second.
		for(Input input : ioModule.getInputs()) {
			HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,1);
			hookup(HwconfigIMModelUtils.getStatus_Acyclical(input), validbit);
			hookup(HwconfigIMModelUtils.getPII_Acyclical(input), validbit);
		}
	}
	
	
	private void generalBitModuleCase(IOModule ioModule, Safetytype safetytype) {
		// for all sensors, create a new valid bit and hook it up
		for(Input input : ioModule.getInputs()) {
			HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,ioModule.getInputs().indexOf(input));
			// Hook up cyclical input informations only
			hookup(HwconfigIMModelUtils.getStatus_Cyclical(input), validbit);
			hookup(HwconfigIMModelUtils.getPII_Cyclical(input), validbit);
		}
	}
	
	private void fauSpecialModuleCase(IOModule ioModule, Safetytype safetytype) {
		int index = 0;
		// One struct switch serves every internal structure of this module.
		HwconfigValidBitStructSwitch structSwitch = new HwconfigValidBitStructSwitch(ioModule);
		for(Input input : ioModule.getInputs() ) {
			if(input.isInternal()) {
				for(Structure struct : input.getStructures()) {
					structSwitch.doSwitch(struct);
				}
			} else {
				for(Structure struct : input.getStructures()) {
					for(HwconfigIMVariable hwconfigIMVariable : struct.getProcessImage().getPii()) {
						// The index runs across all external inputs and structures, one step per
						// PII variable, and internal inputs never advance it. External structures
						// with 3 and 2 PII variables get input.valid:x:0 to input.valid:x:4.
						HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,index++);
						hwconfigIMVariable.getExtensions().add(validbit);
						validbit.getExtendedFrom().add(hwconfigIMVariable);
					}
				}
			}
		}

	}
	
	private void fcuBitModuleCase(IOModule ioModule, Safetytype safetytype) {
		int index = 0;
		for(Input input : ioModule.getInputs() ) {
			for(Structure struct : input.getStructures()) {
				// Non-FCU structures: every variable gets an input valid bit
				if(!struct.getName().contains("FCU")) {
					// Only the PII variables get valid bits here. Status variables are not hooked
					// up in either branch.
					for(HwconfigIMVariable hwconfigIMVariable : struct.getProcessImage().getPii()) {
						HwconfigIMVariableExtension validbit = createBasicValidBit(safetytype,index++);
						// The valid bit is linked directly rather than via hookup, with the same
						// two-sided link.
						hwconfigIMVariable.getExtensions().add(validbit);
						validbit.getExtendedFrom().add(hwconfigIMVariable);
					}
				} else {
					// FCU structures: every variable gets a "switched off" valid bit
					for(HwconfigIMVariable hwconfigIMVariable : struct.getProcessImage().getPii()) {
						// Both prefixes share one counter, so the numbers do not restart per
						// prefix. A non-FCU structure with two variables followed by an FCU
						// structure gets input.valid:x:0, input.valid:x:1, then
						// switchedoff.valid:x:2.
						HwconfigIMVariableExtension validbit = createFCUValidBit(safetytype,index++);
						hwconfigIMVariable.getExtensions().add(validbit);
						validbit.getExtendedFrom().add(hwconfigIMVariable);
					}
				}
			}
		}
	}
	
	/**
	 * Both ends of the extension link are set by hand, so the variable lists the valid bit and the
	 * valid bit lists the variable. One valid bit may extend many variables.
	 */
	private void hookup(EList<HwconfigIMVariable> imvars, HwconfigIMVariableExtension validbit) {
		for(HwconfigIMVariable hwconfigIMVariable : imvars) {
			hwconfigIMVariable.getExtensions().add(validbit);
			validbit.getExtendedFrom().add(hwconfigIMVariable);
		}
	}
	
	/**
	 * The name is "input.valid:x:" plus the index. The same string is used for all five name
	 * attributes.
	 */
	private HwconfigIMVariableExtension createBasicValidBit(Safetytype safetytype, int index) {
		HwconfigIMVariableExtension validbit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		validbit.setAspectID(3);
		validbit.setOutput(false);
		validbit.setInput(true);
		validbit.setSafetytype(safetytype);
		validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		String name = "input.valid:x:" + index;
		validbit.setName(name);
		validbit.setDisplayName(name);
		validbit.setInterfaceName(name);
		validbit.setDefinedNameNamespace(name);
		validbit.setDefinedNamePASApplication(name);
		validbit.setExtensionType(ExtensionType.VALID);
		// A freshly created extension is expected to carry no extensions of its own.
		Assert.isTrue(validbit.getExtensions().isEmpty()); 
		return validbit;
	}
	
	/**
	 * Creates a valid bit with a custom name.
	 * @param name the name used for all name attributes of the valid bit
	 * @param safetytype the safety type of the valid bit
	 * @return the new valid bit, not yet hooked up
	 */
	private HwconfigIMVariableExtension createBasicValidBitNamed(String name, Safetytype safetytype) {
		HwconfigIMVariableExtension validbit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		validbit.setAspectID(3);
		validbit.setOutput(false);
		validbit.setInput(true);
		validbit.setSafetytype(safetytype);
		validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		validbit.setName(name);
		validbit.setDisplayName(name);
		validbit.setInterfaceName(name);
		validbit.setDefinedNameNamespace(name);
		validbit.setDefinedNamePASApplication(name);
		validbit.setExtensionType(ExtensionType.VALID);
		Assert.isTrue(validbit.getExtensions().isEmpty()); 
		return validbit;
	}
	
	/**
	 * Same as the basic valid bit, but named "switchedoff.valid:x:" plus the index.
	 */
	private HwconfigIMVariableExtension createFCUValidBit(Safetytype safetytype, int index) {
		HwconfigIMVariableExtension validbit = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		validbit.setAspectID(3);
		validbit.setOutput(false);
		validbit.setInput(true);
		validbit.setSafetytype(safetytype);
		validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		String name = "switchedoff.valid:x:" + index;
		validbit.setName(name);
		validbit.setDisplayName(name);
		validbit.setInterfaceName(name);
		validbit.setDefinedNameNamespace(name);
		validbit.setDefinedNamePASApplication(name);
		validbit.setExtensionType(ExtensionType.VALID);
		Assert.isTrue(validbit.getExtensions().isEmpty()); 
		return validbit;
	}

}
