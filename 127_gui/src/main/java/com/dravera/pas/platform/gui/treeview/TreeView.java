package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * The instance tree view: a tree that InstanceTreeController fills with the instance tree a
 * domain opens (openInstanceTree); its nodes can be dragged to where the domains accept them.
 */
public class TreeView extends ViewPart {

	private TreeViewer treeViewer;

	@Override
	public void createPartControl(Composite parent) {
		treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		treeViewer.setContentProvider(new TreeViewContentProvider());
		treeViewer.setLabelProvider(new TreeViewLabelProvider());
		getSite().setSelectionProvider(treeViewer);
		// The same view class shows the call tree (under the call tree view's id) and the instance
		// tree; only instance tree nodes are dragged.
		boolean callTree = CallTreeController.VIEW_ID.equals(getViewSite().getId());
		if (!callTree) {
			InstanceTreeController.getInstance().addDragDropSupport(treeViewer);
		}
		IPlatformInstanceTreeNode root = callTree ? CallTreeController.getInstance().getRoot()
				: InstanceTreeController.getInstance().getRoot();
		treeViewer.setInput(root != null ? root : PASMessages.TreeView_MESSAGE_NoInstances);
	}

	/**
	 * @return the tree of the view
	 */
	public TreeViewer getTreeView() {
		return treeViewer;
	}

	/**
	 * Shows the title of the tree above it.
	 */
	public void setTreeTitle(String title) {
		setContentDescription(title);
	}

	@Override
	public void setFocus() {
		treeViewer.getControl().setFocus();
	}
}
