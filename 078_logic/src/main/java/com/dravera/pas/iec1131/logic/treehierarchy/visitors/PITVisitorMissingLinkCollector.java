package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds which of the given links no node of a platform instance tree has (the variables that are
 * gone from the program). Nodes a filter does not select are skipped with their subtrees.
 */
public class PITVisitorMissingLinkCollector extends PlatformInstanceTreeVisitor {

	private final Set<Link> _unmatched;

	public PITVisitorMissingLinkCollector(Set<Link> links, List<IPITFilter> filters) {
		super(filters);
		_unmatched = new HashSet<Link>(links);
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		if (!filtered(node)) {
			super.visit(node);
		}
	}

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		if (node.getLink() != null && _unmatched.remove(node.getLink()) && _unmatched.isEmpty()) {
			setStopVisiting();
		}
	}

	/**
	 * @return the links no node of the tree has, or null when every link was found
	 */
	public Set<Link> getUnMatchedNodes() {
		return _unmatched.isEmpty() ? null : _unmatched;
	}
}
