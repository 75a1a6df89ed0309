// Stand-in for org.eclipse.emf.compare.DifferenceSource (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

/** The side of the comparison a difference was made on. */
public enum DifferenceSource {
	LEFT, RIGHT
}
