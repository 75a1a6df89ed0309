/*
 * Stops forcing the given variables and then refreshes the watch view, and is meant to run off the
 * caller's thread, as started by stopForcingVariables.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.Collection;

public class StopForcingRunnable implements Runnable {

	private Collection<WatchedVariable> _variables;

	public StopForcingRunnable(Collection<WatchedVariable> variables) {
		_variables = variables;
	}

	@Override
	public void run() {
		// No exception is caught here, so a failed stop ends the thread without the refresh.
		VariableForceFactory.getInstance().stopForcingVariables(_variables);
		WatchViewController.getInstance().refreshView();
	}

}
