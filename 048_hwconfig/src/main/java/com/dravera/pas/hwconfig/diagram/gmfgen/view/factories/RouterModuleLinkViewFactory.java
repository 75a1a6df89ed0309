/*
 * Sets up a new connector view for the router module link, with a routing style and a font style
 * and a registry type when no hint is given.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ConnectionViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.NotationFactory;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new RouterModuleLink connector view (visual ID 3001).
 */
public class RouterModuleLinkViewFactory extends ConnectionViewFactory {

	/**
	 * Each call returns a fresh list holding a new routing style first and a new font style
	 * second, both made by the notation factory.
	 */
	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createRoutingStyle());
		styles.add(NotationFactory.eINSTANCE.createFontStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// A null hint becomes the registry's type for 3001, set on the view and passed to super; a
		// given hint leaves the view's type untouched here.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(3001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
