/*
 * Builds its single four-byte stack load in the constructor and sets the location length right
 * away, so generateCode has nothing to emit.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodePeekAddress extends AMCodePeekAddress {

	
	public MCodePeekAddress () {
		//   lwz r30, 0x8(r1)
		_binaryCode.addBinaryCode(0x83,0xC1,0x00,0x08);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Appends no bytes; the load was written during construction.
	 */
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
	}
}
