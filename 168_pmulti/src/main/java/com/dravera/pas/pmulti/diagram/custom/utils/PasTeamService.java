package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.QualifiedName;

/**
 * The team service the multi editor asks before it adds a page (no team provider is part of this
 * program): a project is a team project when Eclipse Team has mapped a repository provider to it,
 * which it records in the project's persistent property "org.eclipse.team.core.repository".
 */
public class PasTeamService implements IPasTeamService {

	private static final QualifiedName PROVIDER_PROPERTY = new QualifiedName("org.eclipse.team.core", "repository"); //$NON-NLS-1$ //$NON-NLS-2$

	@Override
	public boolean isTeamProject(IResource resource) {
		IProject project = resource == null ? null : resource.getProject();
		if (project == null || !project.isAccessible()) {
			return false;
		}
		try {
			return project.getPersistentProperty(PROVIDER_PROPERTY) != null;
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
			return true;
		}
	}

	@Override
	public void disconnectPas(IProject project) {
		try {
			project.setPersistentProperty(PROVIDER_PROPERTY, null);
		} catch (CoreException e) {
			ExceptionLogger.logException(e);
		}
	}
}
