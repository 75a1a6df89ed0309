package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.HashSet;

/**
 * Searches in the platform instance tree.
 */
public class PITUtils {

	private PITUtils() {
	}

	/**
	 * @return the node under root (or root itself) whose link equals the link, or null
	 */
	public static IPlatformInstanceTreeNode findNodeBasedOnLink(IPlatformInstanceTreeNode root, Link link) {
		PITVisitorNodeFinderBasedOnLink finder = new PITVisitorNodeFinderBasedOnLink(link);
		root.apply(finder);
		return finder.getFoundNode();
	}

	/**
	 * @return the instances of the POU in the tree under root: the nodes that stand for the POU's
	 *         declaration in the project's AST; empty when it has none
	 */
	public static HashSet<IPlatformInstanceTreeNode> findNodesForPOU(POU pou, IPasProject project,
			IPlatformInstanceTreeNode root) {
		AstController astController = AstControllerFactory.getInstance().getAstController(project.getModel());
		Node pouNode = astController == null ? null : astController.getElemById(pou.getId());
		PITVisitorNodeFinderBasedAstNode finder = new PITVisitorNodeFinderBasedAstNode(pouNode, false);
		if (pouNode != null && root != null) {
			root.apply(finder);
		}
		HashSet<IPlatformInstanceTreeNode> found = finder.getFoundNodeList();
		return found == null ? new HashSet<IPlatformInstanceTreeNode>() : found;
	}

	/**
	 * @return the root of the tree the node is in
	 */
	public static IPlatformInstanceTreeNode reverseUpToRootNode(IPlatformInstanceTreeNode node) {
		IPlatformInstanceTreeNode root = node;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		return root;
	}

	/**
	 * @return the nearest node from node upwards (node itself included) whose instance tree node
	 *         stands for a variable declaration (PVariable), or null
	 */
	public static IPlatformInstanceTreeNode reverseUpToPVariableNode(IPlatformInstanceTreeNode node) {
		IPlatformInstanceTreeNode current = node;
		while (current != null) {
			Object itNode = current.getNode();
			if (itNode instanceof ITNode && ((ITNode) itNode).getASTNode() instanceof PVariable) {
				return current;
			}
			current = current.getParent();
		}
		return null;
	}
}
