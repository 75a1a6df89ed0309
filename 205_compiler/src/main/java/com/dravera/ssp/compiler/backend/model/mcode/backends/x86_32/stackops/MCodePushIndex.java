package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.stackops;

import com.dravera.ssp.compiler.backend.model.mcode.stackops.AMCodePushIndex;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

/**
 * Machine Code Push Index implementation.
 */
public class MCodePushIndex extends AMCodePushIndex {

	/** Generated serial version ID. */
	private static final long	serialVersionUID	= 8914881570794636401L;

	/**
	 * Constructor.
	 */
	public MCodePushIndex() {
		// push ebx
		_binaryCode.addBinaryCode(0x53);
		_location.setLength(_binaryCode.size());
	}

	/**
	 * This emits nothing, because the constructor already wrote the push ebx. It matches the pop
	 * ebx of MCodePopIndex.
	 */
	@Override
	public void generateCode(
			IIcode pInterCode) {
	}
}
