package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU16To64;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts a 16-bit unsigned integer to UINT64.
 */
public class MCodeConvU16To64 extends AMCodeConvU16To64
{
	private final static long u16To64Key = -475939736012646855L;
	
	public MCodeConvU16To64()
	{
		// r26 is zeroed as the upper word of the 64-bit result, and r31 keeps only its low 16
		// bits; for example 0x1234ABCD becomes 0x0000ABCD.
		_binaryCode.addBinaryCode(0x3F,0x40,0x00,0x00,  // lis			r26, 0x0000
				0x73,0xFF,0xFF,0xFF);					// andi.      	r31, r31, 0xFFFF
		
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException
	{
	}

}
