package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU8To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts a 8-bit unsigned integer to UINT16.
 */
public class MCodeConvU8To16 extends AMCodeConvU8To16
{
	private final static long u8To16Key = 4286852590632807784L;
	
	public MCodeConvU8To16()
	{	
		// Only the low 8 bits are kept; for example 0x1234ABCD becomes 0x000000CD.
		_binaryCode.addBinaryCode(0x73,0xFF,0x00,0xFF);			// andi.			r31, r31, 0x00FF
		
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) 
	{
	}

}
