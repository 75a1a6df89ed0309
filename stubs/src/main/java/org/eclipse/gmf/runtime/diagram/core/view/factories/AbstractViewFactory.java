// Stand-in for org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Base of the factories that fill a new notation view: its type and its styles.
 */
public abstract class AbstractViewFactory {

	/** @return the styles a new view gets */
	protected List createStyles(View view) {
		return new ArrayList();
	}

	/** Sets the view's type to the semantic hint and adds the view's styles. */
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		if (semanticHint != null && view.getType() == null) {
			view.setType(semanticHint);
		}
		view.getStyles().addAll(createStyles(view));
	}
}
