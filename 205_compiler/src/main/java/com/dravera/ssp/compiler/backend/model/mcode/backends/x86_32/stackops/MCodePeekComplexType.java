package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekComplexType;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodePeekComplexType extends AMCodePeekComplexType { 
	
	private static final long serialVersionUID = 645323831970755842L;
	
	/**
	 * Expects the byte size at [esp+4] and the bytes from [esp+8], which push edx shifts to
	 * [esp+0ch]. The copy runs from the last byte down to 0, so the size must be at least 1. eax
	 * ends at 0 and edi points at the stack bytes.
	 */
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		// copy the complex value from the stack byte by byte to the address in edi
		_binaryCode.addBinaryCode(0x8b, 0x44, 0x24, 0x04, // 8b442404 mov eax, [esp+4]; size of the value
								  0x52, 	  // 52 push edx
								  0x48, 	  // 48 dec eax
								  0x8a, 0x54, 0x04, 0x0c, // 8a54040c mov dl, [esp+eax+0ch]; peek byte from stack
								  0x88, 0x14, 0x07, // 881407 mov [edi+eax], dl; copy byte
								  0x0b, 0xc0, // 0bc0 or eax, eax
								  0x75, 0xf4, // 75f4 jnz back to dec eax
								  0x5a, // 5a pop edx
								  0x8d, 0x7c, 0x24, 0x08 // 8d7c2408 lea edi, [esp+8]
								  );
		_location.setLength(_binaryCode.size());
	}
}
