package com.dravera.pas.diag.ui.errorlog;

import java.util.Collection;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of the error log table: the entries of the event collection that is the viewer's input
 * (the subscriber's log events).
 */
public class DiagnosticErrorLogTableContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Collection) {
			// the subscriber adds events on its own thread while the table reads them
			Collection<?> events = (Collection<?>) inputElement;
			synchronized (events) {
				return events.toArray();
			}
		}
		return new Object[0];
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
