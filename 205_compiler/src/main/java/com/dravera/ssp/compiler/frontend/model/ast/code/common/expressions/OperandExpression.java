package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operands.IOperand;

import org.apache.log4j.Logger;

/**
 * Expression that wraps only a single operand, such as a variable reference or a literal. In
 * this way only an operand is required as an expression to be used as assignment source.
 *
 */
public class OperandExpression extends Expression
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger( OperandExpression.class );

	/**
	 * Assigned operand of the expression
	 */
	private IOperand operand;

	/**
	 * @param operand the operand to set
	 */
	public void setOperand(IOperand operand)
	{
		this.operand = operand;
	}

	/**
	 * @return the operand
	 */
	public IOperand getOperand()
	{
		// ParameterAssignment expects a VariableReference or ParameterReference here when it
		// resolves a PARAM_OUT parameter.
		return operand;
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
			   walker.traverseOperandExpression(this);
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
		String result = "[OperandExpression]\n";
		result += this.getClass().toString() + "\n";

		result += this.describeLocation();

		return result;
	}

	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// The new node must be an IOperand and oldNode the current operand by identity. A wrong
		// type and a non-matching node are logged with different messages, and in both cases the
		// operand stays unchanged.
		if(newNode instanceof IOperand )
		{
			if(this.operand == oldNode )
			{
				this.operand = (IOperand) newNode;
			}
			else
			{
				OperandExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - unable to replace node in OperandExpression", null);
			}
		}
		else
		{
			OperandExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, OperandExpression is leaf node, no node replacement possible", null);
		}
	}	

}
