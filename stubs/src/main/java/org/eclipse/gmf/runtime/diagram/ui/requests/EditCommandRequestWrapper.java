// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

import java.util.Map;

import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

/**
 * A GEF request carrying an edit request to the semantic edit policies; its extended data (a
 * palette tool's properties) become the edit request's parameters.
 */
public class EditCommandRequestWrapper extends Request {
	private final IEditCommandRequest editCommandRequest;

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest) {
		super(RequestConstants.REQ_SEMANTIC_WRAPPER);
		this.editCommandRequest = editCommandRequest;
	}

	public EditCommandRequestWrapper(IEditCommandRequest editCommandRequest, Map extendedData) {
		this(editCommandRequest);
		if (extendedData != null) {
			setExtendedData(extendedData);
			editCommandRequest.addParameters(extendedData);
		}
	}

	public IEditCommandRequest getEditCommandRequest() {
		return editCommandRequest;
	}
}
