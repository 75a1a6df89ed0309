// Stand-in for org.eclipse.emf.compare.match.DefaultEqualityHelperFactory (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.match;

/** Creates the helpers that decide whether two values are equal; plain equals here. */
public class DefaultEqualityHelperFactory {

	public DefaultEqualityHelperFactory() {
	}
}
