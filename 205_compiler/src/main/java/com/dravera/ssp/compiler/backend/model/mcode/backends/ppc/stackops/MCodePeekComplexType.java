package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePeekComplexType;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodePeekComplexType  extends AMCodePeekComplexType {

	/**
	 * r30 must already hold the destination address before this runs, for instance from
	 * MCodePeekAddress. The sequence is 12 instructions, 48 bytes.
	 */
	@Override
	public void generateCode(IIcode icode) throws InternalCompilerBackendException {
		
		// byte count and source end are read from the stack, then the value
		// is copied byte by byte to the address held in r30
		_binaryCode.addBinaryCode(0x81, 0x81, 0x00, 0x0C, 
				0x81, 0x61, 0x00, 0x00,
				0x7D, 0x6C, 0x58, 0x50,
				0x7F, 0xCA, 0xF3, 0x78,
				0x7D, 0x7E, 0x5B, 0x78,
				0x89, 0x2B, 0x00, 0x00,
				0x99, 0x2A, 0x00, 0x00,
				0x39, 0x4A, 0x00, 0x01,
				0x39, 0x6B, 0x00, 0x01,
				0x39, 0x8C, 0xFF, 0xFF,
				0x2C, 0x0C, 0x00, 0x00,
				0x40, 0x82, 0xFF, 0xE8);
		_location.setLength(_binaryCode.size());
	}
}
