/*
 * Emits the fixed x86-32 epilogue that undoes MCodeEntry in reverse: it drops the 16 extra bytes,
 * restores the pushed registers, points esp back at the saved ebp, pops ebp and returns.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeExit;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeExit extends AMCodeExit {

	private static final long serialVersionUID = 1667772357542937037L;

	public MCodeExit() {
		// add esp,0x10
		// popa
		// lea esp,[ebp-0x8]
		// pop ebp
		// ret
		_binaryCode.addBinaryCode(0x83, 0xC4, 0x10, 0x61, 0x8D, 0x65, 0xF8, 0x5D, 0xC3);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode iCode) {
		// nothing to patch
	}
}
