package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.platform.model.Project;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider of the priority, scope and responsibility tables. The input is the
 * list of items that PSRModelObjectRetriever.getPSRList gives for the type of the table.
 */
public class PSRTableContentProvider implements IStructuredContentProvider
{
	/** The list a table shows: priorities, scopes or responsibilities, all of them or the system/user part. */
	public enum PSRType
	{
		PRIORITY, SCOPE, SCOPE_SYSTEM, SCOPE_USER, RESPONSIBILITY, RESPONSIBILITY_SYSTEM, RESPONSIBILITY_USER
	}

	private final PSRType _type;

	private final Project _project;

	public PSRTableContentProvider(final PSRType type, final Project project)
	{
		_type = type;
		_project = project;
	}

	public PSRType getType()
	{
		return _type;
	}

	public Project getProject()
	{
		return _project;
	}

	public Object[] getElements(final Object inputElement)
	{
		if (inputElement instanceof Object[])
		{
			return (Object[]) inputElement;
		}
		if (inputElement instanceof Collection)
		{
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	public void dispose()
	{
	}

	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
	{
	}
}
