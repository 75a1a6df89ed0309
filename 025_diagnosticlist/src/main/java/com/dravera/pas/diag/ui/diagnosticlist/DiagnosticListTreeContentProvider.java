/*
 * Supplies a flat tree of row indexes read from the shared DiagnosticListValuesMap singleton,
 * ignoring the viewer's input; rows never have children or a parent, so the tree behaves as a
 * table.
 */
package com.dravera.pas.diag.ui.diagnosticlist;

import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the diagnostic list: the Integer row index of each entry at the server whose values
 * have arrived.
 */
public class DiagnosticListTreeContentProvider implements ITreeContentProvider {

	public Object[] getElements(Object inputElement) {
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		List<Integer> rows = new ArrayList<Integer>();
		// The bound is the sum of the Error, Warning and Information counts, and a row is listed
		// only once its PriorityNo has arrived: with counts 1, 1 and 0 and a priority only on row
		// 0, the result is {0}.
		for (int i = 0; i < map.getNumberOfDiagnostics(); i++) {
			if (map.getPriorityNumber(i) != null) {
				rows.add(Integer.valueOf(i));
			}
		}
		return rows.toArray();
	}

	public Object[] getChildren(Object parentElement) {
		return new Object[0];
	}

	public Object getParent(Object element) {
		return null;
	}

	public boolean hasChildren(Object element) {
		return false;
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
