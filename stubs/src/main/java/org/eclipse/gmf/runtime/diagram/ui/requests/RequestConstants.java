// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.requests;

/**
 * Request types of the diagram editors.
 */
public interface RequestConstants extends org.eclipse.gef.RequestConstants {
	String REQ_SEMANTIC_WRAPPER = "semantic_wrapper";
	String REQ_PASTE = "paste";
	String REQ_DUPLICATE = "duplicate";
	String REQ_ARRANGE_DEFERRED = "arrange_deferred";
	String REQ_CREATE_CONNECTION_VIEW = "create_connection_view";
	String REQ_DROP = "drop";
	String REQ_DRAG = "drag";
}
