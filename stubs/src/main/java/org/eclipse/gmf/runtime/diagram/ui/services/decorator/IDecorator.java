// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecorator (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

/**
 * Decorates a diagram element and keeps its decorations up to date.
 */
public interface IDecorator {

	void activate();

	void deactivate();

	void refresh();
}
