/*
 * Builds its one four-byte register move in the constructor and records that length, so
 * generateCode has nothing left to add.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyAddressToTemp;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeCopyAddressToTemp extends AMCodeCopyAddressToTemp  {

	
	public MCodeCopyAddressToTemp () {
		// mr r0, r30
		_binaryCode.addBinaryCode(0x7F,0xC0,0xF3,0x78);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Emits nothing, because the instruction already exists from construction.
	 */
	@Override
	public void generateCode(IIcode icode) {
		
	}
}
