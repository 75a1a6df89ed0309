// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.decorator.IDecoratorTarget (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.services.decorator;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.graphics.Image;

/**
 * A diagram element that decorators decorate.
 */
public interface IDecoratorTarget extends IAdaptable {

	/** Where a decoration sits on the element. */
	final class Direction {
		public static final Direction CENTER = new Direction("CENTER");
		public static final Direction NORTH = new Direction("NORTH");
		public static final Direction SOUTH = new Direction("SOUTH");
		public static final Direction EAST = new Direction("EAST");
		public static final Direction WEST = new Direction("WEST");
		public static final Direction NORTH_EAST = new Direction("NORTH_EAST");
		public static final Direction NORTH_WEST = new Direction("NORTH_WEST");
		public static final Direction SOUTH_EAST = new Direction("SOUTH_EAST");
		public static final Direction SOUTH_WEST = new Direction("SOUTH_WEST");

		private final String name;

		private Direction(String name) {
			this.name = name;
		}

		public String toString() {
			return name;
		}
	}

	void installDecorator(Object key, IDecorator decorator);

	IDecoration addShapeDecoration(Image image, Direction direction, int margin, boolean isVolatile);

	IDecoration addShapeDecoration(IFigure figure, Direction direction, int margin, boolean isVolatile);

	IDecoration addConnectionDecoration(Image image, int percentageFromSource, boolean isVolatile);

	IDecoration addConnectionDecoration(IFigure figure, int percentageFromSource, boolean isVolatile);
}
