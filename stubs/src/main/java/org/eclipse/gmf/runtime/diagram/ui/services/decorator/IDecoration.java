// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

/**
 * A decoration shown on a diagram element.
 */
public interface IDecoration {
}
