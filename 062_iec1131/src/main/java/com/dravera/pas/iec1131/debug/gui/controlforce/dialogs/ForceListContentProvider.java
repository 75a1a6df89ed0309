/*
 * Backs a JFace tree viewer with two levels. The input list gives the top-level rows, and each
 * ForceListItem expands straight into the JobItems of all its ForceJobs, so the ForceJob level
 * itself never shows as a row. getParent returns null for every node.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class ForceListContentProvider implements ITreeContentProvider
{
    @Override
    public Object[] getChildren(Object parentElement)
    {
	if (parentElement instanceof ForceListItem)
	{
	    // The JobItems of every child job are gathered into one flat list, in the order the jobs
	    // and their maps are iterated.
	    List<JobItem> items = new ArrayList<JobItem>();
	    for (ForceJob fj : ((ForceListItem) parentElement).getChildren())
	    {
		for (JobItem j : fj.getJob().values())
		{
		    items.add(j);
		}
	    }
	    return items.toArray();
	}
	return null;
    }

    @Override
    public Object getParent(Object node)
    {
	return null;
    }

    @Override
    public boolean hasChildren(Object element)
    {
	if (element instanceof ForceListItem)
	{
	    return !((ForceListItem) element).getChildren().isEmpty();
	}
	else if (element instanceof ForceJob)
	{
	    return !((ForceJob) element).getJob().keySet().isEmpty();
	}
	else if (element instanceof JobItem)
	{
	    return false;
	}
	return false;
    }

    @Override
    public Object[] getElements(Object inputElement)
    {
	// The viewer input must be an ArrayList, or this cast throws.
	return ((ArrayList<?>) inputElement).toArray();
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
