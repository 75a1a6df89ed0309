/*
 * Emits at construction one fixed PowerPC instruction that widens an unsigned 32-bit value in r31
 * to 64 bits by zeroing r26; r31 itself needs no masking.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU32To64;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts a 32-bit unsigned integer to UINT64.
 */
public class MCodeConvU32To64 extends AMCodeConvU32To64
{
	private final static long u32To64Key = -4804945508835123604L;
	
	public MCodeConvU32To64()
	{
		_binaryCode.addBinaryCode(0x3F,0x40,0x00,0x00);			// lis			r26, 0x0000
		
		// Length is set after emission so it covers the four bytes just added.
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException
	{
	}

}
