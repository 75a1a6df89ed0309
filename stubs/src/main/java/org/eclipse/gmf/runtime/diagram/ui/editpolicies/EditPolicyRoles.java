// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The keys of the edit policies diagram edit parts install.
 */
public interface EditPolicyRoles {
	String CANONICAL_ROLE = "Canonical";
	String SEMANTIC_ROLE = "SemanticPolicy";
	String DRAG_DROP_ROLE = "DragDropPolicy";
	String CONNECTION_HANDLES_ROLE = "ConnectionHandlesPolicy";
	String CREATION_ROLE = "CreationPolicy";
	String DECORATION_ROLE = "DecorationPolicy";
	String OPEN_ROLE = "OpenPolicy";
	String POPUPBAR_ROLE = "PopupBarEditPolicy";
	String PROPERTY_HANDLER_ROLE = "PropertyHandlerPolicy";
	String SNAP_FEEDBACK_ROLE = "SnapFeedbackPolicy";
}
