/*
 * Loads the dword at the top of the stack into ebx with mov ebx, [esp], leaving esp unchanged. The
 * three bytes are added in the constructor and generateCode is empty, so each instance holds
 * exactly that code.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekIndex;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodePeekIndex extends AMCodePeekIndex { 
	
	private static final long serialVersionUID = -7413169296977088767L;

	public MCodePeekIndex() {
		// 8b1c24 mov ebx, [esp]
		_binaryCode.addBinaryCode(0x8b, 0x1c, 0x24);
		_location.setLength(_binaryCode.size());
	}

	// the code is emitted once in the constructor
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {}
	
}
