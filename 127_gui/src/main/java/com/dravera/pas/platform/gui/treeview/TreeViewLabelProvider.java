package com.dravera.pas.platform.gui.treeview;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * The labels of an instance tree: each node's label (its name when it has none) and image.
 */
public class TreeViewLabelProvider extends LabelProvider {

	@Override
	public String getText(Object element) {
		if (element instanceof IPlatformInstanceTreeNode) {
			IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) element;
			return node.getLabel() != null ? node.getLabel() : node.getName();
		}
		return String.valueOf(element);
	}

	@Override
	public Image getImage(Object element) {
		return element instanceof IPlatformInstanceTreeNode ? ((IPlatformInstanceTreeNode) element).getImage() : null;
	}
}
