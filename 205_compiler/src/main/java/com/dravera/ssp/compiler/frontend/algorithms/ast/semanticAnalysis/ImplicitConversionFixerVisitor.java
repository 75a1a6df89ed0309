package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.TypeEnumeration;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.ConversionExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.InternalTypes;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConversion;
import com.dravera.ssp.compiler.frontend.model.ast.types.conversions.TypeConvertEnum;

/**
 * Makes the implicit conversions of the type-checked tree explicit: the operands of a binary
 * expression of two different elementary types are converted to their common type (EXPT takes
 * its operands as they are), and the source of an assignment to the type of its target. Only
 * conversions allowed implicitly are inserted; the type check has reported the others.
 */
public class ImplicitConversionFixerVisitor extends StateControlledVisitor {

	@Override
	public void actOnBinaryExpressionEnd(BinaryExpression expression) {
		if (expression.getOperator() instanceof ExptOperator) {
			return;
		}
		TypeEnumeration left = qualifier(expression.getLeftChild());
		TypeEnumeration right = qualifier(expression.getRightChild());
		if (left == null || right == null || left == right) {
			return;
		}
		TypeEnumeration common = TypeConversion.getCommonType(left, right);
		if (common == TypeEnumeration.UNDEFINED) {
			return;
		}
		convert(expression, expression.getLeftChild(), common);
		convert(expression, expression.getRightChild(), common);
	}

	@Override
	public void actOnAssignmentStatementEnd(AssignmentStatement statement) {
		if (statement.getTarget() == null || statement.getTarget().getType() == null
				|| !statement.getTarget().getType().isAnyElementary()) {
			return;
		}
		convert(statement, statement.getSource(), statement.getTarget().getType().getTypeQualifier());
	}

	private static TypeEnumeration qualifier(Expression expression) {
		if (expression == null) {
			return null;
		}
		IType type = expression.getResultType();
		if (type == null || !type.isAnyElementary()) {
			return null;
		}
		return type.getTypeQualifier();
	}

	/** Replaces the child of parent by its conversion to the destination type, where needed. */
	private static void convert(AAstNode parent, Expression child, TypeEnumeration destination) {
		TypeEnumeration source = qualifier(child);
		if (source == null || source == destination) {
			return;
		}
		TypeConvertEnum command = TypeConversion.getConversionCommand(source, destination, true);
		if (command == null) {
			return;
		}
		ConversionExpression conversion = new ConversionExpression();
		conversion.setConversionCommand(command);
		conversion.setConversionSource(child);
		conversion.setResultType(InternalTypes.lookupType(destination.getTypeName()));
		conversion.setLocation(child.getLocation());
		parent.replaceChildNode(child, conversion);
	}
}
