package com.dravera.pas.hwconfig.model.helper;

import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigIMVariableExtension;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleSwitch;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

/**
 * Returns true once safety LED extensions have been created and linked for the module, and false
 * for module types that get no LED.
 */
public class HwconfigLEDModuleSwitch extends HwconfigModuleSwitch<Boolean> {
	/**
	 * @param ctx the module to process
	 */
	public HwconfigLEDModuleSwitch(Module ctx) {
		super(ctx);
	}

	@Override
	public Boolean caseKFFAUP() {
		return false;
	}
	
	@Override
	public Boolean caseKFFAUB() {
		return false;
	}	
	
	@Override
	public Boolean caseEF2DO2() {
		// The cast assumes the context of these output cases is an IOModule; any other Module type
		// throws ClassCastException here.
		generalFSOutputModuleCase((IOModule)context);
		return true;
	}
	
	@Override
	public Boolean caseEF2DOR8() {
		generalFSOutputModuleCase((IOModule)context);
		return true;
	}
	
	@Override
	public Boolean caseEF4DI() {
		return false;
	}

	@Override
	public Boolean caseEF2DI60() {
		return false;
	}
	
	@Override
	public Boolean caseEF4DO() {
		generalFSOutputModuleCase((IOModule)context);
		return true;
	}

	@Override
	public Boolean caseKFFCU() {
		// FCU modules get one LED per pio variable rather than one per output.
		fcuOutputModuleCase((IOModule)context);
		return true;
	}

	@Override
	public Boolean caseEFAII() {
		return false;
	}
	
	@Override
	public Boolean caseEFAIU() {
		return false;
	}
	
	@Override
	public Boolean caseEFAII_V2() {
		return false;
	}
	
	@Override
	public Boolean caseEFAIU_V2() {
		return false;
	}
	
	@Override
	public Boolean caseEFDIOZ() {
		generalFSOutputModuleCase((IOModule)context);
		return true;
	}
	
	@Override
	public Boolean caseEFPVMI() {
		return false;
	}
	
	@Override
	public Boolean caseEFPVMU() {
		return false;
	}

	
	// All the following modules have no fsled at all:
	
	/**
	 * Process all modules that don't support a LED. 
	 */
	@Override
	public Boolean caseES232() 		   			{ return false;	}

	@Override
	public Boolean caseES2AIISE() 		   		{ return false;	}

	@Override
	public Boolean caseES2AIU() 		   		{ return false;	}

	@Override
	public Boolean caseES2AIRTD() 		   		{ return false;	}

	@Override
	public Boolean caseES2AITC() 		   		{ return false;	}

	@Override
	public Boolean caseES2AOI() 		   		{ return false;	}

	@Override
	public Boolean caseES2AOU() 		   		{ return false;	}

	@Override
	public Boolean caseES2DO2() 		   		{ return false;	}

	@Override
	public Boolean caseES2DO2D() 		   		{ return false;	}

	@Override
	public Boolean caseES4DOD() 		   		{ return false;	}

	@Override
	public Boolean caseES2DOR10() 		   		{ return false;	}

	@Override
	public Boolean caseES2DOR2() 		   		{ return false;	}

	@Override
	public Boolean caseES485() 		   			{ return false;	}

	@Override
	public Boolean caseES4AIU() 		   		{ return false;	}

	@Override
	public Boolean caseES4AOU() 		   		{ return false;	}

	@Override
	public Boolean caseES4DI() 		   			{ return false;	}

	@Override
	public Boolean caseES4DID() 		   		{ return false;	}

	@Override
	public Boolean caseKS8DI8DO() 		   		{ return false;	}

	@Override
	public Boolean caseKS16DI() 		   		{ return false;	}

	@Override
	public Boolean caseKS16DO() 		   		{ return false;	}

	@Override
	public Boolean caseES4DO() 		   			{ return false;	}

	@Override
	public Boolean caseESINC() 		   			{ return false;	}

	@Override
	public Boolean caseESINC24V() 		   		{ return false;	}

	@Override
	public Boolean caseESSSI() 		   			{ return false;	}

	@Override
	public Boolean caseKFEI() 		   			{ return false;	}

	@Override
	public Boolean caseKFEICV() 		   		{ return false;	}

	/**
	 * Any module type without its own override here also reports no LED.
	 */
	@Override
	public Boolean defaultCase() 		   		{ return false;	}


	/**
	 * Process all pios that support led signals. A led will be created for every pio and hooked up.
	 * 
	 * @param m the FCU module
	 */
	private void fcuOutputModuleCase(IOModule m) {
		// The index runs across all outputs and structures, so LED names stay unique within the
		// module: two outputs with three pio variables each give led:fsen:x:0 to led:fsen:x:5.
		int idx = 0; 
		for(Output o : m.getOutputs()) {
			for(Structure s : o.getStructures()) {
				for(HwconfigIMVariable imv : s.getProcessImage().getPio()) {
					HwconfigIMVariableExtension fsled = createBasicLED(idx++);
					//hookup imvar with led
					imv.getExtensions().add(fsled);
					// The link is kept in both directions; setting only one side leaves the
					// variable and the LED out of step.
					fsled.getExtendedFrom().add(imv);
				}
			}
		}
	}
	
	/**
	 * Creates one led per output and hooks it up with the output's cyclical pio imvars.
	 * 
	 * @param m the output module
	 */
	private void generalFSOutputModuleCase(IOModule m) {
		// One LED per output, named after the output's position in the list; all cyclical
		// variables of that output share this one LED.
		for(Output o : m.getOutputs()) {
			//create basic fsled "extension", resolve pio
			HwconfigIMVariableExtension fsled = createBasicLED(m.getOutputs().indexOf(o));
			//hookup cyclical (fa)imvar with led
			hookup(HwconfigIMModelUtils.getPIO_Cyclical(o), fsled);
		}
	}
	
	/**
	 * Hookup led with signal sources aka. outgoing references
	 * 
	 * @param cyclicalPio all cyclical fa or pio imvars
	 * @param fsled first safety led imvar
	 */
	private void hookup(EList<HwconfigIMVariable> cyclicalPio, HwconfigIMVariableExtension fsled) {
		// If the list is empty, the LED is linked to nothing and no reference to it remains.
		for(HwconfigIMVariable pio : cyclicalPio) {
			//hookup cyclical imvar with led
			pio.getExtensions().add(fsled);
			
			//hook up led with cyclical signal component
			fsled.getExtendedFrom().add(pio);

		}
	}
	
	/**
	 * Creates a new led with standard values.
	 * 
	 * @param index index used in the led name
	 * @return basic led
	 */
	private HwconfigIMVariableExtension createBasicLED(int index) {
		//create basic fsled
		HwconfigIMVariableExtension fsled = HwconfigFactory.eINSTANCE.createHwconfigIMVariableExtension();
		fsled.setAspectID(3);
		// Every LED is a safe boolean output and never an input.
		fsled.setOutput(true);
		fsled.setInput(false);
		fsled.setSafetytype(Safetytype.SAFE);
		fsled.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		// The same string is used as name, display name, interface name and both defined names;
		// index 2 gives "led:fsen:x:2".
		String name = "led:fsen:x:" + index;
		fsled.setName(name);
		fsled.setDisplayName(name);
		fsled.setInterfaceName(name);
		fsled.setDefinedNameNamespace(name);
		fsled.setDefinedNamePASApplication(name);
		fsled.setExtensionType(ExtensionType.LED);
		// A newly created extension is expected to carry no extensions of its own.
		Assert.isTrue(fsled.getExtensions().isEmpty());
		return fsled;
	}

}
