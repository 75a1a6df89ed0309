// Stand-in for org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.view.factories;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Base of the factories that make a notation view: a node (with bounds) in its container, an edge
 * in the container's diagram, or a diagram; then its element, type and styles.
 */
public abstract class AbstractViewFactory {

	/**
	 * Makes the view, sets its element, decorates it and puts it in the container at the index (-1:
	 * at the end).
	 */
	public View createView(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
			PreferencesHint preferencesHint) {
		View view = createNotationView();
		EObject element = semanticAdapter == null ? null : semanticAdapter.getAdapter(EObject.class);
		if (element != null) {
			view.setElement(element);
		}
		decorateView(containerView, view, semanticAdapter, semanticHint, index, persisted);
		// inserted last: the container's edit part then sees a complete view
		if (containerView != null) {
			if (view instanceof Edge) {
				containerView.getDiagram().insertEdge((Edge) view);
			} else if (persisted && index >= 0 && index <= containerView.getPersistedChildren().size()) {
				containerView.insertChildAt(view, index);
			} else {
				containerView.insertChild(view, persisted);
			}
		}
		return view;
	}

	/** @return a new view of the factory's kind: a node with bounds */
	protected View createNotationView() {
		Node node = NotationFactory.eINSTANCE.createNode();
		node.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		return node;
	}

	/** @return the styles a new view gets */
	protected List createStyles(View view) {
		return new ArrayList();
	}

	/** Sets the view's type to the semantic hint and adds the view's styles. */
	protected void decorateView(View containerView, View view, IAdaptable semanticAdapter, String semanticHint, int index,
			boolean persisted) {
		if (semanticHint != null && (view.getType() == null || view.getType().length() == 0)) {
			view.setType(semanticHint);
		}
		view.getStyles().addAll(createStyles(view));
	}
}
