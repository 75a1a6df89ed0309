/*
 * Pairs a border item figure descriptor with the name of a model method. Both fields are final and
 * set once by the constructor, and the view is read from the figure descriptor rather than stored
 * here.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors;

import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;

/**
 * What a border item edit part shows: its figure and the model method giving its name.
 */
public class BorderItemEditPartDescriptor {

	private final DefaultBorderItemFigureDescriptor _figureDescriptor;
	private final String _nameMethod;

	public BorderItemEditPartDescriptor(DefaultBorderItemFigureDescriptor figureDescriptor, String nameMethod) {
		_figureDescriptor = figureDescriptor;
		_nameMethod = nameMethod;
	}

	public DefaultBorderItemFigureDescriptor getFigureDescriptor() {
		return _figureDescriptor;
	}

	public String getNameMethod() {
		return _nameMethod;
	}

	/**
	 * Returns null when no figure descriptor was given, so callers must check the result before
	 * using the view.
	 */
	public View getView() {
		return _figureDescriptor == null ? null : _figureDescriptor.getView();
	}
}
