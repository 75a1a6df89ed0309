/*
 * Sets up a label node view under a PowerModule, with no styles of its own and a registry type
 * when no hint is given.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new PowerModule slot number label view (visual ID 4001).
 */
public class PowerModuleSlotNumberViewFactory extends BasicNodeViewFactory {

	/**
	 * Returns a new empty list, so this factory adds no style to the label view.
	 */
	protected List createStyles(View view) {
		List styles = new ArrayList();
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// A null hint becomes the registry's type for 4001, set on the view and passed to super; a
		// given hint goes through unchanged.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(4001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
