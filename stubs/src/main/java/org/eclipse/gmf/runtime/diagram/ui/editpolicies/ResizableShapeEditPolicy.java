// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The resize policy of diagram shapes with their own feedback.
 */
public class ResizableShapeEditPolicy extends ResizableEditPolicyEx {
}
