/*
 * Keeps only the exec-to-var connections met during a visit. The other three predicates reject
 * everything, so getResult lists just those connections, in visit order.
 */
package com.dravera.pas.platform.interaspect.services.visitors;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;

public class ExecToVarConnectionsVistor extends AbstractConnectionsModelGetterVisitor {

	@Override
	protected boolean visitConnectionConditionMet(IACConnection conn) {
		return false;
	}

	@Override
	protected boolean visitVarToVarConditionMet(IACVarToVarConnection varToVar) {
		return false;
	}

	@Override
	protected boolean visitExecToVarConditionMet(IACExecToVarConnection execToVar) {
		// Accepts every exec-to-var connection without looking at its ends.
		return true;
	}

	@Override
	protected boolean visitExecToExecConditionMet(IACExecToExecConnection execToExec) {
		return false;
	}

}
