/*
 * Starts each system-function call by resetting the shared parameter-register counters and
 * emitting the save-temp-register code. With a code point, the general-purpose counter is set to
 * 4, so the first parameter gets register 5. Without one it is set to 3, so the first parameter
 * gets register 4. Floating-point registers restart at 1 in both cases.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeUtils;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscalSaveRegisters;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalSaveRegistersICode;

public class MCodeOscalSaveRegisters extends AMCodeOscalSaveRegisters {

	private static final long serialVersionUID = -2983011561480675182L;

	@Override
	public void generateCode(final IIcode icode) {
		if (((OscalSaveRegistersICode) icode).getSystemFunction().getSystemFunction().getSystemFunctionList().hasCodePoint()) {
			MCodeOscalParameterPassing.resetParameterPassing();
		} else {
			MCodeOscalParameterPassing.resetParameterPassingWithoutCodePoint();
		}
		_binaryCode = MCodeUtils.getSaveTempRegisterMCode();
		_location.setLength(_binaryCode.size());
	}
}
