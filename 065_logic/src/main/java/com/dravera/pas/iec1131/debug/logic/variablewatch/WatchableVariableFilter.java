package com.dravera.pas.iec1131.debug.logic.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Shows, in an instance tree, the variables whose values can be watched and the nodes (POUs,
 * folders) that hold such variables; hides the rest.
 */
public class WatchableVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parent, Object element) {
		return !(element instanceof IPlatformInstanceTreeNode) || isShown((IPlatformInstanceTreeNode) element);
	}

	private boolean isShown(IPlatformInstanceTreeNode node) {
		if (DebugLogicUtilities.isWatchableNode(node)) {
			return true;
		}
		if (node.getChildren() != null) {
			for (IPlatformInstanceTreeNode child : node.getChildren()) {
				if (isShown(child)) {
					return true;
				}
			}
		}
		return false;
	}
}
