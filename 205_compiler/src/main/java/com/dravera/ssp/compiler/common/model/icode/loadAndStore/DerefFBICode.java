/*
 * Intermediate-code instruction with no operands of its own, tagged DEREF_FB and passed to the
 * machine-code visitor's matching method for translation.
 */
package com.dravera.ssp.compiler.common.model.icode.loadAndStore;

import com.dravera.ssp.compiler.backend.algorithms.code.IMCodeVisitor;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.model.icode.AICode;
import com.dravera.ssp.compiler.common.model.icode.EICodeTypes;

/**
 * The Class DerefFBICode.
 */
public class DerefFBICode extends AICode {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 4132013759581646985L;

	/**
	 * Instantiates a new dereference fBICode.
	 */
	public DerefFBICode() {
		// The type tag is the only field this class sets; any other state is inherited from
		// AICode.
		this.icodeType = EICodeTypes.DEREF_FB;
	}

	@Override
	public void acceptMCodeVisitor(final IMCodeVisitor visitor) throws InternalCompilerBackendException {
		visitor.visitDerefFBICode(this);
	}
}
