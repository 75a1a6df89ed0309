/*
 * Extends the variable-reference visitor to handle literal constants, both IL operands and ST
 * constant expressions. For each one it sets the operand's data type from the constant's type
 * name, gets the C text from CValueFromLiteralRecognizer, and marks the operand as an unshared
 * LITERAL. Enum operands only set the error flag. Other nodes, including constant variable
 * qualifiers, go to the inherited visitor.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.il.AccumulatorType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AConstantVarQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;

/**
 * This class performs operations on generic operands 
 * (naming, sets attributes, get metadata)
 */
public class OperandVisitor extends VariableReferenceVisitor
{

	/**
	 * Class constructor: expects a reference to the project database object.
	 *
	 * @param database: a reference to the project database
	 */
	public OperandVisitor(AstController database)
	{
		super(database);
	}
	
	@Override
	public void caseAConstantOperand(AConstantOperand node)
	{
		// The constant, its type and its type name must all be present; otherwise the node is
		// skipped and no value, type or kind is recorded.
		if (node.getConstant() != null && node.getConstant().getType() != null &&
		node.getConstant().getType().getTypeName() != null)
		{
			this.dataType = AccumulatorType.valueOf(node.getConstant().getType().getTypeName());
			CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
			node.apply(recognizer);
			// The literal text is appended to the collected values rather than replacing them.
			this.values.add(recognizer.getValue());
			this.shared = false;
			this.primaryKind = PrimaryKind.LITERAL;
		}
	}

	@Override
	public void caseAConstantVarQualifier(AConstantVarQualifier node) 
	{
		super.caseAConstantVarQualifier(node);
	}

	@Override
	public void caseAConstantExpression(AConstantExpression node) 
	{
		// This repeats the steps of caseAConstantOperand for ST constant expressions.
		if (node.getConstant() != null && node.getConstant().getType() != null &&
		node.getConstant().getType().getTypeName() != null)
		{
			this.dataType = AccumulatorType.valueOf(node.getConstant().getType().getTypeName());
			CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
			node.apply(recognizer);
			this.values.add(recognizer.getValue());
			this.shared = false;
			this.primaryKind = PrimaryKind.LITERAL;
		}
	}

	/**
	 * No value, type or kind is recorded for enumeration operands.
	 */
	@Override
	public void caseAEnumOperand(AEnumOperand node)
	{
		// an enumeration operand is flagged as an error
		this.setError(true);
	}
}
