/*
 * Output-side counterpart of the input bit-count switch. Each handled module kind gets a bit count
 * derived from the module's output list size or from a fixed constant.
 */
package com.dravera.pas.hwconfig.model.util.switches;

import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleTypeSwitch;

public class STProcessImageOutputBitCountSwitch extends HwconfigModuleTypeSwitch<Integer> {

	public STProcessImageOutputBitCountSwitch(IOModule context) {
		super(context);
	}

	@Override
	public Integer caseFSDigitalOutputModule() {
		final IOModule man = (IOModule) context;
		return man.getOutputs().size();

	}

	@Override
	public Integer caseSTAnalogINCModule() {
		return 40;
	}

	@Override
	public Integer caseFSAnalogINCModule() {
		return 40;
	}

	@Override
	public Integer caseSTAnalogINC24VModule() {
		// Unlike the other two INC cases, which return 40, this one returns 72, the same as its
		// input-side value.
		return 72;
	}

	@Override
	public Integer caseSTAnalogOutputModule() {
		// Each output counts as 16 bits, so 2 outputs give 32.
		return ((IOModule) context).getOutputs().size() * 16;
	}

	@Override
	public Integer caseSTAnalogSerialModule() {
		return 80;
	}

	@Override
	public Integer caseSTAnalogSSIModule() {
		// Zero means this module kind adds no output bits.
		return 0;
	}

	@Override
	public Integer caseFSDigitalDIOZ() {
		return ((IOModule) context).getOutputs().size();
	}

	@Override
	public Integer caseKS8DI8DO() {
		return ((IOModule) context).getOutputs().size();
	}

	@Override
	public Integer caseKFFCU() {
		// Adds a fixed 3 to the output count, so 8 outputs give 11.
		return ((IOModule) context).getOutputs().size() + 3;
	}

	@Override
	public Integer caseSTDigitalOutputModule() {
		return ((IOModule) context).getOutputs().size();
	}
}
