/*
 * Maps each handled module kind to an integer bit count for the process image's input side. The
 * count comes either from the size of the context module's input list or from a fixed constant.
 * The context passed to the constructor is cast back to IOModule in each case that reads the
 * inputs.
 */
package com.dravera.pas.hwconfig.model.util.switches;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleTypeSwitch;

public class STProcessImageInputBitCountSwitch extends HwconfigModuleTypeSwitch<Integer> {

	public STProcessImageInputBitCountSwitch(IOModule context) {
		super(context);
	}

	@Override
	public Integer caseFSDigitalInputModule() {
		final IOModule man = (IOModule) context;
		return man.getInputs().size();
	}

	@Override
	public Integer caseSTAnalogINCModule() {
		return 72;
	}

	@Override
	public Integer caseFSAnalogINCModule() {
		return 72;
	}

	@Override
	public Integer caseSTAnalogINC24VModule() {
		return 72;
	}

	@Override
	public Integer caseSTAnalogInputModule() {
		final IOModule man = (IOModule) context;
		// Each input counts as 2 * 8 = 16 bits, so a module with 4 inputs yields 64.
		return man.getInputs().size() * 2 * 8;
	}

	@Override
	public Integer caseSTAnalogRTDInputModule() {
		// The RTD and thermocouple cases reuse the analog-input formula, so changing it changes
		// all three.
		return caseSTAnalogInputModule();
	}

	@Override
	public Integer caseSTAnalogTCInputModule() {
		return caseSTAnalogInputModule();
	}

	@Override
	public Integer caseSTAnalogSerialModule() {
		return 80;
	}

	@Override
	public Integer caseSTAnalogSSIModule() {
		return 40;
	}

	@Override
	public Integer caseFSDigitalDIOZ() {
		return ((IOModule) context).getInputs().size();
	}

	@Override
	public Integer caseKS8DI8DO() {
		return ((IOModule) context).getInputs().size();
	}

	@Override
	public Integer caseKFFCU() {
		// Adds a fixed 7 to the input count, so 8 inputs give 15.
		return ((IOModule) context).getInputs().size() + 7;
	}

	@Override
	public Integer caseSTDigitalInputModule() {
		return ((IOModule) context).getInputs().size();
	}
}
