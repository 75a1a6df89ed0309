package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

/**
 * This class is used to represent a unary expression in the abstract syntax tree.
 * It contains a single child expression and an operator.
 *
 */
public class UnaryExpression extends Expression
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger( UnaryExpression.class );

	/**
	 * @return the childExpression
	 */
	public Expression getChildExpression()
	{
		// ParameterAssignment looks through this child to find a PARAM_OUT variable, without
		// checking the operator.
		return childExpression;
	}

	/**
	 * @param childExpression the childExpression to set
	 */
	public void setChildExpression(Expression childExpression)
	{
		this.childExpression = childExpression;
	}

	/**
	 * @return the operator
	 */
	public AOperator getOperator()
	{
		return operator;
	}

	/**
	 * @param operator the operator to set
	 */
	public void setOperator(AOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * Accept Walker for this node
	 * @param actWalker calling walker object
	 */
	@Override
	public void acceptWalker(IAstWalker actWalker)
	{
		//-----------------------------------
		// walker must implement AstWalker
		if(actWalker instanceof IAstBaseWalker)
		{
			IAstBaseWalker walker = (IAstBaseWalker) actWalker;
			   walker.traverseUnaryExpression(this);
		}
		//-----------------------------------
	}

	/**
	 * Debug vstring
	 * @return Debug vstring
	 */
	@Override
	public String toString()
	{
		String result = "[UnaryExpression]\n";
		result += this.getClass().toString() + "\n";

		result += this.describeLocation();

		return result;
	}

	/**
	 * Assigned operator of the expression
	 */
	private AOperator operator;

	/***
	 * Contains a child expression
	 */
	private Expression childExpression;

	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only the single child can be replaced, matched by identity and only with an Expression.
		// The operator is never swapped here, and any other request is logged with no change.
		if(this.childExpression == oldNode && newNode instanceof Expression )
		{
			this.childExpression = (Expression) newNode;
		}
		else
		{
			UnaryExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
		}
	}

}
