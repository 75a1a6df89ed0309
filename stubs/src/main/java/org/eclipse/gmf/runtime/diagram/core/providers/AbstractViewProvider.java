// Stand-in for org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.providers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.view.factories.AbstractViewFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Base of the providers that create notation views for semantic elements: a subclass names the
 * view factory class of a diagram, node or edge, and the factory makes the view.
 */
public abstract class AbstractViewProvider extends AbstractProvider {

	public boolean provides(IOperation operation) {
		if (operation instanceof CreateDiagramViewOperation) {
			CreateDiagramViewOperation op = (CreateDiagramViewOperation) operation;
			return getDiagramViewClass(op.getSemanticAdapter(), op.getSemanticHint()) != null;
		}
		if (operation instanceof CreateNodeViewOperation) {
			CreateNodeViewOperation op = (CreateNodeViewOperation) operation;
			return getNodeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
		}
		if (operation instanceof CreateEdgeViewOperation) {
			CreateEdgeViewOperation op = (CreateEdgeViewOperation) operation;
			return getEdgeViewClass(op.getSemanticAdapter(), op.getContainerView(), op.getSemanticHint()) != null;
		}
		return false;
	}

	/** @return the factory class of the diagram of the kind, or null when this provider makes none */
	protected Class getDiagramViewClass(IAdaptable semanticAdapter, String diagramKind) {
		return null;
	}

	protected Class getNodeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	protected Class getEdgeViewClass(IAdaptable semanticAdapter, View containerView, String semanticHint) {
		return null;
	}

	public Diagram createDiagram(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		return (Diagram) createView(getDiagramViewClass(semanticAdapter, diagramKind), semanticAdapter, null, diagramKind, -1,
				true, preferencesHint);
	}

	public Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
			PreferencesHint preferencesHint) {
		return (Node) createView(getNodeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter, containerView,
				semanticHint, index, persisted, preferencesHint);
	}

	public Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index, boolean persisted,
			PreferencesHint preferencesHint) {
		return (Edge) createView(getEdgeViewClass(semanticAdapter, containerView, semanticHint), semanticAdapter, containerView,
				semanticHint, index, persisted, preferencesHint);
	}

	private View createView(Class factoryClass, IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		if (factoryClass == null) {
			return null;
		}
		try {
			AbstractViewFactory factory = (AbstractViewFactory) factoryClass.getDeclaredConstructor().newInstance();
			return factory.createView(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create the view factory " + factoryClass.getName(), e);
		}
	}

	/** @return the semantic element the adapter stands for, or null */
	protected EObject getSemanticElement(IAdaptable semanticAdapter) {
		// This stub returns the adapted object as it is. The GMF class also resolves it, through
		// the object's editing domain, when it is a proxy.
		return semanticAdapter == null ? null : semanticAdapter.getAdapter(EObject.class);
	}
}
