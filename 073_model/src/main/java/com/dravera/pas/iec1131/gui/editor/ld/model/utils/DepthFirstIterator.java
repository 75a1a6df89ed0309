package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks every element of a ladder diagram that can be reached from the start object, depth first,
 * each element once. A diagram leads to its rungs and comments, a rung to its power rail, a node to
 * its input sockets and then its output sockets, and a socket to the nodes linked to it. The links
 * are followed in both directions, so the prime inputs feeding a call symbol are reached as well as
 * everything right of the power rail. Each object comes before the objects it leads to.
 */
public class DepthFirstIterator implements Iterator<PLadderObject> {

	private final Deque<PLadderObject> _pending = new ArrayDeque<PLadderObject>();

	private final Map<PLadderObject, Boolean> _visited = new IdentityHashMap<PLadderObject, Boolean>();

	/**
	 * @param start
	 *            the object from which the iteration starts; null gives an empty iteration
	 */
	public DepthFirstIterator(PLadderObject start) {
		if (start != null) {
			_pending.push(start);
		}
	}

	@Override
	public boolean hasNext() {
		while (!_pending.isEmpty() && _visited.containsKey(_pending.peek())) {
			_pending.pop();
		}
		return !_pending.isEmpty();
	}

	@Override
	public PLadderObject next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		PLadderObject current = _pending.pop();
		_visited.put(current, Boolean.TRUE);
		List<PLadderObject> linked = linkedObjects(current);
		// pushed last to first, so the first linked object is visited first
		for (int i = linked.size() - 1; i >= 0; i--) {
			if (!_visited.containsKey(linked.get(i))) {
				_pending.push(linked.get(i));
			}
		}
		return current;
	}

	/**
	 * Hands every remaining object to the visitor, in iteration order. A visitor that stops (see
	 * {@link LLDSwitchStopable}) simply ignores the rest.
	 */
	public void visitOnce(LldSwitch<?> visitor) {
		while (hasNext()) {
			visitor.doSwitch(next());
		}
	}

	/**
	 * The objects an element leads to, in model order.
	 */
	static List<PLadderObject> linkedObjects(PLadderObject object) {
		List<PLadderObject> result = new ArrayList<PLadderObject>();
		if (object instanceof LadderDiagram) {
			result.addAll(((LadderDiagram) object).getRungs());
		} else if (object instanceof Rung) {
			if (((Rung) object).getPowerRail() != null) {
				result.add(((Rung) object).getPowerRail());
			}
		} else if (object instanceof INode) {
			result.addAll(((INode) object).getInputSockets());
			result.addAll(((INode) object).getOutputSockets());
		} else if (object instanceof InputSocket) {
			for (OutputSocket out : ((InputSocket) object).getOutputs()) {
				addParent(result, out);
			}
		} else if (object instanceof OutputSocket) {
			for (InputSocket in : ((OutputSocket) object).getInputs()) {
				addParent(result, in);
			}
		}
		return result;
	}

	private static void addParent(List<PLadderObject> result, ISocket socket) {
		INode parent = (INode) socket.eContainer();
		if (parent != null && !result.contains(parent)) {
			result.add(parent);
		}
	}
}
