// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.view.CreateDiagramViewOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * Asks the view providers for a diagram of a kind for a semantic element.
 */
public class CreateDiagramViewOperation implements IOperation {
	private final IAdaptable semanticAdapter;
	private final String semanticHint;
	private final PreferencesHint preferencesHint;

	public CreateDiagramViewOperation(IAdaptable semanticAdapter, String diagramKind, PreferencesHint preferencesHint) {
		this.semanticAdapter = semanticAdapter;
		this.semanticHint = diagramKind;
		this.preferencesHint = preferencesHint;
	}

	public IAdaptable getSemanticAdapter() {
		return semanticAdapter;
	}

	public String getSemanticHint() {
		return semanticHint;
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public Object execute(IProvider provider) {
		// Only an AbstractViewProvider is asked here, and any other provider gives null, unlike
		// GMF's operation, which casts the provider to IViewProvider and calls its createDiagram.
		return provider instanceof org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider
				? ((org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider) provider).createDiagram(semanticAdapter,
						semanticHint, preferencesHint)
				: null;
	}
}
