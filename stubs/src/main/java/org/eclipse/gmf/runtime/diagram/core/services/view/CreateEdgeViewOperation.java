// Stand-in for org.eclipse.gmf.runtime.diagram.core.services.view.CreateEdgeViewOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.services.view;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.providers.AbstractViewProvider;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Asks the view providers for an edge view of a semantic element in a diagram.
 */
public class CreateEdgeViewOperation implements IOperation {
	private final IAdaptable semanticAdapter;
	private final View containerView;
	private final String semanticHint;
	/**
	 * Unlike GMF's operation, this stub has no getters for the index, persisted flag or
	 * preferences hint, so only execute reads them.
	 */
	private final int index;
	private final boolean persisted;
	private final PreferencesHint preferencesHint;

	public CreateEdgeViewOperation(IAdaptable semanticAdapter, View containerView, String semanticHint, int index,
			boolean persisted, PreferencesHint preferencesHint) {
		this.semanticAdapter = semanticAdapter;
		this.containerView = containerView;
		this.semanticHint = semanticHint;
		this.index = index;
		this.persisted = persisted;
		this.preferencesHint = preferencesHint;
	}

	public IAdaptable getSemanticAdapter() {
		return semanticAdapter;
	}

	public View getContainerView() {
		return containerView;
	}

	public String getSemanticHint() {
		return semanticHint;
	}

	public Object execute(IProvider provider) {
		// Any provider that is not an AbstractViewProvider gives null here, unlike GMF, which
		// casts the provider to IViewProvider and calls createEdge.
		return provider instanceof AbstractViewProvider ? ((AbstractViewProvider) provider).createEdge(semanticAdapter,
				containerView, semanticHint, index, persisted, preferencesHint) : null;
	}
}
