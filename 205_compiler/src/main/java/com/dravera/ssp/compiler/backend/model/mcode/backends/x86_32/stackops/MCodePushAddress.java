/*
 * Emits an x86 instruction that pushes EDI, the address register, onto the stack. The single
 * opcode byte is written in the constructor, and code generation adds nothing more.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushAddress;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine Code Push Address implementation.
 */
public class MCodePushAddress extends AMCodePushAddress {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 843064357237310946L;

	/**
	 * Constructor.
	 */
	public MCodePushAddress() {
		// push edi
		_binaryCode.addBinaryCode(0x57);
		// The location length takes the buffer's size, so layout can use the instruction's size
		// right after construction.
		_location.setLength(_binaryCode.size());
	}

	/**
	 * Adds no bytes. The push was already emitted by the constructor, so the given intermediate
	 * code has no effect here.
	 */
	@Override
	public void generateCode(
			IIcode pInterCode) throws InternalCompilerBackendException {
	}
}
