package com.dravera.pas.iec1131.gui.onlinechange.dialog;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the active online changes table. ShowActiveOnlineChangesDialog adds its rows itself
 * (updateSource); an input collection, if one is set, gives the rows too.
 */
public class ActiveOnlineChangeTableContentProvider implements IStructuredContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		if (inputElement instanceof Collection) {
			return ((Collection<?>) inputElement).toArray();
		}
		return new Object[0];
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
