/*
 * Provides shared steps for copying diagnostics to a pasted POU. These steps match a variable of
 * the original POU to the copy by the tail of its logical address, add a cloned diagnostic to its
 * project's diagnostics aspect inside an undoable EMF operation, and find a free diagnostic name
 * by adding a numeric suffix. Subclasses call these protected methods and keep any copy state of
 * their own.
 */
package com.dravera.pas.diag.ui.aspect;

import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IVariableSelector;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.emf.common.util.EList;

public abstract class AbstractCopyDiagnosticsHelper {

	/**
	 * Finds the equivalent (for copy/paste purposes) variable of the specified
	 * variable among the diagnostic variables of the specified pasted object,
	 * matching them by the tail of their logical address.
	 * 
	 * @param variableInOriginalPOU
	 * @param objectCopy
	 * @return the matching variable, or null if none is found or an error occurs
	 */
	protected Link findCounterpartVariableInPastedPOU(Link variableInOriginalPOU, PBaseObject objectCopy) {
		try {
			// The variable selector service supplies the candidate diagnostic variables of the
			// copy.
			IVariableSelector service = (IVariableSelector) PASServicePlugin.getPASService(IVariableSelector.class.getName());
			// The cast of objectCopy to IMInterface sits inside the try, so a non-interface object
			// ends up logged and null rather than thrown.
			List<Link> pastedPotentialDiagVars = service.getVariablesForDiag(
					PlatformLogicPlugin.getProjectManager().getPasProject(objectCopy), ((IMInterface) objectCopy).getLink());
			for (Link currPastedVar : pastedPotentialDiagVars) {
				// Tails are compared as strings and the first candidate with the same tail wins,
				// so duplicate tails resolve to the earliest one in the service's list.
				if (currPastedVar.getTail().toString().equals(variableInOriginalPOU.getTail().toString())) {
					return currPastedVar;
				}
			}
			return null;
		} catch (Exception ex) {
			ExceptionLogger.logException(ex);
		}
		return null;
	}

	/**
	 * Appends the clone to both the children list and the diagnostic-items list of its project's
	 * aspect in one transaction on that project's editing domain, so both lists change together.
	 * Execution failures are logged, not rethrown, and the caller gets no signal.
	 */
	protected void addClonedDiagnostic(final DiagnosticItem clonedDiag) {
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformUIPlugin.getProjectManager().getPasProject(clonedDiag)
				.getTransactionalEditingDomain(), "Add Diagnostic") {
			protected org.eclipse.core.runtime.IStatus doExecute(org.eclipse.core.runtime.IProgressMonitor monitor,
					org.eclipse.core.runtime.IAdaptable info) throws org.eclipse.core.commands.ExecutionException {
				DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(clonedDiag.getProject());
				diagAspect.getChildren().add(clonedDiag);
				diagAspect.getDiagnosticItems().add(clonedDiag);
				return org.eclipse.core.runtime.Status.OK_STATUS;
			};

		};
		try {
			operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}

	}

	/**
	 * Every candidate is built from the unchanged base name, so suffixes do not stack. For
	 * example, "Diag" with "Diag" and "Diag_1" already present yields "Diag_1", which is taken,
	 * and then "Diag_2". If no item has the name, it is returned unchanged.
	 */
	protected String getNewDiagnosticName(String originalDiagName, DiagnosticAspect diagAspect) {
		String baseName = originalDiagName;
		String candidateName = baseName;
		EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		int i = 1;
		while (existWithName(dis, candidateName)) {
			candidateName = new StringBuilder(baseName).append("_").append(i++).toString();
		}
		return candidateName;
	}

	private boolean existWithName(List<DiagnosticItem> diags, String name) {
		for (DiagnosticItem d : diags) {
			// Comparison is exact and case-sensitive, so "diag" does not block "Diag".
			if (d.getName().equals(name)) {
				return true;
			}
		}
		return false;
	}
}
