/*
 * Zero-extends the byte in CL across ECX by clearing bits 8 to 31, with the code fixed at
 * construction, so generateCode emits nothing.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU8To32;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvU8To32 extends AMCodeConvU8To32 {
	/** Serial Version UID */
	private static final long serialVersionUID = -4810932100060229401L;
	
	public MCodeConvU8To32() {
		// bytes that should be generated
		// and ecx, 0xFF
		_binaryCode.addBinaryCode(0x81, 0xE1, 0xFF, 0x00,0x00,0x00);
		// Six bytes, because the 32-bit immediate 0x000000FF is written out in full; the shorter
		// sign-extended 8-bit form would widen 0xFF to 0xFFFFFFFF.
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode abstractIcode) throws InternalCompilerBackendException {
	}
}
