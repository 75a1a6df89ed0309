package com.dravera.pas.hal.instancetree;

import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.instancetree.InstanceTreeNodeInformation;

/**
 * Look-ups in an expanded instance tree.
 */
public class InstanceTreeGenerator {

	/**
	 * Finds a node by its dotted instance path, e.g. "Project.Main.fb1.x". The first segment names
	 * the root. Names compare without regard to case, as IEC 61131 identifiers do.
	 *
	 * @return the node, or null when the path leaves the tree
	 */
	public static IInstanceTreeNode findNode(IInstanceTreeNode root, String rootName, String path) {
		if (root == null || path == null) {
			return null;
		}
		String[] segments = path.split("\\."); //$NON-NLS-1$
		if (!segments[0].equalsIgnoreCase(rootName)) {
			return null;
		}
		IInstanceTreeNode node = root;
		for (int i = 1; i < segments.length && node != null; i++) {
			IInstanceTreeNode next = null;
			if (node.getChildren() != null) {
				for (IInstanceTreeNode child : node.getChildren()) {
					if (child.getNodeName().equalsIgnoreCase(segments[i])) {
						next = child;
						break;
					}
				}
			}
			node = next;
		}
		return node;
	}

	/**
	 * @return a root named like the given one whose children are the global variable nodes of the
	 *         tree (the variables of VAR_GLOBAL sections); null for a null root
	 */
	public static IInstanceTreeNode getGlobalVariables(IInstanceTreeNode root) {
		if (root == null) {
			return null;
		}
		IInstanceTreeNode globals = new InstanceTreeNodeInformation(root);
		collectGlobals(root, globals);
		return globals;
	}

	/**
	 * Variables are not searched below: their children are their members.
	 */
	private static void collectGlobals(IInstanceTreeNode node, IInstanceTreeNode globals) {
		if (node.getChildren() == null) {
			return;
		}
		for (IInstanceTreeNode child : node.getChildren()) {
			Node astNode = child.getASTNode();
			if (astNode instanceof PVariable) {
				if (astNode.parent() instanceof AGlobalVariables) {
					globals.addChild(child);
				}
			} else {
				collectGlobals(child, globals);
			}
		}
	}
}
