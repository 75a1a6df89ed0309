/*
 * Supplies a JFace tree viewer with watch lists as roots and watched variables as nested nodes.
 * getElements filters the viewer input, a list of watch lists, down to those not flagged as
 * powerflow; getChildren, hasChildren and getParent then follow list-to-variable and
 * variable-to-child links. It keeps no state, so dispose and inputChanged do nothing.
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

/**
 * Content provider for watched variable lists. It implements a tree content
 * provider, since there are lists and variables (WatchedVariable).
 */
public class WatchViewContentProvider implements ITreeContentProvider {

	@Override
	public void dispose() {
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		Object[] children = null;

		// Lists yield their top-level variables and variables yield their children; any other
		// element, or a variable whose children are null, yields null.
		if (parentElement instanceof WatchList) {
			children = ((WatchList) parentElement).getVariables().toArray();
		} else if (parentElement instanceof WatchedVariable) {
			WatchedVariable var = (WatchedVariable) parentElement;
			if (var.getChildren() != null) {
				children = var.getChildren().toArray();
			}
		}

		return children;
	}

	@Override
	public Object[] getElements(Object inputElement) 
	{
		//Aux arraylist to store all those elements that are not powerflow
		//powerflow views content shouldn't be displayed
		@SuppressWarnings("unchecked") 
		ArrayList<WatchList> objects = new ArrayList<WatchList>();
					
		// The input must be a List of WatchList objects, or the cast fails.
		for (WatchList list : (List<WatchList>)inputElement) 
		{			
			if (!list.isIsPowerflow()) {
				objects.add(list);
			}
		}
		return objects.toArray();
	}

	@Override
	public Object getParent(Object element) {
		Object parent = null;

		// Only variables report a parent, so watch lists act as roots with null.
		if (element instanceof WatchedVariable) {
			parent = ((WatchedVariable) element).getParent();
		}

		return parent;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public boolean hasChildren(Object element) {
		boolean hasChildren = false;

		if (element instanceof WatchList) {
			hasChildren = !((WatchList) element).getVariables().isEmpty();
		} else if (element instanceof WatchedVariable) {
			// The collector gathers only children that are WatchedVariable instances, so a
			// variable whose children are all of other types reports no children.
			IPBaseObjectCollector<WatchedVariable> watchedVariableCollector =
					(IPBaseObjectCollector) new ChildrenByTypeCollector(WatchedVariable.class);
			((WatchedVariable) element).accept((Consumer) watchedVariableCollector);
			List<WatchedVariable> watchedVariableChildren = watchedVariableCollector.getResult(); 
			hasChildren = !watchedVariableChildren.isEmpty();
		}

		return hasChildren;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
