// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewAndElementRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

/**
 * A request to create a connection element and its view.
 */
public class CreateConnectionViewAndElementRequest extends CreateConnectionViewRequest {

	public CreateConnectionViewAndElementRequest() {
		super();
	}
}
