/*
 * Base for instance tree actions: a node's kind picks which enter and leave pair applies, and the
 * EWalkerControl each method returns steers what the walk does next. The eight enter/leave pairs
 * match the eight kinds of InstanceTreeNodeEnum, from the configuration down to the function.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * An action the instance tree walker runs on entering and leaving each node, one method pair per
 * node kind. Every method here lets the walk go on, so an action overrides only the node kinds it
 * works on.
 */
public abstract class ATreeNodeAction {

	/**
	 * The defaults return CONTINUE_WALKING rather than a skip or a stop, so a subclass that
	 * overrides only some kinds never narrows the walk for the others.
	 */
	public EWalkerControl enterConfigAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveConfigAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	/**
	 * Pseudo POU nodes have a pair of their own, apart from programs, so an action can treat the
	 * two differently.
	 */
	public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}

	public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node) {
		return EWalkerControl.CONTINUE_WALKING;
	}
}
