package com.dravera.ssp.compiler.frontend.model.ast.code.il;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

/**
 * Represents a simple instruction in the AST: a combination of an operator and an operand.
 */
public class SimpleInstruction
	extends AInstruction
{

	/** The log4j logger */
	private static final Logger logger = Logger.getLogger(SimpleInstruction.class);

	/** Operator to use for combination. */
	private AOperator operator;

	/** Operand to use for combination. */
	private Expression operand;

	/**
	 * Sets the operator.
	 *
	 * @param operator
	 *            Operator to be used.
	 */
	public void setOperator(AOperator operator)
	{
		this.operator = operator;
	}

	/**
	 * Returns the operator.
	 *
	 * @return The operator.
	 */
	public AOperator getOperator()
	{
		return operator;
	}

	/**
	 * Sets the operand.
	 *
	 * @param operand
	 *            Operand to be used.
	 */
	public void setOperand(Expression operand)
	{
		this.operand = operand;
	}

	/**
	 * @return The operand.
	 */
	public Expression getOperand()
	{
		return operand;
	}

	/**
	 * Part of the visitor pattern.
	 *
	 * @param walker
	 *            The walker to be called.
	 */
	@Override
	public void acceptWalker(IAstWalker walker)
	{
		if (walker instanceof IAstBaseWalker)
		{
			((IAstBaseWalker) walker).traverseSimpleInstruction(this);
		}
	}

	/**
	 * Concatenates the text representation of the statement
	 *
	 * @return Detailed textual description of the statement.
	 */
	@Override
	public String toString()
	{

		StringBuffer sb = new StringBuffer();

		sb.append("[SimpleInstruction]\n");
		sb.append(this.getClass().toString() + "\n");

		SourceLocation sl = this.getLocation();
		if (sl != null)
		{
			sb.append(sl.toString());
		}
		else
		{
			sb.append("[No source location available]");
		}

		return sb.toString();
	}

	/**
	 * Replaces old node by new node. The new node has to be an expression.
	 *
	 * @param oldNode
	 *            Old node to be replaced.
	 * @param newNode
	 *            New node to replace to old node by.
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only the operand can be replaced. The operator is never touched here.
		if (newNode instanceof Expression)
		{
			// Compared by identity, so oldNode must be the very same operand object, not an equal
			// one.
			if (operand == oldNode)
			{
				operand = (Expression) newNode;
			}
			else
			{
				// A mismatch is only logged: the operand stays as it was and no exception reaches
				// the caller.
				logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
			}
		}
		else
		{
			// A non-expression replacement is likewise only logged, and the operand is kept.
			logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, only expressions can be set as child node", null);
		}
	}

}
