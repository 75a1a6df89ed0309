package com.dravera.pas.hal.instancetree;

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
}
