/*
 * Emits one fixed 4-byte instruction word from the constructor, so every instance carries the same
 * code and a length of 4.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS16To32;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvS16To32 extends AMCodeConvS16To32 {

	private static final long serialVersionUID = 7962501495214740632L;

	public MCodeConvS16To32() {
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x34);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The emitted code never depends on the icode.
	 */
	@Override
	public void generateCode(IIcode icode) {
		// nothing to add
	}

}
