/*
 * Detects whether one IL operation writes to the function's own name. The owner calls
 * isfoundStoreToFuncName for each operation: the flag is cleared, the operation is visited, and
 * the flag is then read back after checkVarReference has set it on any match. Only two things
 * count as writes: the operands of the four store-like operations, and the values of output
 * parameters. The overridden cases do not descend further, so reads elsewhere are ignored.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

class CheckFuncVariableSetInInstruction extends DepthFirstAdapter {
	/**
	 * Sticky within one visit: it is set to true on a match and is cleared only at the start of
	 * isfoundStoreToFuncName.
	 */
	private boolean _foundStoreToFuncName = false;
	final String _funcName;
	final ILNewFuncNoAssignToReturn owner;

	public CheckFuncVariableSetInInstruction(ILNewFuncNoAssignToReturn owner,
			String funcName) {
		super();
		this.owner = owner;
		this._funcName = funcName;
	}

	public boolean isfoundStoreToFuncName(PIlOperation op) {
		// Clears the flag through the owner's checker. When the owner makes the call, that checker
		// is this instance, so each result reflects only this operation.
		owner._funcVarUsedChecker.setfoundStoreToFuncName(false);
		op.apply(this);
		return _foundStoreToFuncName;
	}

	public void setfoundStoreToFuncName(boolean foundStoreToFuncName) {
		this._foundStoreToFuncName = foundStoreToFuncName;
	}

	@Override
	public void caseAOutputIlParam(AOutputIlParam oip) {
		if (oip.getValue() != null) {
			checkVarReference(oip.getValue());
		}
	}

	@Override
	public void caseANoutputIlParam(ANoutputIlParam nip) {
		if (nip.getValue() != null) {
			checkVarReference(nip.getValue());
		}
	}

	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		checkOperand(node.getOperand());
	}

	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		checkOperand(node.getOperand());
	}

	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		checkOperand(node.getOperand());
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		checkOperand(node.getOperand());
	}

	private void checkOperand(POperand po) {
		// A null operand, or one that is not a variable, such as a literal, cannot be a store
		// target and is ignored.
		if (po != null && po instanceof AVariableOperand) {
			checkVarReference(((AVariableOperand) po).getVariableReference());
		}
	}

	private void checkVarReference(PVariableReference vr) {
		// Any AVariableReference met while traversing vr is tested. The comparison ignores case,
		// so FOO and Foo both match a function named foo.
		vr.apply(new DepthFirstAdapter() {
			@Override
			public void caseAVariableReference(AVariableReference node) {
				if (node.getName().getText().equalsIgnoreCase(_funcName)) {
					setfoundStoreToFuncName(true);
				}
			}
		});
	}
}
