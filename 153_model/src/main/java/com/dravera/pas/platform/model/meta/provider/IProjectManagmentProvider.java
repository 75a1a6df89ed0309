package com.dravera.pas.platform.model.meta.provider;

import com.dravera.pas.platform.model.Project;

import org.eclipse.emf.ecore.EObject;

/**
 * Provider for project management information, such as whether a project is active
 * and whether model objects may be modified.
 */
public interface IProjectManagmentProvider {

	/**
	 * Returns true if this project is active.
	 */
	boolean isActive(Project project);

	/**
	 * Returns the Project for the given element.
	 */
	Project getProject(EObject object);

	/**
	 * Returns true if the given model object may be modified.
	 */
	boolean isEditable(EObject eObject);

}
