/*
 * Marks a jump target and emits no bytes. The jump MCode objects read only its location offset to
 * compute their displacements.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeLabel;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeLabel extends AMCodeLabel {
	private static final long serialVersionUID = -4685797695076257209L;

	//=========================================================================
	// Methods
	//-------------------------------------------------------------------------
	@Override
	public void generateCode(IIcode icode) {
		// Do nothing
	}
}
