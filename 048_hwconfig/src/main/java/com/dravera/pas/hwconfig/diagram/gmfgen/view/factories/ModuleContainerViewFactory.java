/*
 * Builds the notation view for a module container shape. It sets the view's styles, and its type
 * when no hint is given, then lets the GMF shape factory decorate it, then adds a modules
 * compartment child view of type 5001.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.AbstractShapeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new ModuleContainer shape view (visual ID 1001).
 */
public class ModuleContainerViewFactory extends AbstractShapeViewFactory {

	protected List createStyles(View view) {
		List styles = new ArrayList();
		styles.add(new FontLessShapeStyle());
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// With a null hint, the registry's type for 1001 becomes both the view's type and the hint
		// handed to super; a given hint is passed on as it is and the view's type is not set here.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(1001);
			view.setType(semanticHint);
		}
		// The compartment is made only after super has run, with index -1 and persisted true,
		// whatever persisted flag this call received.
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		// the container's modules compartment
		new ModuleContainerModuleContainerCompartmentViewFactory().createView(semanticAdapter, view,
				HwconfigVisualIDRegistry.getType(5001), -1, true, HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
	}
}
