package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows call trees (which POUs a program or the project calls) in the call tree view, or in a
 * tree of a dialog.
 */
public class CallTreeController extends ATreeViewController {

	public static final String VIEW_ID = "com.dravera.pas.platform.gui.views.callTreeView"; //$NON-NLS-1$

	private static CallTreeController _instance;

	private IPlatformInstanceTreeNode _root;

	private CallTreeController() {
	}

	public static CallTreeController getInstance() {
		if (_instance == null) {
			_instance = new CallTreeController();
		}
		return _instance;
	}

	/**
	 * @return the root of the call tree shown last, or null
	 */
	public IPlatformInstanceTreeNode getRoot() {
		return _root;
	}

	/**
	 * Shows the call tree in the call tree view, opening the view when it is not open.
	 *
	 * @param treeOrganiser filters and sorts the tree
	 * @param contextObject what the tree was made for (a project or a POU)
	 */
	public void openCallTree(IPlatformInstanceTreeNode root, ITreeOrganiser treeOrganiser, Object contextObject) {
		_root = root;
		_treeOrganiser = treeOrganiser;
		TreeViewer viewer = getTreeViewer(VIEW_ID);
		viewer.setData("OPEN_CONTEXT", contextObject); //$NON-NLS-1$
		viewer.resetFilters();
		if (root != null) {
			List<ViewerFilter> filters = treeOrganiser.getFilters(root, contextObject);
			if (filters != null) {
				for (ViewerFilter filter : filters) {
					viewer.addFilter(filter);
				}
			}
			viewer.setSorter(treeOrganiser.getSorter(root));
			viewer.setInput(root);
		} else {
			viewer.setInput(PASMessages.TreeView_MESSAGE_NoInstances);
		}
	}

	/**
	 * Shows the call tree in the given viewer, which keeps its own providers.
	 */
	public void openCallTree(TreeViewer viewer, IPlatformInstanceTreeNode root) {
		viewer.setInput(root);
		viewer.expandToLevel(2);
	}

	/**
	 * Titles the call tree view, e.g. "Call tree of {0}" with the POU's name.
	 */
	public void setTreeTitle(String pattern, String name) {
		setViewTitle(VIEW_ID, pattern, name);
	}

	@Override
	protected void updateTree(IPlatformInstanceTreeNode root) {
		openCallTree(root, _treeOrganiser, getContext(VIEW_ID));
	}

	@Override
	protected void addDragDropSupport(TreeViewer viewer) {
		// the nodes of a call tree are not dragged
	}
}
