// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;

/**
 * A creation request for one of several element types, one create request per type.
 */
public class CreateUnspecifiedTypeRequest extends CreateRequest {
	private final List elementTypes;
	private final PreferencesHint preferencesHint;
	private final Map<IElementType, CreateRequest> requests = new HashMap<IElementType, CreateRequest>();

	public CreateUnspecifiedTypeRequest(List elementTypes, PreferencesHint preferencesHint) {
		this.elementTypes = elementTypes;
		this.preferencesHint = preferencesHint;
		setType(org.eclipse.gef.RequestConstants.REQ_CREATE);
		for (Object t : elementTypes) {
			requests.put((IElementType) t, new CreateViewAndElementRequest((IElementType) t, preferencesHint));
		}
	}

	public List getElementTypes() {
		return elementTypes;
	}

	public PreferencesHint getPreferencesHint() {
		return preferencesHint;
	}

	public CreateRequest getRequestForType(IElementType type) {
		return requests.get(type);
	}

	/** @return the new objects of the requests of all types */
	public Object getNewObject() {
		List<Object> created = new ArrayList<Object>();
		for (CreateRequest r : requests.values()) {
			Object o = r.getNewObject();
			if (o instanceof Collection) {
				created.addAll((Collection) o);
			} else if (o != null) {
				created.add(o);
			}
		}
		return created;
	}

	/** @return List.class: the new object is the list of the objects created */
	public Object getNewObjectType() {
		return List.class;
	}

	public void setExtendedData(Map map) {
		super.setExtendedData(map);
		for (CreateRequest r : requests.values()) {
			r.setExtendedData(map);
		}
	}
}
