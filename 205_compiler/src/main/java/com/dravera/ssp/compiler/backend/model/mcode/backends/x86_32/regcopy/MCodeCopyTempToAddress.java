package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyTempToAddress;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * ModRM 0xfa is mod 11, reg 111 (edi), rm 010 (edx), always a full 32-bit copy.
 */
public class MCodeCopyTempToAddress extends AMCodeCopyTempToAddress {

	private static final long serialVersionUID = 1102360100441537444L;

	public MCodeCopyTempToAddress() {
		_binaryCode.addBinaryCode(0x8b, 0xfa); // 8bfa mov edi, edx
		_location.setLength(_binaryCode.size());
	}

	// the code is emitted once in the constructor
	@Override
	public void generateCode(IIcode icode) {}
}
