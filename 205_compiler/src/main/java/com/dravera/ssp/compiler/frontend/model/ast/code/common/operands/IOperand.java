package com.dravera.ssp.compiler.frontend.model.ast.code.common.operands;

import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * An operand of an expression: a literal or a variable reference.
 */
public interface IOperand extends IAstNode {

	IType getType();

	boolean isConstant();
}
