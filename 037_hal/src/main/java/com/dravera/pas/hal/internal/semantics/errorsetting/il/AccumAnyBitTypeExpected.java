/*
 * Reports IL bit-logic instructions (AND, ANDN, NOT, Storenot, XOR, XORN, OR and ORN, both plain
 * and parenthesised) whose accumulator is not of an any-bit type. setErrorsFromCollection fetches
 * the elements whose ids the decoration manager lists as accumulator updates and visits each one.
 * Declaration, statement-body, variable-section and LD-diagram parts are skipped, and each
 * non-empty IL instruction list is handed to the nested visitor. That visitor clears this setter's
 * two error codes from each matched node and reads the accumulator types recorded for the
 * operation. It then attaches either an undefined-accumulator error or a wrong-type error naming
 * the instruction and the offending type.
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
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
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

public class AccumAnyBitTypeExpected extends ErrorSetter {

	public AccumAnyBitTypeExpected(AstController astCtrler) {
		super(astCtrler);
		// The initialiser of the errors field runs after super returns and before this body, so
		// the set exists here even though it is declared below; it ends up holding exactly these
		// two codes.
		errors.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED);
		errors.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED2);
	}

	/**
	 * Read by the nested visitor through its owner reference; it names the codes doCheck removes
	 * from a node before checking it again.
	 */
	final Collection<ErrorCodes> errors = new HashSet<ErrorCodes>();

	@Override
	public void setErrorsFromCollection() {
		// Only elements flagged as having an accumulator update are rechecked; each element
		// returned for those ids is visited with this setter, which routes IL instruction lists to
		// the nested visitor.
		HashSet<String> ids = _astCtrler.getDecorationManager().getAccumUpdateIdSet();

		Collection<PElem> elems = _astCtrler.getElemById(ids);

		for (PElem pElem : elems) {
			pElem.apply(this);
		}
	}

	/**
	 * These empty overrides stop the traversal from entering type declarations, global
	 * declarations, statement bodies, variable sections and LD diagram bodies, so only IL
	 * instruction lists reach the check.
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
	 * Nothing to reset: the only state is the fixed code set, and a new nested visitor is made for
	 * each instruction list.
	 */
	@Override
	public void clear() {
	}

	@Override
	public void caseAIlInstructionList(final AIlInstructionList node) {
		// A null or empty instruction list is skipped without creating a visitor.
		if ((node.getIlInstruction() != null) && (node.getIlInstruction().size() > 0)) {
			// apply on the fresh visitor re-enters its own caseAIlInstructionList, which walks
			// every instruction in the list.
			node.apply(new AnyBitTypeExpectedVisitor(this));
		}
	}

	static class AnyBitTypeExpectedVisitor extends DepthFirstAdapter {

		final AccumAnyBitTypeExpected owner;

		AnyBitTypeExpectedVisitor(AccumAnyBitTypeExpected owner) {
			super();
			this.owner = owner;
		}

		@Override
		public void caseAIlInstruction(AIlInstruction node) {
			// Only delegates to the default traversal, so operations inside each instruction are
			// reached.
			super.caseAIlInstruction(node);

		}

		@Override
		public void caseAAndIlOperation(AAndIlOperation node) {
			// A plain operation is both the node that gets the error and the operation whose
			// accumulator types are read; super is not called, so its children are not visited.
			doCheck(node, node);
		}

		@Override
		public void caseAAndnIlOperation(AAndnIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseANotIlOperation(ANotIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseAStorenotIlOperation(AStorenotIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseAXorIlOperation(AXorIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseAXornIlOperation(AXornIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseAOrIlOperation(AOrIlOperation node) {
			doCheck(node, node);
		}

		@Override
		public void caseAOrnIlOperation(AOrnIlOperation node) {
			doCheck(node, node);
		}

		// parenthesis expressions
		@Override
		public void caseAAndIlExpression(AAndIlExpression node) {
			// super runs first, so operations nested inside this parenthesised expression are
			// checked before it. The accumulator is then read from the parent, which the cast
			// requires to be an AIlExpressionIlOperation, while the error goes on the expression
			// node itself.
			super.caseAAndIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		@Override
		public void caseAAndnIlExpression(AAndnIlExpression node) {
			super.caseAAndnIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		@Override
		public void caseAOrIlExpression(AOrIlExpression node) {
			super.caseAOrIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		@Override
		public void caseAOrnIlExpression(AOrnIlExpression node) {
			super.caseAOrnIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		@Override
		public void caseAXorIlExpression(AXorIlExpression node) {
			super.caseAXorIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		@Override
		public void caseAXornIlExpression(AXornIlExpression node) {
			super.caseAXornIlExpression(node);
			doCheck(node, (AIlExpressionIlOperation) node.parent());
		}

		/* Helper functions */

		private void doCheck(TextNode node, PIlOperation parentIlInstruction) {

			// Earlier errors with this setter's codes are cleared first, so a node checked again
			// does not keep a stale error next to a new one.
			AccumAnyBitTypeExpected.removeError(node, owner.errors);

			// One recorded type that is UndefinedAccumulatorType gives the
			// IL_ACCUM_ANYBIT_EXPECTED2 error, and so does having no accumulator types. One
			// defined type goes to the any-bit test. When hasOneAccumulatorType is false but
			// hasAccumulatorTypes is true, no error is added.
			if (IlExectionFlowUtils.hasOneAccumulatorType(parentIlInstruction)) {
				if (IlExectionFlowUtils.getAccumulatorType(parentIlInstruction) instanceof UndefinedAccumulatorType) {
					processExpectAnyBitInstructionAccumUndefined(node);
				} else {

					processExpectAnyBitInstruction(node, IlExectionFlowUtils.getAccumulatorType(parentIlInstruction));

				}

			} else {

				if (!IlExectionFlowUtils.hasAccumulatorTypes(parentIlInstruction)) {
					processExpectAnyBitInstructionAccumUndefined(node);
				}
			}
		}

		private void processExpectAnyBitInstructionAccumUndefined(TextNode node) {
			createErrorAccumUndefined(node);
		}

		private void createErrorAccumUndefined(TextNode node) {
			// Only the instruction name is passed as a parameter, since there is no accumulator
			// type to report.
			InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
			node.apply(nameVisitor);

			ArrayList<String> errorParams = new ArrayList<String>();
			errorParams.add(nameVisitor.getInstructionName());

			TextPosition textPosition = Utilities.createTextPositionFromNode(node);

			TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED2, errorParams, textPosition);
			node.addError(e);
		}

		private void processExpectAnyBitInstruction(TextNode node, IType accumulatorType) {

			// The resolver visits the accumulator type and yields the elementary type beneath it,
			// plus a separate aggregate type that may be null.
			UserDefinedResolver accumRecogniser = new UserDefinedResolver(owner._astCtrler);
			accumulatorType.recogniseType(accumRecogniser);

			IType accumElementaryType = accumRecogniser.getElementaryIType();

			TypeRoleChecker typeCheck = TypeRoleChecker.getInstance();

			IType aggregateType = accumRecogniser.getAggregateType();

			// The reported name defaults to the elementary type's name and is replaced by the
			// aggregate's printable name whenever an aggregate was found.
			String errorType = accumElementaryType.getTypeName();

			if (aggregateType != null) {
				PrintableTypeNameGetter getter = new PrintableTypeNameGetter(owner._astCtrler);
				aggregateType.recogniseType(getter);
				errorType = getter.getPrintableTypeName();
			}

			// An error is raised unless the elementary type is any-bit and the aggregate is null.
			// For example, an any-bit elementary type with a null aggregate passes, while the same
			// elementary type reached through a non-null aggregate fails and reports the
			// aggregate's printable name.
			if(!typeCheck.isAnyBit(accumElementaryType)) {
				createError(node, errorType);
			} else {
				if (aggregateType != null) {
					createError(node, errorType);
				}
			}
		}

		private void createError(TextNode node, String errorType) {
			// The parameters are, in order, the instruction name and the type name chosen by the
			// caller; the position comes from the checked node.
			InstructionNameRecogniser nameVisitor = new InstructionNameRecogniser();
			node.apply(nameVisitor);

			ArrayList<String> errorParams = new ArrayList<String>();
			errorParams.add(nameVisitor.getInstructionName());
			errorParams.add(errorType);

			TextPosition textPosition = Utilities.createTextPositionFromNode(node);

			TextError e = new TextError(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED, errorParams, textPosition);
			node.addError(e);
		}
	}

}
