package com.dravera.pas.platform.deployment2.internal.logic;

import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Static helpers for walking trees of deployment nodes. Children are read through hasChildren and
 * getChildren only.
 */
public class NodeUtils {
	/**
	 * Collects all leaves (terminal nodes only) which are contained within the
	 * given top level nodes.
	 * 
	 * @param topLevelNodes
	 * @return the deployable leaves
	 */
	public static Set<AbstractDeploymentNode> collectAllLeaves(AbstractDeploymentNode[] topLevelNodes) {
		// A set, so a leaf reached from two overlapping top level nodes is returned once.
		Set<AbstractDeploymentNode> leaves = new HashSet<AbstractDeploymentNode>();
		collectAllLeaves(topLevelNodes, leaves);
		return leaves;
	}

	/**
	 * Collects all leaves (terminal nodes only) which are contained within the
	 * given top level nodes.
	 * 
	 * @param children
	 * @param deployedLeaves
	 */
	public static void collectAllLeaves(AbstractDeploymentNode[] children, Set<AbstractDeploymentNode> deployedLeaves) {
		for (AbstractDeploymentNode node : children) {
			// Only nodes that are both leaves and deployable are taken, but the descent below does
			// not depend on this, so deployable leaves under a non-deployable node are still
			// collected.
			if (node.isLeaf() && node.isDeployable()) {
				deployedLeaves.add(node);
			} 
			if (node.hasChildren()) {
				collectAllLeaves(node.getChildren(), deployedLeaves);
			}
		}
	}
	
	/**
	 * Returns an empty array, never null, when the selection is not structured. Elements of other
	 * types are dropped, and the rest keep the selection order.
	 */
	public static AbstractDeploymentNode[] getSelectedDeploymentNodes(ISelection selection) {
		Collection<AbstractDeploymentNode> deploymentNodes = new ArrayList<>();

		if (selection instanceof IStructuredSelection && selection != null) {
			for (Object o: ((IStructuredSelection)selection).toArray()) {
				if (o instanceof AbstractDeploymentNode) {
					deploymentNodes.add((AbstractDeploymentNode) o);
				}
			}
		}
		return deploymentNodes.toArray(new AbstractDeploymentNode[deploymentNodes.size()]);
	}

	public static boolean doesSelectionHaveUndeployedFSNodes(AbstractDeploymentNode activeNode) {
		// TODO see if we can lookup the information somehow..
		
		return false;
	}
	
	public static boolean doesSelectionUndeployedNodes(AbstractDeploymentNode activeNode, boolean getFSNodes) {
		return doesSelectionUndeployedNodes(activeNode, activeNode, getFSNodes);
	}

	/**
	 * A leaf counts when its FS flag equals getFSNodes, it is not disabled, and it is either
	 * unassigned or assigned to the active node's deployment. An inner node answers true on the
	 * first matching descendant. A node that is neither a leaf nor has children gives false.
	 */
	private static boolean doesSelectionUndeployedNodes(AbstractDeploymentNode activeNode, AbstractDeploymentNode node, boolean getFSNodes) {
		if (node.isLeaf()) {
			if (node.isFS() == getFSNodes && !node.isDisabled() && (node.getDeployment() == null || node.getDeployment() == activeNode.getDeployment())) {
				// We found an undeployed node of the specified type.
				return true;
			}
		} else if (node.hasChildren()) {
			for (AbstractDeploymentNode child : node.getChildren()) {
				if (doesSelectionUndeployedNodes(activeNode, child, getFSNodes)) {
					return true;
				}
			}
		} else {
			return false;
		}
		return false;
		
	}

	/**
	 * Given a list of abstract deployment nodes, get the most significant parents of each node.
	 * 
	 * For example, in a tree where TD contains MC2, and MC2 contains FC1, FC2 and FC3 if this method
	 * was given TD, FC1, FC2, FC3 it would return TD only as the most significant node.
	 * 
	 * @param originalNodes
	 * @return A list of AbstractDeploymentNodes which can be iterated over.
	 */
	public static AbstractDeploymentNode[] getMostSignificantNodes(AbstractDeploymentNode[] originalNodes) {
		// List of all nodes - create a hash set so that we can easily do look ups on it.
		Set<AbstractDeploymentNode> originalNodesSet = new HashSet<AbstractDeploymentNode>(Arrays.asList(originalNodes));
		
		// A set, so several given children of the same given ancestor produce that ancestor once.
		// The result order is unspecified.
		Set<AbstractDeploymentNode> significantParents = new HashSet<AbstractDeploymentNode>();
		
		// For each node find its topmost ancestor within the given nodes, walking up only through deployable parents.
		for (AbstractDeploymentNode node: originalNodes) {
			AbstractDeploymentNode parent = node.getParent();
			AbstractDeploymentNode mostSignificantNode = node;
			// For each parent into the tree
			while (parent != null && parent.isDeployable())	{
				if (originalNodesSet.contains(parent)) {
					// We found a parent which was in the list of original nodes so this would be a more significant node.
					mostSignificantNode = parent;
				}
				parent = parent.getParent();
			}
			if (mostSignificantNode != null)
				significantParents.add(mostSignificantNode);
		}
		
		return significantParents.toArray(new AbstractDeploymentNode[significantParents.size()]);
	}
	
	/**
	 * True as soon as any given node has another given node among its ancestors, reached through
	 * deployable parents only. Empty input gives false.
	 */
	public static boolean doesSelectionHaveParentAndChild(AbstractDeploymentNode[] originalNodes) {
		// List of all nodes - create a hash set so that we can easily do look ups on it.
		Set<AbstractDeploymentNode> originalNodesSet = new HashSet<AbstractDeploymentNode>(Arrays.asList(originalNodes));
		
		// For each node check whether one of its deployable parents is part of the given nodes as well.
		for (AbstractDeploymentNode node: originalNodes) {
			AbstractDeploymentNode parent = node.getParent();
			// For each parent into the tree
			while (parent != null && parent.isDeployable())	{
				if (originalNodesSet.contains(parent)) {
					// We found a parent which was in the list of original nodes.
					return true;
				} else
					parent = parent.getParent();
			}
		}

		return false;
	}
	
	
	/**
	 * Collects all deployed leaves (terminal nodes only) which are contained
	 * within the given top level nodes.
	 * 
	 * @param children
	 * @param deployedLeaves
	 */
	public static void collectDeployedLeaves(AbstractDeploymentNode[] children, Set<AbstractDeploymentNode> deployedLeaves) {
		for (AbstractDeploymentNode node : children) {
			if (node.isLeaf() && node.isDeployable()) {
				// Same walk as collectAllLeaves, but a leaf is kept only when a deployment is
				// assigned to it.
				if (node.getDeployment() != null)
					deployedLeaves.add(node);
			} 
			if (node.hasChildren()) {
				collectDeployedLeaves(node.getChildren(), deployedLeaves);
			}
		}
	}
}
