package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;

/**
 * Flags GE, GT, LE and LT, direct or parenthesised, when the accumulator they act on is not
 * ANY_ELEMENTARY.
 */
class AccumAnyElementaryTypeExpected$ANY_ELEMENTARYTypeExpectedVisitor extends DepthFirstAdapter {

	final AccumAnyElementaryTypeExpected owner;

	AccumAnyElementaryTypeExpected$ANY_ELEMENTARYTypeExpectedVisitor(AccumAnyElementaryTypeExpected owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);

	}

	@Override
	public void caseAGeIlOperation(AGeIlOperation node) {
		// A direct operation is its own instruction for the accumulator lookup. Super is not
		// called, so its children are not traversed.
		doCheck(node, node);
	}

	@Override
	public void caseAGtIlOperation(AGtIlOperation node) {
		doCheck(node, node);
	}

	@Override
	public void caseALeIlOperation(ALeIlOperation node) {
		doCheck(node, node);
	}

	@Override
	public void caseALtIlOperation(ALtIlOperation node) {
		doCheck(node, node);
	}

	// parenthesis expressions
	@Override
	public void caseAGeIlExpression(AGeIlExpression node) {
		// Children are checked first. The cast assumes the expression's parent is an
		// AIlExpressionIlOperation.
		super.caseAGeIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	@Override
	public void caseAGtIlExpression(AGtIlExpression node) {
		super.caseAGtIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	@Override
	public void caseALeIlExpression(ALeIlExpression node) {
		super.caseALeIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	@Override
	public void caseALtIlExpression(ALtIlExpression node) {
		super.caseALtIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	/* Helper functions */

	private void doCheck(TextNode node, PIlOperation parentIlInstruction) {

		// Old errors with this setter's codes are dropped, so a recheck neither duplicates them
		// nor keeps one that no longer applies.
		AccumAnyElementaryTypeExpected.removeError(node, owner.errors);

		// With one accumulator type, undefined gives EXPECTED2 and any other type is checked. With
		// several types nothing is reported. With none, EXPECTED2 is reported.
		if (IlExectionFlowUtils.hasOneAccumulatorType(parentIlInstruction)) {
			if (IlExectionFlowUtils.getAccumulatorType(parentIlInstruction) instanceof UndefinedAccumulatorType) {
				processExpectInstructionAccumUndefined(node);
			} else {

				processExpectInstruction(node, IlExectionFlowUtils.getAccumulatorType(parentIlInstruction));

			}

		} else {

			if (!IlExectionFlowUtils.hasAccumulatorTypes(parentIlInstruction)) {
				processExpectInstructionAccumUndefined(node);
			}
		}
	}

	private void processExpectInstructionAccumUndefined(TextNode node) {
		createErrorAccumUndefined(node);
	}

	private void createErrorAccumUndefined(TextNode node) {
		InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
		node.apply(nameVisitor);

		ArrayList<String> errorParams = new ArrayList<String>();
		errorParams.add(nameVisitor.getInstructionName());

		TextPosition textPosition = Utilities.createTextPositionFromNode(node);

		TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED2, errorParams, textPosition);
		node.addError(e);
	}

	private void processExpectInstruction(TextNode node, IType accumulatorType) {

		UserDefinedResolver accumRecogniser = new UserDefinedResolver(owner._astCtrler);
		accumulatorType.recogniseType(accumRecogniser);

		IType accumElementaryType = accumRecogniser.getElementaryIType();

		TypeRoleChecker typeCheck = TypeRoleChecker.getInstance();

		IType aggregateType = accumRecogniser.getAggregateType();

		// A subrange keeps this elementary type name in the message. Any other aggregate is named
		// by its printable type.
		String errorType = accumElementaryType.getTypeName();

		// ignore the aggegrate type if it is a subrange type
		if ((aggregateType != null) && !(aggregateType instanceof ASubrangeType)) {
			PrintableTypeNameGetter getter = new PrintableTypeNameGetter(owner._astCtrler);
			aggregateType.recogniseType(getter);
			errorType = getter.getPrintableTypeName();
		}

		// The error is raised unless the type is ANY_ELEMENTARY and its aggregate is either absent
		// or a subrange.
		if(!typeCheck.isAnyElementary(accumElementaryType)) {
			createError(node, errorType);
		} else {
			//second part of test
			// the aggegrate type can only be a subrange type
			if ((aggregateType != null) && !(aggregateType instanceof ASubrangeType)) {
				createError(node, errorType);
			}
		}
	}

	private void createError(TextNode node, String errorType) {
		InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
		node.apply(nameVisitor);

		// The parameter order is the instruction name, then the type name.
		ArrayList<String> errorParams = new ArrayList<String>();
		errorParams.add(nameVisitor.getInstructionName());
		errorParams.add(errorType);

		TextPosition textPosition = Utilities.createTextPositionFromNode(node);

		TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED, errorParams, textPosition);
		node.addError(e);
	}
}
