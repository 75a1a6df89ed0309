// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IElementMatcher (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Decides whether an object is of a specialized element type.
 */
public interface IElementMatcher {

	boolean matches(EObject eObject);
}
