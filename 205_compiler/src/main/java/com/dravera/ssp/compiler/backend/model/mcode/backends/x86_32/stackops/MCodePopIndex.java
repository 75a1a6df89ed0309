package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePopIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine Code Pop Index implementation.
 */
public class MCodePopIndex extends AMCodePopIndex {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= -4954418631455156959L;

	/**
	 * Constructor.
	 */
	public MCodePopIndex() {
		// pop ebx
		_binaryCode.addBinaryCode(0x5b);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * This emits nothing, because the constructor already wrote the pop ebx. It matches the push
	 * ebx of MCodePushIndex.
	 */
	@Override
	public void generateCode(
			IIcode pInterCode) {
	}
}
