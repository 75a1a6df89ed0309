// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableEditPolicyEx (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.editpolicies;

/**
 * The resize policy of diagram shapes.
 */
public class ResizableEditPolicyEx extends org.eclipse.gef.editpolicies.ResizableEditPolicy {
}
