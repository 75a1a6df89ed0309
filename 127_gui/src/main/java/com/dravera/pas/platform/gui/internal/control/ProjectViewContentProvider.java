package com.dravera.pas.platform.gui.internal.control;

import com.dravera.pas.platform.gui.PlatformUIPlugin;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The top level of the project view: the projects the project manager knows, in its (alphabetic)
 * order. What lies below a project comes from the content the parts contribute for their objects.
 */
public class ProjectViewContentProvider implements ITreeContentProvider
{
	private static final Object[] NO_CHILDREN = new Object[0];

	@Override
	public Object[] getElements(Object inputElement)
	{
		return PlatformUIPlugin.getProjectManager().getProjects().toArray();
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
