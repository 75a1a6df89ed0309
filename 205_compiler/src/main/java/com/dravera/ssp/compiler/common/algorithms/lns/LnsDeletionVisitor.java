/*
 * Prunes the local name service tree in one walk. Fourteen end hooks hand their node to a shared
 * helper, and each returns WORKING, so the walk goes on. The helper runs when a parent is left,
 * after its children's end hooks have run, so flagged nodes deeper down are dropped first. A node
 * is removed only by its parent's hook and never by its own, so a flagged node with no parent
 * stays in place.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsSystemVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskProcessingTimeClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskStateClassNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;

/**
 * Removes the nodes the earlier passes flagged for deletion. Each node drops its flagged children
 * when it is left, after the walk through its subtree, so the subtrees of removed nodes go with
 * them.
 */
public class LnsDeletionVisitor extends ALnsVisitor {

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Pseudo task nodes have their own hook beside the task hook, since their acceptWalker calls
	 * the walker's pseudo task traversal and not the task traversal.
	 */
	@Override
	public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitSystemVariableEnd(LnsSystemVariableNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskProcessingTimeClassEnd(LnsTaskProcessingTimeClassNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitTaskStateClassEnd(LnsTaskStateClassNode node) {
		removeFlaggedChildren(node);
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Works on the node's live child list, so the parent itself is changed. Children whose flag is
	 * false are left untouched. For children A, B and C with only B flagged, the loop removes B
	 * and leaves A and C.
	 */
	private void removeFlaggedChildren(ALnsNode node) {
		// An explicit iterator is used because, for the standard collections, removing through the
		// collection during a for-each loop throws ConcurrentModificationException.
		// Iterator.remove drops the element that next just returned.
		Iterator<ILnsNode> children = node.getChildNodes().iterator();
		while (children.hasNext()) {
			// The cast requires every child to be an ALnsNode, since getDeleteFlag is read from
			// that class. A child of another ILnsNode type raises a ClassCastException here.
			if (((ALnsNode) children.next()).getDeleteFlag()) {
				children.remove();
			}
		}
	}
}
