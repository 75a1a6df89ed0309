// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.CreationTool (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gef.Request;

/**
 * The tool creating an element of one type and its view.
 */
public class CreationTool extends org.eclipse.gef.tools.CreationTool {
	private IElementType elementType;

	public CreationTool() {
		super();
	}

	public CreationTool(IElementType elementType) {
		this.elementType = elementType;
	}

	public IElementType getElementType() {
		return elementType;
	}

	protected PreferencesHint getPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}

	protected Request createTargetRequest() {
		return elementType == null ? super.createTargetRequest() : new CreateViewAndElementRequest(elementType, getPreferencesHint());
	}
}
