/*
 * Used when a connection view is made: createStyles supplies its two styles, and decorateView
 * fills in a missing semantic hint before GMF's connection factory decorates the view.
 */
package com.dravera.pas.pmulti.diagram.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;

/**
 * Fills a new connection view: its type is the visual id of ConnectionEditPart, its styles a
 * routing and a font style.
 */
public class ConnectionViewFactory extends org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory {

	@Override
	protected List createStyles(View view) {
		// A new list with new routing and font style objects for each view, since an EMF style
		// object belongs to one view only.
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createRoutingStyle());
		styles.add(NotationFactory.eINSTANCE.createFontStyle());
		return styles;
	}

	@Override
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// Without a hint, the type from PmultiVisualIDRegistry is set on the view and passed on,
		// so super.decorateView never sees null; a given hint goes through unchanged and the type
		// is not set here.
		if (semanticHint == null) {
			semanticHint = PmultiVisualIDRegistry.getType(ConnectionEditPart.VISUAL_ID);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
