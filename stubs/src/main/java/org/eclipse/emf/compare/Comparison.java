// Stand-in for org.eclipse.emf.compare.Comparison (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/** The result of comparing two (or three) models: the tree of matches and their differences. */
public interface Comparison extends EObject {

	EList<Match> getMatches();

	/** @return the differences of all matches */
	EList<Diff> getDifferences();

	/** @return the match holding the object on any side, or null */
	Match getMatch(EObject element);

	boolean isThreeWay();
}
