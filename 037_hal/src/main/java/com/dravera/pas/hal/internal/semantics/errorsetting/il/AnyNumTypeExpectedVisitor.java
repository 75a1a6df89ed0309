/*
 * Checks each MUL and DIV instruction in an IL list for an accumulator of an ANY_NUM type and
 * attaches any error to the instruction node. For the plain operations the accumulator type is
 * read from the node itself; for the parenthesised expressions it is read from the enclosing
 * expression operation. doCheck removes the owner's codes first and then chooses the error.
 * IL_ACCUM_ANYNUM_EXPECTED2 is set when the type is undefined or absent. IL_ACCUM_ANYNUM_EXPECTED
 * is set when a single known type is not ANY_NUM or is an aggregate other than a subrange.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;

class AnyNumTypeExpectedVisitor extends DepthFirstAdapter {
	final AccumAnyNumTypeExpected owner;

	AnyNumTypeExpectedVisitor(AccumAnyNumTypeExpected owner) {
		this.owner = owner;
	}

	@Override
	public void caseAMulIlOperation(AMulIlOperation node) {
		// Does not call super, so the operands of the plain form are not visited.
		doCheck(node, node);
	}

	@Override
	public void caseADivIlOperation(ADivIlOperation node) {
		doCheck(node, node);
	}

	@Override
	public void caseADivIlExpression(ADivIlExpression node) {
		// Nested instructions inside the parentheses are checked first; the cast assumes that the
		// parent is an AIlExpressionIlOperation and throws otherwise.
		super.caseADivIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());

	}

	@Override
	public void caseAMulIlExpression(AMulIlExpression node) {
		super.caseAMulIlExpression(node);
		doCheck(node, (AIlExpressionIlOperation) node.parent());
	}

	private void doCheck(TextNode node, PIlOperation instrNode) {
		// Removing the owner's codes first lets a node that now has an acceptable type end up with
		// no error from this check.
		AccumAnyNumTypeExpected.removeError(node, owner.errors);
		// Example: one UndefinedAccumulatorType gives EXPECTED2, no types at all also gives
		// EXPECTED2, and one known type goes on to the ANY_NUM test; when several types reach the
		// instruction, no error is set here.
		if (IlExectionFlowUtils.hasOneAccumulatorType(instrNode)) {
			if (IlExectionFlowUtils.getAccumulatorType(instrNode) instanceof UndefinedAccumulatorType)
				processExpectAnyNumInstructionAccumUndefined(node);
			else
				processExpectAnyNumInstruction(node, IlExectionFlowUtils.getAccumulatorType(instrNode));
		} else if (!IlExectionFlowUtils.hasAccumulatorTypes(instrNode))
			processExpectAnyNumInstructionAccumUndefined(node);
	}

	private void processExpectAnyNumInstructionAccumUndefined(TextNode instrNode) {
		createErrorAccumUndefined(instrNode);
	}

	private void createErrorAccumUndefined(TextNode instrNode) {
		InstructionNameRecogniser visitor = new InstructionNameRecogniser();
		instrNode.apply(visitor);

		final ArrayList<String> pars = new ArrayList<String>();
		pars.add(visitor.getInstructionName());

		TextPosition tp = Utilities.createTextPositionFromNode(instrNode);

		instrNode.addError(new TextError(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED2, pars, tp));
	}

	/**
	 * Resolves the accumulator type into an elementary type and, where there is one, an aggregate
	 * type. The instruction passes only when the elementary type is ANY_NUM and any aggregate is a
	 * subrange. Example: a subrange over a numeric elementary type passes, while a non-subrange
	 * aggregate fails even when its elementary type is numeric.
	 */
	private void processExpectAnyNumInstruction(TextNode instrNode, IType accuType) {
		UserDefinedResolver resolver = new UserDefinedResolver(owner._astCtrler);
		accuType.recogniseType(resolver);

		final IType elemType = resolver.getElementaryIType();
		final TypeRoleChecker instance = TypeRoleChecker.getInstance();
		final IType aggrType = resolver.getAggregateType();
		// When no elementary type was found, the name falls back to the type as given.
		String typeName = (elemType != null) ? elemType.getTypeName() : accuType.getTypeName();
		// Aggregate types other than subranges are reported by their printable name
		if ((aggrType != null) && !(aggrType instanceof ASubrangeType)) {
			PrintableTypeNameGetter ptnGetter = new PrintableTypeNameGetter(owner._astCtrler);
			aggrType.recogniseType(ptnGetter);
			typeName = ptnGetter.getPrintableTypeName();
		}

		// A missing elementary type always produces the error.
		if (elemType == null || !instance.isAnyNum(elemType))
			createError(instrNode, typeName);
		else if (aggrType != null && !(aggrType instanceof ASubrangeType)) // only subranges are accepted as aggregate types
			createError(instrNode, typeName);
	}

	private void createError(TextNode instrNode, String typeName) {
		InstructionNameRecogniser visitor = new InstructionNameRecogniser();
		instrNode.apply(visitor);

		final ArrayList<String> pars = new ArrayList<String>();
		pars.add(visitor.getInstructionName());
		// The message parameters are the instruction name followed by the type name chosen above.
		pars.add(typeName);

		TextPosition tp = Utilities.createTextPositionFromNode(instrNode);

		instrNode.addError(new TextError(ErrorCodes.IL_ACCUM_ANYNUM_EXPECTED, pars, tp));
	}
}
