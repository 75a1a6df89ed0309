/*
 * Marks a jump target. It adds no bytes here, and the jump MCodes read its location offset to
 * compute their displacements.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.x86_32.common;

import com.dravera.ssp.compiler.backend.model.mcode.common.AMCodeLabel;
import com.dravera.ssp.compiler.common.interfaces.IIcode;

public class MCodeLabel extends AMCodeLabel {

	private static final long serialVersionUID = -6524349347646778114L;

	@Override
	public void generateCode(IIcode iCode) {
		// nothing to patch
	}
}
