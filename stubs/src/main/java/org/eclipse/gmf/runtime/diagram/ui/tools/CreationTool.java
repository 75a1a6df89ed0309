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

	/** Selects the edit parts of the created objects and reveals the first. */
	protected void selectAddedObject(org.eclipse.gef.EditPartViewer viewer, java.util.Collection objects) {
		java.util.List<Object> editparts = new java.util.ArrayList<Object>();
		for (Object object : objects) {
			if (object instanceof org.eclipse.core.runtime.IAdaptable) {
				Object editPart = viewer.getEditPartRegistry().get(((org.eclipse.core.runtime.IAdaptable) object).getAdapter(org.eclipse.gmf.runtime.notation.View.class));
				if (editPart instanceof org.eclipse.gef.EditPart) {
					editparts.add(editPart);
				}
			}
		}
		if (!editparts.isEmpty()) {
			viewer.setSelection(new org.eclipse.jface.viewers.StructuredSelection(editparts));
			revealEditPart((org.eclipse.gef.EditPart) editparts.get(0));
		}
	}

	/** Runs the command and selects the views it made (the request's new objects). */
	protected void performCreation(int button) {
		org.eclipse.gef.EditPartViewer viewer = getCurrentViewer();
		executeCurrentCommand();
		Object created = getCreateRequest().getNewObject();
		if (created instanceof java.util.Collection) {
			selectAddedObject(viewer, (java.util.Collection) created);
		}
	}

	/** Scrolls the viewer of the edit part to show it. */
	protected void revealEditPart(org.eclipse.gef.EditPart editPart) {
		if (editPart != null && editPart.getViewer() != null) {
			editPart.getViewer().reveal(editPart);
		}
	}

	protected Request createTargetRequest() {
		return elementType == null ? super.createTargetRequest() : new CreateViewAndElementRequest(elementType, getPreferencesHint());
	}
}
