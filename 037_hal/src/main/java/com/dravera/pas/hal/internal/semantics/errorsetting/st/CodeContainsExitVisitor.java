package com.dravera.pas.hal.internal.semantics.errorsetting.st;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;

/**
 * Visitor to detect the presence of an EXIT or RETURN statement in a piece of code
 */
class CodeContainsExitVisitor extends DepthFirstAdapter {
	/**
	 * Boxed, but it never holds null since it starts false and is only ever set to true.
	 */
	private Boolean _exitStatement = false;

	/**
	 * @param checker
	 *            the owning checker
	 */
	CodeContainsExitVisitor(ConstantConditionInWhileRepeat checker) {
		super();
	}

	@Override
	public void caseAExitStatement(AExitStatement node) {
		_exitStatement = true;
	}
	
	/**
	 * RETURN also leaves the loop, so it counts like EXIT.
	 */
	public void caseAReturnStatement(AReturnStatement node){
		_exitStatement=true;
	}

	/**
	 * Has the analyser found an EXIT or RETURN statement in the code?
	 * 
	 * @return true, if an EXIT or RETURN has been detected, false otherwise
	 */
	public boolean hasExit() {
		return _exitStatement;
	}

	/**
	 * Reset the state of the analyser to be reused
	 */
	public void reset() {
		// Must be called before each reuse, or an earlier true result would carry over.
		_exitStatement = false;
	}
}
