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
 * Error setter that rechecks IL comparison instructions in elements whose accumulator was updated.
 * It owns the two ANY_ELEMENTARY accumulator error codes.
 */
public class AccumAnyElementaryTypeExpected extends ErrorSetter {

	public AccumAnyElementaryTypeExpected(AstController astCtrler) {
		super(astCtrler);
		errors.add(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED);
		errors.add(ErrorCodes.IL_ACCUM_ANYELEMENTARY_EXPECTED2);
	}

	@Override
	public void setErrorsFromCollection() {
		HashSet<String> ids = _astCtrler.getDecorationManager().getAccumUpdateIdSet();

		Collection<PElem> elems = _astCtrler.getElemById(ids);

		for (PElem pElem : elems) {
			// The returned elements are filtered again by id, so only elements in the update set
			// are visited.
			if (ids.contains(pElem.getId())) {
				pElem.apply(this);
			}
		}
	}

	@Override
	public void clear() {
	}

	@Override
	public void caseAIlInstructionList(final AIlInstructionList node) {
		// A missing or empty instruction list has nothing to check, so no visitor is started for
		// it.
		if ((node.getIlInstruction() != null) && (node.getIlInstruction().size() > 0)) {
			node.apply(new AccumAnyElementaryTypeExpected$ANY_ELEMENTARYTypeExpectedVisitor(this));
		}
	}

	/**
	 * These subtrees are skipped, so only IL instruction lists get checked.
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
	 * Field initializers run before the constructor body, so this set already exists when the
	 * constructor adds to it. The visitor clears only these codes from a node.
	 */
	final Collection<ErrorCodes> errors = new HashSet<ErrorCodes>();

}
