/*
 * Builds the top-level diagram view for a hardware device. It adds page, guide and description
 * styles, and gives a view created without a semantic hint the type registered for visual ID 79
 * before the diagram factory's decoration runs.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.DiagramViewFactory;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.NotationFactory;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new hardware device diagram view (visual ID 79).
 */
public class HardwareDeviceViewFactory extends DiagramViewFactory {

	protected List createStyles(View view) {
		// A new list of three fresh styles for each diagram view, so no two diagrams share a style
		// object.
		List styles = new ArrayList();
		styles.add(NotationFactory.eINSTANCE.createPageStyle());
		styles.add(NotationFactory.eINSTANCE.createGuideStyle());
		styles.add(NotationFactory.eINSTANCE.createDescriptionStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// With no hint, the type for 79 becomes both the hint passed up and the view's stored
		// type.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(79);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
