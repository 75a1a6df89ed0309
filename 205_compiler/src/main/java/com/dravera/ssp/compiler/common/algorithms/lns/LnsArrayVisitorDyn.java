package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives every array variable one child level per dimension, each level named "__index__" and
 * reached through the first child, the members of the element below the last level. The levels
 * are copies of the array node, so they find the same instance object; the backend's complex type
 * visitor turns them into the dynamic access levels.
 */
public class LnsArrayVisitorDyn extends ALnsVisitor {

	/** Name of the index levels below an array variable. */
	public static final String INDEX_NODE_NAME = "__index__";

	@Override
	public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
		addIndexLevels(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
		addIndexLevels(node);
		return VisitorStateEnum.WORKING;
	}

	@Override
	public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
		addIndexLevels(node);
		return VisitorStateEnum.WORKING;
	}

	/**
	 * Done at the end of the node, after its subtree was walked, so the new levels are not walked.
	 */
	private void addIndexLevels(ALnsNode node) {
		IRange[] count = node.getCount();
		if (count == null || count.length == 0 || INDEX_NODE_NAME.equals(node.getName())) {
			return;
		}
		List<ILnsNode> members = new ArrayList<ILnsNode>(node.getChildNodes());
		node.getChildNodes().clear();

		ALnsNode level = node;
		for (int i = 0; i < count.length; i++) {
			ALnsNode next = node.clone();
			next.setName(INDEX_NODE_NAME);
			next.setCount(null);
			level.addChildNode(next);
			level = next;
		}
		for (ILnsNode member : members) {
			level.addChildNode(member);
		}
	}
}
