/*
 * Runs a deferred force start. It first hands each force manager the variables to add to its
 * existing job, then starts new forcing for the remaining variables and refreshes the watch view.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceFactory;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableForceManager;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class StartForcingRunnable implements Runnable {

	private Map<VariableForceManager, List<WatchedVariable>> _varsToUpdate;
	private Collection<WatchedVariable> _varsToStartForcing;

	public StartForcingRunnable(Map<VariableForceManager, List<WatchedVariable>> varsToUpdate,
			Collection<WatchedVariable> varsToStartForcing) {
		_varsToUpdate = varsToUpdate;
		_varsToStartForcing = varsToStartForcing;
	}

	@Override
	public void run() {
		try {
			// Existing jobs are extended before new ones start; an empty map does nothing here.
			_varsToUpdate.forEach((k, v) -> k.addVariablesToExistingJob(v));

			if (!_varsToStartForcing.isEmpty()) {
				VariableForceFactory.getInstance().setErrorDialogAlreadyShown(false);
				VariableForceFactory.getInstance().startForcingVariables(_varsToStartForcing);
				WatchViewController.getInstance().refreshView();
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}

	}
}
