/*
 * Emits a fixed x87 sequence that loads a 32-bit float from the accumulator slot addressed via EBP
 * and stores it back there widened to 64 bits; the bytes are built once in the constructor.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.convert;

import com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.EMCodeParameterOffsets;
import com.dravera.ssp.compiler.backend.model.mcode.convert.AMCodeConvRealToLReal;
import com.dravera.ssp.compiler.backend.utils.ByteOrderer;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

import java.nio.ByteOrder;

public class MCodeConvRealToLReal extends AMCodeConvRealToLReal {

	private static final long serialVersionUID = 8684685939796167695L;

	public MCodeConvRealToLReal() {
		_binaryCode.addBinaryCode(
				0xD9, 0x45, 00,						// FLD  dword ptr [EBP] 
				0xDD, 0x5D, 00						// FSTP qword ptr [EBP]

		);

		final int iErrorHandlingPos = ByteOrderer.orderBytes(ByteOrder.LITTLE_ENDIAN, EMCodeParameterOffsets.ACCU_64BIT_LOW.getOffset())[0];
		// Offsets 2 and 5 are the one-byte EBP displacements of the two 3-byte instructions, so
		// only the lowest byte of the accumulator offset is written.
		_binaryCode.patchCode(2, iErrorHandlingPos);
		_binaryCode.patchCode(5, iErrorHandlingPos);

		// Two 3-byte instructions give a length of 6.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * The sequence is complete after construction, so nothing is appended here.
	 */
	@Override
	public void generateCode(final IIcode icode) throws InternalCompilerBackendException {
	}	
	
}
