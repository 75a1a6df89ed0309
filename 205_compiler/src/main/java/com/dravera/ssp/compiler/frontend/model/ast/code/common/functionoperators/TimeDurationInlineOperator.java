/*
 * Common base for the time-duration operator nodes: it supplies one getResultType shared by all of
 * them and makes each subclass implement its own walker dispatch.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.common.functionoperators;

import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

public abstract class TimeDurationInlineOperator extends AOperator {

	@Override
	public IType getResultType(IType leftType, IType rightType,
			boolean oneOperand) {
		return null;
	}

	@Override
	public abstract void acceptWalker(IAstWalker walker);

}
