package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU16To32;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts a 16-bit unsigned integer to UINT32.
 */
public class MCodeConvU16To32 extends AMCodeConvU16To32
{
	private final static long u16To32Key = 7044537711376661865L;
	
	public MCodeConvU16To32()
	{	
		// This clears the upper 16 bits; for example 0x1234ABCD becomes 0x0000ABCD. The code never
		// varies, so the constructor emits it.
		_binaryCode.addBinaryCode(0x73,0xFF,0xFF,0xFF);			// andi.			r31, r31, 0xFFFF
		
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode)
	{
	}

}
