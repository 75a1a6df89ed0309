package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * An operator of an intermediate code expression, with its typing rules.
 */
public interface IICROperator extends IICRNode {

	/**
	 * The type both operands are brought to before the operation, or null if there is none.
	 */
	IType getCommonType(IType type1, IType type2);

	/**
	 * The type of the operation's result, or null if the operand types do not fit the operator.
	 */
	IType getResultType(IType type1, IType type2);

	boolean isUnaryOperator();

	/**
	 * Whether the operands must be converted to their common type first.
	 */
	boolean needCommonType();
}
