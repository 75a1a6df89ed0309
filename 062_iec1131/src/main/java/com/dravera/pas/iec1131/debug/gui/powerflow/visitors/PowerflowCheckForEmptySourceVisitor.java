package com.dravera.pas.iec1131.debug.gui.powerflow.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;

/**
 * Reports whether a tree holds at least one valid powerflow source variable, stopping at the first
 * one.
 */
public class PowerflowCheckForEmptySourceVisitor extends DepthFirstAdapter{
	/**
	 * flag expressing whether or not we found a source element to declare that the statement list isn't empty.
	 */
	private boolean _empty;
	
	public PowerflowCheckForEmptySourceVisitor(){
		super();
		_empty=true;
	}

	/**
	 * finds an active source element.
	 */
	public void caseAVariableReference(AVariableReference node){
		// The enclosing reference is tested, so a nested reference is judged by its container.
		if (DebugLogicUtilities.isValidPowerflowVariable(Utilities.reverseUpToContainingVarRef(node))){
			_empty=false;
			_stopVisiting=true; // found one source element so the object is not empty.
		}
	}

	/**
	 * predicate for whether or not we found a source element.
	 * @return true for no source element found.
	 */
	public boolean isEmpty(){
		return _empty;
	}
}
