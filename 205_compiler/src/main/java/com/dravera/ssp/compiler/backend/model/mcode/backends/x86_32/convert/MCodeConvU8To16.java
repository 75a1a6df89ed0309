/*
 * Zero-extends the byte in CL to 16 bits by clearing CH, with the instruction emitted once in the
 * constructor, so generateCode adds nothing.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU8To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeConvU8To16 extends AMCodeConvU8To16 {
	/** Serial Version UID */
	private static final long serialVersionUID = -3450959608407322632L;
	
	public MCodeConvU8To16() {
		// bytes that should be generated
		// and ch, 0
		_binaryCode.addBinaryCode(0x80, 0xE5, 0x00);
		// Three bytes: opcode, ModRM selecting CH, and an 8-bit zero.
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode abstractIcode) {
	}
}
