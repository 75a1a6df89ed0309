/*
 * Finds the type of a constant, enum value, variable reference or function expression by applying
 * this visitor to that node and then calling getType. The result stays in one field across apply
 * calls, so callers call reset before reusing an instance. Variable nodes hand their reference to
 * a fresh VariableRefTypeRetriever, and enum values use their qualifying type or their
 * declaration.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;

/**
 * Helper analysis to get the Type of constants, enum values, variables and function expressions.
 * 
 */
public class TypeGetter extends DepthFirstAdapter
{
	/**
	 * Only the last matching case sets this, so a node with no matching case leaves the previous
	 * value in place.
	 */
	private IType type;

	private final boolean strict = false;
	private final AstController controller;

	public TypeGetter(AstController controller)
	{
		this.controller = controller;
	}

	public void reset()
	{
		this.type = null;
	}

	public IType getType()
	{
		return this.type;
	}

	@Override
	public void caseAConstantOperand(AConstantOperand node)
	{
		this.type = node.getConstant().getType();
	}

	@Override
	public void caseAConstantExpression(AConstantExpression node)
	{
		this.type = node.getConstant().getType();
	}

	@Override
	public void caseAEnumOperand(AEnumOperand node)
	{
		// With no enumerated value reference the type is left as it was, which is null after
		// reset.
		if (node.getEnumeratedValueRef() != null)
		{
			if (node.getEnumeratedValueRef().getTypeRef() != null
					&& node.getEnumeratedValueRef().getTypeRef().getType() != null)
			{
				this.type = node.getEnumeratedValueRef().getTypeRef().getType();
			}
			// unqualified enum value: derive the type from its declaration
			else
			{
				type = Utilities.getTypeForNonQualifiedEnumRef(node.getEnumeratedValueRef().getEnumValueDecl());
			}

		}
	}

	@Override
	public void caseAVariableOperand(AVariableOperand node)
	{
		// The default traversal runs first, so child nodes may set the type, and the retriever's
		// result below then overwrites it, so the reference's own type wins.
		super.caseAVariableOperand(node);
		VariableRefTypeRetriever typeRetriever = new VariableRefTypeRetriever(controller);
		node.getVariableReference().apply(typeRetriever);
		this.type = typeRetriever.getType();
	}

	@Override
	public void caseAVariableExpression(AVariableExpression node)
	{
		// Same order as the operand case, so the reference's type replaces anything found in its
		// children.
		super.caseAVariableExpression(node);
		VariableRefTypeRetriever typeRetriever = new VariableRefTypeRetriever(controller);
		node.getVariableReference().apply(typeRetriever);
		this.type = typeRetriever.getType();
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node)
	{
		// The type is read from the function node itself, and its arguments are not visited.
		this.type = node.getType();
	}

}
