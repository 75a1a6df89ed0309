/*
 * Holds the settings that AbstractFigure applies to a new figure and that DefaultEditPart reads to
 * size its plate and build its shape. DefaultBorderItemFigureDescriptor extends it with a side and
 * a locator. Each getter returns its final field as stored, with no defaults filled in.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors;

import java.util.Map;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;

/**
 * How a diagram figure looks: the figure class, the view it shows, its default size, colours,
 * opacity, image, child figure descriptors, border and tool tip.
 */
public class DefaultFigureDescriptor {

	/**
	 * DefaultEditPart.createNodeShape builds a shape from this class only if it implements
	 * IFigure. If the class has no public constructor taking a DefaultFigureDescriptor, an
	 * IllegalStateException is thrown.
	 */
	private final Class<?> _figureClass;
	private final View _view;
	/**
	 * Shared, not copied: AbstractFigure and DefaultEditPart call getCopy() on it. DefaultEditPart
	 * uses 40 by 40 when it is null.
	 */
	private final Dimension _size;
	private final Color _foregroundColor;
	private final Color _backgroundColor;
	private final boolean _opaque;
	private final String _imageName;
	private final Map<?, ?> _figureDescriptors;
	private final Border _border;
	/**
	 * AbstractFigure adds a tool tip only when this is neither null nor empty.
	 */
	private final String _toolTip;

	public DefaultFigureDescriptor(Class<?> figureClass, View view, Dimension size, Color foregroundColor,
			Color backgroundColor, boolean opaque, String imageName, Map<?, ?> figureDescriptors, Border border,
			String toolTip) {
		_figureClass = figureClass;
		_view = view;
		_size = size;
		_foregroundColor = foregroundColor;
		_backgroundColor = backgroundColor;
		_opaque = opaque;
		_imageName = imageName;
		_figureDescriptors = figureDescriptors;
		_border = border;
		_toolTip = toolTip;
	}

	public Class<?> getFigureClass() {
		return _figureClass;
	}

	public View getView() {
		return _view;
	}

	public Dimension getSize() {
		return _size;
	}

	public Color getForegroundColor() {
		return _foregroundColor;
	}

	public Color getBackgroundColor() {
		return _backgroundColor;
	}

	public boolean isOpaque() {
		return _opaque;
	}

	public String getImageName() {
		return _imageName;
	}

	public Map<?, ?> getFigureDescriptors() {
		return _figureDescriptors;
	}

	public Border getBorder() {
		return _border;
	}

	public String getToolTip() {
		return _toolTip;
	}
}
