package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content of an instance tree: the children of its root node, or a message when there is no
 * tree (the input is then a text).
 */
public class TreeViewContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(Object input) {
		if (input instanceof IPlatformInstanceTreeNode) {
			return getChildren(input);
		}
		return input == null ? new Object[0] : new Object[] { input };
	}

	@Override
	public Object[] getChildren(Object parent) {
		// a node that never had a child answers null (PlatformInstanceTreeNode)
		return parent instanceof IPlatformInstanceTreeNode && ((IPlatformInstanceTreeNode) parent).getChildren() != null
				? ((IPlatformInstanceTreeNode) parent).getChildren().toArray()
				: new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return element instanceof IPlatformInstanceTreeNode ? ((IPlatformInstanceTreeNode) element).getParent() : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return getChildren(element).length > 0;
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
