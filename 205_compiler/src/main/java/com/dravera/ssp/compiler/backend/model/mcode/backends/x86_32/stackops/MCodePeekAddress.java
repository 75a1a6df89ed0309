/*
 * Emits a single three-byte instruction, mov edi, [esp], which copies the top stack dword into edi
 * without popping it. The bytes are appended once in the constructor, so generateCode adds
 * nothing.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodePeekAddress extends AMCodePeekAddress { 
	
	private static final long serialVersionUID = 3962316881934687293L;
	
	public MCodePeekAddress() {
		// 8b3c24 mov edi, [esp] 
		_binaryCode.addBinaryCode(0x8b, 0x3c, 0x24);
		_location.setLength(_binaryCode.size());
	}

	// the code is emitted once in the constructor
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {}
	
}
