/*
 * Checks each MOD instruction in an IL list for an accumulator of an ANY_INT type and attaches any
 * error to the instruction node. Both forms are handled: for the plain operation the accumulator
 * type is read from the node itself, and for the parenthesised expression it is read from the
 * enclosing expression operation. doCheck first removes the owner's codes and then chooses the
 * error. IL_ACCUM_ANYINT_EXPECTED2, carrying only the instruction name, is set when the
 * accumulator type is undefined or absent. IL_ACCUM_ANYINT_EXPECTED, carrying the name and the
 * type, is set when a single known type is not ANY_INT.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;

class AnyIntTypeExpectedVisitor extends DepthFirstAdapter {
	final AccumAnyIntTypeExpected owner;

	AnyIntTypeExpectedVisitor(AccumAnyIntTypeExpected owner) {
		this.owner = owner;
	}

	@Override
	public void caseAIlInstruction(AIlInstruction node) {
		super.caseAIlInstruction(node);
	}

	@Override
	public void caseAModIlOperation(AModIlOperation node) {
		// Does not call super, so the operands of the plain form are not visited.
		doCheck(node, node);
	}

	@Override
	public void caseAModIlExpression(AModIlExpression node) {
		// Nested instructions inside the parentheses are checked before this one; the cast assumes
		// that the parent is an AIlExpressionIlOperation and throws otherwise.
		super.caseAModIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	private void doCheck(TextNode node, PIlOperation instrNode) {
		// Removing the owner's codes first lets a node that now has an acceptable type end up with
		// no error from this check.
		AccumAnyIntTypeExpected.removeError(node, owner.errors);
		// Example: one UndefinedAccumulatorType gives EXPECTED2, no types at all also gives
		// EXPECTED2, and one known type goes on to the ANY_INT test; when several types reach the
		// instruction, no error is set here.
		if (IlExectionFlowUtils.hasOneAccumulatorType(instrNode)) {
			if (IlExectionFlowUtils.getAccumulatorType(instrNode) instanceof UndefinedAccumulatorType)
				processExpectAnyIntInstructionAccumUndefined(node);
			else
				processExpectAnyIntInstruction(node, IlExectionFlowUtils.getAccumulatorType(instrNode));
		} else if (!IlExectionFlowUtils.hasAccumulatorTypes(instrNode))
			processExpectAnyIntInstructionAccumUndefined(node);
	}

	private void processExpectAnyIntInstructionAccumUndefined(TextNode instrNode) {
		createErrorAccumUndefined(instrNode);
	}

	private void createErrorAccumUndefined(TextNode instrNode) {
		InstructionNameRecogniser visitor = new InstructionNameRecogniser();
		instrNode.apply(visitor);

		final ArrayList<String> pars = new ArrayList<String>();
		pars.add(visitor.getInstructionName());

		// The error is positioned at the text of the instruction node.
		TextPosition tp = Utilities.createTextPositionFromNode(instrNode);

		instrNode.addError(new TextError(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED2, pars, tp));

	}

	private void processExpectAnyIntInstruction(TextNode instrNode, IType accuType) {
		// User-defined types are resolved to their elementary type before the role check, and the
		// error names the resolved type. A type with no elementary type is not ANY_INT, and the
		// error then names the type as given.
		UserDefinedResolver resolver = new UserDefinedResolver(owner._astCtrler);
		accuType.recogniseType(resolver);

		IType elementaryType = resolver.getElementaryIType();
		if (elementaryType == null) {
			createError(instrNode, accuType);
			return;
		}
		accuType = elementaryType;

		if (!TypeRoleChecker.getInstance().isAnyInt(accuType))
			createError(instrNode, accuType);
	}

	private void createError(TextNode instrNode, IType accuType) {
		InstructionNameRecogniser visitor = new InstructionNameRecogniser();
		instrNode.apply(visitor);

		// The message parameters are, in order, the instruction name and then the type name.
		final ArrayList<String> pars = new ArrayList<String>();
		pars.add(visitor.getInstructionName());
		pars.add(accuType.getTypeName());

		TextPosition tp = Utilities.createTextPositionFromNode(instrNode);

		instrNode.addError(new TextError(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED, pars, tp));
	}
}
