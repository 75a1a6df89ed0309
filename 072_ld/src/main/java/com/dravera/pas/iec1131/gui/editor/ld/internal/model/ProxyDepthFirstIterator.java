package com.dravera.pas.iec1131.gui.editor.ld.internal.model;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Walks the proxy graph depth first from a start node to the right (along the output sockets),
 * visiting each node once, and sorts the nodes met into accepted and rejected by a filter.
 */
public class ProxyDepthFirstIterator {

	public interface IFilter<T> {
		boolean accept(T object);

		/** true: the walk ends at the first rejected node. */
		boolean stopOnRejected();
	}

	private final ProxyNode _start;
	private boolean _useFirstOutputSocketOnly = false;
	private final List<ProxyNode> _rejected = new ArrayList<ProxyNode>();

	public ProxyDepthFirstIterator(ProxyNode start) {
		_start = start;
	}

	public void setUseFirstOutputSocketOnly(boolean useFirstOutputSocketOnly) {
		_useFirstOutputSocketOnly = useFirstOutputSocketOnly;
	}

	public List<ProxyNode> getRejectedNodes() {
		return _rejected;
	}

	public List<ProxyNode> filter(IFilter<ProxyNode> filter) {
		List<ProxyNode> accepted = new ArrayList<ProxyNode>();
		_rejected.clear();
		Set<ProxyNode> seen = new HashSet<ProxyNode>();
		Deque<ProxyNode> stack = new ArrayDeque<ProxyNode>();
		stack.push(_start);
		while (!stack.isEmpty()) {
			ProxyNode node = stack.pop();
			if (!seen.add(node)) {
				continue;
			}
			if (filter.accept(node)) {
				accepted.add(node);
			} else {
				_rejected.add(node);
				if (filter.stopOnRejected()) {
					break;
				}
				continue;
			}
			List<ProxyNode> next = _useFirstOutputSocketOnly
					? (node.getOutputSockets().isEmpty() ? new ArrayList<ProxyNode>()
							: node.extractConnections(node.getOutputSockets().subList(0, 1)))
					: node.getOutputNodes();
			// pushed in reverse so the first output is walked first
			for (int i = next.size() - 1; i >= 0; i--) {
				stack.push(next.get(i));
			}
		}
		return accepted;
	}
}
