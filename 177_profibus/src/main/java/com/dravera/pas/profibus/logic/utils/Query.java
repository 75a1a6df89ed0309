/*
 * Filtering iterator over a collection that is also its own Iterable, so a query runs one pass at
 * a time. reset rewinds it, optionally with a new predicate, and a null predicate accepts every
 * element.
 */
package com.dravera.pas.profibus.logic.utils;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections.Predicate;

/*
 * 
 * Simple LINQ-like query over (Java) Sets, Lists, Collections etc.:
 * iterates only the elements accepted by the predicate.
 * 
 */

@SuppressWarnings("unchecked")
public class Query<T> implements Iterable<T>, Iterator<T> {

	private Collection<T> input = null;
	private Predicate predicate = null;
	private Iterator<T> inputIterator = null;

	public Query(Collection<T> input, Predicate predicate) {
		this.input = input;
		this.reset(predicate);
	}

	public Query(Collection<T> input) {
		this(input, null);
	}

	public void reset(Predicate newPredicate) {
		this.predicate = newPredicate;
		this.reset();
	}

	public void reset() {
		this.inputIterator = input.iterator();
		this.match = null;
		this.dirty = true;
	}

	private T match = null;
	private boolean dirty = true;

	/**
	 * Advances to the next accepted element only when dirty, so repeated calls don't skip
	 * elements; an accepted null element reads as the end.
	 */
	public boolean hasNext() {
		if (this.dirty) {
			this.match = null;
			while (this.inputIterator.hasNext()) {
				this.match = this.inputIterator.next();
				if (predicate == null || predicate.evaluate(this.match)) {
					break;
				}
				this.match = null;
			}

			this.dirty = false;
		}

		if (this.match != null)
			return true;

		return false;
	}

	/**
	 * Expects hasNext first; it returns the cached match and marks it consumed.
	 */
	public T next() {
		this.dirty = true;
		return this.match;
	}

	public void remove() {
	}

	public Iterator<T> iterator() {
		return this;
	}
}
