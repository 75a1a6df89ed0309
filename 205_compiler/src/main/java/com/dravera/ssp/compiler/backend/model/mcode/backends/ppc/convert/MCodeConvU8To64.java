package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU8To64;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts a 8-bit unsigned integer to UINT64.
 */
public class MCodeConvU8To64 extends AMCodeConvU8To64
{
	private final static long u8To64Key = -4392662968295007428L;
	
	public MCodeConvU8To64()
	{
		// r26 becomes the zero upper word of the 64-bit result, and r31 keeps only its low byte;
		// for example 0xFFFFFF80 gives 0x00000080.
		_binaryCode.addBinaryCode(0x3F,0x40,0x00,0x00,  // lis			r26, 0x0000
				0x73,0xFF,0x00,0xFF);					// andi.      	r31, r31, 0x00FF
		
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException
	{
	}

}
