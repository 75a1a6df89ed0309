/*
 * Emits one four-byte register move at construction and stores the resulting buffer size as the
 * location length.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeCopyTempToIndex  extends AMCodeCopyTempToIndex {


	public MCodeCopyTempToIndex () {
		// mr r29, r0
		_binaryCode.addBinaryCode(0x7C,0x1D,0x03,0x78);
		_location.setLength(_binaryCode.size());
	}


	/**
	 * Appends nothing, since the constructor already wrote the move.
	 */
	@Override
	public void generateCode(IIcode icode) {

	}
}
