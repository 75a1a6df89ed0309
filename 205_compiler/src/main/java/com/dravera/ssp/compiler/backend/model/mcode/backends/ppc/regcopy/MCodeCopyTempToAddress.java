/*
 * Emits one four-byte register move at construction and sets the location length to the buffer
 * size, which is 4 on an empty buffer.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToAddress;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeCopyTempToAddress extends AMCodeCopyTempToAddress {


	public MCodeCopyTempToAddress () {
		// mr r30, r0
		_binaryCode.addBinaryCode(0x7C,0x1E,0x03,0x78);
		_location.setLength(_binaryCode.size());
	}


	/**
	 * Adds no bytes; the move was appended in the constructor.
	 */
	@Override
	public void generateCode(IIcode icode) {

	}

}
