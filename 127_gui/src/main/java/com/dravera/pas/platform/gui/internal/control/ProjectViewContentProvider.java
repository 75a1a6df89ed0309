package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The top level of the project view: the projects the project manager knows and does not hide in
 * the GUI, in its (alphabetic) order. What lies below a project comes from the content the parts contribute for their objects.
 */
public class ProjectViewContentProvider implements ITreeContentProvider
{
	private static final Object[] NO_CHILDREN = new Object[0];

	@Override
	public Object[] getElements(Object inputElement)
	{
		// a project opened in the background (the network scan's temporary project) is hidden in the GUI
		List<IPasProject> shown = new ArrayList<IPasProject>();
		for (IPasProject project : PlatformUIPlugin.getProjectManager().getProjects()) {
			if (!project.isHiddenInGui()) {
				shown.add(project);
			}
		}
		return shown.toArray();
	}

	@Override
	public Object[] getChildren(Object parentElement)
	{
		return NO_CHILDREN;
	}

	@Override
	public Object getParent(Object element)
	{
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		return false;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	@Override
	public void dispose()
	{
	}

}
