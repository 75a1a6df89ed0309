package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;

public class DiagPersistenceUtils {

	/**
	 * @return The logger of this class.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DiagPersistenceUtils.class);
	}

	/**
	 * Retrieves the DiagnosticAspect from the currently selected project.
	 *
	 * @return The DiagnosticAspect from the current project.
	 */
	public static DiagnosticAspect getDiagnosticsAspect() {
		// The active project is preferred, with the current project as fallback; at least one of
		// them must be set or getModel() fails.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		}
		return getDiagnosticsAspect(pasProject.getModel());
	}

	/**
	 * Gets the DiagnosticModel related to the pouObject passed in. The project this pouObject belongs to is looked up.
	 *
	 * @param obj The pouObject is used to establish the project for which we look for the DiagnosticModel.
	 * @return The DiagnosticModel for the project the given pouObject belongs to.
	 */
	public static DiagnosticAspect getDiagnosticsAspect(PBaseObject obj) {
		// A null object falls back to the active or current project instead of failing.
		return obj == null ? getDiagnosticsAspect() : getDiagnosticsAspect(obj.getProject());
	}

	/**
	 * Given the PASProject model passed in, retrieve the DiagnosticAspect model from it.
	 * @param p The project the diagnostics for which we search belongs to.
	 * @return The diagnostics for the project passed in.
	 */
	public static DiagnosticAspect getDiagnosticsAspect(Project p) {

		// Looked up by the implementation class, so only children of exactly that kind are found.
		PBaseObject diagAspect = (PBaseObject) p.getChild(DiagnosticAspectImpl.class);
		// Only logged: null is returned, and every caller has to handle it.
		if (diagAspect == null) {
			getLogger().error("Diagnotisics could not be found in the project!");
		}
		return (DiagnosticAspect) diagAspect;

	}

	/**
	 * Do a save on the Diagnostics.
	 */
	public static void saveDiagnosticsAspect() {
		saveDiagnosticsAspect(PlatformLogicPlugin.getProjectManager().getActiveProject());
	}

	/**
	 * Given an arbitrary eObject, find the project the object is in and try to save the DiagnosticAspect of that project.
	 * @param eObject An eObject that belongs to an Iec-1131 project. Used to establish the project of which the diagnosticsAspect
	 *        is saved.
	 */
	public static void saveDiagnosticsAspect(final EObject eObject) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(eObject);

		saveDiagnosticsAspect(pasProject.getModel());
	}

	/**
	 * Given an IPasProject passed in, do a save on the diagnostics aspect in that project.
	 * @param pasProject The project of which we save the DiagnosticAspect.
	 */
	public static void saveDiagnosticsAspect(final IPasProject pasProject) {
		saveDiagnosticsAspect(pasProject.getModel());
	}

	/**
	 * Given a project passed in, do a save on the diagnostics aspect in that project.
	 * @param projectModel The project of which we save the DiagnosticAspect.
	 */
	public static void saveDiagnosticsAspect(final Project projectModel) {
		final DiagnosticAspect diagAspect = getDiagnosticsAspect(projectModel);
		// Saving needs both the aspect and its resource; without either, nothing is saved and the
		// call returns quietly.
		if (diagAspect == null || diagAspect.eResource() == null) {
			getLogger().error("Diagnostic aspect could not be found! or the resource could not be established");
			return;
		}
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(projectModel);

		// The save runs as an operation on the project's transactional editing domain, so it
		// happens inside a transaction of that domain.
		final PASAbstractEMFOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "") {
			/*
			 * (non-Javadoc)
			 * @see com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
			 * org.eclipse.core.runtime.IAdaptable)
			 */
			@Override
			protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
				PlatformLogicPlugin.getProjectManager().saveResourceOf(diagAspect);
				return Status.OK_STATUS;
			}
		};
		try {
			// Runs synchronously without progress reporting; a failure is only logged, so callers
			// cannot tell whether the save happened.
			operation.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
	}

}
