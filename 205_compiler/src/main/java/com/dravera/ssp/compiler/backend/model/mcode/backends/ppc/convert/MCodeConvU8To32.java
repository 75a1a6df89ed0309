/*
 * Emits at construction one PowerPC andi. that keeps only the low 8 bits of r31, so an 8-bit
 * unsigned value becomes a 32-bit one with zero upper bits.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvU8To32;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * This converts an 8-bit unsigned integer to UINT32.
 */
public class MCodeConvU8To32 extends AMCodeConvU8To32
{
	private final static long u8To32Key = 3478333943434393262L;
	
	public MCodeConvU8To32()
	{
		// Example: r31 = 0xFFFFFF85 gives 0x00000085.
		_binaryCode.addBinaryCode(0x73,0xFF,0x00,0xFF);			// andi.			r31, r31, 0x00FF

		_location.setLength(_binaryCode.size());
	}

	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException
	{
	}

}
