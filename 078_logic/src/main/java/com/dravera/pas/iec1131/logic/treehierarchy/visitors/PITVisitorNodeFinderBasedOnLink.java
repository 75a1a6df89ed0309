package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Depth-first search of a platform instance tree for the first node whose link equals the given
 * link.
 */
public class PITVisitorNodeFinderBasedOnLink extends PlatformInstanceTreeVisitor {

	private final Link _link;

	private IPlatformInstanceTreeNode _foundNode;

	public PITVisitorNodeFinderBasedOnLink(Link link) {
		_link = link;
	}

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		if (node.getLink() != null && node.getLink().equals(_link)) {
			_foundNode = node;
			setStopVisiting();
		}
	}

	/**
	 * @return the node found, or null
	 */
	public IPlatformInstanceTreeNode getFoundNode() {
		return _foundNode;
	}
}
