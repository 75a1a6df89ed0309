/*
 * Supplies the tree for the prepare-value column. The input is a list of WatchList objects, and
 * the roots are those lists that are not powerflow lists. Below each root come the list's
 * variables and their nested child variables. getParent always returns null, so the viewer gets no
 * upward navigation from this provider.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.model.visitors.IPBaseObjectCollector;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class PrepareColumnContentProvider implements ITreeContentProvider
{

	@Override
	public void dispose()
	{
	}

	@Override
	public void inputChanged(Viewer pViewer, Object pOldInput, Object pNewInput)
	{
	}

	@Override
	public Object[] getChildren(Object pParentElement)
	{
		if (pParentElement instanceof WatchList)
		{
			return ((WatchList) pParentElement).getVariables().toArray();
		}
		else if (pParentElement instanceof WatchedVariable)
		{
			WatchedVariable vVar = (WatchedVariable) pParentElement;
			if (vVar.getChildren() != null)
			{
				return vVar.getChildren().toArray();
			}
		}
		// Returns null, not an empty array, for any other element and for a variable whose child
		// list is null.
		return null;
	}

	@Override
	public Object getParent(Object pElement)
	{
		return null;
	}

	@Override
	public boolean hasChildren(Object pElement)
	{
		if (pElement instanceof WatchList)
		{
			return !((WatchList) pElement).getVariables().isEmpty();
		}
		else if (pElement instanceof WatchedVariable)
		{
			// Decided by collecting WatchedVariable-typed children through the visitor, not by the
			// getChildren list used in getChildren above.
			final IPBaseObjectCollector<WatchedVariable> watchedVariableCollector = (IPBaseObjectCollector) new ChildrenByTypeCollector(
					WatchedVariable.class);
			((WatchedVariable) pElement).accept((Consumer) watchedVariableCollector);
			final List<WatchedVariable> watchedVariableChildren = watchedVariableCollector.getResult();
			return !watchedVariableChildren.isEmpty();
		}
		return false;
	}

	@Override
	public Object[] getElements(Object pInputElement)
	{
		ArrayList<WatchList> objects = new ArrayList<>();
		// The viewer input must be a List of WatchList; anything else fails this unchecked cast.
		for (WatchList list : (List<WatchList>) pInputElement)
		{
			if(!list.isIsPowerflow())
			{
				objects.add(list);
			}
		}
		return objects.toArray();
	}

}
