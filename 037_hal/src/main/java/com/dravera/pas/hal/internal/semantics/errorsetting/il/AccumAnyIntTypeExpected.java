/*
 * Reports two errors on IL instructions that update the accumulator, both raised when an
 * integer-typed accumulator is expected. setErrorsFromCollection looks up the nodes that the
 * decoration manager marks as accumulator updates and walks each one with this setter. When the
 * walk reaches a non-empty IL instruction list, it hands the list to AnyIntTypeExpectedVisitor,
 * which decides the errors for each instruction. Type, global and variable declarations, statement
 * bodies and LD diagrams are cut off, so nothing inside them is visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;

import java.util.Collection;
import java.util.HashSet;

public class AccumAnyIntTypeExpected extends ErrorSetter {
	/**
	 * The two codes this setter owns, filled once in the constructor; the visitor passes them to
	 * removeError before it re-checks a node.
	 */
	final Collection<ErrorCodes> errors = new HashSet<>();

	public AccumAnyIntTypeExpected(AstController astCtrler) {
		super(astCtrler);
		errors.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED);
		errors.add(ErrorCodes.IL_ACCUM_ANYINT_EXPECTED2);
	}

	@Override
	public void setErrorsFromCollection() {

		HashSet set = _astCtrler.getDecorationManager().getAccumUpdateIdSet();
		Collection<PElem> accUpdateIds = _astCtrler.getElemById(set);
		for (PElem startNode : accUpdateIds) {
			// Only nodes whose id is in the set are walked, even if the lookup returns other
			// elements.
			if (set.contains(startNode.getId())) {
				startNode.apply(this);
			}
		}
	}

	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
		// Does not call super: the visitor walks the list instead, and an absent or empty list is
		// skipped.
		if ((node.getIlInstruction() != null) && (node.getIlInstruction().size() > 0)) {
			node.apply(new AnyIntTypeExpectedVisitor(this));
		}
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
		// No errors are set inside type declarations
	}

	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
		// No errors are set inside global variable declarations
	}

	@Override
	public void caseAStatementsBody(AStatementsBody body) {
		// No errors are set inside statement bodies
	}

	@Override
	public void caseAVarSection(AVarSection var) {
		// No errors are set inside variable sections
	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody ld) {
		// No errors are set inside LD diagrams
	}

	@Override
	public void clear() {
	}

}
