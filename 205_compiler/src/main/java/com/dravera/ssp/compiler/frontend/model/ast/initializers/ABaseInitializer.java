/*
 * Common base for initializer nodes. Its clone always throws CloneNotSupportedException, so each
 * subclass that can be copied must override it.
 */
package com.dravera.ssp.compiler.frontend.model.ast.initializers;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;

public abstract class ABaseInitializer extends AAstNode implements IChildHandling {

	/* (non-Javadoc)
	 * @see com.dravera.ssp.compiler.frontend.model.ast.AAstNode#clone()
	 */
	@Override
	public ABaseInitializer clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
}
