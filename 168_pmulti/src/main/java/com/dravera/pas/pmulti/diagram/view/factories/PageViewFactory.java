/*
 * Adds a diagram style, rather than the shape style of the block factories, to the page diagram;
 * everything else is left to DiagramViewFactory.
 */
package com.dravera.pas.pmulti.diagram.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Fills a new page diagram: a diagram style.
 */
public class PageViewFactory extends DiagramViewFactory {

	@Override
	protected List createStyles(View view) {
		// A new list on each call, so diagrams never share one style object.
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createDiagramStyle());
		return styles;
	}
}
