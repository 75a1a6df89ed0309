package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To32;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * The Class MCodeConvS8To32 is machine code block which converts a SINT of 8 Bit to 32 Bit data.<p> 
 * <p>
 * The 8 Bit value is taken from CL, the sign extended 32 Bit value is left in ECX (and EAX).<p>
 * 
 * Mcode: size 7 <p>
 */
public class MCodeConvS8To32 extends AMCodeConvS8To32 {
	/** The serialization version identification number. */
	private static final long versionId = -8175802023053425160L;

	/**
	 * The value is extended in two steps, AL to AX by CBW, then AX to EAX by CWDE. For example,
	 * CL=0xFF gives ECX=0xFFFFFFFF.
	 */
	public MCodeConvS8To32() {
		_binaryCode.addBinaryCode(			
				0x8a, 0xc1, //mov al, cl
				0x66, 0x98, //cbw -> sign extension al -> ax
				0x98, //cwde -> sign extension ax -> eax
				0x8b, 0xc8 //mov ecx, eax
		 		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException { }
}
