// Stand-in for org.eclipse.emf.compare.Diff (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

import org.eclipse.emf.ecore.EObject;

/** One difference found in a match. */
public interface Diff extends EObject {

	Match getMatch();

	DifferenceKind getKind();

	DifferenceSource getSource();

	DifferenceState getState();

	void setState(DifferenceState state);
}
