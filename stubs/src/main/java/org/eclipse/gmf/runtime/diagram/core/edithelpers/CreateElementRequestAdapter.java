// Stand-in for org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.core.edithelpers;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;

/**
 * Adapts to a creation request, its element type, and to the element it created once it has.
 */
public class CreateElementRequestAdapter implements IAdaptable {
	private final CreateElementRequest request;

	public CreateElementRequestAdapter(CreateElementRequest request) {
		this.request = request;
	}

	public Object getAdapter(Class adapter) {
		if (adapter.isInstance(request)) {
			return request;
		}
		if (adapter == org.eclipse.gmf.runtime.emf.type.core.IElementType.class) {
			return request.getElementType();
		}
		EObject element = request.getNewElement();
		return adapter.isInstance(element) ? element : null;
	}

	public void setNewElement(EObject element) {
		request.setNewElement(element);
	}
}
