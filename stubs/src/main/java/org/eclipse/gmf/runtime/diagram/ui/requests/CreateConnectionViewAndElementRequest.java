// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;

/**
 * A request to create a connection element and its view.
 */
public class CreateConnectionViewAndElementRequest extends CreateConnectionViewRequest {

	/** What the request creates: the connection element (through its request adapter) and its view. */
	public static class ConnectionViewAndElementDescriptor {
		private final CreateElementRequestAdapter requestAdapter;

		public ConnectionViewAndElementDescriptor(CreateElementRequestAdapter requestAdapter) {
			this.requestAdapter = requestAdapter;
		}

		public CreateElementRequestAdapter getCreateElementRequestAdapter() {
			return requestAdapter;
		}
	}

	private ConnectionViewAndElementDescriptor descriptor;

	public CreateConnectionViewAndElementRequest() {
		super();
	}

	public CreateConnectionViewAndElementRequest(ConnectionViewAndElementDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	public ConnectionViewAndElementDescriptor getConnectionViewAndElementDescriptor() {
		return descriptor;
	}
}
