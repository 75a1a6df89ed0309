package com.dravera.pas.librarymanagement.ui.filter;

import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.IFilter;

/**
 * A filter that accepts only PAS projects which are open and not corrupt on
 * disk.
 */
public class LibraryFilter implements IFilter {

	@Override
	public boolean select(Object toTest) {
		// Anything that is not an IPasProject is rejected. A project needs both an open Eclipse
		// project and an intact state on disk.
		if (toTest instanceof IPasProject) {
			IPasProject project = (IPasProject) toTest;
			boolean enable = project.isEclipseProjectOpen() && !project.isProjectCorruptOnDisk();
			return enable;
		}
		return false;
	}
}
