// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.requests.CreateConnectionRequest;

/**
 * A request to create a connection view.
 */
public class CreateConnectionViewRequest extends CreateConnectionRequest {
	private boolean uiSupressed;

	public CreateConnectionViewRequest() {
		setType(org.eclipse.gef.RequestConstants.REQ_CONNECTION_START);
	}

	public boolean isUISupressed() {
		return uiSupressed;
	}

	public void setUISupressed(boolean supressed) {
		this.uiSupressed = supressed;
	}
}
