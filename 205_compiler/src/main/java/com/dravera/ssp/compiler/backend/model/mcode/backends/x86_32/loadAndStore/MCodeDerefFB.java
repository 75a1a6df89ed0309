/*
 * Emits one fixed x86-32 instruction that replaces EDI with the 32-bit value it points to. The
 * instruction is built once in the constructor, and generateCode adds nothing per icode.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.loadAndStore;

import com.dravera.ssp.compiler.backend.model.mcode.loadAndStore.AMCodeDerefFB;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeDerefFB extends AMCodeDerefFB{

	private static final long serialVersionUID = -4722394658102371824L;

	public MCodeDerefFB(){
		// mov edi, [edi]
		_binaryCode.addBinaryCode(
				0x8b, 0x3f);
		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(final IIcode icode){
	}

}
