package com.dravera.pas.platform.interaspect.mapping.gui.editors.widget;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.DefaultExpandedElementsService;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;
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

	/**
	 * A new input opens the nodes that the default expanded elements providers mark.
	 */
	@Override
	protected void inputChanged(Object input, Object oldInput) {
		super.inputChanged(input, oldInput);
		expandByDefault(this, getTree().getItems());
	}

	/** Opens the shown nodes the providers mark, and below them theirs. */
	public static void expandByDefault(TreeViewer viewer, TreeItem[] items) {
		for (TreeItem item : items) {
			if (item.getData() != null && DefaultExpandedElementsService.getInstance().isExpandedByDefault(item.getData())) {
				viewer.setExpandedState(item.getData(), true);
				expandByDefault(viewer, item.getItems());
			}
		}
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
