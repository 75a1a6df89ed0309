// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.List;

import org.eclipse.gef.Request;

/**
 * A request to arrange edit parts.
 */
public class ArrangeRequest extends Request {
	private List partsToArrange;

	public ArrangeRequest(String type) {
		super(type);
	}

	public List getPartsToArrange() {
		return partsToArrange;
	}

	public void setPartsToArrange(List partsToArrange) {
		this.partsToArrange = partsToArrange;
	}
}
