package com.dravera.pas.iec1131.gui.refactoring.actions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;

/**
 * Check helper for performing checks on nodes if they are unknown / undeclared
 *
 */
public class UndeclaredVarRefChecker extends DepthFirstAdapter {
	/**
	 * Once set, this stays true for the rest of the walk, so each check needs a fresh instance.
	 */
	private boolean _isUndeclared = false;
	
	/**
	 * Checks for undeclared vars in {@link AVariableReference} elements.
	 * 
	 * @see com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter#caseAVariableReference(com.dravera.pas.hal.iec1131parsers.node.AVariableReference)
	 */
	@Override
	public void caseAVariableReference(AVariableReference node) {
		// A reference that resolves to neither a local nor an external declaration counts as
		// undeclared.
		if (node.getVariable() == null && node.getExternalVariable() == null) {
			_isUndeclared = true;
		}
	}
	
	
	/**
	 * @return the _isUndeclared
	 */
	public boolean isUndeclared() {
		return _isUndeclared;
	}

}
