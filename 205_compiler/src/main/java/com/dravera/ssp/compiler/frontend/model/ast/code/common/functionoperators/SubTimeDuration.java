/*
 * AST node for the subtract-time-duration operator; its only behaviour is routing base walkers to
 * traverseSubTimeDuration.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;

public class SubTimeDuration extends TimeDurationInlineOperator {

	@Override
	public void acceptWalker(IAstWalker walker) {
		// Walkers that are not IAstBaseWalker are silently ignored.
		if (walker instanceof IAstBaseWalker)
			((IAstBaseWalker)walker).traverseSubTimeDuration(this);
	}

}
