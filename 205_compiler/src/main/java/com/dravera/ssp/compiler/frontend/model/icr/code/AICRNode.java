package com.dravera.ssp.compiler.frontend.model.icr.code;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRNode;

/**
 * Base of the intermediate code nodes. A node printed as plain text (for example when appended to
 * the code of its parent) gives its C code without indentation.
 */
public abstract class AICRNode implements IICRNode {

	@Override
	public String toString() {
		return toString(0);
	}
}
