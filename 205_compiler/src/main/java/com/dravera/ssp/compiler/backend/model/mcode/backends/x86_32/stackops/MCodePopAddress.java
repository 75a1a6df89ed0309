/*
 * Emits an x86 instruction that pops the top 32-bit stack value into EDI, the address register.
 * The bytes are written once in the constructor, and code generation adds nothing more.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine Code Pop Address implementation.
 */
public class MCodePopAddress extends AMCodePopAddress {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= -4140535459357729763L;

	/**
	 * Constructor.
	 */
	public MCodePopAddress() {
		// pop edi
		_binaryCode.addBinaryCode(0x5f);
		// The location length takes the buffer's size, so the instruction's size is known as soon
		// as the object is constructed.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Adds no bytes. The pop already sits in the buffer, so the intermediate code passed in does
	 * not change the output.
	 */
	@Override
	public void generateCode(
			IIcode pInterCode) throws InternalCompilerBackendException {
	}
}
