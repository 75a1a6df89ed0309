package com.dravera.pas.iec1131.aparameters.control.error;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * The problem markers of application parameters. Each carries the link of the element it is
 * about ({@value #MARKER_SOURCE_LINK}) or, for a problem of a group of parameters, the flag
 * {@value #IS_GROUP_MARKER}.
 */
public final class APMarkerUtil
{
	/** The marker type (073's plugin.xml; this bundle's id and the extension's). */
	public static final String MARKER_TYPE = "com.dravera.pas.iec1131.gui.editor.ld.model.aparametersproblemmarker"; //$NON-NLS-1$
	public static final String MARKER_SOURCE_LINK = "MARKER_SOURCE_LINK"; //$NON-NLS-1$
	public static final String IS_GROUP_MARKER = "IS_GROUP_MARKER"; //$NON-NLS-1$

	private APMarkerUtil()
	{
	}

	/**
	 * The application parameter markers on the project and everything in it; none when the
	 * project is not open.
	 */
	public static Collection<IMarker> getMarkers(IPasProject project)
	{
		IProject eclipseProject = project.getEclipseProject();
		if (eclipseProject == null || !eclipseProject.isAccessible()) {
			return Collections.emptyList();
		}
		try {
			return Arrays.asList(eclipseProject.findMarkers(MARKER_TYPE, true, IResource.DEPTH_INFINITE));
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	}
}
