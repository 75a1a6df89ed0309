package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Adds the project in a folder to the project manager (links it to the workspace).
 */
public class LinkToProjectJob implements IRunnableWithProgress {

	private final String projectPath;
	private final String nameHint;
	private IPasProject projectLinkedTo;

	/**
	 * @param projectPath
	 *            the folder holding the project's pasproject.properties
	 * @param nameHint
	 *            the name proposed for the project, or null to take it from the project
	 */
	public LinkToProjectJob(String projectPath, String nameHint) {
		this.projectPath = projectPath;
		this.nameHint = nameHint;
	}

	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(PASMessages.LinkToProject_ProgressDialog_TITLE_TaskName, IProgressMonitor.UNKNOWN);
		try {
			projectLinkedTo = PlatformLogicPlugin.getProjectManager().linkToProject(projectPath);
		} catch (RuntimeException e) {
			throw new InvocationTargetException(e);
		} finally {
			monitor.done();
		}
	}

	/**
	 * @return the linked project, or null while nothing is linked
	 */
	public IPasProject getProjectLinkedTo() {
		return projectLinkedTo;
	}

	/**
	 * @return the name proposed for the project, or null
	 */
	public String getNameHint() {
		return nameHint;
	}
}
