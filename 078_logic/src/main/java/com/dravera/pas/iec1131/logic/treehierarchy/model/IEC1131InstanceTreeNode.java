package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

/**
 * A node of the platform instance tree that stands for a node of the IEC 61131 (degenerated)
 * instance tree: a POU, a variable, an instance or an array element.
 */
public class IEC1131InstanceTreeNode extends PlatformInstanceTreeNode {

	public IEC1131InstanceTreeNode(IITNode itNode) {
		super(itNode);
		_name = itNode.getNodeName();
	}

	/**
	 * A leaf (a variable of an elementary type) has no children: an empty list, which the visitors
	 * that walk the tree (the licensed blocks of 065's LicensingBlocks) iterate without a check.
	 */
	@Override
	public List<IPlatformInstanceTreeNode> getChildren() {
		return _children != null ? _children : Collections.<IPlatformInstanceTreeNode> emptyList();
	}

	/**
	 * The logical address of the node (domain 1131), as the tree builder gives it.
	 */
	public void setLink(Link link) {
		_link = link;
	}

	@Override
	public Link getLink() {
		return _link;
	}

	/**
	 * @return the name, followed by the data type if there is one ("x : INT")
	 */
	@Override
	public String getLabel() {
		String type = getTypeName();
		return (type != null && !type.isEmpty()) ? getName() + " : " + type : getName(); //$NON-NLS-1$
	}

	/**
	 * @return the name of the node's data type (the POU an instance instantiates)
	 */
	public String getTypeName() {
		return ((IITNode) getNode()).getDataType();
	}

	/**
	 * The declaration (AST node) the node stands for.
	 * 
	 * @param followStale
	 *            kept for the callers; the node holds the declaration of the tree it was built from,
	 *            isNodeStale tells whether it is still part of the project's AST
	 */
	public TextNode getAstVariabldeDeclNodeFor(boolean followStale) {
		return (TextNode) ((IITNode) getNode()).getASTNode();
	}

	/**
	 * @return true when the declaration is no longer part of the project's AST (the source changed
	 *         since the tree was built)
	 */
	public boolean isNodeStale() {
		return Utilities.isNodeStale(getAstVariabldeDeclNodeFor(false));
	}
}
