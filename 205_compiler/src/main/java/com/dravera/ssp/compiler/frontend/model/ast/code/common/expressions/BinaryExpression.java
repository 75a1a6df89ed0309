package com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions;

import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstNode;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;

import org.apache.log4j.Logger;

/**
 * This class is used to represent a binary expression in the abstract syntax tree.
 *
 */
public class BinaryExpression extends Expression
{

	/**
	 * static logger instance of this class
	 */
	private static final Logger logger = Logger.getLogger( BinaryExpression.class );

	/**
	 * @param leftChild the leftChild to set
	 */
	public void setLeftChild(Expression leftChild)
	{
		// Both children start as null, so a walker reaching this node before they are set gets
		// null.
		this.leftChild = leftChild;
	}

	/**
	 * @return the leftChild
	 */
	public Expression getLeftChild()
	{
		return leftChild;
	}

	/**
	 * @param rightChild the rightChild to set
	 */
	public void setRightChild(Expression rightChild)
	{
		this.rightChild = rightChild;
	}

	/**
	 * @return the rightChild
	 */
	public Expression getRightChild()
	{
		return rightChild;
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
			   walker.traverseBinaryExpression(this);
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
		String result = "[BinaryExpression]\n";
		result += this.getClass().toString() + "\n";

		result += this.describeLocation();

		return result;
	}

	/**
	 * left part of the Expression
	 */
	private Expression leftChild 			= null;

	/**
	 * right part of the Expression
	 */
	private Expression rightChild 			= null;


	/**
	 * Operator of the binary expression
	 */
	private AOperator operator;



	/**
	 * Change an existing child node to a new node
	 * @param oldNode existing child node
	 * @param newNode new child node
	 */
	@Override
	public void replaceChildNode(IAstNode oldNode, IAstNode newNode)
	{
		// Only Expressions are accepted as children. The left child is checked first, so if both
		// children are the same object only the left one is replaced. An oldNode that is neither
		// child is logged and nothing changes.
		if(newNode instanceof Expression)
		{
			if(this.leftChild == oldNode )
			{
				this.leftChild = (Expression) newNode;
			}
			else if(this.rightChild == oldNode)
			{
				this.rightChild = (Expression) newNode;
			}
			else
			{
				BinaryExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, node can not be replaced", null);
			}
		}
		else
		{
			// A node of any other type is rejected before either child is compared.
			BinaryExpression.logger.error("replaceChildNode(IAstNode, IAstNode) - Internal Compiler error, only expressions can be set as child node", null);
		}
	}

}
