package com.dravera.ssp.compiler.frontend.model.ast.code.common.literals;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

/**
 * This interface represents a Literal in the Abstract Syntax Tree (AST).
 */
public interface ILiteral extends IOperand {

}
