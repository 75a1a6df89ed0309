/*
 * Emits a fixed 24-byte sequence from the constructor, so every instance holds identical code and
 * the icode is never consulted.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To64;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvS8To64 extends AMCodeConvS8To64 {

	private static final long serialVersionUID = -3524303298759646177L;

	public MCodeConvS8To64() {
		// This is the MCodeConvS32To64 sequence with the MCodeConvS8To32 word inserted second, the
		// same layout MCodeConvS16To64 uses.
		_binaryCode.addBinaryCode(0x3f, 0x40, 0x00, 0x00, 0x7f, 0xff, 0x07, 0x74,
				0x77, 0xec, 0x80, 0x00, 0x41, 0x82, 0x00, 0x0c,
				0x3f, 0x40, 0xff, 0xff, 0x63, 0x5a, 0xff, 0xff);
		_location.setLength(_binaryCode.size());
	}


	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		// nothing to add
	}

}
