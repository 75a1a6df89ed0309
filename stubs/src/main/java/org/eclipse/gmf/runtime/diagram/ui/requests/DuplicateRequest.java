// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.DuplicateRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.Request;

/**
 * A request to duplicate edit parts.
 */
public class DuplicateRequest extends Request {
	private List editParts;

	public DuplicateRequest() {
		super(RequestConstants.REQ_DUPLICATE);
	}

	public List getEditParts() {
		return editParts;
	}

	public void setEditParts(List editParts) {
		this.editParts = editParts;
	}
}
