/*
 * Builds the list compartment view that holds the modules inside a module container. It adds
 * drawer, sorting and filtering styles, and gives a view created without a semantic hint the type
 * registered for visual ID 5001 before ListCompartmentViewFactory decorates it.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.ListCompartmentViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.NotationFactory;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new modules compartment view (visual ID 5001).
 */
public class ModuleContainerModuleContainerCompartmentViewFactory extends ListCompartmentViewFactory {

	protected List createStyles(View view) {
		List styles = new ArrayList();
		// The drawer style records whether the compartment is collapsed; sorting and filtering
		// styles carry the list's sort and filter settings.
		styles.add(NotationFactory.eINSTANCE.createDrawerStyle());
		styles.add(NotationFactory.eINSTANCE.createSortingStyle());
		styles.add(NotationFactory.eINSTANCE.createFilteringStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// A missing hint becomes the 5001 type, set on the view too so the superclass sees the
		// same value.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(5001);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
