package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.regcopy;

import com.dravera.ssp.compiler.backend.model.mcode.regcopy.AMCodeCopyAddressToTemp;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * ModRM 0xd7 is mod 11, reg 010 (edx), rm 111 (edi), always a full 32-bit copy.
 */
public class MCodeCopyAddressToTemp extends AMCodeCopyAddressToTemp {

	private static final long serialVersionUID = -7858063072709674244L;
	
	public MCodeCopyAddressToTemp() {
		_binaryCode.addBinaryCode(0x8b, 0xd7); // 8bd7 mov edx, edi
		_location.setLength(_binaryCode.size());
	}

	// the code is emitted once in the constructor
	@Override
	public void generateCode(IIcode icode) {}
}
