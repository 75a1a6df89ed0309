package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Emits a fixed 8-byte sequence from the constructor, so every instance holds the same code and a
 * length of 8.
 */
public class MCodeConvS8To16 extends AMCodeConvS8To16 {

	private static final long serialVersionUID = 2381217539689819632L;

	public MCodeConvS8To16() {
		// The first word is the one MCodeConvS8To32 emits alone; a second fixed word follows it.
		_binaryCode.addBinaryCode(0x7f, 0xff, 0x07, 0x74, 0x73, 0xff, 0xff, 0xff);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode icode) {
		// nothing to add
	}

}
