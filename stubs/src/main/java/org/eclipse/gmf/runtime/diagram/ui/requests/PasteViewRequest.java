// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;

/**
 * A request to paste clipboard data into a view.
 */
public class PasteViewRequest extends Request {
	private final ICustomData[] data;

	public PasteViewRequest(ICustomData[] data) {
		super(RequestConstants.REQ_PASTE);
		this.data = data;
	}

	public ICustomData[] getData() {
		return data;
	}
}
