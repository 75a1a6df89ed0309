/*
 * Gives each project in the project view its name as text and the bundled project icon as its
 * image; any other element gets null for both.
 */
package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels the projects of the project view with their name.
 */
public class ProjectViewLabelProvider extends LabelProvider
{
	private static final String PROJECT_IMAGE = "/icons/full/obj16/Project.gif"; //$NON-NLS-1$

	@Override
	public String getText(Object element)
	{
		if (element instanceof IPasProject)
		{
			return ((IPasProject) element).getName();
		}
		return null;
	}

	@Override
	public Image getImage(Object element)
	{
		// Without a plugin instance there is nothing to load the icon from, so the project is
		// shown with no image.
		if (element instanceof IPasProject && PlatformUIPlugin.getDefault() != null)
		{
			return PlatformUIPlugin.getDefault().getBundledImage(PROJECT_IMAGE);
		}
		return null;
	}
}
