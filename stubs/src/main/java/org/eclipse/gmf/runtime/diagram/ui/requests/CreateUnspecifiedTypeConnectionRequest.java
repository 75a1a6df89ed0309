// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * A connection creation request for one of several relationship types.
 */
public class CreateUnspecifiedTypeConnectionRequest extends CreateConnectionRequest {
	private final List elementTypes;
	private final boolean useModelingAssistantService;
	private final PreferencesHint preferencesHint;
	private boolean directionReversed;

	public CreateUnspecifiedTypeConnectionRequest(List elementTypes, boolean useModelingAssistantService, PreferencesHint preferencesHint) {
		this.elementTypes = elementTypes;
		this.useModelingAssistantService = useModelingAssistantService;
		this.preferencesHint = preferencesHint;
	}

	public List getElementTypes() {
		return elementTypes;
	}

	public boolean useModelingAssistantService() {
		return useModelingAssistantService;
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public boolean isDirectionReversed() {
		return directionReversed;
	}

	public void setDirectionReversed(boolean directionReversed) {
		this.directionReversed = directionReversed;
	}
}
