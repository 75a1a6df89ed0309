// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.ViewService (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.services;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateNodeViewOperation;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationFactory;

/**
 * Creates notation views through the view providers of org.eclipse.gmf.runtime.diagram.core.viewProviders;
 * without a provider a diagram is a plain notation diagram of the kind.
 */
public class ViewService extends Service {
	private static ViewService instance;

	private ViewService() {
		super(true);
		configureProviders("org.eclipse.gmf.runtime.diagram.core", "viewProviders");
	}

	public static synchronized ViewService getInstance() {
		if (instance == null) {
			instance = new ViewService();
		}
		return instance;
	}

	public static Diagram createDiagram(EObject context, String kind, PreferencesHint preferencesHint) {
		Object result = getInstance().executeUnique(ExecutionStrategy.FIRST,
				new CreateDiagramViewOperation(new EObjectAdapter(context), kind, preferencesHint));
		if (result instanceof Diagram) {
			return (Diagram) result;
		}
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setType(kind);
		diagram.setElement(context);
		return diagram;
	}

	public static Diagram createDiagram(String kind, PreferencesHint preferencesHint) {
		return createDiagram(null, kind, preferencesHint);
	}

	/** @return a node view of the semantic element in the container, made by the first provider that makes one, or null */
	public final Node createNode(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		return (Node) executeUnique(ExecutionStrategy.FIRST,
				new CreateNodeViewOperation(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint));
	}

	/** @return an edge view of the semantic element in the container's diagram, or null */
	public final Edge createEdge(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		return (Edge) executeUnique(ExecutionStrategy.FIRST,
				new CreateEdgeViewOperation(semanticAdapter, containerView, semanticHint, index, persisted, preferencesHint));
	}
}
