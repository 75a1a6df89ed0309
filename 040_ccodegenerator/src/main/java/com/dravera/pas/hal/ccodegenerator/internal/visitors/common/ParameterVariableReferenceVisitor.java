package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * This class recognizes the type of a variable (array,struct,...).
 *
 */

public class ParameterVariableReferenceVisitor extends OperandVisitor
{
	private PVariable variableDeclaration;
	
	/**
	 * The class constructor
	 *
	 * @param database: a reference to the project database
	 */
	public ParameterVariableReferenceVisitor(AstController database)
	{
		super(database);
	}
	
	@Override
	public void caseAParamVariableReference(AParamVariableReference node)
	{
		// stores the parameter name if no value has been collected yet
		if (this.values.isEmpty()) this.values.add((node).getName().getText());	
		
		// used just to perform primary kind recognition  
		this.resolveVariableType(
			node, node.getName().getText().toLowerCase(), this.isArrayElem);		
		this.initInstanceFromReference(node);

		this.buildVariableInstance(node, node.getName().getText());
		// Cleared only after the instance has been built from the reference.
		this.typePending = false;
	}
	
	@Override
	public void caseAFunctionExpression(AFunctionExpression node)
	{
		// Nested function expressions are skipped so their operands do not change this reference's
		// type, values or instance.
		;//do nothing
	}
	
	@Override
	public void caseAVariableReference(AVariableReference node)
	{
		// Recorded before delegating; getVariableDeclaration returns null until an
		// AVariableReference has been visited.
		this.variableDeclaration = node.getVariable();
		super.caseAVariableReference(node);
	}
	
	public PVariable getVariableDeclaration() 
	{
		return variableDeclaration;
	}
}
