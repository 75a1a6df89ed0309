package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvS16To32;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * The Class MCodeConvS16To32 is machine code block which converts a SINT of 16 Bit to 32 Bit data.<p> 
 * <p>
 * The 16 Bit value is taken from CX, the sign extended 32 Bit value is left in ECX (and EAX).<p>
 * 
 * Mcode: size 6 <p>
 */
public class MCodeConvS16To32 extends AMCodeConvS16To32 {
	/** The serialization version identification number. */
	private static final long versionId = 8897693652851863166L;

	/**
	 * CWDE only extends AX, hence the copy through it, which overwrites EAX. For example,
	 * CX=0xFF80 (-128) gives ECX=0xFFFFFF80.
	 */
	public MCodeConvS16To32() {
		_binaryCode.addBinaryCode(			
				0x66, 0x8B, 0xC1, //mov ax, cx
				0x98, //cwde -> sign extension to DWORD
				0x8b, 0xc8	//mov ecx, eax
		 		);
		_location.setLength(_binaryCode.size());
	}
	
	/**
	 * The bytes are fixed at construction, so nothing is added per icode.
	 */
	@Override
	public void generateCode(IIcode icode) { }
}
