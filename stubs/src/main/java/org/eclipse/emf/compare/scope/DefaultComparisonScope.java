// Stand-in for org.eclipse.emf.compare.scope.DefaultComparisonScope (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.scope;

import org.eclipse.emf.common.notify.Notifier;

/** The scope of the given notifiers and all they contain. */
public class DefaultComparisonScope implements IComparisonScope {
	private final Notifier left, right, origin;

	public DefaultComparisonScope(Notifier left, Notifier right, Notifier origin) {
		this.left = left;
		this.right = right;
		this.origin = origin;
	}

	public Notifier getLeft() {
		return left;
	}

	public Notifier getRight() {
		return right;
	}

	public Notifier getOrigin() {
		return origin;
	}
}
