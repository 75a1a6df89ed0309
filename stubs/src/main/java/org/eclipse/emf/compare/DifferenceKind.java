// Stand-in for org.eclipse.emf.compare.DifferenceKind (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare;

/** What a difference does to a value. */
public enum DifferenceKind {
	ADD, DELETE, CHANGE, MOVE;

	/** The literal of the kind as the model writes it. */
	public String getLiteral() {
		return name();
	}
}
