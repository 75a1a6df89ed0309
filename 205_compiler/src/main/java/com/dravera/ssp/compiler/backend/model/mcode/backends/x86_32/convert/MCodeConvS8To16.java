package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS8To16;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * The Class MCodeConvS8To16 is machine code block which converts a SINT of 8 Bit to 16 Bit data.<p> 
 * <p>
 * The 8 Bit value is taken from CL, the sign extended 16 Bit value is left in CX (and AX).<p>
 * 
 * Mcode: size 7 <p>
 */
public class MCodeConvS8To16 extends AMCodeConvS8To16 {
	/** The serialization version identification number. */
	private static final long versionId = -5229299489199946938L;

	/**
	 * CBW only extends AL, hence the copy through it, which overwrites AX. For example, CL=0x80
	 * gives CX=0xFF80.
	 */
	public MCodeConvS8To16() {
		_binaryCode.addBinaryCode(			
				0x8a, 0xc1, //mov al, cl
				0x66, 0x98, //cbw -> sign extension al -> ax
				0x66, 0x8b, 0xc8 //mov cx, ax
		 		);
		_location.setLength(_binaryCode.size());
	}
	
	@Override
	public void generateCode(IIcode icode) { }
}
