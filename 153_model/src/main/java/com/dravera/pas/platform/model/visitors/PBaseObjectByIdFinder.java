/*
 * Depth-first search for the first object whose id equals the given one, starting with the
 * accepted object itself. The match is stored in child; getResult returns null if nothing matched.
 */
package com.dravera.pas.platform.model.visitors;

import com.dravera.pas.platform.model.PBaseObject;

import java.util.Iterator;

public class PBaseObjectByIdFinder<T> implements IPBaseObjectFinder<T> {

	private final String identifier;
	private T child;

	public PBaseObjectByIdFinder(final String id) {
		identifier = id;
	}

	@Override
	public void accept(final PBaseObject pBaseObject) {

		// A null id makes every accept call a no-op, so the result stays null.
		if (null == identifier) {
			return;
		}

		if (pBaseObject.getId().equals(identifier)) {
			this.child = (T) pBaseObject;

		} else {
			final Iterator<PBaseObject> childrenIterator = pBaseObject.getChildren().iterator();

			while (childrenIterator.hasNext()) {
				final PBaseObject nextChild = childrenIterator.next();
				// Checked before each child, so once any subtree has found a match, the remaining
				// siblings are skipped.
				if (child != null) {
					return;
				} else {
					nextChild.accept(this);
				}
			}
		}
	}

	@Override
	public T getResult() {
		return child;
	}
}
