/*
 * Reports IL comparison instructions (GE, GT, LE, LT, plain and parenthesised) whose accumulator
 * is not of an any-elementary type. setErrorsFromCollection visits the elements listed as
 * accumulator updates, the non-IL parts are skipped, and each non-empty instruction list goes to
 * the nested visitor. That visitor clears this setter's codes on each matched node and re-adds
 * them where the accumulator fails the check. An aggregate that is an ASubrangeType is tolerated:
 * it neither triggers the error nor replaces the elementary type name in the message.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PrintableTypeNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.internal.visitors.InstructionNameRecogniser;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.hal.types.other.UndefinedAccumulatorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

public class AccumAnyElementaryTypeExpected extends ErrorSetter {

	public AccumAnyElementaryTypeExpected(AstController astCtrler) {
		super(astCtrler);
		// The errors field is declared further down, but its initialiser still runs after super
		// returns and before this body, so the set exists when these codes are added.
		errors.add(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED);
		errors.add(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED2);
	}

	@Override
	public void setErrorsFromCollection() {
		HashSet<String> ids = _astCtrler.getDecorationManager().getAccumUpdateIdSet();

		Collection<PElem> elems = _astCtrler.getElemById(ids);

		for (PElem pElem : elems) {
			// Returned elements are filtered again by their own id, so only elements whose id is
			// in the update set are visited.
			if (ids.contains(pElem.getId())) {
				pElem.apply(this);
			}
		}
	}

	/**
	 * Nothing to reset: the code set is fixed, and the nested visitor is created fresh for each
	 * instruction list.
	 */
	@Override
	public void clear() {
	}

	@Override
	public void caseAIlInstructionList(final AIlInstructionList node) {
		// A null or empty instruction list is skipped without creating a visitor; otherwise apply
		// re-enters the new visitor's own list case and walks every instruction.
		if ((node.getIlInstruction() != null) && (node.getIlInstruction().size() > 0)) {
			node.apply(new ANY_ELEMENTARYTypeExpectedVisitor(this));
		}
	}

	/**
	 * These empty overrides keep the traversal out of type declarations, global declarations,
	 * statement bodies, variable sections and LD diagram bodies.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		// ignore
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// Ignore
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
		// Ignore
	}

	@Override
	public void caseAVarSection(AVarSection node) {
		// Ignore
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody node) {
		// Ignore
	}

	/**
	 * Read by the nested visitor through its owner reference to clear exactly these two codes from
	 * a node.
	 */
	final Collection<ErrorCodes> errors = new HashSet<ErrorCodes>();

	static class ANY_ELEMENTARYTypeExpectedVisitor extends DepthFirstAdapter {

		final AccumAnyElementaryTypeExpected owner;

		ANY_ELEMENTARYTypeExpectedVisitor(AccumAnyElementaryTypeExpected owner) {
			super();
			this.owner = owner;
		}

		@Override
		public void caseAIlInstruction(AIlInstruction node) {
			// Only delegates to the default traversal, so the comparison operations inside each
			// instruction are reached.
			super.caseAIlInstruction(node);

		}

		@Override
		public void caseAGeIlOperation(AGeIlOperation node) {
			// A plain comparison is both the node that gets the error and the operation whose
			// accumulator is read; super is not called, so its children are not visited.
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
			// super runs first, so nested operations are checked before this one. The cast
			// requires the parent to be an AIlExpressionIlOperation, and that parent supplies the
			// accumulator types.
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

			// Stale errors with this setter's codes are removed before any are added again, so a
			// recheck does not accumulate duplicates.
			AccumAnyElementaryTypeExpected.removeError(node, owner.errors);

			// An UndefinedAccumulatorType or an empty set of accumulator types gives the
			// IL_ACCUM_ANYELEMENTARY_EXPECTED2 error, and a single defined type goes to the type
			// test. No error is added when hasOneAccumulatorType is false but hasAccumulatorTypes
			// is true.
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
			// Only the instruction name is passed as a parameter, because no accumulator type is
			// known.
			InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
			node.apply(nameVisitor);

			ArrayList<String> errorParams = new ArrayList<String>();
			errorParams.add(nameVisitor.getInstructionName());

			TextPosition textPosition = Utilities.createTextPositionFromNode(node);

			TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED2, errorParams, textPosition);
			node.addError(e);
		}

		private void processExpectInstruction(TextNode node, IType accumulatorType) {

			// The resolver yields the elementary type beneath the accumulator type and a separate
			// aggregate type, which may be null.
			UserDefinedResolver accumRecogniser = new UserDefinedResolver(owner._astCtrler);
			accumulatorType.recogniseType(accumRecogniser);

			IType accumElementaryType = accumRecogniser.getElementaryIType();

			TypeRoleChecker typeCheck = TypeRoleChecker.getInstance();

			IType aggregateType = accumRecogniser.getAggregateType();

			String errorType = accumElementaryType.getTypeName();

			// ignore the aggegrate type if it is a subrange type
			if ((aggregateType != null) && !(aggregateType instanceof ASubrangeType)) {
				// For example, a subrange aggregate keeps the elementary type's name in the
				// message, while any other aggregate's printable name replaces it.
				PrintableTypeNameGetter getter = new PrintableTypeNameGetter(owner._astCtrler);
				aggregateType.recogniseType(getter);
				errorType = getter.getPrintableTypeName();
			}

			// The check passes only when the elementary type is any-elementary and the aggregate
			// is null or a subrange. An any-elementary type under a subrange passes, and the same
			// type under another aggregate fails.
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
			// The parameters are, in order, the instruction name and the chosen type name, and the
			// position is taken from the checked node.
			InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
			node.apply(nameVisitor);

			ArrayList<String> errorParams = new ArrayList<String>();
			errorParams.add(nameVisitor.getInstructionName());
			errorParams.add(errorType);

			TextPosition textPosition = Utilities.createTextPositionFromNode(node);

			TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED, errorParams, textPosition);
			node.addError(e);
		}
	}

}
