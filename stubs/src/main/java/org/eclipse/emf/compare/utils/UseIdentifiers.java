// Stand-in for org.eclipse.emf.compare.utils.UseIdentifiers (EMF Compare, not served on Maven Central).
package org.eclipse.emf.compare.utils;

/** Whether matching uses the objects' identifiers. */
public enum UseIdentifiers {
	WHEN_AVAILABLE, ONLY, NEVER
}
