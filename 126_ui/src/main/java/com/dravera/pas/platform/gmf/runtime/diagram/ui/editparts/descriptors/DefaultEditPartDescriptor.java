package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors;

import java.util.List;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * What a shape edit part shows: its figure, the kinds of children on its border, the sides they
 * sit on, and the height and width of a border item's slot (-1: the item's own).
 */
public class DefaultEditPartDescriptor {

	/**
	 * A kind of border child: the model class, its figure class, the model methods giving its name
	 * and the owner's list of such children, and its size.
	 */
	public static class BorderItemDescriptor {
		private final Class<?> _modelClass;
		private final Class<?> _figureClass;
		private final String _nameMethod;
		private final String _childrenMethod;
		private final Dimension _size;

		public BorderItemDescriptor(Class<?> modelClass, Class<?> figureClass, String nameMethod, String childrenMethod,
				Dimension size) {
			_modelClass = modelClass;
			_figureClass = figureClass;
			_nameMethod = nameMethod;
			_childrenMethod = childrenMethod;
			_size = size;
		}

		public Class<?> getModelClass() {
			return _modelClass;
		}

		public Class<?> getFigureClass() {
			return _figureClass;
		}

		public String getNameMethod() {
			return _nameMethod;
		}

		public String getChildrenMethod() {
			return _childrenMethod;
		}

		public Dimension getSize() {
			return _size;
		}
	}

	private final DefaultFigureDescriptor _figureDescriptor;
	private final List<?> _borderChildren;
	private final int[] _borderItemsSides;
	private final int _borderItemHeight;
	private final int _borderItemWidth;

	public DefaultEditPartDescriptor(DefaultFigureDescriptor figureDescriptor, List<?> borderChildren,
			int[] borderItemsSides, int borderItemHeight, int borderItemWidth) {
		_figureDescriptor = figureDescriptor;
		_borderChildren = borderChildren;
		_borderItemsSides = borderItemsSides;
		_borderItemHeight = borderItemHeight;
		_borderItemWidth = borderItemWidth;
	}

	public DefaultFigureDescriptor getFigureDescriptor() {
		return _figureDescriptor;
	}

	public View getView() {
		return _figureDescriptor == null ? null : _figureDescriptor.getView();
	}

	public List<?> getBorderChildren() {
		return _borderChildren;
	}

	public int[] getBorderItemsSides() {
		return _borderItemsSides;
	}

	public int getBorderItemHeight() {
		return _borderItemHeight;
	}

	public int getBorderItemWidth() {
		return _borderItemWidth;
	}
}
