package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * Walker action that finds the node named by an instance path. Each matching node consumes one
 * path element; the node that consumes the last element is stored and the walk stops.
 */
public class ExtractTreeNode extends ATreeNodeAction {
	ListIterator<String> pathIterator = null;
	TreeNode<InstanceTreeData> lookupNode = null;
	/**
	 * In expand mode, parent instance names are inserted into the caller's path list during the
	 * walk.
	 */
	private boolean expandInstance = false;

	public ExtractTreeNode(LinkedList<String> instancePath, boolean expand) {
		pathIterator = instancePath.listIterator();
		this.expandInstance = expand;
	}

	public ExtractTreeNode(boolean expandInstance) {
		this.expandInstance = expandInstance;
	}

	/**
	 * Clears the previous result, so getLookupNode returns null until this path is matched. An
	 * empty path makes the first enter action throw NoSuchElementException.
	 */
	public void setInstancePath (LinkedList<String> instancePath){
		lookupNode = null;
		pathIterator = instancePath.listIterator();
	}

	/**
	 * Null until every path element has been matched.
	 */
	public TreeNode<InstanceTreeData> getLookupNode() {
		return lookupNode;
	}

	@Override
	public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
		// Resources are matched by type name, not instance name.
		String path = pathIterator.next();
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		if (path.equals(node.getNodeData().typeName)) {
			// name OK, go on unless this ends the path
			if (!pathIterator.hasNext()) {			// test for end of path
				control = EWalkerControl.STOP_IMMEDIATELY;
				lookupNode = node;					// set pointer to found Node
			}
		} else {
			// Step back so the next sibling is compared against the same element, and skip this
			// subtree.
			pathIterator.previous();
			control = EWalkerControl.SKIP_CHILD_NODES;
		}
		return control;
	}

	@Override
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
		// Pseudo POUs consume no path element; the walk goes straight through to their children.
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		return control;
	}

	@Override
	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		InstanceTreeData treeData = node.getNodeData();
		String path = pathIterator.next();				// read next path element
		if (treeData.instanceName.equals(path)) {	// check for correct name
			if (expandInstance) {
				// insert the parent's instance name in front of the program
				pathIterator.previous();
				pathIterator.add(node.parent.data.instanceName);
				pathIterator.next();
			}
			if (pathIterator.hasNext()) {			// test for end of path
				control = EWalkerControl.CONTINUE_WALKING;
			} else {
				control = EWalkerControl.STOP_IMMEDIATELY;
				lookupNode = node;					// set pointer to found Node
			}
		} else {
			// Step back so the next sibling is compared against the same element, and skip this
			// subtree.
			pathIterator.previous();
			control = EWalkerControl.SKIP_CHILD_NODES;
		}
		return control;
	}

	@Override
	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		InstanceTreeData treeData = node.getNodeData();
		String path = pathIterator.next();				// read next path element
		if (treeData.instanceName.equals(path)) {	// check for correct name
			// No further element means this node ends the path.
			if (pathIterator.hasNext()) {			// test for end of path
				control = EWalkerControl.CONTINUE_WALKING;
			} else {
				control = EWalkerControl.STOP_IMMEDIATELY;
				lookupNode = node;					// set pointer to found Node
			}
		} else {
			pathIterator.previous();
			control = EWalkerControl.SKIP_CHILD_NODES;
		}
		return control;
	}

	@Override
	public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		InstanceTreeData treeData = node.getNodeData();
		String path = pathIterator.next();				// read next path element
		if (treeData.instanceName.equals(path)) {	// check for correct name
			// Only in expand mode and only below a pseudo POU, which consumed no element of its
			// own.
			if ((expandInstance) &&	(node.parent.data.nodeType == InstanceTreeNodeEnum.PSEUDO_POU)) {
				// insert the PseudoPou's instance name in front of this node
				pathIterator.previous();
				pathIterator.add(node.parent.data.instanceName);
				pathIterator.next();
			}
			if (pathIterator.hasNext()) {			// test for end of path
				control = EWalkerControl.CONTINUE_WALKING;
			} else {
				control = EWalkerControl.STOP_IMMEDIATELY;
				lookupNode = node;					// set pointer to found Node
			}
		} else {
			pathIterator.previous();
			control = EWalkerControl.SKIP_CHILD_NODES;
		}
		return control;
	}
}
