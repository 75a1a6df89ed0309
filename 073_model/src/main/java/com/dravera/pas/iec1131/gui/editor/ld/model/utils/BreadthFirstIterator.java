package com.dravera.pas.iec1131.gui.editor.ld.model.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the same elements as {@link DepthFirstIterator}, each once, but level by level: all
 * objects one link away from the start come before those two links away, and so on. A node fed
 * by paths of different length is reached through the shortest, so it can come before some of
 * the nodes feeding it.
 */
public class BreadthFirstIterator implements Iterator<PLadderObject> {

	private final Deque<PLadderObject> _queue = new ArrayDeque<PLadderObject>();

	private final Map<PLadderObject, Boolean> _seen = new IdentityHashMap<PLadderObject, Boolean>();

	/**
	 * @param start
	 *            the object from which the iteration starts; null gives an empty iteration
	 */
	public BreadthFirstIterator(PLadderObject start) {
		reset(start);
	}

	/**
	 * Forgets what has been walked and starts again from the given object, so one iterator can
	 * serve several walks.
	 */
	public void reset(PLadderObject start) {
		_queue.clear();
		_seen.clear();
		if (start != null) {
			_queue.add(start);
			_seen.put(start, Boolean.TRUE);
		}
	}

	@Override
	public boolean hasNext() {
		return !_queue.isEmpty();
	}

	@Override
	public PLadderObject next() {
		if (_queue.isEmpty()) {
			throw new NoSuchElementException();
		}
		PLadderObject current = _queue.poll();
		for (PLadderObject linked : DepthFirstIterator.linkedObjects(current)) {
			if (!_seen.containsKey(linked)) {
				_seen.put(linked, Boolean.TRUE);
				_queue.add(linked);
			}
		}
		return current;
	}

	/**
	 * Hands every remaining object to the visitor, in iteration order.
	 */
	public void visitOnce(LldSwitch<?> visitor) {
		while (hasNext()) {
			visitor.doSwitch(next());
		}
	}
}
