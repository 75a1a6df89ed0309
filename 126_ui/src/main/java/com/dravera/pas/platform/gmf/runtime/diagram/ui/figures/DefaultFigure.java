package com.dravera.pas.platform.gmf.runtime.diagram.ui.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;

/**
 * A figure drawn as its descriptor says, with nothing of its own.
 */
public class DefaultFigure extends AbstractFigure {

	public DefaultFigure(DefaultFigureDescriptor descriptor) {
		super(descriptor);
	}
}
