package com.dravera.ssp.compiler.frontend.model.icr.code;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;

/**
 * Base of the intermediate code statements: each keeps the code number (source line) it was
 * generated for.
 */
public abstract class AICRStatement extends AICRNode implements IICRStatement {

	private final long codeNumber;

	protected AICRStatement(long codeNumber) {
		this.codeNumber = codeNumber;
	}

	@Override
	public long getCodeNumber() {
		return codeNumber;
	}
}
