/*
 * When a selection was preset through setSelection, execute uses it and ignores the event's
 * current selection. Otherwise it falls back to the current selection when that is structured. It
 * keeps only the task-based deployable units, asks for confirmation unless that was switched off,
 * and then removes each unit's deployments. The preset selection and the confirmation flag stay
 * set for later executions until they are changed again.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Undeploys the real-time programs selected in the project view from their tasks, after the user
 * confirms. A caller without a user (the PAS API) sets the selection and switches the
 * confirmation off.
 */
public class UndeployRTPHandler extends AbstractHandler {

	/**
	 * When true, execute removes the deployments without opening the confirmation dialog.
	 */
	private boolean ignoreConfirmation = false;

	/**
	 * A null value makes execute read the selection from the triggering event.
	 */
	private IStructuredSelection selection = null;

	public void setIgnoreConfirmation(boolean ignoreConfirmation) {
		this.ignoreConfirmation = ignoreConfirmation;
	}

	public void setSelection(IStructuredSelection selection) {
		this.selection = selection;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		IStructuredSelection sel = selection;
		if (sel == null) {
			ISelection current = HandlerUtil.getCurrentSelection(event);
			if (current instanceof IStructuredSelection) {
				sel = (IStructuredSelection) current;
			}
		}
		// Selected elements that are not task-based deployable units are skipped without notice.
		List<ITaskBasedDeployableUnit> units = new ArrayList<ITaskBasedDeployableUnit>();
		if (sel != null) {
			for (Iterator<?> it = sel.iterator(); it.hasNext();) {
				Object next = it.next();
				if (next instanceof ITaskBasedDeployableUnit) {
					units.add((ITaskBasedDeployableUnit) next);
				}
			}
		}
		// With no units to undeploy, no dialog is shown and nothing changes.
		if (units.isEmpty()) {
			return null;
		}
		// openConfirm returns false when the user cancels, which leaves every deployment in place.
		if (!ignoreConfirmation
				&& !MessageDialog.openConfirm(HandlerUtil.getActiveShell(event), "Undeploy", "Are you sure you wish to undeploy?")) { //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		}
		for (ITaskBasedDeployableUnit unit : units) {
			// The controller is looked up for each unit, so units may be served by different
			// controllers.
			DeploymentController.getInstance(unit).removeDeploymentsFromObject(unit);
		}
		return null;
	}
}
