// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeConnectionRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateRelationshipRequest;

/**
 * A connection creation request for one of several relationship types: it holds a request to
 * create the connection and its view for each type, and passes its type, location and ends on to
 * them.
 */
public class CreateUnspecifiedTypeConnectionRequest extends CreateConnectionRequest {
	private final List elementTypes;
	private final boolean useModelingAssistantService;
	private final PreferencesHint preferencesHint;
	private boolean directionReversed;
	private final Map<IElementType, CreateConnectionViewAndElementRequest> requests = new LinkedHashMap<IElementType, CreateConnectionViewAndElementRequest>();

	public CreateUnspecifiedTypeConnectionRequest(List elementTypes, boolean useModelingAssistantService, PreferencesHint preferencesHint) {
		this.elementTypes = elementTypes;
		this.useModelingAssistantService = useModelingAssistantService;
		this.preferencesHint = preferencesHint;
		for (Object type : elementTypes) {
			requests.put((IElementType) type, new CreateConnectionViewAndElementRequest(
					new CreateConnectionViewAndElementRequest.ConnectionViewAndElementDescriptor(new CreateElementRequestAdapter(
							new CreateRelationshipRequest((IElementType) type)))));
		}
	}

	public List getElementTypes() {
		return elementTypes;
	}

	/** @return the requests of the types, in the order of the types */
	public List getAllRequests() {
		return new ArrayList(requests.values());
	}

	public CreateConnectionViewAndElementRequest getRequestForType(IElementType type) {
		return requests.get(type);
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

	/** The requests of the types; none while the superclass's constructor sets the type. */
	private java.util.Collection<CreateConnectionViewAndElementRequest> subRequests() {
		return requests == null ? java.util.Collections.<CreateConnectionViewAndElementRequest> emptyList() : requests.values();
	}

	public void setType(Object type) {
		super.setType(type);
		for (CreateConnectionViewAndElementRequest r : subRequests()) {
			r.setType(type);
		}
	}

	public void setLocation(Point location) {
		super.setLocation(location);
		for (CreateConnectionViewAndElementRequest r : subRequests()) {
			r.setLocation(location);
		}
	}

	public void setSourceEditPart(EditPart part) {
		super.setSourceEditPart(part);
		for (CreateConnectionViewAndElementRequest r : subRequests()) {
			r.setSourceEditPart(part);
		}
	}

	public void setTargetEditPart(EditPart part) {
		super.setTargetEditPart(part);
		for (CreateConnectionViewAndElementRequest r : subRequests()) {
			r.setTargetEditPart(part);
		}
	}
}
