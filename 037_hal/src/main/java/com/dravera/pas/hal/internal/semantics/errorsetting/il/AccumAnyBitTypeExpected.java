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

/**
 * Error setter that rechecks IL bit-logic instructions in elements whose accumulator was updated.
 * It owns the two ANY_BIT accumulator error codes.
 */
public class AccumAnyBitTypeExpected extends ErrorSetter {

	public AccumAnyBitTypeExpected(AstController astCtrler) {
		super(astCtrler);
		errors.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED);
		errors.add(ErrorCodes.IL_ACCUM_ANYBIT_EXPECTED2);
	}

	/**
	 * These are the codes this setter owns. The visitor clears only these from a node before
	 * rechecking it. Field initializers run before the constructor body, so this set already
	 * exists when the constructor adds to it.
	 */
	final Collection<ErrorCodes> errors = new HashSet<ErrorCodes>();

	@Override
	public void setErrorsFromCollection() {
		// Only elements whose id is in the accumulator-update set are revisited.
		HashSet<String> ids = _astCtrler.getDecorationManager().getAccumUpdateIdSet();

		Collection<PElem> elems = _astCtrler.getElemById(ids);

		for (PElem pElem : elems) {
			pElem.apply(this);
		}
	}

	/**
	 * The declaration, type, statement and ladder-diagram subtrees below are skipped, so only IL
	 * instruction lists get checked.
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

	@Override
	public void clear() {
	}

	@Override
	public void caseAIlInstructionList(final AIlInstructionList node) {
		// A missing or empty instruction list has nothing to check, so no visitor is started for
		// it.
		if ((node.getIlInstruction() != null) && (node.getIlInstruction().size() > 0)) {
			node.apply(new AccumAnyBitTypeExpected$AnyBitTypeExpectedVisitor(this));
		}
	}

}
