// Stand-in for org.eclipse.emf.compare.scope.IComparisonScope (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.scope;

import org.eclipse.emf.common.notify.Notifier;

/** What is compared: a resource set, resource or object on each side. */
public interface IComparisonScope {

	Notifier getLeft();

	Notifier getRight();

	Notifier getOrigin();
}
