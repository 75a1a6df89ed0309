// Stand-in for org.eclipse.emf.compare.DifferenceState (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

/** Whether a difference was merged or discarded yet. */
public enum DifferenceState {
	UNRESOLVED, MERGED, DISCARDED
}
