// Stand-in for org.eclipse.emf.compare.diff.IDiffEngine (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.diff;

import org.eclipse.emf.common.util.Monitor;
import org.eclipse.emf.compare.Comparison;

/** Finds the differences of a comparison's matches. */
public interface IDiffEngine {

	void diff(Comparison comparison, Monitor monitor);
}
