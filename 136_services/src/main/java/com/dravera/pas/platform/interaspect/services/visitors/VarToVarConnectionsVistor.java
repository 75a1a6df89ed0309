/*
 * Answers the four condition hooks of AbstractConnectionsModelGetterVisitor so that only
 * var-to-var connections meet the condition; generic, exec-to-exec and exec-to-var connections all
 * return false.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;

public class VarToVarConnectionsVistor extends AbstractConnectionsModelGetterVisitor {
	@Override
	protected boolean visitConnectionConditionMet(IACConnection conn) {
		return false;
	}

	@Override
	protected boolean visitExecToExecConditionMet(IACExecToExecConnection conn) {
		return false;
	}

	@Override
	protected boolean visitExecToVarConditionMet(IACExecToVarConnection conn) {
		return false;
	}

	/**
	 * The single hook returning true, so var-to-var connections are the only kind this visitor
	 * accepts.
	 */
	@Override
	protected boolean visitVarToVarConditionMet(IACVarToVarConnection conn) {
		return true;
	}

}
