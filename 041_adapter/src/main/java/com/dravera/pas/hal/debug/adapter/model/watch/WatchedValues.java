/*
 * Collects the results of one watch read, with at most one error for the whole batch.
 */
package com.dravera.pas.hal.debug.adapter.model.watch;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.ArrayList;
import java.util.Collection;

public class WatchedValues {

	private final ArrayList<WatchedValue> _nodes = new ArrayList<>();
	
	private DebugError _error = null;

	public DebugError getError() {
		return _error;
	}

	/**
	 * A null argument leaves the slot empty, so a later error can still be stored.
	 */
	public void addError(DebugError error) {
		// we only want one error
		if(_error == null) {
			_error = error;
		}
	}

	/**
	 * Returns the backing list itself, so changes made through it alter this collection.
	 */
	public Collection<WatchedValue> getValues() {
		return _nodes;
	}
	
	public void addValue(WatchedValue node) {
		_nodes.add(node);
	}
}
