/*
 * Only createStyles and decorateView are overridden; the GMF shape factory does the rest of the
 * view set-up. When the caller gives no semantic hint, decorateView fills in the view's type
 * before the base class decorates the view.
 */
package com.dravera.pas.pmulti.diagram.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;

/**
 * Fills a new notation view of a OutputMulti: its type is the visual id of OutputMultiEditPart, its style a shape style.
 */
public class OutputMultiViewFactory extends AbstractShapeViewFactory {

	@Override
	protected List createStyles(View view) {
		// A new list with a new shape style on each call, so views never share one style instance.
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createShapeStyle());
		return styles;
	}

	@Override
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// With no hint from the caller, the registry's type for OutputMultiEditPart.VISUAL_ID is
		// written both into the view and into the hint that goes on to the base class.
		if (semanticHint == null) {
			semanticHint = PmultiVisualIDRegistry.getType(OutputMultiEditPart.VISUAL_ID);
			view.setType(semanticHint);
		}
		// Runs after the hint is filled, so the base decoration never gets a null hint.
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
