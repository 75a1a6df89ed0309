package com.dravera.pas.platform.logic.reconcile.provider;

import com.dravera.pas.platform.model.Project;

/**
 * Interface to store all the providers which will be called on Reconcile Project.
 *
 */
public interface IReconcileProjectProvider {

	/**
	 * Interface method which will be called when the reconcile of a project will be requested.
	 * @param project
	 */
	void reconcileProject(Project project);
}
