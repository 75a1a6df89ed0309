package com.dravera.pas.platform.interaspect.mapping.gui.editors.widget;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * The tree of one mapping pane. Its content comes from the navigator content bound to its
 * viewer id; a viewer id containing "agree" shows agree connections below the interfaces.
 */
public class ICMMappingCommonViewer extends CommonViewer {

	/**
	 * When set, a structure with a single sub-variable shows that sub-variable's connections.
	 */
	private boolean hideSimpleStucts;

	public ICMMappingCommonViewer(String viewerId, Composite parent, int style) {
		super(viewerId, parent, style);
	}

	public boolean isHideSimpleStucts() {
		return hideSimpleStucts;
	}

	public void setHideSimpleStucts(boolean hideSimpleStucts) {
		this.hideSimpleStucts = hideSimpleStucts;
	}

	/**
	 * Selects the element and scrolls it into view.
	 */
	public void select(Object element) {
		setSelection(new StructuredSelection(element), true);
	}
}
