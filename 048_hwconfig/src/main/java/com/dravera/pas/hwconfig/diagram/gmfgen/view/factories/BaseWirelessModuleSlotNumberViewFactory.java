/*
 * Builds the notation view for the slot number label of a base wireless module. It contributes no
 * styles of its own, and a view created without a semantic hint gets the type registered for
 * visual ID 4003 before basic node decoration.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.diagram.ui.view.factories.BasicNodeViewFactory;
import org.eclipse.gmf.runtime.notation.View;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;

/**
 * Fills a new BaseWirelessModule slot number label view (visual ID 4003).
 */
public class BaseWirelessModuleSlotNumberViewFactory extends BasicNodeViewFactory {

	protected List createStyles(View view) {
		// An empty list: this factory attaches no styles to the label.
		List styles = new ArrayList();
		return styles;
	}

	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		// The hint and the view's type are set together so they agree when the superclass runs.
		if (semanticHint == null) {
			semanticHint = HwconfigVisualIDRegistry.getType(4003);
			view.setType(semanticHint);
		}
		super.decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
	}
}
