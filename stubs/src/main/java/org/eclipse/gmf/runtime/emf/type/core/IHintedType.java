// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IHintedType (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.type.core;

/**
 * An element type that also names the kind of view that shows it.
 */
public interface IHintedType extends IElementType {

	String getSemanticHint();
}
