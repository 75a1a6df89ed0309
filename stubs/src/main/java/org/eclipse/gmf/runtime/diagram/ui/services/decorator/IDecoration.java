// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoration (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * A decoration shown on a diagram element: a figure (its tool tip tells what it marks).
 */
public interface IDecoration extends IFigure {
}
