/*
 * Flattens a Group tree into rows for a table. Every group whose element list is not null becomes
 * one TableInfo row. The tree is walked depth-first, so a parent's row comes before its children's
 * rows. Each element name is registered as a column in the shared TableColumnController, in
 * first-seen order. The label provider can therefore map indexes to names only after getElements
 * has run.
 */
package com.dravera.pas.platform.uai.gui.util;

import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;

public class UAITableContentProvider implements IStructuredContentProvider {
	protected TableViewer viewer;
	private TableColumnController _columnController;

	public UAITableContentProvider(TableColumnController columnController) {
		_columnController = columnController;
	}

	/**
	 * Example: a root with elements a and b and one child with element c gives two rows and
	 * columns a=0, b=1, c=2. In the child row, a and b read as blank.
	 */
	private void addElementDataFromGroup(Group group, ArrayList data) {
		ArrayList<Element> elements = group.getElements();
		ArrayList<Group> groups = group.getGroups();
		TableInfo diagInfo = new TableInfo();
		if (elements != null) {
			for (int y = 0; y < elements.size(); y++) {
				_columnController.addColumn(elements.get(y).getName());
				diagInfo.addColumnNameToData(elements.get(y).getName(),
						elements.get(y).getValue());
			}
			// A non-null but empty element list still adds a row, with every cell blank.
			data.add(diagInfo);
		}
		if (groups != null) {
			for (int i = 0; i < groups.size(); i++) {
				addElementDataFromGroup(groups.get(i), data);
			}
		}
	}

	@Override
	public Object[] getElements(Object inputElement) {
		ArrayList data = new ArrayList();
		// The input must be a Group; any other type throws ClassCastException.
		addElementDataFromGroup((Group) inputElement, data);
		return data.toArray();
	}

	@Override
	public void dispose() {
	}

	@Override
	// The input change is triggered when the input to this provider changes
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast assumes this provider is only attached to a TableViewer.
		this.viewer = (TableViewer) viewer;
	}
}
