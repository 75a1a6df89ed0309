package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.Stack;

/**
 * Builds the platform instance tree (IEC1131InstanceTreeNodes) of an IEC 61131 instance tree: one
 * node per instance tree node visited, each with its logical address. The address of the root is
 * the IEC 61131 domain followed by the root's name (none for the instance tree's own root, named
 * "root"); a child adds its name in lower case, an array element its index.
 */
public class ITPITreeBuilder extends ITVisitor {

	private static final String IT_ROOT_NAME = "root"; //$NON-NLS-1$

	private final IITNode _itRoot;

	private final Stack<IEC1131InstanceTreeNode> _path = new Stack<IEC1131InstanceTreeNode>();

	private IEC1131InstanceTreeNode _pitRoot;

	public ITPITreeBuilder(IITNode itRoot) {
		_itRoot = itRoot;
	}

	@Override
	public void inInstTreeNode(IITNode node) {
		IEC1131InstanceTreeNode pitNode = new IEC1131InstanceTreeNode(node);
		if (_path.isEmpty()) {
			LinkBuilder link = new LinkBuilder(Link.Domain.IEC1131);
			if (node == _itRoot && !IT_ROOT_NAME.equals(node.getNodeName())) {
				link.addInstance(node.getNodeName().toLowerCase());
			}
			pitNode.setLink(link.toLink());
			_pitRoot = pitNode;
		}
		else {
			IEC1131InstanceTreeNode parent = _path.peek();
			if (node instanceof ITArrayNode) {
				pitNode.setLink(new Link(parent.getLink().toString() + Link.ELEMENT_SEP
						+ ((ITArrayNode) node).getArrayIndexAsDotSeparatedString()));
			}
			else {
				pitNode.setLink(new LinkBuilder(parent.getLink()).addInstance(node.getNodeName().toLowerCase()).toLink());
			}
			parent.addChild(pitNode);
		}
		_path.push(pitNode);
	}

	@Override
	public void outInstTreeNode(IITNode node) {
		_path.pop();
	}

	/**
	 * @return the root of the tree built, or null before the visit
	 */
	public IEC1131InstanceTreeNode getPITRoot() {
		return _pitRoot;
	}
}
