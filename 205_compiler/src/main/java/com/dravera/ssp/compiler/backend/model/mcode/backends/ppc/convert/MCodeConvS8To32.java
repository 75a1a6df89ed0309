/*
 * Emits one fixed 4-byte word from the constructor, so every instance has identical code and a
 * length of 4.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To32;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvS8To32 extends AMCodeConvS8To32 {

	private static final long serialVersionUID = 5397365620058342246L;

	public MCodeConvS8To32() {
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x74);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The icode is ignored, since the code is already complete after construction.
	 */
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		// nothing to add
	}

}
