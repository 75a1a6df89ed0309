// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IElementType (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.emf.ecore.EClass;

/**
 * A kind of model element: an EClass, possibly narrowed by a matcher, with a name and an icon.
 */
public interface IElementType {

	String getId();

	String getDisplayName();

	EClass getEClass();

	URL getIconURL();
}
