/*
 * Zero-extends the 16-bit value in ECX to 32 bits with one fixed instruction built in the
 * constructor, so generateCode emits nothing.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU16To32;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvU16To32 extends AMCodeConvU16To32 {
	/** Serial Version UID */
	private static final long serialVersionUID = -657473518562685996L;
	
	public MCodeConvU16To32() {
		// bytes that should be generated
		// and ecx, 0xFFFF
		_binaryCode.addBinaryCode(0x81, 0xE1, 0xFF, 0xFF,0x00,0x00);
		// Six bytes: opcode, ModRM and the immediate 0x0000FFFF in little-endian order.
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode abstractIcode) {
	}
}
