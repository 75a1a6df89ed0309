/*
 * Walks an instance tree depth first, sending each node by its node type to the enter and leave
 * callbacks of the assigned action. Each callback returns an EWalkerControl value, and that value
 * decides whether children are visited, whether the leave callback runs, and whether siblings or
 * the whole walk are cut short. walkNode and walkChildren call each other recursively.
 * assignAction must be called before a non-null node is walked.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;

public class InstanceTreeWalker  {
	/**
	 * Result of the latest walkNode call; each call resets it first, and nested calls overwrite
	 * it.
	 */
	EWalkerControl state = EWalkerControl.CONTINUE_WALKING;
	TreeNode<InstanceTreeData> currentNode = null;
	ATreeNodeAction action = null;

	public void assignAction (ATreeNodeAction action) {
		this.action = action;
	}

	/**
	 * Children are walked only when the enter callback answers CONTINUE_WALKING. A different
	 * answer that is not one of the two stops skips the children but still runs the leave
	 * callback, and the leave callback's answer becomes the result.
	 */
	public EWalkerControl walkNode (TreeNode<InstanceTreeData> node) {
		state = EWalkerControl.CONTINUE_WALKING;
		EWalkerControl nodeState = EWalkerControl.CONTINUE_WALKING;
		// A null node returns CONTINUE_WALKING without calling the action.
		if (node != null) {
			InstanceTreeNodeEnum nodeType = node.data.nodeType;
			if (state != EWalkerControl.STOP_IMMEDIATELY) {
				switch (nodeType) {
					case SOFTWARE_CONFIGURATION:
						nodeState = action.enterConfigAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						// A stop from the enter callback or from a child suppresses this node's
						// leave callback; the same rule holds in every case below.
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveConfigAction(node);
						}
						state = nodeState;
						break;

					case RESOURCE_DECLARATION:
						nodeState = action.enterResourceAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveResourceAction(node);
						}
						state = nodeState;
						break;

					case TASK_NODE:
						nodeState = action.enterTaskAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveTaskAction(node);
						}
						state = nodeState;
						break;

					case PSEUDO_POU:
						nodeState = action.enterPseudoPouAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leavePseudoPouAction(node);
						}
						state = nodeState;
						break;

					case PROGRAM:
						nodeState = action.enterProgAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveProgAction(node);
						}
						state = nodeState;
						break;

					case FUNCTION_BLOCK:
						nodeState = action.enterFBAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveFBAction(node);
						}
						state = nodeState;
						break;

					case DIAGNOSTIC_POU:
						nodeState = action.enterDiagAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveDiagAction(node);
						}
						state = nodeState;
						break;

					case FUNCTION:
						nodeState = action.enterFctAction(node);
						if (nodeState == EWalkerControl.CONTINUE_WALKING) {
							nodeState = walkChildren(node.getNodes());
						}
						if ((nodeState != EWalkerControl.STOP_IMMEDIATELY) && (nodeState != EWalkerControl.STOP_WALKING)) {
							nodeState = action.leaveFctAction(node);
						}
						state = nodeState;
						break;

					// A node type without a case answers STOP_WALKING, which walkChildren turns
					// into skipping the remaining siblings.
					default:
						state = EWalkerControl.STOP_WALKING;
						break;
				}
			}
		}
		return state;
	}

	/**
	 * Returns CONTINUE_WALKING for a null or empty list, and otherwise the result of the last
	 * child visited. Example: for children A, B and C where B answers STOP_WALKING, C is skipped,
	 * the parent receives CONTINUE_WALKING and its leave callback still runs.
	 */
	private EWalkerControl walkChildren(LinkedList<TreeNode<InstanceTreeData>> children) {
		EWalkerControl control = EWalkerControl.CONTINUE_WALKING;
		if (children != null) {
			for (TreeNode<InstanceTreeData> node : children) {
				control = walkNode(node);
				if (control == EWalkerControl.STOP_WALKING) {
					// skip the remaining nodes of this level,
					// but let the walk go on at the parent level
					control = EWalkerControl.CONTINUE_WALKING;
					break;
				} else if (control == EWalkerControl.STOP_IMMEDIATELY) {
					// terminate immediately all walking 
					break;
				}
			}
		}
		// STOP_IMMEDIATELY comes back unchanged, and each enclosing walkNode skips its leave
		// callback and passes it on, so the whole walk unwinds.
		return control;
	}
}
