package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * ModRM 0xda is mod 11, reg 011 (ebx), rm 010 (edx), always a full 32-bit copy.
 */
public class MCodeCopyTempToIndex extends AMCodeCopyTempToIndex {

	private static final long serialVersionUID = 7170901936012851730L;

	public MCodeCopyTempToIndex() {
		_binaryCode.addBinaryCode(0x8b, 0xda); // 8bda mov ebx, edx
		_location.setLength(_binaryCode.size());
	}

	// the code is emitted once in the constructor
	@Override
	public void generateCode(IIcode icode) {}
}
