package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.common.InstanceElement;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;

/**
 * This class processes structured array subscripts.
 * <p>
 * The subscript can be either a constant or a variable reference.
 *
 */


public class SubscriptExpressionVisitor extends DepthFirstAdapter
{
	private AstController astController;

	/**
	 * Null until a constant or variable expression has been visited.
	 */
	private InstanceElement subscriptElement;
	
	// signals if in the expression there is an error
	private boolean hadError;

	// true if the expression consists of a constant
	private boolean constantSubscript = true;
	
	/**
	 * Visitor constructor
	 * 
	 * @param database the database object containing full project AST model 
	 */
	public SubscriptExpressionVisitor(AstController database)
	{
		this.astController = database;
	}
	
	/**
	 * Sets the subscript as a literal
	 * 
	 * @param literal the literal value
	 */
	private void setLiteralElement(String literal)
	{
		// since it represents a literal value, pre is empty
		this.subscriptElement = new InstanceElement("", literal);
	}

	/**
	 * Sets the subscript as the instance of a variable reference
	 * 
	 * @param element the instance element of the variable reference
	 */
	private void setElement(InstanceElement element)
	{
		this.subscriptElement = element;
	}

	
	/**
	 * Constant processing: retrieves the associated string
	 */
	@Override
	public void caseAConstantExpression(AConstantExpression node)
	{
		// retrieves the complex constant underlying text expression
		CValueFromLiteralRecognizer recognizer =
			new CValueFromLiteralRecognizer();
		
		node.apply(recognizer);
		this.setLiteralElement(recognizer.getValue());
		// If both kinds occur, the subscript visited last determines the element and this flag.
		this.constantSubscript = true;
	}	
		
	
	/**
	 * Variable reference processing: the C code representation of the subscript
	 * results from the variable reference
	 */
	@Override
	public void caseAVariableExpression(AVariableExpression node)
	{
		// retrieves the basic instance, datatype, kind, simplicity, ...
		OperandVisitor varVisitor = new OperandVisitor(this.astController);
		
		node.getVariableReference().apply(varVisitor);
		
		// The variable instance object itself is stored and is later modified by
		// getSubscriptInstance.
		this.setElement(varVisitor.getInstance());
		this.hadError = varVisitor.errorOccurred();	
		
		this.constantSubscript = false;
	}
	
	public InstanceElement getSubscriptInstance()
	{
		// The element is rewritten in place: post receives the unique string built from pre and
		// post, and pre is then emptied. Calling this before any subscript is visited throws
		// NullPointerException.
		this.subscriptElement.setPost(
				this.subscriptElement.getAsUniqueString());
		this.subscriptElement.setPre("");
		return this.subscriptElement;
	}
	
	/**
	 * Returns true if an error has occurred during the subscript processing
	 * 
	 * @return true if an error has occurred during the subscript processing
	 */
	public boolean errorOccurred() { return this.hadError; }

	/**
	 * Returns true if the subscript is a constant
	 * 
	 * @return true if the subscript is a constant
	 */
	public boolean isConstant()
	{
		return this.constantSubscript;
	}
}
