/*
 * Turns a List input into the top-level rows of a tree viewer. Any other input yields no rows, and
 * no element has children or a parent, so the tree stays one level deep.
 */
package com.dravera.pas.iec1131.debug.gui.triggers;

import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The triggers of the project (the list TriggersController gives) as a flat tree.
 */
public class TriggersContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		// Any input other than a List, null included, falls through to an empty array, so the
		// viewer shows no rows.
		if (inputElement instanceof List) {
			return ((List<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		return new Object[0];
	}

	@Override
	public Object getParent(final Object element) {
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		return false;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
