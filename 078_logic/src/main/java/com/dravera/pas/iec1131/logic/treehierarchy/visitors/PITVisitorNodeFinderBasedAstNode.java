package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import java.util.HashSet;
import java.util.List;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;

/**
 * Searches a platform instance tree for the nodes that stand for the given AST node (a POU, a type
 * or a declaration).
 */
public class PITVisitorNodeFinderBasedAstNode extends PlatformInstanceTreeVisitor {

	private final Node _astNode;

	private final boolean _stopAtFirst;

	private HashSet<IPlatformInstanceTreeNode> _foundNodes;

	/**
	 * @param stopAtFirst
	 *            true to stop at the first node found, false to find all
	 */
	public PITVisitorNodeFinderBasedAstNode(Node astNode, boolean stopAtFirst) {
		this(astNode, stopAtFirst, null);
	}

	/**
	 * @param filters
	 *            nodes a filter rejects (and their sub trees) are not searched; null for none
	 */
	public PITVisitorNodeFinderBasedAstNode(Node astNode, boolean stopAtFirst, List<IPITFilter> filters) {
		super(filters);
		_astNode = astNode;
		_stopAtFirst = stopAtFirst;
	}

	@Override
	public void visit(PlatformInstanceTreeNode node) {
		if (!filtered(node)) {
			super.visit(node);
		}
	}

	@Override
	public void inPITreeNode(PlatformInstanceTreeNode node) {
		if (_astNode != null && getAstNode(node) == _astNode) {
			if (_foundNodes == null) {
				_foundNodes = new HashSet<IPlatformInstanceTreeNode>();
			}
			_foundNodes.add(node);
			if (_stopAtFirst) {
				setStopVisiting();
			}
		}
	}

	/**
	 * @return the nodes found, or null when none was found
	 */
	public HashSet<IPlatformInstanceTreeNode> getFoundNodeList() {
		return _foundNodes;
	}

	/**
	 * @return the AST node a tree node stands for (instance tree or call tree node), or null
	 */
	protected static Node getAstNode(PlatformInstanceTreeNode node) {
		if (node instanceof AGUIReferenceTreeNode) {
			return ((AGUIReferenceTreeNode) node).getASTNode();
		}
		Object inner = node.getNode();
		if (inner instanceof IITNode) {
			return ((IITNode) inner).getASTNode();
		}
		if (inner instanceof IInstanceTreeNode) {
			return ((IInstanceTreeNode) inner).getASTNode();
		}
		return null;
	}
}
