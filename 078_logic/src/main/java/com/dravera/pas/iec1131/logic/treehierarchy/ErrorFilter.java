package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the instance tree nodes whose declaration has an error, so that no variable with errors
 * can be chosen.
 */
public class ErrorFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	/**
	 * @return false for the nodes to leave out (in a tree viewer or a platform instance tree visitor)
	 */
	@Override
	public boolean select(Object parentElement, Object element) {
		Node astNode = getAstNode(element);
		return !(astNode instanceof TextNode && Utilities.containsErrorOfSeverity((TextNode) astNode, ErrorCodes.Severity.ERROR));
	}

	/**
	 * The declaration behind an instance tree node, or null.
	 */
	static Node getAstNode(Object element) {
		if (element instanceof IPlatformInstanceTreeNode) {
			Object inner = ((IPlatformInstanceTreeNode) element).getNode();
			if (inner instanceof IITNode) {
				return ((IITNode) inner).getASTNode();
			}
			if (inner instanceof IInstanceTreeNode) {
				return ((IInstanceTreeNode) inner).getASTNode();
			}
		}
		return null;
	}
}
