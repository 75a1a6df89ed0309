/*
 * Emits the machine code for a system-function call. The call sequence comes from
 * MCodeUtils.getOsFunctionCall. The recorded location length follows the generated bytes, and the
 * called function is added to _systemFunctionList.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.oscal;

import com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.MCodeUtils;
import com.dravera.ssp.compiler.backend.model.mcode.oscal.AMCodeOscal;
import com.dravera.ssp.compiler.common.interfaces.IIcode;
import com.dravera.ssp.compiler.common.model.icode.oscal.OscalICode;

public class MCodeOscal extends AMCodeOscal {

	private static final long serialVersionUID = 710414506722727995L;

	@Override
	public void generateCode(final IIcode icode) {
		final OscalICode code = (OscalICode) icode;
		// When the function list has no code point, the call is built with -2 in place of one.
		if (code.getSystemFunction().getSystemFunction().getSystemFunctionList().hasCodePoint()) {
			_binaryCode = MCodeUtils.getOsFunctionCall((int) code.getCodePoint(), code.getSystemFunction());
		} else {
			_binaryCode = MCodeUtils.getOsFunctionCall(-2, code.getSystemFunction());
		}
		_location.setLength(_binaryCode.size());
		_systemFunctionList.add(code.getSystemFunction());
	}
}
