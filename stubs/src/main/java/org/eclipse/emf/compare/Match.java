// Stand-in for org.eclipse.emf.compare.Match (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** Objects of the compared models that stand for the same thing, one per side (null if absent). */
public interface Match extends EObject {

	EObject getLeft();

	EObject getRight();

	EObject getOrigin();

	EList<Match> getSubmatches();

	Iterable<Match> getAllSubmatches();

	EList<Diff> getDifferences();

	Iterable<Diff> getAllDifferences();

	Comparison getComparison();
}
