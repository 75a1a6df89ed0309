package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;

/**
 * abstract class to represent an expression in the abstract syntax tree
 *
 */
public abstract class Expression extends AAstNode
{

	/**
	 * flag marks the expression as constant, initially not constant
	 */
	private boolean expressionConstant = false;

	/**
	 * resulting type of the expression
	 */
	private IType resultType = null;

	/**
	 * @return the expressionConstant flag
	 */
	public boolean isExpressionConstant()
	{
		// Starts false. Nothing here derives it from the children, so it holds only what a caller
		// set.
		return expressionConstant;
	}

	/**
	 * @param isConstant the expressionConstant flag to set
	 */
	public void setExpressionConstant(boolean isConstant)
	{
		this.expressionConstant = isConstant;
	}

	/**
	 * @return the resultType
	 */
	public IType getResultType()
	{
		// Null until set. FunctionCallExpression overrides the getter to fill it on first read.
		return resultType;
	}

	/**
	 * @param resultType the resultType to set
	 */
	public void setResultType(IType resultType)
	{
		this.resultType = resultType;
	}
}
