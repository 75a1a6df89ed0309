// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * A request to create an element and its view.
 */
public class CreateViewAndElementRequest extends CreateViewRequest {

	/** A view descriptor whose element is created by an element request. */
	public static class ViewAndElementDescriptor extends ViewDescriptor {
		private final CreateElementRequestAdapter requestAdapter;

		public ViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter, Class viewKind, String semanticHint,
				PreferencesHint preferencesHint) {
			super(requestAdapter, viewKind, semanticHint, -1, true, preferencesHint);
			this.requestAdapter = requestAdapter;
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return requestAdapter;
		}
	}

	public CreateViewAndElementRequest(ViewAndElementDescriptor descriptor) {
		super(descriptor);
	}

	public CreateViewAndElementRequest(IElementType type, PreferencesHint preferencesHint) {
		this(new ViewAndElementDescriptor(new CreateElementRequestAdapter(new CreateElementRequest(type)),
				org.eclipse.gmf.runtime.notation.Node.class, type instanceof IHintedType ? ((IHintedType) type).getSemanticHint() : null,
				preferencesHint));
	}

	public ViewAndElementDescriptor getViewAndElementDescriptor() {
		return (ViewAndElementDescriptor) getViewDescriptors().get(0);
	}
}
