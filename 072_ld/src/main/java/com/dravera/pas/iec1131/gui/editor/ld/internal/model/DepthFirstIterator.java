package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

/**
 * Walks the ladder nodes wired to a start node (to the right and to the left), depth first.
 */
public class DepthFirstIterator {

	public interface IVistor {
		void accept(INode node);
	}

	private final INode _start;

	public DepthFirstIterator(INode start) {
		_start = start;
	}

	/** Calls the visitor once for every node connected to the start node, the start node first. */
	public void visitOnce(IVistor visitor) {
		Set<INode> seen = new HashSet<INode>();
		Deque<INode> stack = new ArrayDeque<INode>();
		stack.push(_start);
		while (!stack.isEmpty()) {
			INode node = stack.pop();
			if (!seen.add(node)) {
				continue;
			}
			visitor.accept(node);
			if (LadderModelUtil.hasInputSlot(node)) {
				for (INode n : LadderModelUtil.getInputNodes(node)) {
					stack.push(n);
				}
			}
			if (LadderModelUtil.hasOutputSlot(node)) {
				for (INode n : LadderModelUtil.getOutputNodes(node)) {
					stack.push(n);
				}
			}
		}
	}
}
